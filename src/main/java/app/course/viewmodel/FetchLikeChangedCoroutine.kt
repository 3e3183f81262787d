/*
 * For each map of course id to liked flag, sets the current course's isLiked when its id is
 * present, then posts the whole map to likeStatus.
 */
package app.course.viewmodel

import kotlinx.coroutines.flow.collect

internal class FetchLikeChangedCoroutine(private val viewModel: CourseMoreInfoViewModel) {

    internal suspend operator fun invoke() {
        viewModel.courseLikeInteractor.notifyLikeChanged.collect { data ->
            viewModel.currentCourse.value?.let {
                if (data.containsKey(it.id)) {
                    // A null value in the map counts as not liked.
                    it.isLiked = data[it.id] == true
                }
            }
            viewModel.likeStatus.postValue(data)
        }
    }
}
