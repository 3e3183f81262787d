/*
 * Waits 200 ms, then scrolls the register form fully to the bottom.
 */
package app.register.dialog

import android.view.View

import kotlinx.coroutines.delay

class ScrollToBottomCoroutine(private val dialog: RegisterDialog) {

    suspend fun start() {
        delay(200)
        dialog.viewBinding.scrollLayout.fullScroll(View.FOCUS_DOWN)
    }
}
