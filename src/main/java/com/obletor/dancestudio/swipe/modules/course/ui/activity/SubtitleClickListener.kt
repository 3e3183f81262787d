/*
 * Opens the subtitle option dialog when the icon is clicked. It hands the dialog the current
 * course's localization and sends each setting the user picks back to the activity's
 * refreshSubtitle.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.ui.extensions.applyClickEffect
import app.course.subtitle.SubtitleOptionDialog
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseLocalizationDto
import com.obletor.dancestudio.swipe.modules.common.interfaces.OnItemChangeListener
import com.obletor.dancestudio.swipe.modules.course.data.SubtitleSettingDao

class SubtitleClickListener(
    private val imageView: AppCompatImageView,
    private val courseActivity: CourseActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        imageView.applyClickEffect()

        val dto = courseActivity.model
        // If the model or its main part is null, the localization is null, and the dialog receives
        // a null BUNDLE_LOCALIZATION entry.
        val localization: CourseLocalizationDto? = dto?.main?.localization

        val dialog = SubtitleOptionDialog()

        val bundle = Bundle()
        bundle.putParcelable("BUNDLE_LOCALIZATION", localization)
        dialog.arguments = bundle

        dialog.itemChangeListener = object : OnItemChangeListener<SubtitleSettingDao> {
            override fun onItemChange(data: SubtitleSettingDao) {
                courseActivity.refreshSubtitle(data)
            }
        }

        // The arguments and listener are both set before the dialog is handed to the fragment
        // manager.
        dialog.addToManager(courseActivity.supportFragmentManager)

    }

}
