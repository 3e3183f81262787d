/*
 * Keeps the search view model's appConfig set to every value that the interactor's configs flow
 * emits, suspending while it collects.
 */
package app.register.viewmodel

import kotlinx.coroutines.flow.collect

class FetchAppConfigsCoroutine(
    private val viewModel: SearchCountryCodeViewModel
) {
    suspend operator fun invoke() {
        viewModel.appCoreInteractor.configs.collect {
            viewModel.appConfig = it
        }
    }

}
