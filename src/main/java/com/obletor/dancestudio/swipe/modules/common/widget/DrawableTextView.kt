/*
 * Resizes a TextView's compound drawables to a fixed pixel size read from XML. The constructor and
 * every per-side setter end in the overridden setCompoundDrawablesWithIntrinsicBounds, which runs
 * each non-null side through scaleDrawable before passing it to the superclass. Scaling applies
 * only while drawableWidth and drawableHeight are both positive. The drawable field keeps the
 * latest scaled result so that its callback can be cleared on the next call.
 */
package com.obletor.dancestudio.swipe.modules.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.toBitmap
import app.ui.widget.OffsetBitmapDrawable
import app.util.ResourceIds

class DrawableTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0) {

    var drawable: Drawable? = null

    /**
     * -1 means unset, and any value of zero or less turns scaling off for all four sides.
     */
    var drawableWidth = -1
    var drawableHeight = -1

    init {
        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, ResourceIds.STYLE_IDS, 0, 0)

            // Attribute index 1 supplies the width and index 0 the height, both in pixels, and
            // each defaults to -1 when absent.
            drawableWidth = styledAttributes.getDimensionPixelSize(1, -1)
            drawableHeight = styledAttributes.getDimensionPixelSize(0, -1)

            styledAttributes.recycle()

            // While the superclass constructor ran, both size fields were still 0, so the override
            // set the XML drawables unscaled; passing them through again now scales them.
            setCompoundDrawablesWithIntrinsicBounds(
                compoundDrawables[0],
                compoundDrawables[1],
                compoundDrawables[2],
                compoundDrawables[3]
            )
        }
    }

    // Scales the drawable to drawableWidth x drawableHeight when both are set;
    // yields null if the drawable cannot be turned into a bitmap.
    fun scaleDrawable(drawable: Drawable?, withPadded: Boolean): Drawable? {
        if (drawable == null) return null
        if (drawableWidth <= 0 || drawableHeight <= 0) return drawable

        // Only bitmap and vector drawables can be converted. Any other type makes the method
        // return null, and the override then sets that side to null.
        val bitmap = when (drawable) {
            is BitmapDrawable -> drawable.bitmap
            is VectorDrawable -> drawable.toBitmap()
            else -> null
        } ?: return null

        // Example: a 96x96 bitmap with drawableWidth 48 and drawableHeight 48 becomes 48x48, with
        // filtering turned on by the true flag.
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, drawableWidth, drawableHeight, true)

        // The padded variant passes compoundDrawablePadding to OffsetBitmapDrawable. The override
        // asks for it only on the top and right sides.
        return if (withPadded) {
            OffsetBitmapDrawable(
                resources,
                scaledBitmap,
                compoundDrawablePadding
            )
        } else {
            BitmapDrawable(resources, scaledBitmap)
        }
    }

    /**
     * Each single-side setter passes null for the other three sides, so it removes any drawable
     * set earlier on another side.
     */
    fun setLeftCompoundDrawable(drawable: Drawable) {
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    fun setTopCompoundDrawable(drawable: Drawable) {
        setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
    }

    fun setRightCompoundDrawable(drawable: Drawable) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    fun setBottomCompoundDrawable(drawable: Drawable) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable)
    }

    /**
     * Resolves the resource against the current theme. An unknown id makes getDrawable throw
     * Resources.NotFoundException.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setLeftCompoundDrawable(@DrawableRes drawableRes: Int) {
        setCompoundDrawablesWithIntrinsicBounds(
            resources.getDrawable(drawableRes, context.theme),
            null, null, null
        )
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setTopCompoundDrawable(@DrawableRes drawableRes: Int) {
        setCompoundDrawablesWithIntrinsicBounds(
            null, resources.getDrawable(drawableRes, context.theme), null, null
        )
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setRightCompoundDrawable(@DrawableRes drawableRes: Int) {
        setCompoundDrawablesWithIntrinsicBounds(
            null, null, resources.getDrawable(drawableRes, context.theme), null
        )
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setBottomCompoundDrawable(@DrawableRes drawableRes: Int) {
        setCompoundDrawablesWithIntrinsicBounds(
            null, null, null, resources.getDrawable(drawableRes, context.theme)
        )
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
            return
        }
        // Detaches the previously scaled drawable from its callback before it is replaced.
        drawable?.callback = null

        // Each non-null side triggers its own super call, which keeps the sides scaled by the
        // calls before it. Afterwards `drawable` holds the scaled drawable of the last non-null
        // side, checked in the order left, top, right, bottom.
        if (left != null) {
            drawable = scaleDrawable(left, false)
            super.setCompoundDrawablesWithIntrinsicBounds(drawable, top, right, bottom)
        }

        if (top != null) {
            drawable = scaleDrawable(top, true)
            // left?.let takes the already scaled left drawable stored by the previous super call
            // instead of the unscaled argument, and stays null when no left was given. Example:
            // with left and top both given, the first call installs a scaled left and an unscaled
            // top, and this call swaps in the scaled top while keeping the scaled left.
            super.setCompoundDrawablesWithIntrinsicBounds(left?.let { compoundDrawables[0] }, drawable, right, bottom)
        }

        if (right != null) {
            drawable = scaleDrawable(right, true)
            super.setCompoundDrawablesWithIntrinsicBounds(left?.let { compoundDrawables[0] }, top?.let { compoundDrawables[1] }, drawable, bottom)
        }

        if (bottom != null) {
            drawable = scaleDrawable(bottom, false)
            super.setCompoundDrawablesWithIntrinsicBounds(left?.let { compoundDrawables[0] }, top?.let { compoundDrawables[1] }, right?.let { compoundDrawables[2] }, drawable)
        }
    }
}
