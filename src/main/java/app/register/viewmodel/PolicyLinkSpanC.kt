package app.register.viewmodel

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class PolicyLinkSpanC(private val viewModel: RegisterViewModel, text: String, url: String) : ClickableSpan() {
    /**
     * Runs on the main thread, so toastEvent.value is set directly.
     */
    override fun onClick(widget: View) {
        viewModel.toastEvent.value = null
    }

    override fun updateDrawState(ds: TextPaint) {
        // Link drawn in a fixed colour without the default underline.
        with(ds) {
            color = Color.parseColor("#987bff")
            isUnderlineText = false
        }
    }
}
