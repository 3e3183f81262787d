/*
 * Sets the course view model's syncEvent; ToggleCourseLikeCoroutine runs it through launchUI.
 */
package app.course.viewmodel2

class ShowRegisterCoroutine(private val viewModel: CourseViewModel) {

    suspend fun invoke() {
        // A null value is the whole signal sent on syncEvent.
        viewModel.syncEvent.value = null
    }
}
