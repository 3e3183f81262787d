/*
 * Two kinds that tag the string list of SubtitleMoreInfoDao.
 */
package com.obletor.dancestudio.swipe.modules.course.data

/**
 * Description：字幕和语音类型
 */
enum class SubtitleMoreInfoType {
    SUBTITLES,      //字幕
    AUDIOS          //语音
}
