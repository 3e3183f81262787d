/*
 * Shows subtitle text that fades in at once and starts fading out after a given number of
 * milliseconds. Each showSubtitleInfo call cancels the previous call's pending fade-out, so only
 * the newest text schedules one. Detaching from the window cancels it as well. Both animations are
 * built lazily on first use and reused.
 */
package com.obletor.dancestudio.swipe.modules.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.FrameLayout
import com.obletor.dancestudio.swipe.databinding.WidgetSubtitleToastBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FadeAnimationProvider

class SubtitleToastView(
    context: Context,
    attr: AttributeSet
) : FrameLayout(context, attr) {

    private var job: Job? = null
    private var binding = WidgetSubtitleToastBinding.inflate(
            LayoutInflater.from(context), this, true)
    private val fadeOutAnimation: Animation
            by lazy { FadeAnimationProvider(1, context).invoke() }
    private val fadeInAnimation: Animation
            by lazy { FadeAnimationProvider(0, context).invoke() }

    fun setTextSize(textSize : Float) = binding.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }

    fun showSubtitleInfo(text: String, duration: Long) {
        job?.cancel()
        with(binding.subtitleView) { this.text = text }
        // The job waits on the main dispatcher, so the fade-out starts on the UI thread.
        // Cancelling it during the delay stops it before any animation begins.
        job = GlobalScope.launch {
            withContext(Dispatchers.Main) {
                delay(duration)
                startAnimation(fadeOutAnimation)
            }
        }
        startAnimation(fadeInAnimation)
        visibility = VISIBLE
    }

    companion object {

        /**
         * Returns the view's shared lazy fade-out instance, creating it if nothing has been shown
         * yet.
         */
        @JvmStatic
        fun animFadeOutOf(view: SubtitleToastView): Animation = view.fadeOutAnimation
    }
}
