package app.course.teacher

class FetchLikeChangedCoroutine(
    private val viewModel: TeacherCourseViewModel
) {

    suspend operator fun invoke() {
        viewModel.courseLikeInteractor.notifyLikeChanged.collect { map ->
            viewModel.courseList.value?.forEach {
                // Courses missing from the map keep their flag; a null entry counts as not liked.
                if (map.containsKey(it.id)) {
                    it.liked = map[it.id] ?: false
                }
            }
            viewModel.likeStatusEvent.postValue(map)
        }
    }
}
