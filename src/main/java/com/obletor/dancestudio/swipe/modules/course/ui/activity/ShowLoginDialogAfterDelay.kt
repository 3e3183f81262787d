/*
 * After a delay, locks the activity to portrait, pauses the player and shows a register dialog. On
 * success it refetches the course and then shows the interrupt dialog if guidance is needed, or
 * resumes playback otherwise. On failure it closes the activity.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.activity

import android.content.pm.ActivityInfo
import app.register.dialog.RegisterDialog
import kotlinx.coroutines.delay

suspend fun CourseActivity.showLoginDialogAfterDelay(seconds: Int) {
    delay(seconds * 1000L)

    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT // force to portrait

    // stop video
    viewBinding.playerView.pausePlayback()

    RegisterDialog().apply {
        // Back and outside taps cannot dismiss it, so the flow always ends through onResult.
        isCancelable = false
        onResult = { isSuccessful ->

            if(isSuccessful) {
                this@showLoginDialogAfterDelay.viewModel.fetchCourse()
                if(this@showLoginDialogAfterDelay.viewModel.shouldShowGuidance()) {
                    showInterruptDialog()
                }
                else {
                    this@showLoginDialogAfterDelay.viewBinding.playerView.resumePlayback()
                }
            }
            else {
                finish()
            }
        }
    }.show(this)
}
