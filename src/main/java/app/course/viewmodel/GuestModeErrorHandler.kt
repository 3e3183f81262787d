package app.course.viewmodel

import com.obletor.dancestudio.swipe.modules.appcore.data.GlobalErrorType
import com.obletor.dancestudio.swipe.modules.networkservice.data.ResponseErrorDto

/**
 * Shows the register prompt only for a GUEST_MODE error message; a null error does nothing.
 */
internal class GuestModeErrorHandler(val viewModel: DiscoverCourseViewModel) :
    (ResponseErrorDto?) -> Unit {
    override fun invoke(dto: ResponseErrorDto?) {
        if (dto?.message == GlobalErrorType.GUEST_MODE.name)
            viewModel.launchUI { ShowRegister(this@GuestModeErrorHandler).run() }
    }
}
