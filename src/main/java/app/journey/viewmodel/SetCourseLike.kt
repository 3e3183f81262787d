package app.journey.viewmodel

suspend fun MyJourneyViewModel.setCourseLike(courseId: String, like: Boolean) {
    // These lists aren't touched here; dto.isLiked changes only in fetchLikeChanged.
    courseLikeInteractor.setCourseLike(courseId, like)
}
