/*
 * Image view that reads a corner radius from its XML attributes and clips its own drawing to a
 * rounded rectangle of that radius, covering the whole view.
 */
package com.obletor.dancestudio.swipe.modules.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.obletor.dancestudio.swipe.R

@SuppressLint("CustomViewStyleable")
class RoundCornersImageView @JvmOverloads constructor(context: Context, attr: AttributeSet)
    : AppCompatImageView(context, attr) {

    private var cornerRadius = 0

    init {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.RoundishImageView)
        // Index 0 is read as a pixel size; without the attribute the radius is 0 and the clip is a
        // plain rectangle.
        cornerRadius = typedArray.getDimensionPixelSize(0, 0)
        typedArray.getInt(1, 15)
        typedArray.recycle()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        // Rebuilt on every draw from the current size, so the clip follows resizes.
        val clipPath = Path()
        val w = width
        val h = height

        clipPath.addRoundRect(RectF(0F, 0F, w.toFloat(), h.toFloat()), cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
        // Only what super.onDraw paints is clipped; the background, drawn before onDraw, is not.
        canvas?.clipPath(clipPath)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }
}
