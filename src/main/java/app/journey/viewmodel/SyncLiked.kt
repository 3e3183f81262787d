/*
 * Loads liked courses from courseApi and posts the result to likedCourses inside the doSuccess
 * callback.
 */
package app.journey.viewmodel

import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess

suspend fun MyJourneyViewModel.syncLiked() {
    courseApi.getLikedCourses(2, "").doSuccess { likedCoursesDto ->
        likedCourses.postValue(likedCoursesDto)
    }
}
