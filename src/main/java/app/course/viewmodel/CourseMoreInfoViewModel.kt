/*
 * Holds a course detail screen's state: syncCourseIncludeRecommend fetches a course with its
 * recommended courses on the IO scope and posts them to currentCourse and recommendedCourses. Two
 * inner flow collectors started in init keep that data current. Like-change maps patch the isLiked
 * flags of the loaded course and its recommendations and are forwarded through likeStatus. User
 * refreshes, collected only for guests, refetch the current course.
 */
package app.course.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.api.CourseRemoteSource
import app.util.LiveEvent
import app.viewmodel.BaseViewModel
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.common.data.user.UserDto
import com.obletor.dancestudio.swipe.modules.like.interfces.ICourseLikeInteractor
import com.obletor.dancestudio.swipe.modules.networkservice.data.doError
import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess
import kotlinx.coroutines.flow.Flow

class CourseMoreInfoViewModel(
    val courseLikeInteractor: ICourseLikeInteractor,
    val appCoreInteractor: IAppCoreInteractor,
    private val courseApi: CourseRemoteSource
) : BaseViewModel() {

    val recommendedCourses = MutableLiveData<List<CourseDto>>()
    val currentCourse = MutableLiveData<CourseDto?>()

    val likeStatus = LiveEvent<Map<String, Boolean>>()

    val guestModeEvent = LiveEvent<Void?>()

    init {
        if (appCoreInteractor.isGuest())
            launchIO { FetchRefreshUser().run() }
        launchIO { FetchLikeChanged().run() }
    }

    fun syncCourseIncludeRecommend(courseID: String) {
        launchIO {
            courseApi.getCourseIncludeRecommend(courseID)
                .doSuccess {
                    // On success the course is posted even if it is null, and recommendations are
                    // replaced only when present, so an earlier list otherwise stays; on error
                    // only currentCourse is cleared.
                    currentCourse.postValue(it)
                    it?.recommendedCourses?.let { items ->
                        recommendedCourses.postValue(items)
                    }

                }
                .doError { _, _, _ ->
                    currentCourse.postValue(null)
                }

        }

    }

    inner class FetchLikeChanged : FlowableCoroutine<Map<String, Boolean>>() {
        override fun main(): Flow<Map<String, Boolean>> {
            return courseLikeInteractor.notifyLikeChanged
        }

        override suspend fun onCollect(data: Map<String, Boolean>) {

            // Flags are changed in place on the held objects without posting new values, so
            // observers of currentCourse and recommendedCourses are not notified; ids missing from
            // data keep their flag.
            currentCourse.value
                ?.apply {
                    if (data.containsKey(id)) isLiked = data[id] ?: false
                }

            recommendedCourses.value?.forEach { item ->
                if (data.containsKey(item.id)) {
                    item.isLiked = data[item.id] ?: false
                }
            }

            // The screen re-enables its like button on this event.
            likeStatus.postValue(data)


        }
    }

    inner class FetchRefreshUser : FlowableCoroutine<UserDto>() {
        override fun main(): Flow<UserDto> {
            return appCoreInteractor.userRefresh
        }

        override suspend fun onCollect(data: UserDto) {
            // Nothing is refetched until a course with an id has been loaded.
            currentCourse.value?.id?.let {
                syncCourseIncludeRecommend(it)
            }
        }
    }
}
