/*
 * Re-syncs featured courses each time appCoreInteractor emits a user refresh.
 */
package app.course.viewmodel

import kotlinx.coroutines.flow.collectLatest

suspend fun FeatureCourseViewModel.fetchRefreshUser() {
    appCoreInteractor.userRefresh.collectLatest {
        syncFeatureCourses()
    }
}
