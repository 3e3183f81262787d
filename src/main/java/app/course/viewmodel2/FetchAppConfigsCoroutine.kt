/*
 * Posts every emitted config to appConfigs and suspends for as long as the flow keeps emitting.
 */
package app.course.viewmodel2

import kotlinx.coroutines.flow.collect

class FetchAppConfigsCoroutine(private val viewModel: CourseViewModel) {

    suspend fun invoke() {
        viewModel.appCoreInteractor.configs.collect {
            viewModel.appConfigs.postValue(it)
        }
    }
}
