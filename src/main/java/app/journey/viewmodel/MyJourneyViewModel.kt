/*
 * Exposes a user's journey data as one-shot LiveEvent streams and chooses what to load by guest
 * status. At construction it records the guest state and starts background work, plus one more
 * background call for guests. syncUserData then loads data only for signed-in users: up to 50
 * WILL_BE_FINISH watching-history courses into courseList, and a second background call.
 */
package app.journey.viewmodel

import app.network.api.CourseRemoteSource
import app.network.api.UserApi
import app.viewmodel.BaseViewModel
import app.util.LiveEvent
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseListDto
import com.obletor.dancestudio.swipe.modules.common.data.user.RoleDto
import com.obletor.dancestudio.swipe.modules.like.interfces.ICourseLikeInteractor
import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess
import com.obletor.dancestudio.swipe.modules.networkservice.utils.WatchingHistoryStatus

class MyJourneyViewModel(
    val courseApi: CourseRemoteSource,
    val userApi: UserApi,
    val appCoreInteractor: IAppCoreInteractor,
    val courseLikeInteractor: ICourseLikeInteractor
) : BaseViewModel() {
    val courseList = LiveEvent<CourseListDto>()
    val roles = LiveEvent<List<RoleDto>>()
    val recentlyViewedCourses = LiveEvent<CourseListDto>()
    val likedCourses = LiveEvent<CourseListDto>()
    val likeStatusMap = LiveEvent<Map<String, Boolean?>>()

    /**
     * Holds the guest state seen at construction; checkGuest only ever clears it and never sets it
     * back to true.
     */
    private var wasGuest: Boolean = false

    init {
        wasGuest = checkGuest()
        launchIO { fetchLikeChanged() }
        // Asks the interactor again rather than reusing wasGuest.
        if (checkGuest()) {
            launchIO { fetchRefreshUser() }
        }
    }

    /**
     * Reads the current guest state and, as a side effect, clears wasGuest once a former guest is
     * signed in.
     */
    fun checkGuest(): Boolean {
        val isGuest = appCoreInteractor.isGuest()
        if (wasGuest && !isGuest) {
            wasGuest = false // Clear the flag once the user is no longer a guest
        }
        return isGuest
    }

    fun syncUserData() {
        if (!checkGuest()) {
            launchIO {
                // Requests the first page (empty cursor) with a page size of 50.
                courseApi.getWatchingHistory(
                    WatchingHistoryStatus.WILL_BE_FINISH,
                    50,
                    "",
                ).doSuccess { courseList.postValue(it) }
            }
            launchIO { syncWatchingHistoryRecentlyViewed() }
        }
    }
}
