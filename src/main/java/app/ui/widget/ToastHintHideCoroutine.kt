/*
 * Waits delay milliseconds, starts the hint view's fade-out and then sets it GONE. Cancellation
 * during the wait skips both steps.
 */
package app.ui.widget

import android.view.View
import com.obletor.dancestudio.swipe.modules.common.widget.ToastHintView
import com.obletor.dancestudio.swipe.modules.common.widget.ToastHintView.Companion.animFadeOutOf
import kotlinx.coroutines.delay

suspend fun hideToastHint(view: ToastHintView, delay: Long) {

    delay(delay)
    view.startAnimation(animFadeOutOf(view))
    view.visibility = View.GONE
}
