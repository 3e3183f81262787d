/*
 * Draws a row of dot bitmaps and places the ProgressBar child at the focused slot. Each slot
 * starts at index * dotSpacing * height. Dots before focusIndex sit at their plain slot, the bar
 * takes the focused slot, and later dots are pushed right by the bar's width minus one height. Max
 * and progress pass straight through to the ProgressBar. setDotCount makes the next draw recompute
 * the bar width, and setFocusIndex schedules a redraw.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.course.hint.ProgressBarFactory

@SuppressLint("UseCompatLoadingForDrawables")
class DotProgressView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Zero means the width is not computed yet; dispatchDraw fills it in once and reuses it until
     * setDotCount resets it.
     */
    var progressBarWidth = 0
    private val progressBarLazy by lazy { ProgressBarFactory.create(context) }
    private val progressBarView: ProgressBar
        get() = progressBarLazy

    private val dotWhiteLazy by lazy { DotBitmapFactory.create(1, this) }
    private val dotWhiteBitmap: Bitmap
        get() = dotWhiteLazy

    private val dotBlackLazy by lazy { DotBitmapFactory.create(0, this) }
    private val dotBlackBitmap: Bitmap
        get() = dotBlackLazy


    fun getMaxProgress(): Int = progressBarView.max

    fun setMaxProgress(value: Int) {
        progressBarView.max = value
    }

    fun getProgress(): Int = progressBarView.progress

    fun setProgress(value: Int) {
        progressBarView.progress = value
    }

    // Dot 的数量
    private var dotCount = 0

    fun setDotCount(value: Int) {
        dotCount = value
        progressBarWidth = 0
    }
    // Dot 之间的间隔
    private var dotSpacing = 1.5f
    // progress bar 的位置
    private var focusIndex = -1

    fun setFocusIndex(value: Int) {
        focusIndex = value
        postInvalidate()
    }

    /**
     * Adding the bar here creates it on first access through the lazy delegate.
     */
    init {
        addView(progressBarView)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        if (dotCount <= 0) return
        canvas ?: return
        repeat(dotCount) { index ->
            when {
                index < focusIndex -> {
                    canvas.drawBitmap(
                        dotWhiteBitmap,
                        index * dotSpacing * canvas.height,
                        0f,
                        null
                    )
                }
                index == focusIndex -> {
                    if (progressBarWidth == 0) {
                        // This is the width left after the dot slots: with width 300, height 10, 5
                        // dots and spacing 1.5, it is 300 - 75 = 225.
                        progressBarWidth = width - (dotCount * dotSpacing * height).toInt()

                        progressBarView.run {
                            // If the bar has no layout params yet, its width is left unchanged.
                            layoutParams = layoutParams?.apply { width = progressBarWidth }
                        }
                    }
                    progressBarView.x = index * dotSpacing * canvas.height
                }
                else -> {
                    // With the default focusIndex of -1, every dot lands here. Example: with
                    // height 10 and bar width 225, index 3 draws at 45 + 215 = 260.
                    canvas.drawBitmap(
                        dotBlackBitmap,
                        index * dotSpacing * canvas.height + (progressBarView.width - canvas.height),
                        0f,
                        null
                    )
                }
            }
        }
    }
}
