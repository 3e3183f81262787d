/*
 * Keys for stored user data, token, debug host switch, hint-read flags, subtitle settings and
 * watched-course state.
 */
package com.obletor.dancestudio.swipe.modules.datastorage.utils

object Constants {
    /**
     * Each value equals its constant's name; changing a value stops earlier stored entries from
     * being found.
     */
    const val KEY_USER_DTO = "KEY_USER_DTO"
    const val KEY_USER_TOKEN = "KEY_USER_TOKEN"

    const val KEY_DEBUG_SERVER_HOST_ON = "KEY_DEBUG_SERVER_HOST_ON"
    // 提示是否已读
    const val KEY_HOME_HINT_READ = "KEY_HOME_HINT_READ"
    const val KEY_COURSE_HINT_READ = "KEY_COURSE_HINT_READ"
    // 字幕设置的持久化
    const val KEY_COURSE_SUBTITLE_SETTING = "KEY_COURSE_SUBTITLE_SETTING"
    // 是否看过课程
    const val KEY_WATCHED_COURSE = "KEY_WATCHED_COURSE"
}
