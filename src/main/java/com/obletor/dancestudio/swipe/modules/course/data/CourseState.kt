package com.obletor.dancestudio.swipe.modules.course.data

/**
 * Reordering these values changes their ordinal and compareTo results.
 */
enum class CourseState {
    OFFLINE,    // 线下课程
    ONLINE,     // 线上课程
    FEATURE     // 精选课程
}
