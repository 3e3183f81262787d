package app.register.viewmodel

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class PolicyLinkSpanB(
    private val viewModel: RegisterViewModel, text: String,
    url: String, prefix: String, suffix: String
) : ClickableSpan() {
    /**
     * Main-thread click, so loadingEvent.value can be set directly instead of posted.
     */
    override fun onClick(widget: View) {
        viewModel.loadingEvent.value = null
    }

    override fun updateDrawState(ds: TextPaint) {
        // Replaces the default link underline and colour with a fixed colour.
        ds.color = Color.parseColor("#7041ee")
        ds.isUnderlineText = false
    }
}
