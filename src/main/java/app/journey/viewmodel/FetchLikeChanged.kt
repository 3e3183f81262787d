/*
 * Collects like-status maps from courseLikeInteractor and writes each entry onto the matching
 * CourseDto objects in courseList, recentlyViewedCourses and likedCourses, then posts the map to
 * likeStatusMap; collect suspends until the flow completes.
 */
package app.journey.viewmodel

import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import kotlinx.coroutines.flow.collect

suspend fun MyJourneyViewModel.fetchLikeChanged() {
    courseLikeInteractor.notifyLikeChanged.collect { map: Map<String, Boolean> ->
        // Course list
        courseList.value?.courses?.forEach { dto: CourseDto ->
            if (map.containsKey(dto.id)) {
                // Only ids present in the map change, so courses missing from it keep their
                // current flag.
                dto.isLiked = map[dto.id] ?: false
            }
        }
        // Recently viewed courses
        recentlyViewedCourses.value?.courses?.forEach { dto: CourseDto ->
            if (map.containsKey(dto.id)) {
                dto.isLiked = map[dto.id] ?: false
            }
        }
        // My favorite courses
        likedCourses.value?.courses?.forEach { dto: CourseDto ->
            if (map.containsKey(dto.id)) {
                dto.isLiked = map[dto.id] ?: false
            }
        }
        // Posted after the lists are patched, so observers read already-updated DTOs.
        likeStatusMap.postValue(map)
    }
}
