/*
 * A clickable text span whose tap raises RegisterViewModel.openPolicyEvent. As with any
 * ClickableSpan, taps reach onClick only when the TextView uses LinkMovementMethod.
 */
package app.register.viewmodel

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class PrivacyPolicyLinkSpan(private val viewModel: RegisterViewModel) : ClickableSpan() {
    /**
     * Main-thread click, so openPolicyEvent.value can be set directly instead of posted.
     */
    override fun onClick(widget: View) {
        viewModel.openPolicyEvent.value = null
    }

    override fun updateDrawState(ds: TextPaint) {
        // Replaces the default link underline and colour with a fixed colour.
        ds.color = Color.parseColor("#7041ee")
        ds.isUnderlineText = false
    }
}
