package app.course.viewmodel

internal class ShowRegister(private val viewModel: GuestModeErrorHandler) : BaseRunnable() {
    override fun run() {
        // guestModeEvent is set synchronously to null rather than posted.
        viewModel.viewModel.guestModeEvent.value = null
    }
}
