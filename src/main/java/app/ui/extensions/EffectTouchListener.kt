/*
 * Gives a view touch feedback. On touch-down the target view drops to 20% alpha, and the touched
 * view's image, or its background if it has none, gets a SRC_ATOP colour tint. A coroutine undoes
 * both about 100 ms later on the main thread, and a cancel event undoes them at once. Up and move
 * events are ignored, so the delayed restore also ends a normal tap. onTouch returns false, so the
 * event is never consumed and click handling still runs.
 */
package app.ui.extensions

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.obletor.dancestudio.swipe.modules.common.widget.DrawableTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * view receives the alpha change, while the touched view v receives the tint; applyClickEffect
 * passes the same view for both.
 */
class EffectTouchListener(
    val view: View,
    val color: Int
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        // Only ImageView and DrawableTextView supply a drawable; for any other view this stays
        // null and the background is tinted instead.
        var drawable: Drawable? = null
        if (v is ImageView)
            drawable = v.drawable
        else if (v is DrawableTextView)
            drawable = v.drawable

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.alpha = 0.2f

                drawable?.let {
                    // BlendModeColorFilter needs API 29, so older versions use the PorterDuff
                    // overload with the same mode.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        it.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
                    } else {
                        it.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    }
                } ?: let {
                    v.background?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            it.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
                        } else {
                            it.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                        }
                    }
                }

                v.invalidate()

                // Restore the view shortly after the press effect
                GlobalScope.launch {

                    delay(100)

                    withContext(Dispatchers.Main) {
                        view.alpha = 1f
                        // drawable was captured at touch-down, so the filter is cleared from that
                        // same object even if the view's image changed during the delay.
                        drawable?.clearColorFilter() ?: let {
                            v.background?.clearColorFilter()
                        }
                        v.invalidate()
                    }

                }

            }

            MotionEvent.ACTION_CANCEL -> {
                view.alpha = 1f
                // Clear the overlay
                drawable?.clearColorFilter() ?: let {
                    v.background?.clearColorFilter()
                }
                v.invalidate()
            }
        }
        return false
    }

}

/** Dims the view and tints its drawable while it is pressed (see [EffectTouchListener]). */
fun View.applyClickEffect(overlayColor: Int = 0x75000000) {
    setOnTouchListener(EffectTouchListener(this, overlayColor))
}
