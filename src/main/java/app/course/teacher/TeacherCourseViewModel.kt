/*
 * Keeps paging state and observable outputs for one teacher's course list, and starts background
 * work through launchIO. Construction launches a like-change coroutine and, for guest users only,
 * a user-refresh coroutine. loadTeacherCourses starts a per-teacher sync coroutine, and each
 * coroutine is given this view model.
 */
package app.course.teacher

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import app.network.api.CourseRemoteSource
import app.util.LiveEvent
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.like.interfces.ICourseLikeInteractor

class TeacherCourseViewModel(
    val courseLikeInteractor: ICourseLikeInteractor,
    val appCoreInteractor: IAppCoreInteractor,
    val courseApi: CourseRemoteSource,
) : BaseViewModel() {

    var isLastPage = false
    var isLoading = false
    var teacherId = ""
    var cursor = ""
    val pageSize = 50
    val coursePageList = MutableLiveData<List<CourseDto>>()
    val nextPageCourses = MutableLiveData<List<CourseDto>>()
    val noCoursesEvent = LiveEvent<Void>()
    val likeStatusEvent = LiveEvent<Map<String, Boolean>>()
    val guestEvent = LiveEvent<Void>()

    init {
        launchIO { FetchLikeChangedCoroutine(this@TeacherCourseViewModel)() }

        if (appCoreInteractor.isGuest()) {
            launchIO { FetchRefreshUserCoroutine(this@TeacherCourseViewModel)() }
        }
    }

    /**
     * The cursor defaults to empty, and the coroutine gets teacherID and cursor as arguments.
     * teacherId is stored before launchIO, so the field already holds the new teacher when the
     * coroutine starts.
     */
    fun loadTeacherCourses(teacherID: String, cursor: String = "") {
        val coroutine = SyncCourseByTeacherCoroutine(this, teacherID, cursor)
        this.teacherId = teacherID
        launchIO { coroutine() }
    }
}
