/*
 * Loads featured courses on creation and posts them, filtered and sorted, to courses. It also
 * starts the like-change fetch for every session and a user refresh for guests only, all on
 * background coroutines. Like toggles go through the courseLikeCoroutine extension, which reports
 * guest-mode failures back through guestModeEvent.
 */
package app.course.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obletor.dancestudio.swipe.BuildConfig
import app.network.api.CourseByStateCall
import app.network.api.CourseRemoteSource
import app.storage.AppPreferences
import app.util.compareSequence
import app.viewmodel.BaseViewModel
import app.util.LiveEvent
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.course.data.CourseState
import com.obletor.dancestudio.swipe.modules.like.interfces.ICourseLikeInteractor
import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeatureCourseViewModel(
    internal val courseLikeInteractor: ICourseLikeInteractor,
    internal val appCoreInteractor: IAppCoreInteractor,
    private val courseApi: CourseRemoteSource,
    val dataStorage: AppPreferences
) : BaseViewModel() {


    var savedPosition: Int = 0
    var canExit: Boolean = false
    private var hasSynced: Boolean = false
    val courses = MutableLiveData<List<CourseDto>>()
    val refreshEvent = LiveEvent<Void>()
    val likeStates = LiveEvent<Map<String, Boolean>?>()
    /**
     * Fired with a null value on the UI dispatcher when a like request fails with the guest-mode
     * error.
     */
    val guestModeEvent = LiveEvent<Void>()

    init {
        syncFeatureCourses()
        checkMachineVersion()
        // The user refresh starts only for guest sessions, while the like-change fetch below
        // starts in every case.
        if (appCoreInteractor.isGuest()) {
            launchIO { fetchRefreshUser() }
        }
        launchIO { fetchLikeChanged() }
    }

    fun checkMachineVersion() {
        // Both build values are read, but this build does nothing with them.
        val version = BuildConfig.DS_VERSION
        val isMachineVersion: Boolean = BuildConfig.IS_MACHINE_VESION
    }


    /**
     * Runs on Dispatchers.IO, so results reach observers through postValue rather than setValue.
     */
    internal fun syncFeatureCourses() = viewModelScope.launch(Dispatchers.IO) {

        val params = mutableMapOf<String, String>()
        // The request sends the FEATURE ordinal, and the response below is filtered by the same
        // ordinal, so changing the enum order changes what is requested.
        params["states"] =
            arrayOf(CourseState.FEATURE).joinToString(",") { it.ordinal.toString() }
        // On success the response is filtered again: any course whose state is not FEATURE is
        // dropped, and the rest are ordered with compareSequence on their sequence values.
        courseApi.apiCall(
            CourseByStateCall(
                courseApi,
                params
            )
        ).doSuccess { courses ->
            val filteredAndSortedCourses = courses
                ?.filter { course -> course.state == CourseState.FEATURE.ordinal }
                ?.sortedWith { course1, course2 -> compareSequence(course1.sequence, course2.sequence) }
            // A new list is posted after every successful call, and it is empty when the response
            // body is null. A failed call posts nothing.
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
     * The request runs on a background coroutine and returns nothing to the caller. Only a
     * guest-mode failure is reported, through guestModeEvent.
     */
    fun toggleLike(courseId: String, isLiked: Boolean) {
        launchIO {
            courseLikeCoroutine(courseId, isLiked)
        }
    }

    override fun onCleared() {
        releaseResources()
        super.onCleared()
    }

    fun releaseResources() {

    }

}
