/*
 * Flips the like state of the course that CourseViewModel holds, through the like interactor. When
 * the failure message names guest mode, it raises syncEvent on the UI side through
 * ShowRegisterCoroutine.
 */
package app.course.viewmodel2

import com.obletor.dancestudio.swipe.modules.appcore.data.GlobalErrorType
import com.obletor.dancestudio.swipe.modules.networkservice.data.ResponseErrorDto

class ToggleCourseLikeCoroutine(
    private val viewModel: CourseViewModel
) {
    operator fun invoke() {
        // Does nothing when no course is loaded or the course has no id.
        viewModel.course.value?.let { course ->
            course.id?.let {
                // Sends the opposite of the current like state; a null isLiked counts as not
                // liked, so true is sent.
                viewModel.courseLikeInteractor.setCourseLike(it, course.isLiked != true) { error: ResponseErrorDto? ->
                    if (error?.message == GlobalErrorType.GUEST_MODE.name) {
                        viewModel.launchUI { ShowRegisterCoroutine(viewModel).invoke() }
                    }
                }
            }
        }
    }
}
