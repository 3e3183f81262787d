/*
 * When the attached animation ends, re-enables the menu button of the factory's menuView. Start
 * and repeat events are ignored.
 */
package app.ui.widget

import android.view.animation.Animation

class SlideInEndListener(private val slideInFactory: SlideInAnimationFactory): Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) { }

    override fun onAnimationEnd(animation: Animation?) {
        slideInFactory.menuView.viewBinding.menuBtnLayout.isEnabled = true
    }

    override fun onAnimationRepeat(animation: Animation?) { }
}
