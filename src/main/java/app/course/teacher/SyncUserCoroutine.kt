package app.course.teacher

import app.util.syncUser as observeUser

class SyncUserCoroutine(
    private val viewModel: TeacherCourseViewModel
) {

    operator fun invoke() {
        // Not suspending; each observeUser callback reloads the current teacher's courses.
        viewModel.appCoreInteractor.observeUser {
            viewModel.loadTeacherCourses(viewModel.teacherId)
        }
    }
}
