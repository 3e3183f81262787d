/*
 * A view-model step whose only effect is setting guestModeEvent on its handler's view model.
 */
package app.course.viewmodel

internal class ShowRegister(private val handler: GuestModeErrorHandler) : BaseRunnable() {
    override fun run() {
        // guestModeEvent is set synchronously to null rather than posted.
        handler.viewModel.guestModeEvent.value = null
    }
}
