/*
 * Sends the code when the keyboard's Done action fires in a box: authView.dispatchAuthCode runs,
 * and returning true marks the action as consumed. Any other action returns false, which leaves
 * the editor's default handling in place.
 */
package app.register.smsauth

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.obletor.dancestudio.swipe.modules.register.ui.widget.SmsCodeAuthView

class ImeDoneListener(
    private val authView: SmsCodeAuthView,
    editText: EditText,
    nextEdit: EditText?,
    index: Int,
    extraEdit: EditText?
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        var handle = false
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            authView.dispatchAuthCode()
            handle = true
        }
        return handle
    }
}
