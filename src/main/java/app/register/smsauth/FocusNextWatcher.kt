/*
 * Moves focus forward as soon as a box holds text: the next box is enabled before it requests
 * focus, because a disabled view cannot take focus. The box with no next box keeps its focus.
 */
package app.register.smsauth

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.obletor.dancestudio.swipe.modules.register.ui.widget.SmsCodeAuthView

class FocusNextWatcher(
    authView: SmsCodeAuthView,
    private val current: EditText,
    private val next: EditText?,
    index: Int,
    editText: EditText?
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (next != null && (s?.length ?: 0) > 0) {
            next.isEnabled = true
            current.clearFocus()
            next.requestFocus()
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
