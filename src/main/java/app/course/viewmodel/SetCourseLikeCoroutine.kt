/*
 * Sends one like or unlike request for a course through the like interactor; when the callback's
 * error message equals the GUEST_MODE name, guestModeEvent is fired through launchUI.
 */
package app.course.viewmodel

import com.obletor.dancestudio.swipe.modules.like.interfces.ICourseLikeInteractor
import com.obletor.dancestudio.swipe.modules.appcore.data.GlobalErrorType

internal class SetCourseLikeCoroutine(
    private val viewModel: CourseMoreInfoViewModel,
    private val courseId: String,
    private val liked: Boolean
) {

    internal suspend operator fun invoke() {
        viewModel.courseLikeInteractor.setCourseLike(courseId, liked) {
            // A null error or null message skips the guest-mode handling.
            it?.message?.let { type ->
                if (type == GlobalErrorType.GUEST_MODE.name) {
                    viewModel.launchUI { viewModel.guestModeEvent.value = null }
                }
            }
        }
    }
}
