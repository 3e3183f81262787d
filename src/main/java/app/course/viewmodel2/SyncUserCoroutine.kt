/*
 * Runs syncUser on the view model's app core interactor when invoked.
 */
package app.course.viewmodel2

import app.util.syncUser

class SyncUserCoroutine(
    private val viewModel: CourseViewModel
) {
    operator fun invoke() {
        viewModel.appCoreInteractor.syncUser()
    }
}
