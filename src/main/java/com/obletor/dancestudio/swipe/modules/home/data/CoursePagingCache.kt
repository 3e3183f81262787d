/*
 * Keeps one course list query's filters and paging position between page loads.
 */
package com.obletor.dancestudio.swipe.modules.home.data

import com.obletor.dancestudio.swipe.modules.course.data.CourseState

/**
 * The filter lists and pageCount (50 by default) are fixed, while cursor and totalCount are vars
 * that are updated in place between pages.
 */
data class CoursePagingCache(
    val styles: List<Long>,
    val traits: List<Long>,
    val difficulties: List<Int>,
    val states: List<CourseState>,
    val pageCount: Int = 50,
    var cursor: String = "",
    var totalCount: Int = 0
)
