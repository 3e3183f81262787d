/*
 * Collects like-change maps from the course like interactor, updates isLiked on loaded courses in
 * place, then posts each map as the like-status event.
 */
package app.course.teacher

import kotlinx.coroutines.flow.collect

class FetchLikeChangedCoroutine(
    private val viewModel: TeacherCourseViewModel
) {

    suspend operator fun invoke() {
        viewModel.courseLikeInteractor.notifyLikeChanged.collect { map ->
            viewModel.coursePageList.value?.forEach {
                // Courses whose id is absent from the map keep their current isLiked value.
                if (map.containsKey(it.id)) {
                    it.isLiked = map[it.id] ?: false
                }
            }
            viewModel.likeStatusEvent.postValue(map)
        }
    }
}
