/*
 * Moves input back when backspace goes down in a box: targetEdit is enabled, focused and emptied,
 * and the current view loses focus.
 */
package app.register.smsauth

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.obletor.dancestudio.swipe.modules.register.ui.widget.SmsCodeAuthView

class BackspaceKeyListener(
    private val editText: EditText,
    authView: SmsCodeAuthView,
    nextEdit: EditText?,
    private val previousEdit: EditText?,
    index: Int,
    private val targetEdit: EditText?
) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // KeyEvent.KEYCODE_DEL对应的是backspace键
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.action == KeyEvent.ACTION_DOWN && v is EditText) {
                // A box with a previous box jumps back on every backspace, even while it still
                // holds text.
                if (previousEdit != null && targetEdit != null) {
                    targetEdit.apply {
                        isEnabled = true
                        requestFocus()
                        setText("")
                    }
                    v.clearFocus()
                } else if ((v.text?.length ?: 0) <= 0 && targetEdit != null) {
                    targetEdit.apply {
                        isEnabled = true
                        requestFocus()
                        setText("")
                    }
                    v.clearFocus()
                }
            }
        }
        // The key is never consumed, so the box's own delete handling still runs.
        return false
    }
}
