/*
 * Steps the user through a sequence of hints, one step per call to showCurrentHint. Calls come
 * from taps on the whole view and from each permission emission it observes. A step either moves
 * the focus frame over a target view or, when the step's entry is the finger view itself, plays a
 * looping gesture animation chosen by the step's top text. stepIndex is shared state: each call
 * shows the step at that index, then advances it, and wraps back to zero after the last step.
 */
package app.course.hint

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.util.LiveEvent
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.WidgetCourseHintBinding
import com.obletor.dancestudio.swipe.modules.permission.utils.PermissionUtils

class CourseHintView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var viewBinding: WidgetCourseHintBinding
    /**
     * These lists are read in parallel by stepIndex; a null text list gives empty text for every
     * step.
     */
    var hintViews: List<View>? = null
    var hintTexts: List<String>? = null
    var hintSubtexts: List<String>? = null

    /**
     * Index of the step the next call shows; showCurrentHint reads it and then increments it.
     */
    var stepIndex = INITIAL_INDEX

    /**
     * Each event is set with a null value, so observers react only to the emission itself.
     */
    private val _hintEnd = LiveEvent<Void>()
    private val _hintVerticalScroll = LiveEvent<Void>()
    private val _hintPermission = LiveEvent<Void>()
    val hintEnd: LiveData<Void> get() = _hintEnd
    val hintVerticalScroll: LiveData<Void> get() = _hintVerticalScroll
    val hintPermission: LiveData<Void> get() = _hintPermission
    init {
        viewBinding = WidgetCourseHintBinding.inflate(LayoutInflater.from(context), this, true)
        setOnClickListener(HintClickListener(this))

        // Unwrap the context (at most 20 times) until a LifecycleOwner is found
        var tempContext = context
        var repeatCount = 20
        // Stops once a LifecycleOwner is found or after 20 unwraps; if none is found, the
        // permission observer is never registered.
        while (repeatCount-- > 0 && tempContext !is LifecycleOwner) {
            tempContext = (tempContext as ContextWrapper).baseContext
        }
        val lifecycleOwner = tempContext as? LifecycleOwner

        lifecycleOwner?.let {
            PermissionUtils.permission.observe(it, PermissionObserver(this))
        }
    }

    fun hasCameraPermission(): Boolean {
        return PermissionUtils.grantedPermission(context, PermissionUtils.PermissionType.CAMERA)
    }

    fun showCurrentHint() {
        val views = hintViews ?: return
        // Reaching the list size means every step was shown: stepIndex becomes -1 so the final
        // increment makes it 0, and the next call restarts the sequence.
        if (views.size == stepIndex) {
            stepIndex = -1
            viewBinding.topTextView.text = ""
            viewBinding.bottomTextView.text = ""

            viewBinding.fingerHintView.animation?.cancel()

            _hintEnd.value = null
        } else {
            val hintView = views[stepIndex]

            val topText = hintTexts?.get(stepIndex).orEmpty()
            val bottomText = hintSubtexts?.get(stepIndex).orEmpty()

            viewBinding.topTextView.text = topText
            viewBinding.bottomTextView.text = bottomText

            // The finger view in the list marks a gesture step rather than a target to frame, so
            // the focus frame is hidden.
            if (hintView == viewBinding.fingerHintView) {
                viewBinding.focusView.visibility = GONE

                if (topText == context.getString(R.string.Course_Main_Hint_Left_And_Right_Slip)) {
                    viewBinding.fingerHintView.setImageResource(R.drawable.ic_gesture_scroll)

                    viewBinding.fingerHintView.animation?.cancel()
                    viewBinding.fingerHintView.visibility = VISIBLE

                    // Slides the finger from 100 px left to 150 px right of its place over one
                    // second, reversing until cancelled.
                    val animation = TranslateAnimation(-100f, 150f, 0f, 0f)
                    animation.run {
                        duration = 1000L
                        repeatCount = Animation.INFINITE
                        repeatMode = Animation.REVERSE
                    }

                    viewBinding.fingerHintView.animation = animation
                    animation.start()
                    animation.setAnimationListener(HorizontalHintAnimationListener(this))
                } else if (topText == context.getString(R.string.Course_Main_Hint_Overlap_Camera_Permission) + context.getString(R.string.Course_Main_Hint_Overlap_Camera_Permission_Description)){
                    _hintPermission.value = null
                } else {
                    // Without camera permission the vertical hint is skipped; the recursive call
                    // does its own increment, so returning here avoids counting the step twice.
                    if (!hasCameraPermission()) {
                        ++stepIndex
                        showCurrentHint()
                        return
                    }

                    viewBinding.fingerHintView.setImageResource(R.drawable.ic_gesture_vertical_scroll)

                    viewBinding.fingerHintView.animation?.cancel()
                    viewBinding.fingerHintView.visibility = VISIBLE

                    val animation = TranslateAnimation(0f, 0f, -100f, 80f)
                    animation.run {
                        duration = 1000L
                        repeatCount = Animation.INFINITE
                        repeatMode = Animation.REVERSE
                    }

                    viewBinding.fingerHintView.animation = animation
                    animation.start()
                    animation.setAnimationListener(VerticalHintAnimationListener(this))

                    _hintVerticalScroll.value = null
                }
            } else {
                val location = IntArray(2)
                hintView.getLocationInWindow(location)

                viewBinding.focusView.run {
                    visibility = VISIBLE

                    // Centres the frame on the target: with the target at x 200, frame width 120
                    // and target width 80, x becomes 200 - (120 - 80) / 2 = 180.
                    x = location.first().toFloat() - (width - hintView.width) / 2
                    y = location.last().toFloat() - (height - hintView.height) / 2
                }
            }
        }

        ++stepIndex
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // With the lists cleared, later calls return at once without touching views.
        viewBinding.fingerHintView.animation?.cancel()

        hintViews = null
        hintTexts = null
        hintSubtexts = null
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

}
