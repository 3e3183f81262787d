/*
 * Posts every value the app core goToMainTab flow emits to the view model's mainTabEvent, for as
 * long as the flow is collected.
 */
package app.course.viewmodel

import kotlinx.coroutines.flow.collect

internal class FetchGoToMainTabCoroutine(private val viewModel: HomeViewModel) {

    internal suspend operator fun invoke() {
        viewModel.appCoreInteractor.goToMainTab.collect {
            viewModel.mainTabEvent.postValue(it)
        }
    }
}
