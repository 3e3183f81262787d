/*
 * Describes one course filter entry: its kind, optional id, label and level, and drawable
 * resources for its normal and selected looks.
 */
package com.obletor.dancestudio.swipe.modules.home.data

import androidx.annotation.DrawableRes

/**
 * isSelected is the only var, so toggling it changes the instance in place, and since it is a
 * constructor property, it also counts in equals and hashCode.
 */
data class CourseFilterDao(
    val id: Long? = null,
    val type: CourseFilterType,
    val name: String? = null,
    @DrawableRes
    val background: Int? = null,
    @DrawableRes
    val textColor: Int? = null,
    val level: Int = 0,
    @DrawableRes
    val levelImage: Int? = null,
    @DrawableRes
    val selectedLevelImage: Int? = null,
    var isSelected: Boolean = false,
    @DrawableRes
    val selectedBackground: Int? = null,
    @DrawableRes
    val selectedTextColor: Int? = null,
    @DrawableRes
    val moreImage: Int? = null,
    @DrawableRes
    val selectedMoreImage: Int? = null,
)
