/*
 * After a delay, locks to portrait, pauses the player and shows a VIP dialog whose title, content,
 * link and button text are passed as bundle arguments. Null values are stored as they are. Any
 * dismissal of the dialog closes the activity.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.activity

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import app.vip.VipDialogFragment
import kotlinx.coroutines.delay

suspend fun CourseActivity.showVipDialogAfterDelay(seconds: Int, title: String?, content: String?, linkUrl: String?, buttonText: String? = null) {

    // With seconds = 0, as the countdown passes, the dialog appears without waiting.
    delay(seconds * 1000L)

    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT // force to portrait

    // stop video
    viewBinding.playerView.pausePlayback()

    VipDialogFragment().apply {
        arguments = Bundle().apply {
            putString("BUNDLE_VIP_TITLE", title)
            putString("BUNDLE_VIP_CONTENT", content)
            putString("BUNDLE_VIP_LINK_URL", linkUrl)
            putString("BUNDLE_VIP_BUTTON_TEXT", buttonText)
        }
        onDismissListener = DialogInterface.OnDismissListener {
            finish()
        }
    }.show(this)
}
