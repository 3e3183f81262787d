/*
 * Draws one anti-aliased filled circle, centred, into a new square ARGB_8888 bitmap whose side is
 * the view's height. Each call allocates a fresh bitmap.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

/**
 * The dots of DotProgressView: a round dot as wide and high as the view, white for type 1 (passed
 * sections) and black for type 0.
 */
object DotBitmapFactory {

    fun create(type: Int, view: View): Bitmap {
        // A view not laid out yet has height 0; the floor of 1 keeps createBitmap from a zero size
        // and gives a 1x1 bitmap.
        val size = view.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = if (type == 1) Color.WHITE else Color.BLACK
        }
        Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint)
        return bitmap
    }
}
