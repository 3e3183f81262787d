/*
 * Gives each subtitle font choice a float size, from 14 up to 20.
 */
package com.obletor.dancestudio.swipe.modules.course.data

enum class SubtitleSizeType(val size: Float) {
    SMALL(14f),
    MEDIUM(16f),
    LARGE(20f)
}
