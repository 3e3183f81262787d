/*
 * Shows a short hint with an optional icon. showToast fills the views, starts the fade-in at once
 * and schedules the fade-out after durationInMillis on the main dispatcher. A new call cancels the
 * previous call's pending fade-out, and detaching from the window cancels it too. Both animations
 * are created lazily on first use and reused for every later hint.
 */
package com.obletor.dancestudio.swipe.modules.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.FrameLayout
import com.obletor.dancestudio.swipe.databinding.WidgetToastHintBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FadeAnimationProvider

class ToastHintView(
    context: Context,
    attr: AttributeSet
) : FrameLayout(context, attr) {

    private var job: Job? = null
    private var binding = WidgetToastHintBinding.inflate(
            LayoutInflater.from(context), this, true)
    private val fadeOutAnimation: Animation
            by lazy { FadeAnimationProvider(1, context).invoke() }
    private val fadeInAnimation: Animation
            by lazy { FadeAnimationProvider(0, context).invoke() }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }

    /**
     * durationInMillis is in milliseconds. With a null iconDrawableResId the icon is hidden and its image cleared,
     * so an old icon does not reappear.
     */
    fun showToast(text: String, iconDrawableResId: Int? = null, durationInMillis: Long) {
        // Cancelling first means a hint shown 1000 ms into a 3000 ms one gets its own full
        // duration, instead of fading out 2000 ms later.
        job?.cancel()
        with(binding.toastTextView) { this.text = text }
        iconDrawableResId?.let {
            with(binding.toastIconView) {
                setImageResource(it)
                visibility = VISIBLE }
        } ?: with(binding.toastIconView){
            setImageBitmap(null)
            visibility = GONE }
        job = GlobalScope.launch {
            withContext(Dispatchers.Main) {
                delay(durationInMillis)
                startAnimation(fadeOutAnimation)
            }
        }
        startAnimation(fadeInAnimation)
        visibility = VISIBLE
    }

    companion object {

        /**
         * Returns the view's shared lazy fade-out instance, creating it on first access.
         */
        @JvmStatic
        fun animFadeOutOf(view: ToastHintView): Animation = view.fadeOutAnimation
    }
}
