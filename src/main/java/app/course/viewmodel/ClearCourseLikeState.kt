package app.course.viewmodel

internal class ClearCourseLikeState(private val viewModel: GuestModeErrorHandler) : BaseRunnable() {
    override fun run() {
        // reloadEvent is set synchronously to null rather than posted.
        viewModel.viewModel.reloadEvent.value = null
    }
}
