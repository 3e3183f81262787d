/*
 * Counts down a preview on the course activity's countdown view one second at a time, then
 * interrupts playback with a dialog picked by the guidance type. IAP guidance opens the purchase
 * dialog, and link guidance opens the VIP dialog with either its own content or default strings.
 * Any other type, or a null guidance, shows nothing after the countdown.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.activity

import android.view.View
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.common.data.user.GuidanceType
import com.obletor.dancestudio.swipe.modules.common.data.user.RoleGuidance
import kotlinx.coroutines.delay

suspend fun CourseActivity.runInterruptCountdown(seconds: Int, guidance: RoleGuidance?, immediate: Boolean) {
    // When seconds is zero or negative the range is empty, so the dialog step runs at once.
    for(i in 1..seconds) {
        if(!viewBinding.countdownView.isShown) {
            viewBinding.countdownView.visibility = View.VISIBLE
        }
        // Shows the seconds left after this tick, so seconds = 3 shows 2, 1, 0, each for one
        // second.
        viewBinding.countdownView.text = getString(R.string.Course_Main_Remaining_Seconds_Of_Preview, (seconds - i).toString())
        delay(1000)
    }
    when {
        guidance?.type == GuidanceType.IAP.type -> {
            showIapDialogAfterDelay(0)
        }
        guidance?.type == GuidanceType.LINK_URL.type -> {

            // Link guidance without content falls back to the app's own title, message, mail-to
            // link and contact button text.
            if(guidance?.content == null) {
                // default guidance when its is empty
                showVipDialogAfterDelay(
                    seconds = 0,
                    title = getString(R.string.Guidance_Alert_Title),
                    content = getString(R.string.Guidance_Alert_Message),
                    linkUrl = getString(R.string.Config_WebLink_MailTo_Link),
                    buttonText = getString(R.string.Guidance_Alert_Button_Contact_Us)
                )
            }
            else {
                showVipDialogAfterDelay(
                    seconds = 0,
                    title = guidance?.content?.name,
                    content = guidance?.content?.description,
                    linkUrl = guidance?.content?.linkURL,
                )
            }
        }
    }
}
