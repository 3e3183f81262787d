/*
 * Holds subtitle preferences; the defaults are off, medium font and an empty, non-null language.
 */
package com.obletor.dancestudio.swipe.modules.course.data

data class SubtitleSettingDao(
    var isOn: Boolean = false,
    var font: SubtitleSizeType = SubtitleSizeType.MEDIUM,
    var language: String? = ""
)
