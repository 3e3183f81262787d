package app.course.teacher

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import app.network.api.CourseRemoteSource
import com.example.client.app.util.LiveEvent
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.like.interfces.ICourseLikeInteractor

class TeacherCourseViewModel(
    private val courseLikeInteractor: ICourseLikeInteractor,
    private val appCoreInteractor: IAppCoreInteractor,
    private val courseApi: CourseRemoteSource,
) : BaseViewModel() {

    var isLoading = false
    var hasMore = false
    var teacherId = ""
    var cursor = ""
    val pageSize = 50
    val coursePageList = MutableLiveData<List<CourseDto>>()
    val likedCourseList = MutableLiveData<List<CourseDto>>()
    val showLoginEvent = LiveEvent<Void>()
    val likeStatusEvent = LiveEvent<Map<String, Boolean>>()
    val guestEvent = LiveEvent<Void>()

    init {
        launchIO(
            FetchLikeChangedCoroutine(
                courseLikeInteractor = courseLikeInteractor,
                likeStatusEvent = likeStatusEvent,
                showLoginEvent = showLoginEvent,
                likedCourseList = likedCourseList
            )
        )

        // The user refresh is launched only if the user is a guest when this view model is
        // created.
        if (appCoreInteractor.isGuest()) {
            launchIO(
                FetchRefreshUserCoroutine(
                    appCoreInteractor = appCoreInteractor,
                    guestEvent = guestEvent
                )
            )
        }
    }

    fun loadTeacherCourses(teacherID: String, cursor: String = "") {
        val coroutine = SyncCourseByTeacherCoroutine(
            courseApi = courseApi,
            teacherId = {teacherID},
            cursor = { cursor },
            isLoading = { isLoading },
            first = { it },
            updateLoadingState = { isLoading = it },
            updateHasMore = { hasMore = it },
            appendCourses = { courseList ->
                val currentItems = coursePageList.value ?: emptyList()
                val updated = (currentItems + courseList).distinctBy { it.id }
                coursePageList.postValue(updated)
            }
        )
        this.teacherId = teacherID
        launchIO(coroutine)
    }
}
