/*
 * Shows a centered dialog for subtitle settings: an on/off switch, a language picker and a text
 * size stepper. Every setting lives in SubtitleViewModel.subtitleSetting. Each control changes
 * that object in place and then posts it through subtitleSettingEvent. The one observer redraws
 * the dialog through bindSettings and passes the setting on to itemChangeListener. The dialog has
 * two panels, the main subtitleOptionView and the languageOptionDetail list, and changing their
 * visibility switches between them.
 */
package app.course.subtitle

import app.course.adapter2.SubtitleOptionAdapter
import app.course.viewmodel2.SubtitleViewModel
import app.ui.dialog.BaseViewBindingFragment
import app.util.preventDoubleClick
import app.util.getStringByName
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.DialogSubtitleOptionBinding
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseLocalizationDto
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseSubtitleDto
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemClickListener
import com.obletor.dancestudio.swipe.modules.common.interfaces.OnItemChangeListener
import com.obletor.dancestudio.swipe.modules.course.data.SubtitleSettingDao
import com.obletor.dancestudio.swipe.modules.course.data.SubtitleSizeType
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubtitleOptionDialog : BaseViewBindingFragment<DialogSubtitleOptionBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Gets each setting the observer receives while the view exists; when it is null, changes stay
     * only in the view model.
     */
    var itemChangeListener: OnItemChangeListener<SubtitleSettingDao>? = null
    /**
     * Koin supplies this view model for the fragment, so subtitleSetting and subtitleSettingEvent
     * outlast a rebuilt view.
     */
    val viewModel by viewModel<SubtitleViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogSubtitleOptionBinding
        get() = DialogSubtitleOptionBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomInDialog)

        // The language list in onViewCreated and currentLanguage() both read the localization kept
        // here.
        arguments?.getParcelable<CourseLocalizationDto>("BUNDLE_LOCALIZATION")?.let {
            viewModel.subtitleLanguage = it
        }
    }

    override fun onStart() {
        super.onStart()

        // The width is 60% of the screen, for example 648 px on a 1080 px wide display, and the
        // height follows the content.
        dialog?.run {
            window?.let { window ->
                resources?.displayMetrics?.let { metrics ->
                    window.setLayout(
                        (metrics.widthPixels * 0.6f).toInt(),
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )
                    window.setGravity(Gravity.CENTER)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Draws the stored setting before the observer is registered, so the controls are right
        // from the first frame.
        bindSettings(viewModel.subtitleSetting)

        binding?.languageOptionListView?.run {
            val adapter = SubtitleOptionAdapter().apply {
                listener = object : AdapterItemClickListener<CourseSubtitleDto> {
                    override fun onItemClick(position: Int, data: CourseSubtitleDto) {
                        data.let {
                            // An empty language is stored as no language
                            viewModel.subtitleSetting.language =
                                it.language?.takeIf { language -> language.isNotEmpty() }
                            viewModel.subtitleSettingEvent.postValue(viewModel.subtitleSetting)
                            binding?.languageText?.text = it.language
                        }
                    }
                }
            }

            adapter.submitList(viewModel.subtitleLanguage?.subtitles)
            // Marks the language the view model already holds as the one selected in the list.
            adapter.selectLanguage(viewModel.currentLanguage())

            this.adapter = adapter
        }

        // Swaps to the language panel. The selection is set again from the view model each time,
        // so the list matches the stored language.
        binding?.languageOptionView?.setOnClickListener {
            it.preventDoubleClick()
            binding?.languageOptionDetail?.visibility = View.VISIBLE
            binding?.subtitleOptionView?.visibility = View.GONE

            (binding?.languageOptionListView?.adapter as? SubtitleOptionAdapter)?.selectLanguage(
                viewModel.currentLanguage()
            )
        }

        binding?.goBackView?.setOnClickListener {
            it.preventDoubleClick()
            binding?.subtitleOptionView?.visibility = View.VISIBLE
            binding?.languageOptionDetail?.visibility = View.GONE
        }

        binding?.subtitleMinus?.setOnClickListener {
            it.preventDoubleClick()
            // Steps one size down and stops at SMALL: LARGE goes to MEDIUM and MEDIUM to SMALL.
            // The setting is posted even when it does not change.
            viewModel.subtitleSetting.font = when (viewModel.subtitleSetting.font) {
                SubtitleSizeType.SMALL -> SubtitleSizeType.SMALL
                SubtitleSizeType.MEDIUM -> SubtitleSizeType.SMALL
                SubtitleSizeType.LARGE -> SubtitleSizeType.MEDIUM
            }
            viewModel.subtitleSettingEvent.postValue(viewModel.subtitleSetting)
        }

        binding?.subtitlePlus?.setOnClickListener {
            it.preventDoubleClick()
            // Steps one size up and stops at LARGE, the mirror of the minus button.
            viewModel.subtitleSetting.font = when (viewModel.subtitleSetting.font) {
                SubtitleSizeType.SMALL -> SubtitleSizeType.MEDIUM
                SubtitleSizeType.MEDIUM -> SubtitleSizeType.LARGE
                SubtitleSizeType.LARGE -> SubtitleSizeType.LARGE
            }
            viewModel.subtitleSettingEvent.postValue(viewModel.subtitleSetting)
        }

        // bindSettings sets isChecked, but a CompoundButton calls this listener only when the
        // state actually changes, so redrawing does not post again.
        binding?.switchSubtitle?.setOnCheckedChangeListener { view, isChecked ->
            viewModel.subtitleSetting.isOn = isChecked
            viewModel.subtitleSettingEvent.postValue(viewModel.subtitleSetting)
        }

        // The observer is tied to viewLifecycleOwner, so it stops after onDestroyView and is
        // registered again when a new view is built.
        viewModel.subtitleSettingEvent.observe(viewLifecycleOwner) {
            bindSettings(it)
            itemChangeListener?.onItemChange(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * When subtitles are off, the language row and both size buttons are dimmed to half alpha and
     * disabled, while the switch stays usable. The language text and size label are refreshed in
     * both cases.
     */
    fun bindSettings(it: SubtitleSettingDao) {

        binding?.switchSubtitle?.isChecked = it.isOn

        if (it.isOn) {
            binding?.languageTitle?.alpha = 1f
            binding?.languageOptionView?.alpha = 1f
            binding?.languageOptionView?.isEnabled = true
            binding?.textSizeTitle?.alpha = 1f
            binding?.subtitleSizeView?.alpha = 1f
            binding?.subtitleMinus?.alpha = 1f
            binding?.subtitleMinus?.isEnabled = true
            binding?.subtitlePlus?.alpha = 1f
            binding?.subtitlePlus?.isEnabled = true
        } else {
            binding?.languageTitle?.alpha = 0.5f
            binding?.languageOptionView?.alpha = 0.5f
            binding?.languageOptionView?.isEnabled = false
            binding?.textSizeTitle?.alpha = 0.5f
            binding?.subtitleSizeView?.alpha = 0.5f
            binding?.subtitleMinus?.alpha = 0.5f
            binding?.subtitleMinus?.isEnabled = false
            binding?.subtitlePlus?.alpha = 0.5f
            binding?.subtitlePlus?.isEnabled = false
        }

        // The text comes from getStringByName with the name returned by currentLanguage() and the
        // kind "string", not from the language field of the posted setting.
        binding?.languageText?.text =
            context?.getStringByName(viewModel.currentLanguage(), "string")

        when (it.font) {
            SubtitleSizeType.SMALL -> binding?.subtitleSizeView?.setText(R.string.Course_Localization_Subtitle_Size_Option_Small)
            SubtitleSizeType.MEDIUM -> binding?.subtitleSizeView?.setText(R.string.Course_Localization_Subtitle_Size_Option_Medium)
            SubtitleSizeType.LARGE -> binding?.subtitleSizeView?.setText(R.string.Course_Localization_Subtitle_Size_Option_Large)
        }
    }
}
