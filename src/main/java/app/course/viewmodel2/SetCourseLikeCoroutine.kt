package app.course.viewmodel2

class SetCourseLikeCoroutine(private val handler: LikeErrorHandler) {

    suspend fun invoke() {
        // A null value is the whole signal sent on syncEvent.
        handler.holder.viewModel.syncEvent.value = null
    }
}
