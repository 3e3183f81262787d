/*
 * Collects like-state changes for the discover screen: each emitted map of course id to liked flag
 * is applied in place to the cached course list, then posted to likeChanges.
 */
package app.course.viewmodel

import app.util.collectFlow

class FetchLikeChanged(private val viewModel: DiscoverCourseViewModel) : FlowableRunnable() {
    override suspend fun run() = collectFlow(flow = viewModel.courseLikeInteractor.notifyLikeChanged) { data: Map<String, Boolean> ->

        //reflect new change in catch data
        viewModel.courses.value?.forEach { item ->
            if (data.containsKey(item.id)) {
                item.isLiked = data[item.id] ?: false
            }
        }

        //post change to screen
        viewModel.likeChanges.postValue(data)
    }
}
