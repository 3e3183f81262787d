/*
 * Loads watching history page by page with a cursor, filtered by status, and starts with all
 * statuses at construction. Each call runs in the background and records the filter. On success it
 * posts the page to courseList for a first page or to nextPageCourses for later ones, then updates
 * the paging fields callers read before asking for more.
 */
package app.journey.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.api.CourseRemoteSource
import app.viewmodel.BaseViewModel
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseListDto
import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess
import com.obletor.dancestudio.swipe.modules.networkservice.utils.WatchingHistoryStatus

class RecentlyViewedViewModel(
    private val courseApi: CourseRemoteSource,
    val appCoreInteractor: IAppCoreInteractor
) : BaseViewModel() {

    val courseList = MutableLiveData<CourseListDto>()
    val nextPageCourses = MutableLiveData<CourseListDto>()

    val pageSize = 50
    var statusFilter: WatchingHistoryStatus = WatchingHistoryStatus.ALL
    var hasNoMore = false
    /**
     * Reset to false after each successful page; this class never sets it to true.
     */
    var isLoading = false
    var nextCursor = ""
    init {
        syncWatchingHistoryRecentlyViewed(statusFilter)
    }

    fun syncWatchingHistoryRecentlyViewed(status: WatchingHistoryStatus, cursor: String = "") {
        launchIO {
            // Set inside the coroutine, so the filter changes only once the background work runs.
            statusFilter = status
            courseApi.getWatchingHistory(status, pageSize, cursor).doSuccess {
                // An empty cursor marks the first page, posted to courseList; later pages go to
                // nextPageCourses.
                if (cursor.isNotEmpty()) {
                    nextPageCourses.postValue(it)
                } else {
                    courseList.postValue(it)
                }
                // A null result or a missing or empty next cursor means no more pages.
                hasNoMore = it?.nextCursor.isNullOrEmpty()
                // Stored as "" when absent, so passing it back would load a first page into
                // courseList.
                this@RecentlyViewedViewModel.nextCursor = it?.nextCursor ?: ""
                isLoading = false
            }
        }
    }
}
