package app.course.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obletor.dancestudio.swipe.BuildConfig
import app.network.api.CourseByStateCall
import app.network.api.CourseRemoteSource
import app.storage.AppPreferences
import app.util.compareSequence
import app.util.launchCoroutine
import app.viewmodel.BaseViewModel
import app.livedata.LiveEvent
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.course.data.CourseState
import com.obletor.dancestudio.swipe.modules.like.interfces.ICourseLikeInteractor
import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess
import n.a.h0

class FeatureCourseViewModel(
    internal val courseLikeInteractor: ICourseLikeInteractor,
    internal val appCoreInteractor: IAppCoreInteractor,
    private val courseApi: CourseRemoteSource,
    private val dataStorage: AppPreferences
) : BaseViewModel() {


    private var retryCount: Int = 0
    private var hasSynced: Boolean = false
    val courses = MutableLiveData<List<CourseDto>>()
    val refreshEvent = LiveEvent<Void>()
    val likeStates = LiveEvent<Map<String, Boolean>?>()
    val guestModeEvent = LiveEvent<Void>()

    init {
        syncFeatureCourses()
        checkMachineVersion()
        // Only guests get the user-refresh watcher. The like-change watcher starts for every user.
        if (appCoreInteractor.isGuest()) {
            FetchRefreshUserCoroutine2(this).launchIO()
        }
        FetchLikeChangedCoroutine2(this).launchIO()
    }

    private fun checkMachineVersion() {
        // Both build values are read, but this build does nothing with them.
        val version = BuildConfig.DS_VERSION
        val isMachineVersion: Boolean = BuildConfig.IS_MACHINE_VESION
    }


    /**
     * Only a successful call posts to courses. On failure nothing is posted, so observers keep the
     * previous list.
     */
    internal fun syncFeatureCourses() = viewModelScope.launchCoroutine(h0.c) {

        val params = mutableMapOf<String, String>()
        // The request sends the FEATURE ordinal, while the response below is filtered by status,
        // so changing the enum order changes what is requested.
        params["states"] =
            arrayOf(CourseState.FEATURE).joinToString(",") { it.ordinal.toString() }
        courseApi.apiCall(
            CourseByStateCall(
                courseApi,
                params,
                null
            )
        ).doSuccess { courses ->
            val filteredAndSortedCourses = courses
                ?.filter { course -> course.state == CourseState.FEATURE.status }
                ?.sortedWith { course1, course2 -> compareSequence(course1.sequence, course2.sequence) }
            // A null response body still posts an empty list, so every successful sync gives
            // observers a value.
            this@FeatureCourseViewModel.courses.postValue(ArrayList<CourseDto>().apply {
                if (filteredAndSortedCourses != null) {
                    addAll(
                        filteredAndSortedCourses
                    )
                }
            })
        }
    }


    /**
     * Runs on IO. A guest-mode rejection comes back through guestModeEvent.
     */
    fun toggleLike(courseId: String, isLiked: Boolean) {
        launchIO {
            courseLikeCoroutine(courseId, isLiked)
        }
    }

    override fun onCleared() {
        // Subclass cleanup runs before the base class clears itself.
        releaseResources()
        super.onCleared()
    }

    override fun releaseResources() {

    }

}
