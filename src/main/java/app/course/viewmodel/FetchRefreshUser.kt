package app.course.viewmodel

import app.util.collectFlow

class FetchRefreshUser(private val viewModel: DiscoverCourseViewModel) : FlowableRunnable() {
    override suspend fun run() = collectFlow(flow = viewModel.appCoreInteractor.userRefresh) { data: Void? ->
        viewModel.reloadCourses()
        viewModel.launchIO(SyncCourseFilter(viewModel))
    }
}
