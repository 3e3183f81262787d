/*
 * Shows camera content in a TextureView that fills its measured bounds by stretching through a
 * transform matrix instead of resizing the view. setAspectRatio stores the content size, swaps
 * width and height to match the display rotation and requests layout. onConfigurationChanged
 * applies the same swap. onMeasure then takes the full measure-spec size, scales one axis and, in
 * landscape, rotates by 90 or 270 degrees. It applies the matrix through setTransform, which also
 * records the first portrait transform in lastTransform.
 */
package com.obletor.dancestudio.swipe.modules.camera.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import kotlin.math.max

/**
 * A [TextureView] that can be adjusted to a specified aspect ratio.
 */
class AutoFitTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : TextureView(context, attrs, 0) {

    private var ratioWidth = 0
    private var ratioHeight = 0

    private var isLandscape = false
    private val screenTransformLazy by lazy { Matrix() }
    var lastTransform: Matrix? = null


    /**
     * Swaps the stored ratio so its longer side follows the orientation. A value other than
     * portrait or landscape keeps the current isLandscape, but the swap check still runs.
     */
    private fun updateOrientation(orientation: Int) {

        val oldRatioWidth = ratioWidth
        val oldRatioHeight = ratioHeight

        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                isLandscape = false
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                isLandscape = true
            }
        }

// Change old ratio values
        if (isLandscape) {
            if (oldRatioWidth < oldRatioHeight) {
                ratioWidth = oldRatioHeight
                ratioHeight = oldRatioWidth
            }
        } else {
            if (oldRatioWidth > oldRatioHeight) {
                ratioWidth = oldRatioHeight
                ratioHeight = oldRatioWidth
            }
        }
    }


    /**
     * Sets the content size used to scale the view's transform and updates the orientation
     * from the current display rotation.
     *
     * @param width  Relative horizontal size
     * @param height Relative vertical size
     */
    fun setAspectRatio(width: Int, height: Int) {
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Size cannot be negative.")
        }

        // Example: setAspectRatio(1920, 1080) at ROTATION_0 stores 1920x1080, and the portrait
        // update below swaps it to 1080x1920.
        if (ratioWidth < 0 || ratioHeight < 0 || (width != ratioWidth || height != ratioHeight)) {
            ratioWidth = width
            ratioHeight = height
        }

        when (display.rotation) {
            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                updateOrientation(Configuration.ORIENTATION_LANDSCAPE)
            }

            Surface.ROTATION_0, Surface.ROTATION_180 -> {
                updateOrientation(Configuration.ORIENTATION_PORTRAIT)
            }
        }


        requestLayout()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null configuration is treated as portrait.
        updateOrientation(newConfig?.orientation ?: Configuration.ORIENTATION_PORTRAIT)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Until a positive ratio is set, sizing is left to TextureView and no transform is
        // applied.
        if (ratioWidth > 0 && ratioHeight > 0) {
            screenTransform.reset()
            // The view always takes the full spec size; the matrix, not the view size, fits the
            // content.
            setMeasuredDimension(widthSize, heightSize)

            // Make content fullScreen
            var scale = if (widthSize > heightSize) {
                // Example: width 1080 and height 1920 take the height branch; with ratioHeight
                // 1440, scale = max(0.75, 1.333) = 1.333. Taking the max of x and 1/x keeps scale
                // at 1 or more.
                val filRatioWidth = ratioWidth.toFloat()
                val fixWidthSize = widthSize.toFloat()
                max(filRatioWidth / fixWidthSize, fixWidthSize / filRatioWidth)
            } else {
                val filRatioHeight = ratioHeight.toFloat()
                val fixHeightSize = heightSize.toFloat()
                max(filRatioHeight / fixHeightSize, fixHeightSize / filRatioHeight)
            }

            if (isLandscape) {
                val angle = when (display.rotation) {
                    Surface.ROTATION_90 -> {
                        270f
                    }

                    else -> {
                        90f
                    }
                }
                // In landscape the content is stretched on y and then rotated about the centre, so
                // the stretch ends up on the other screen axis.
                screenTransform.postScale( 1f, scale, widthSize * 0.5f, heightSize * 0.5f)
                screenTransform.postRotate(angle, widthSize * 0.5f, heightSize * 0.5f)
            } else {
                screenTransform.postScale(scale, 1f, widthSize * 0.5f, heightSize * 0.5f)
            }

            setTransform(screenTransform)
        }
    }

    /**
     * Only requests layout, so onMeasure rebuilds the transform.
     */
    fun setFullScreen(isFullScreen: Boolean) {
        requestLayout()
    }

    /**
     * lastTransform keeps the first matrix passed while in portrait; later calls never replace it.
     */
    override fun setTransform(transform: Matrix?) {
        if (!isLandscape) {
            if (lastTransform == null) {
                lastTransform = transform
            }
        }
        super.setTransform(transform)
    }

    /**
     * Returns the single lazily created Matrix, so every onMeasure resets and reuses the same
     * instance.
     */
    private val screenTransform get() = screenTransformLazy
}
