/*
 * Draws the bitmap shifted by verticalOffset minus half the canvas-to-bitmap height difference.
 * For example, canvas 400, bitmap 100 and offset 20 give -130. Save and restore confine the shift.
 */
package app.ui.widget

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable

class OffsetBitmapDrawable(resources: Resources?, bitmap: Bitmap?, private val verticalOffset: Int)
    : BitmapDrawable(resources, bitmap) {

    override fun draw(canvas: Canvas) {
        canvas.save()
        val h = (canvas.height / 2) - (intrinsicHeight / 2)
        canvas.translate(0f, -h.toFloat() + verticalOffset.toFloat())
        super.draw(canvas)
        canvas.restore()
    }
}
