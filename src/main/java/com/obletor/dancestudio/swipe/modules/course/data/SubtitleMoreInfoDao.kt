/*
 * Holds one string list tagged as subtitle or audio entries.
 */
package com.obletor.dancestudio.swipe.modules.course.data

data class SubtitleMoreInfoDao(
    var type :SubtitleMoreInfoType,
    var dataList : List<String>
)
