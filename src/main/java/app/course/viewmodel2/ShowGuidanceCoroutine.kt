/*
 * Fires the view model's timeUpEvent with no payload when invoked.
 */
package app.course.viewmodel2

class ShowGuidanceCoroutine(
    private val viewModel: CourseViewModel
) {
    operator fun invoke() {
        viewModel.timeUpEvent.setValue(null)
    }
}
