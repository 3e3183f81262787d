/*
 * Each time the app core user-refresh flow emits, this reloads the courses of the view model's
 * current teacher.
 */
package app.course.teacher

import kotlinx.coroutines.flow.collect

class FetchRefreshUserCoroutine(private val viewModel: TeacherCourseViewModel) {

    suspend operator fun invoke() {
        viewModel.appCoreInteractor.userRefresh.collect {
            viewModel.loadTeacherCourses(viewModel.teacherId)
        }
    }
}
