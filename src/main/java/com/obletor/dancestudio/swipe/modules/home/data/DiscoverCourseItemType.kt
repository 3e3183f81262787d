/*
 * Two values naming actions on a discover course item: open the player or press like.
 */
package com.obletor.dancestudio.swipe.modules.home.data

enum class DiscoverCourseItemType {
    OPEN_COURSE_PLAYER,
    PRESS_COURSE_LIKE,
}
