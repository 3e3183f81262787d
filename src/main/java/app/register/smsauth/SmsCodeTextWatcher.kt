package app.register.smsauth

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.obletor.dancestudio.swipe.modules.register.ui.widget.SmsCodeAuthView

class SmsCodeTextWatcher(
    private val editText: EditText,
    private val authView: SmsCodeAuthView,
    private val nextEdit: EditText,
    private val prevEdit: EditText?,
    private val index: Int,
    extraEdit: EditText?
) : TextWatcher {
    /**
     * codes[index] mirrors this box's text, including an empty string after deletion.
     */
    override fun afterTextChanged(s: Editable?) {
        authView.codes[index] = s.toString()
        // Boxes with a previous one only toggle neighbours' enabled state. The box without one
        // dispatches the code when it gets text, not when it is cleared.
        if (prevEdit != null) {
            if ((s?.length ?: 0) > 0) {
                nextEdit.isEnabled = false
            } else {
                nextEdit.isEnabled = true
                prevEdit.isEnabled = false
            }
        } else if ((s?.length ?: 0) > 0) {
            authView.dispatchAuthCode()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
