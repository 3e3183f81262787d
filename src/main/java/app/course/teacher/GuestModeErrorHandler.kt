/*
 * Error callback that sets the view model's guest event on the UI launcher when the response error
 * message equals the GUEST_MODE name; a null error or any other message is ignored.
 */
package app.course.teacher

import com.obletor.dancestudio.swipe.modules.appcore.data.GlobalErrorType
import com.obletor.dancestudio.swipe.modules.networkservice.data.ResponseErrorDto

class GuestModeErrorHandler(private val viewModel: TeacherCourseViewModel) :
    (ResponseErrorDto?) -> Unit {

    override fun invoke(params: ResponseErrorDto?) {
        if (params?.message == GlobalErrorType.GUEST_MODE.name) {
            viewModel.launchUI {
                viewModel.guestEvent.value = null
            }
        }
    }
}
