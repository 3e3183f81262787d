/*
 * Pages through the user's liked courses, 50 at a time, by cursor. The first page goes to
 * courseListLiveData and later pages to likedCourseListLiveData. A collector started at
 * construction applies each like-change map from courseLikeInteractor to the courses of both lists
 * and re-sends the map through likeChangedEvent. Only non-guests load the first page
 * automatically.
 */
package app.journey.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util.LiveEvent
import app.network.api.CourseRemoteSource
import app.viewmodel.BaseViewModel
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseListDto
import com.obletor.dancestudio.swipe.modules.like.interfces.ICourseLikeInteractor
import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess
import kotlinx.coroutines.flow.collect

class LikedSeriesViewModel(
    private val courseApi: CourseRemoteSource,
    val appCoreInteractor: IAppCoreInteractor,
    val courseLikeInteractor: ICourseLikeInteractor,
) : BaseViewModel() {


    val pageSize = 50
    val courseListLiveData = MutableLiveData<CourseListDto>()
    val likedCourseListLiveData = MutableLiveData<CourseListDto>()
    val likeChangedEvent = LiveEvent<Map<String, Boolean>>()
    /**
     * An empty cursor means the first page; loadMoreLikedCourses uses this to choose which
     * LiveData receives the result.
     */
    private var nextCursor = ""
    private var isLastPage = false
    private var isLoading = false

    init {
        launchIO { 
            // Each map goes from course id to liked flag. The courses are changed in place and
            // neither list is re-posted, so observers learn of the change through
            // likeChangedEvent.
            courseLikeInteractor.notifyLikeChanged.collect {
                courseListLiveData.value?.courses?.forEach { course ->
                    if (it.containsKey(course.id)){
                        // A key mapped to null sets the course to not liked.
                        course.isLiked = it.get(course.id) ?: false
                    }
                }

                likedCourseListLiveData.value?.courses?.forEach { course ->
                    if (it.containsKey(course.id)){
                        course.isLiked = it.get(course.id) ?: false
                    }
                }

                likeChangedEvent.postValue(it)
            }
        }
        if (!appCoreInteractor.isGuest()) {
            loadMoreLikedCourses()
        }
    }

    /**
     * Loads the page after nextCursor (the first page while it is empty). One request at a time,
     * and none after the last page.
     */
    fun loadMoreLikedCourses() {
        if (isLoading || isLastPage) return
        isLoading = true
            launchIO {
                // The cursor is copied before the request, so the choice of target list depends on
                // the cursor that was actually sent.
                val cursor = nextCursor
                courseApi.getLikedCourses(pageSize, cursor).doSuccess {
                    if (cursor.isNotEmpty()) {
                        likedCourseListLiveData.postValue(it)
                    } else {
                        courseListLiveData.postValue(it)
                    }
                    // A missing or empty nextCursor marks the last page, and later calls return at
                    // once.
                    isLastPage = it?.nextCursor.isNullOrEmpty()
                    nextCursor = it?.nextCursor ?: ""
                    isLoading = false
                }

            }
    }

    fun setCourseLike(courseId: String, liked: Boolean) {
        launchIO {
            courseLikeInteractor.setCourseLike(courseId, liked)
        }
    }
}
