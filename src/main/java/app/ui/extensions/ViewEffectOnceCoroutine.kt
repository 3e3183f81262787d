/*
 * Mirrors EffectTouchListener's delayed restore: it resets alpha and clears the tint from the
 * drawable in drawableRef, or from the background when the reference is null at the moment it is
 * read.
 */
package app.ui.extensions

import android.graphics.drawable.Drawable
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

// Waits briefly, then clears the press effect on the main thread
suspend fun runViewEffectOnce(
    view: View,
    drawableRef: Ref.ObjectRef<Drawable?>
) {
    delay(100)

    withContext(Dispatchers.Main) {
        view.alpha = 1f
        drawableRef.element?.clearColorFilter() ?: let {
            view.background?.clearColorFilter()
        }
        view.invalidate()
    }
}
