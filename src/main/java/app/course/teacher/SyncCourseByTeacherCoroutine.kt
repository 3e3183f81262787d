/*
 * Fetches one page of a teacher's online and feature courses through the course API and routes the
 * result into the view model. An empty cursor means the first page: its courses replace the page
 * list, or the no-courses event fires when none arrive. Any other cursor posts the courses as the
 * next page. On success, the next cursor and last-page flag are stored for the following call, and
 * the loading flag is cleared.
 */
package app.course.teacher

import app.network.api.CourseStateOrdinalMapper
import app.network.api.CoursesByTeachersCall
import app.util.splitIds
import com.obletor.dancestudio.swipe.modules.course.data.CourseState
import com.obletor.dancestudio.swipe.modules.networkservice.data.doError
import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess

class SyncCourseByTeacherCoroutine(
    private val viewModel: TeacherCourseViewModel,
    private val teacherId: String,
    private val cursor: String
) {

    suspend operator fun invoke() {
        val teacherIDs = teacherId.splitIds()
        val count = viewModel.pageSize
        val states = listOf(CourseState.ONLINE, CourseState.FEATURE)
        // splitIds turns teacherId into a list that is rejoined with commas, and the states are
        // joined through CourseStateOrdinalMapper.
        val params = mapOf(
            "teacherIDs" to teacherIDs.joinToString(","),
            "states" to states.joinToString(",", transform = CourseStateOrdinalMapper),
            "cursor" to cursor,
            "count" to count
        )
        val call = CoursesByTeachersCall(viewModel.courseApi, params)
        viewModel.courseApi.apiCall(call)
            .doSuccess {
                if (cursor.isNotEmpty()) {
                    viewModel.nextPageCourses.postValue(it?.courses ?: listOf())
                } else {
                    // An empty first page asks the UI to show the empty state
                    when {
                        !it?.courses.isNullOrEmpty() -> viewModel.coursePageList.postValue(it?.courses)
                        else -> viewModel.launchUI { viewModel.noCoursesEvent.value = null }
                    }
                }
                // A null or empty next cursor marks this page as the last.
                viewModel.isLastPage = it?.nextCursor.isNullOrEmpty()
                viewModel.cursor = it?.nextCursor ?: ""
                viewModel.isLoading = false
            }
            .doError { code, message, data ->
                if (cursor.isNullOrEmpty()) {
                    // Errors on later pages are dropped; only a failed first page shows the empty
                    // state.
                    viewModel.launchUI { viewModel.noCoursesEvent.value = null }
                }
            }
    }
}
