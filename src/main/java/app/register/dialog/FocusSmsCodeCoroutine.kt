/*
 * Waits 200 ms, then scrolls the register form to the bottom, makes the SMS code view focusable
 * and hides the code error.
 */
package app.register.dialog

import android.view.View

import kotlinx.coroutines.delay

class FocusSmsCodeCoroutine(private val owner: RegisterDialog) {

    suspend fun start() {
        delay(200)

        owner.viewBinding.scrollLayout.fullScroll(View.FOCUS_DOWN)
        owner.viewBinding.smsCodeAuthView.isFocusable = true
        owner.viewBinding.codeErrorView.visibility = View.GONE
    }
}
