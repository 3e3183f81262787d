package app.course.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

internal class FetchDeepLinkCoroutine(private val viewModel: HomeViewModel) {

    internal suspend operator fun invoke() {
        viewModel.deepLinkInteractor.deepLinkFlow.collect { model ->
            // A link is taken once: it is not replayed to a later Home.
            viewModel.deepLinkInteractor.mutableEvents.resetReplayCache()
            model.path.let {
                // An empty path posts nothing, and only the first segment is posted, so later
                // segments are dropped.
                if (it.size > 0) {
                    // Wait briefly before posting the first path segment with its params
                    delay(500)
                    viewModel.deepLinkEvent.postValue(it[0] to model.params)
                }
            }
        }
    }
}
