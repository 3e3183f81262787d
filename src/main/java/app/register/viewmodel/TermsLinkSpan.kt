/*
 * A ClickableSpan that raises RegisterViewModel.openTermsEvent on a tap and shares its colour with
 * the policy link; as with any ClickableSpan, the TextView needs LinkMovementMethod for taps to
 * arrive.
 */
package app.register.viewmodel

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class TermsLinkSpan(private val viewModel: RegisterViewModel) : ClickableSpan() {
    /**
     * onClick runs on the main thread, so value is set directly rather than posted.
     */
    override fun onClick(widget: View) {
        viewModel.openTermsEvent.value = null
    }

    /**
     * Overrides the default link look: fixed colour, no underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        with(ds) {
            color = Color.parseColor("#7041ee")
            isUnderlineText = false
        }
    }
}
