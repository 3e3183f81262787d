/*
 * Shows the subtitle languages of a course localization in a frameless dialog pinned to the bottom
 * of the screen. onCreate applies the style and takes the localization from the arguments. onStart
 * sizes the window. onViewCreated turns the localization into SubtitleMoreInfoDao rows and hands
 * them to a SubtitleMoreInfoAdapter on languageOptionListView.
 */
package app.course.subtitle

import app.course.adapter2.SubtitleMoreInfoAdapter
import app.ui.dialog.BaseViewBindingFragment
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.DialogSubtitleMoreInfoBinding
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseLocalizationDto
import com.obletor.dancestudio.swipe.modules.course.data.SubtitleMoreInfoDao
import com.obletor.dancestudio.swipe.modules.course.data.SubtitleMoreInfoType

class SubtitleMoreInfoDialog : BaseViewBindingFragment<DialogSubtitleMoreInfoBinding>() {

    /**
     * Read only in onViewCreated, so it must be set before the view is built; a localization under
     * "BUNDLE_LOCALIZATION" in the arguments replaces any value set earlier.
     */
    var localization: CourseLocalizationDto? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogSubtitleMoreInfoBinding
        get() = DialogSubtitleMoreInfoBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only affects a dialog created after it runs, so it is called here in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomInDialog)

        arguments?.getParcelable<CourseLocalizationDto>("BUNDLE_LOCALIZATION")?.let {
            localization = it
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Runs after super.onStart has shown the dialog, so the full-width, content-height
            // layout and bottom gravity override the theme's window size.
            window?.let { window ->
                resources?.displayMetrics?.let { metrics ->
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    window.setGravity(Gravity.BOTTOM)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.languageOptionListView?.let {
            val adapter = SubtitleMoreInfoAdapter()

            val data = mutableListOf<SubtitleMoreInfoDao>()

            // With a null localization or null subtitles, data stays empty and the list shows
            // nothing. For subtitles with languages "en" and null, one SUBTITLES row holds ["en",
            // ""].
            localization?.run {
                subtitles?.run {
                    SubtitleMoreInfoDao(
                        SubtitleMoreInfoType.SUBTITLES,
                        map { it.language ?: "" }
                    ).let {
                        data.add(it)
                    }
                }

                // Audio languages are collected but not added to the list
                audios?.run {
                    map { it.language ?: "" }
                }
            }

            adapter.submitList(data)

            it.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
