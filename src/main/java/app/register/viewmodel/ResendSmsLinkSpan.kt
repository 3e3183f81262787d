/*
 * A ClickableSpan that raises RegisterViewModel.resendSmsEvent when tapped, drawn in a different
 * colour from the policy and terms links; taps arrive only when the TextView uses
 * LinkMovementMethod.
 */
package app.register.viewmodel

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ResendSmsLinkSpan(private val viewModel: RegisterViewModel) : ClickableSpan() {
    /**
     * Runs on the main thread, so resendSmsEvent.value is set directly.
     */
    override fun onClick(widget: View) {
        viewModel.resendSmsEvent.value = null
    }

    override fun updateDrawState(ds: TextPaint) {
        // Link drawn in a fixed colour without the default underline.
        with(ds) {
            color = Color.parseColor("#987bff")
            isUnderlineText = false
        }
    }
}
