/*
 * After the given number of seconds, locks the screen to portrait, pauses playback and shows a
 * purchase dialog that can't be cancelled.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.activity

import android.content.pm.ActivityInfo
import app.coupon.redeem.IapPurchaseDialog
import app.util.syncUser
import kotlinx.coroutines.delay

internal suspend fun CourseActivity.showIapDialogAfterDelay(delaySeconds: Int) {
    // Multiplying by 1000L does the maths in Long, so large second counts can't overflow Int.
    delay(delaySeconds * 1000L)
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    viewBinding.playerView.pausePlayback()
    IapPurchaseDialog().apply {
        isCancelable = false
        // A successful purchase reloads the course, syncs the user and resumes playback. Any other
        // dismissal finishes the activity.
        onDismissed  ={ isPurchaseSuccess ->
            if (isPurchaseSuccess) {
                this@showIapDialogAfterDelay.viewModel.fetchCourse()
                this@showIapDialogAfterDelay.viewModel.appCoreInteractor.syncUser()
                viewBinding.playerView.resumePlayback()
            } else {
                finish()
            }
        }
    }.show(this)
}
