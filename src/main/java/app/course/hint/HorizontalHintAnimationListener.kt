/*
 * Hides the finger image when its horizontal hint animation ends; since that animation repeats
 * forever, this follows a cancel.
 */
package app.course.hint

import android.view.View
import android.view.animation.Animation

class HorizontalHintAnimationListener(private val hintView: CourseHintView) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) = Unit
    override fun onAnimationEnd(animation: Animation?) {
        hintView.viewBinding.fingerHintView.visibility = View.GONE
    }
    override fun onAnimationRepeat(animation: Animation?) = Unit
}
