/*
 * Passes each touch-down on a view to authView's onFirstItemClickListener, if one is set, and
 * returns false so the view still handles the touch normally.
 */
package app.register.smsauth

import android.view.MotionEvent
import android.view.View
import com.obletor.dancestudio.swipe.modules.register.ui.widget.SmsCodeAuthView

class FirstTouchListener(private val authView: SmsCodeAuthView) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN)
            authView.onFirstItemClickListener?.invoke()
        return false
    }
}
