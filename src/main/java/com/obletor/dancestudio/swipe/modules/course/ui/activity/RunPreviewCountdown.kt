/*
 * Shows a countdown that updates each second during the preview, then asks for the login dialog
 * with no further delay.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.activity

import android.view.View
import com.obletor.dancestudio.swipe.R
import kotlinx.coroutines.delay

internal suspend fun CourseActivity.runPreviewCountdown(delaySeconds: Int, immediate: Boolean) {
    repeat(delaySeconds) {
            if (!viewBinding.countdownView.isShown) viewBinding.countdownView.visibility = View.VISIBLE
            viewBinding.countdownView.text =
                getString(R.string.Course_Main_Remaining_Seconds_Of_Preview,(delaySeconds - it - 1).toString())
            delay(1000)
        }
    showLoginDialogAfterDelay(0)
}
