package com.obletor.dancestudio.swipe.modules.course.data

/**
 * Declaration order fixes each value's ordinal, so append new values.
 */
enum class PlayVideoType {
    PERFORMANCE,    // 演出
    MAIN,           // 主线
    PRACTICE        // 练习
}
