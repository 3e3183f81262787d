/*
 * Loads subtitle settings from preferences and picks the subtitle language to use for the current
 * course. onCleared writes the same settings object back under the same key, so changes made to
 * its fields are saved.
 */
package app.course.viewmodel2

import app.storage.AppPreferences
import app.viewmodel.BaseViewModel
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseLocalizationDto
import com.obletor.dancestudio.swipe.modules.course.data.SubtitleSettingDao
import com.obletor.dancestudio.swipe.modules.datastorage.utils.Constants
import app.util.LiveEvent

class SubtitleViewModel(val dataStorage: AppPreferences) : BaseViewModel() {

    /// 字幕配置
    val subtitleSetting: SubtitleSettingDao = dataStorage.readValue(Constants.KEY_COURSE_SUBTITLE_SETTING, SubtitleSettingDao::class.java, null) ?: SubtitleSettingDao()

    // 可用字幕语言
    var subtitleLanguage: CourseLocalizationDto? = null

    val subtitleSettingEvent: LiveEvent<SubtitleSettingDao> = LiveEvent()

    /**
     * Uses the saved language if the course offers it, otherwise the course's first subtitle,
     * otherwise "en"; a saved "fr" with subtitles [es, de] gives "es".
     */
    fun currentLanguage() = subtitleLanguage?.subtitles?.firstOrNull { it.language == subtitleSetting.language }?.language
            ?: subtitleLanguage?.subtitles?.firstOrNull()?.language
            ?: "en"
    public override fun onCleared() {
        super.onCleared()
        dataStorage.writeValue(Constants.KEY_COURSE_SUBTITLE_SETTING, subtitleSetting)
    }
}
