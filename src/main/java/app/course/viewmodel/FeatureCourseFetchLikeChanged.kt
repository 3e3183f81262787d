/*
 * Applies each like-change map from the like interactor to the loaded courses.
 */
package app.course.viewmodel

import kotlinx.coroutines.flow.collectLatest

/**
 * Mirrors the discover version but posts the map to likeStates.
 */
suspend fun FeatureCourseViewModel.fetchLikeChanged() {
    // Suspends until the flow ends; courses whose ids are absent from the map keep their current
    // isLiked.
    courseLikeInteractor.notifyLikeChanged.collectLatest { likeChanged ->
        courses.value?.forEach { course ->
            if (likeChanged.containsKey(course.id)) course.isLiked =
                likeChanged[course.id] ?: false
        }
        likeStates.postValue(likeChanged)
    }
}
