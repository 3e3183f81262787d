/*
 * Two values naming what to open for a course: more info or the player.
 */
package com.obletor.dancestudio.swipe.modules.home.data

enum class CourseLoadingType {
    OPEN_COURSE_MORE_INFO,
    OPEN_COURSE_PLAYER,
}
