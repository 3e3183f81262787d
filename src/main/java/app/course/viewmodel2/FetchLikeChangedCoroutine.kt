/*
 * For each like-change map that contains the current course's id, updates that course's liked
 * state and posts it as a course event.
 */
package app.course.viewmodel2

import kotlinx.coroutines.flow.collect

class FetchLikeChangedCoroutine(private val viewModel: CourseViewModel) {

    suspend fun invoke() {
        viewModel.courseLikeInteractor.notifyLikeChanged.collect {
            viewModel.course.value?.run {
                if (it.containsKey(id)) {
                    isLiked = it[id]
                    viewModel.courseEvent.postValue(this)
                }
            }
        }
    }
}
