/*
 * Holds the state of a course discovery screen as LiveData: course lists, teachers, filter
 * selections, a result-count label and one-shot events. Construction starts the initial course
 * fetch, the filter sync and the teacher load as separate IO jobs. It also starts listening for
 * like changes and, for guests only, for user refreshes. FilterCoursesSync and SyncCourseFilter
 * are each given this view model. publishCourses turns a fetched list into either a full
 * replacement or a further page, and it reads selectedFilters to decide whether a count label is
 * shown.
 */
package app.course.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.api.CourseRemoteSource
import app.network.api.TeacherApi
import app.util.syncUser as collectUser
import app.util.LiveEvent
import app.viewmodel.BaseViewModel
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDanceStyleDto
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDanceTraitDto
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.common.data.teacher.TeacherDto
import com.obletor.dancestudio.swipe.modules.home.data.CourseFilterDao
import com.obletor.dancestudio.swipe.modules.home.data.CoursePagingCache
import com.obletor.dancestudio.swipe.modules.like.interfces.ICourseLikeInteractor
import com.obletor.dancestudio.swipe.modules.networkservice.data.doError
import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess
import kotlinx.coroutines.flow.collectLatest

class DiscoverCourseViewModel(
    val application: Application,
    val courseLikeInteractor: ICourseLikeInteractor,
    val appCoreInteractor: IAppCoreInteractor,
    val courseApi: CourseRemoteSource,
    private val teacherApi: TeacherApi,
) : BaseViewModel() {


    /**
     * Full list after a fresh load; publishCourses replaces it only when clear is true, and
     * fetchLikeChanged edits its items in place.
     */
    val courses = MutableLiveData<List<CourseDto>>()

    val teachers = MutableLiveData<List<TeacherDto>>()

    val clearSignal = LiveEvent<Void?>()

    /**
     * Receives a later page when publishCourses is called with clear false; courses is left
     * untouched then.
     */
    val coursesPage = MutableLiveData<List<CourseDto>>()

    /**
     * Null unless filters are selected. Then it holds "N", or "N+" when a full page came back.
     */
    val countLabel = MutableLiveData<String?>()

    val refreshing = LiveEvent<Boolean>()

    val filters = MutableLiveData<Pair<List<CourseFilterDao>, List<CourseFilterDao>>>()

    val likeChanges = LiveEvent<Map<String, Boolean>>()

    val guestModeEvent = LiveEvent<Void?>()
    val noResultsEvent = LiveEvent<Boolean>()

    // region Filter state

    val cachedFilters = arrayListOf<CourseFilterDao>()
    /**
     * Read by publishCourses: when empty, a fresh load resets countLabel to null instead of
     * setting a count.
     */
    val selectedFilters = arrayListOf<CourseFilterDao>()

    var styles: List<CourseDanceStyleDto>? = null
    var traits: List<CourseDanceTraitDto>? = null

    /**
     * Threshold for the count label: a first page with at least this many items gets a trailing
     * plus.
     */
    val pageSize = 10

    // endregion

    var pagingCache: CoursePagingCache? = null

    /**
     * True while NextCursorSync has a page request in flight.
     */
    var isLoading = false

    /**
     * The three IO jobs run independently, so course, filter and teacher results may arrive in any
     * order; refreshing is raised before any of them starts.
     */
    init {
        refreshing.postValue(true)

        launchIO {
            FilterCoursesSync(this@DiscoverCourseViewModel)()
        }

        launchIO {
            SyncCourseFilter(this@DiscoverCourseViewModel)(this)
        }
        launchIO {
            // An empty or null teacher list and a failed request both fire clearSignal.
            teacherApi.teacherListWithState().doSuccess {
                if (!it.isNullOrEmpty()) {
                    teachers.postValue(it)
                } else {
                    launchUI { clearSignal.value = null }
                }
            }.doError { _, _, _ ->
                launchUI { clearSignal.value = null }
            }
        }

        // Listen to guest event
        if (appCoreInteractor.isGuest()) launchIO { fetchRefreshUser() }

        // Listen to liked event
        launchIO { fetchLikeChanged() }
    }

    /**
     * Suspends while userRefresh emits; each emission calls syncUser, which launches its own job
     * and returns at once.
     */
    suspend fun fetchRefreshUser() {
        appCoreInteractor.userRefresh.collectLatest {
            syncUser()
        }
    }

    // Reloads courses and filters once the user is available
    fun syncUser() {
        launchIO {
            // collectUser is the imported syncUser helper; its callback reloads courses and runs a
            // fresh filter sync in a separate job.
            appCoreInteractor.collectUser({
                reloadCourses()
                launchIO {
                    SyncCourseFilter(this@DiscoverCourseViewModel)(this)
                }
            })
        }
    }

    suspend fun fetchLikeChanged() {
        // Flags are changed on the existing course objects, so the list itself is not replaced;
        // ids not in the list are skipped, and a null value counts as not liked.
        courseLikeInteractor.notifyLikeChanged.collectLatest { likeChanged ->
            courses.value?.forEach { course ->
                if (likeChanged.containsKey(course.id)) course.isLiked =
                    likeChanged[course.id] ?: false
            }
            likeChanges.postValue(likeChanged)
        }
    }

    fun reloadCourses() {
        refreshing.postValue(true)
        launchIO {
            FilterCoursesSync(this@DiscoverCourseViewModel)()
        }
    }

        fun publishCourses(
            courseList: List<CourseDto>?,
            clear: Boolean,
        ) {
            // A null list counts as empty, so a fresh load still clears the list and fires
            // noResultsEvent.
            val items = courseList ?: emptyList<CourseDto>()
            // Without selected filters there is no count label.
            if (selectedFilters.isEmpty()) {
                if (clear) {
                    courses.postValue(items)
                    countLabel.postValue(null)
                } else {
                    coursesPage.postValue(items)
                }
            } else {
                if (clear) {
                    // With pageSize 10, a page of 7 items gives "7" and a page of 10 gives "10+".
                    val label =
                        if (items.size < pageSize) items.size.toString() else "${items.size}+"
                    countLabel.postValue(label)
                    courses.postValue(items)
                } else {
                    coursesPage.postValue(items)
                }
            }

            // Signals an empty first page
            if (items.isEmpty() && clear) {
                // Only an empty fresh load signals no results; an empty later page does not.
                noResultsEvent.postValue(true)
            }
        }

}
