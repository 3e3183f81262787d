/*
 * On animation end, re-enables the menu button and sets the child button layout to GONE, so it
 * disappears only after the animation finishes. Start and repeat events are ignored.
 */
package app.ui.widget

import android.view.View
import android.view.animation.Animation

class SlideOutEndListener(private val slideOutFactory: SlideOutAnimationFactory): Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) { }

    override fun onAnimationEnd(animation: Animation?) {
        slideOutFactory.menuView.apply {
            viewBinding.menuBtnLayout.isEnabled = true
            viewBinding.menuChildBtnLayout.visibility = View.GONE
        }
    }

    override fun onAnimationRepeat(animation: Animation?) { }
}
