/*
 * Lists the kinds a CourseFilterDao can take through its type field.
 */
package com.obletor.dancestudio.swipe.modules.home.data

enum class CourseFilterType {
    TITLE,
    TEXT_STYLE,
    TEXT_TRAIT,
    TEXT_LEVEL,
    MORE_STYLE,
    MORE_TRAIT,
    TEXT_MORE_STYLE,
    TEXT_MORE_TRAIT,
}
