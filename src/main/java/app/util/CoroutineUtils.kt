/*
 * Extends views with a press effect and a short lock against repeated taps.
 */
package app.util

import android.view.View
import app.ui.extensions.applyClickEffect

/**
 * Gives the view the press effect in the given overlay colour and ignores further clicks on it
 * for a short while, so one tap does not run its action twice.
 */
@JvmOverloads
fun View.preventDoubleClick(overlayColor: Int = DEFAULT_CLICK_OVERLAY) {
    applyClickEffect(overlayColor)
    isClickable = false
    // Each call posts its own re-enable, so two calls 300 ms apart unlock the view 200 ms after
    // the second call, not 500 ms.
    postDelayed({ isClickable = true }, DOUBLE_CLICK_INTERVAL_MS)
}

/** Top-level form of [preventDoubleClick] for callers that pass the view. */
@JvmName("preventDoubleClickOf")
fun preventDoubleClick(view: View) = view.preventDoubleClick()

private const val DEFAULT_CLICK_OVERLAY = 0x75000000
private const val DOUBLE_CLICK_INTERVAL_MS = 500L
