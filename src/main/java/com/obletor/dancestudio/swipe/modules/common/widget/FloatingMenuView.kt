/*
 * Floating menu widget that inflates its layout into itself and gives the menu button a click
 * effect and a MenuClickListener bound to this view. The button shows either a text label or an
 * image, and the two setters switch between them. Slide-in and slide-out animations come from
 * factories bound to this view, and other code reaches them through the static companion
 * accessors.
 */
package com.obletor.dancestudio.swipe.modules.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import app.ui.widget.MenuClickListener
import app.ui.widget.SlideInAnimationFactory
import app.ui.widget.SlideOutAnimationFactory
import app.util.createLazy
import app.ui.extensions.applyClickEffect
import com.obletor.dancestudio.swipe.databinding.WidgetFloatingMenuBinding

class FloatingMenuView(context: Context, set: AttributeSet?) : FrameLayout(context, set) {

    var viewBinding: WidgetFloatingMenuBinding =
        WidgetFloatingMenuBinding.inflate(LayoutInflater.from(context), this, true)

    private val animBottom2Top: Animation by createLazy(SlideInAnimationFactory(this, context))

    private val animTop2Bottom: Animation by createLazy(SlideOutAnimationFactory(this, context))

    init {
        viewBinding.menuBtnLayout.applyClickEffect()
        viewBinding.menuBtnLayout.setOnClickListener(MenuClickListener(this))
    }

    fun close() {
        // isShown is true only when the child layout and all its ancestors are visible in an
        // attached window. close goes through performClick, so it runs the same listener as a user
        // tap.
        if (viewBinding.menuChildBtnLayout.isShown) {
            viewBinding.menuBtnLayout.performClick()
        }
    }

    fun setMenuText(text: String, @DrawableRes backgroundResId: Int?) {
        viewBinding.menuTextView.isVisible = true

        // A null resource id leaves the label's current background unchanged.
        backgroundResId?.let(viewBinding.menuTextView::setBackgroundResource)

        viewBinding.menuTextView.text = text
        viewBinding.menuBtnView.isVisible = false
    }

    fun setMenuImageResourceId(@DrawableRes resId: Int) {
        viewBinding.menuBtnView.isVisible = true
        viewBinding.menuBtnView.setImageResource(resId)

        viewBinding.menuTextView.isVisible = false
        viewBinding.menuTextView.text = ""
    }

    val menuButtonLayout: View get() = viewBinding.menuBtnLayout

    companion object {

        @JvmStatic
        fun animBottom2TopOf(view: FloatingMenuView): Animation = view.animBottom2Top

        @JvmStatic
        fun animTop2BottomOf(view: FloatingMenuView): Animation = view.animTop2Bottom

    }
}
