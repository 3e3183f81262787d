package app.journey.viewmodel

import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess
import com.obletor.dancestudio.swipe.modules.networkservice.utils.WatchingHistoryStatus

suspend fun MyJourneyViewModel.syncWatchingHistoryRecentlyViewed() {
    // Recently viewed history fills recentlyViewedCourses, which fetchLikeChanged also patches;
    // failures leave it unchanged.
    courseApi.getWatchingHistory(
        WatchingHistoryStatus.ALL,
        1,
        ""
    ).doSuccess { myCoursesDto ->
        recentlyViewedCourses.postValue(myCoursesDto)
    }
}
