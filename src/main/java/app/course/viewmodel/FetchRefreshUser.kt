/*
 * On every user refresh emission, reloads the discover course list and launches a SyncCourseFilter
 * run on the IO scope.
 */
package app.course.viewmodel

import app.util.collectFlow
import com.obletor.dancestudio.swipe.modules.common.data.user.UserDto

class FetchRefreshUser(private val viewModel: DiscoverCourseViewModel) : FlowableRunnable() {
    override suspend fun run() = collectFlow(flow = viewModel.appCoreInteractor.userRefresh) { data: UserDto ->
        viewModel.reloadCourses()
        viewModel.launchIO { SyncCourseFilter(viewModel)(this) }
    }
}
