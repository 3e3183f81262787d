/*
 * Linear layout that reads a corner radius from the same styleable as RoundCornersImageView. It
 * clips everything it dispatches to its children to a rounded rectangle of that radius over its
 * full bounds.
 */
package com.obletor.dancestudio.swipe.modules.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.obletor.dancestudio.swipe.R

@SuppressLint("CustomViewStyleable")
class RoundCornersLinearLayout@JvmOverloads constructor(context: Context, attr: AttributeSet)
    : LinearLayoutCompat(context, attr) {

    private var cornerRadius = 0

    init {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.RoundishImageView)
        // The radius comes from index 0 as a pixel size and defaults to 0, which leaves a plain
        // rectangular clip.
        cornerRadius = typedArray.getDimensionPixelSize(0, 0)
        typedArray.getInt(1, 15)
        typedArray.recycle()
    }

    @SuppressLint("DrawAllocation")
    override fun dispatchDraw(canvas: Canvas?) {
        // Rebuilt on every dispatch from the current width and height, so the rounded rect follows
        // resizes.
        val clipPath = Path()
        val w = width
        val h = height

        clipPath.addRoundRect(RectF(0F, 0F, w.toFloat(), h.toFloat()), cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
        // The clip is set before super.dispatchDraw, which runs even without a background, so the
        // children drawn on this canvas stay inside the rounded rect.
        canvas?.clipPath(clipPath)

        super.dispatchDraw(canvas)
    }
}
