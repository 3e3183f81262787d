/*
 * Each invoke loads the floating_menu_slide_in_from_bottom animation anew and attaches a
 * SlideInEndListener holding this factory, so the listener can reach menuView when the animation
 * ends.
 */
package app.ui.widget

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.common.widget.FloatingMenuView

class SlideInAnimationFactory(val menuView: FloatingMenuView, val context: Context): () -> Animation {

    override fun invoke(): Animation {
        val animation = AnimationUtils.loadAnimation(context, R.anim.floating_menu_slide_in_from_bottom)
        animation.setAnimationListener(SlideInEndListener(this@SlideInAnimationFactory))
        return animation
    }
}
