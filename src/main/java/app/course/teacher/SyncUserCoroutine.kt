package app.course.teacher

import app.util.syncUser

class SyncUserCoroutine(
    private val viewModel: TeacherCourseViewModel
) {

    operator fun invoke() {
        // Not suspending; each syncUser callback reloads the current teacher's courses.
        viewModel.appCoreInteractor.syncUser {
            viewModel.loadTeacherCourses(viewModel.teacherId)
        }
    }
}
