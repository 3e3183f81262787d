/*
 * Shows the courses from an activity-shared view model in a pager, with a column of indicator dots
 * whose scroll offset follows the selected page. The courses observer rebuilds the adapter and
 * dots, restores the position that onPause saved into the view model, and schedules a one-time
 * hint animation. Pager drag and settle states call into the view model to release resources or
 * check the machine version. D-pad left and right keys move the pager, and the B button clicks the
 * current page's fragment; the same pager also handles taps on the hint view and refresh events.
 */
package com.obletor.dancestudio.swipe.modules.home.ui.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import app.util.preventDoubleClick
import app.ui.extensions.hideKeyboard
import app.course.data.SwipeAction
import app.course.adapter.CourseFragmentAdapter
import app.course.viewmodel.FeatureCourseViewModel
import app.course.viewmodel.syncUser
import app.profile.dialog.ProfileDialog
import app.register.dialog.RegisterDialog

import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.FragmentFeatureCourseBinding
import com.obletor.dancestudio.swipe.modules.common.fragment.BaseBindingFragment
import com.obletor.dancestudio.swipe.modules.common.interfaces.OnKeyPressedListener
import com.obletor.dancestudio.swipe.modules.datastorage.utils.Constants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FeatureCourseFragment : BaseBindingFragment<FragmentFeatureCourseBinding>(),
    OnKeyPressedListener {

    private val viewModel by sharedViewModel<FeatureCourseViewModel>()

    /**
     * Caps the indicator container's height in dots; dots beyond this are reached by scrolling the
     * container.
     */
    private val dotMaxCount = 25
    /**
     * Pixel height of one dot row, used both to size the container and to compute scroll offsets;
     * lazy because resources need an attached context.
     */
    private val dotHeight by lazy { resources.getDimensionPixelSize(R.dimen.size_16) }

    private var profileDialog: ProfileDialog? = null

    /**
     * Non-null only while a register dialog is showing, so repeated guest-mode events don't stack
     * dialogs.
     */
    private var registerDialog: RegisterDialog? = null

    /**
     * Kept so onKeyDown can reach the adapter's fragment manager to find the current page.
     */
    private var adapter: CourseFragmentAdapter? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFeatureCourseBinding
        get() = FragmentFeatureCourseBinding::inflate

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.courses.observe(viewLifecycleOwner) {
            binding?.indicatorScrollView?.apply {
                if (it.isNotEmpty()) {
                    // For example, 40 courses give a height of 25 * dotHeight and 10 give 10 *
                    // dotHeight; an empty list leaves the height unchanged.
                    val count = if (it.size > dotMaxCount) dotMaxCount else it.size
                    layoutParams?.height = dotHeight * count
                }
            }

            // Each emission builds a new adapter and replaces the previous one.
            val myAdapter = CourseFragmentAdapter(childFragmentManager, lifecycle, it)
            adapter = myAdapter
            binding?.homeViewpagerView?.init(childFragmentManager, lifecycle, myAdapter)
            binding?.indicator?.createIndicators(it.size, 0)
            // Restore the page position saved in onPause
            viewModel.savedPosition.takeIf { position -> position > 0 }?.let { position ->
                binding?.homeViewpagerView?.scrollToPosition(position)
                // Reset so a later emission does not jump back to this position; position 0 needs
                // no restore.
                viewModel.savedPosition = 0
            }

            showHomeHint()
        }

        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            binding?.homeViewpagerView?.onScrollNext()
        }

        viewModel.guestModeEvent.observe(viewLifecycleOwner) {
            if (registerDialog == null) {
                RegisterDialog().apply {
                    registerDialog = this
                    onResult = { success ->
                        if (success) {
                            // The user sync runs only when registration reports success.
                            this@FeatureCourseFragment.viewModel.launchIO { this@FeatureCourseFragment.viewModel.syncUser() }
                        }
                    }
                    onDismissListener = DialogInterface.OnDismissListener {
                        registerDialog = null
                    }
                    show(this@FeatureCourseFragment.requireContext())
                }
            }
        }

        // Consumes every touch, so only onPageSelected moves the indicator column.
        binding?.indicatorScrollView?.setOnTouchListener { _, _ -> true }

        binding?.homeViewpagerView?.setOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Dragging cancels the hint and releases resources; every other state, idle or
                // settling, calls checkMachineVersion.
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        binding?.homeHintView?.animation?.cancel()
                        viewModel.releaseResources()
                    }
                    else -> {
                        viewModel.checkMachineVersion()
                    }
                }
            }

            override fun onPageSelected(index: Int) {
                binding?.indicator?.animatePageSelected(index)

                val containerSize = binding?.indicatorScrollView?.height ?: 0
                // Half the number of dots that fit. For a 400 px container and 16 px dots, half is
                // 12; index 20 scrolls to 16 * 8 = 128 px, so the selected dot sits mid-column,
                // while indices 1 to 12 keep the current offset. Before layout the height is 0, so
                // half is 0.
                val half = containerSize / dotHeight / 2
                if (index == 0) {
                    binding?.indicatorScrollView?.scrollTo(0, 0)
                } else if (index > half) {
                    binding?.indicatorScrollView?.scrollTo(0, dotHeight * (index - half))
                }
            }
        })

        binding?.homeHintView?.setOnClickListener {
            it?.animation?.cancel()
            binding?.homeViewpagerView?.onScrollNext()
        }

        binding?.profileActionView?.apply {
            preventDoubleClick()
            setOnClickListener {
                // Closes any earlier profile dialog before showing a fresh one.
                profileDialog?.dismiss()
                ProfileDialog().apply {
                    isCancelable = true
                    profileDialog = this
                    show(this@FeatureCourseFragment.requireContext())
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs only while resumed and focused; the keyboard is hidden after a 250 ms delay, and
        // the pager steps back and then forward.
        if (isResumed && hasFocus) {
            lifecycleScope.launch {
                delay(250)
                hideKeyboard()
            }
            binding?.homeViewpagerView?.apply {
                onScrollPrevious()
                onScrollNext()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Returning false leaves back handling to the caller.
        return false
    }

    private fun showHintAnimation() {
        binding?.homeHintView?.visibility = View.VISIBLE
        // Slides the hint 80 px down and back, one second per leg, with no end; onAnimationEnd
        // runs only when the animation is cancelled, by a drag or a tap, and then hides the view.
        TranslateAnimation(0f, 0f, 0f, 80f).apply {
            duration = 1000L
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            binding?.homeHintView?.setAnimation(this)
            start()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    binding?.homeHintView?.visibility = View.GONE
                }
            })
        }
    }

    private fun showHomeHint() {
        // A missing or null stored value counts as not read.
        val hintRead = viewModel.dataStorage.readValue(Constants.KEY_HOME_HINT_READ, Boolean::class.javaObjectType, false) ?: false
        if (!hintRead) {
            // Shows the hint one second after the courses arrive, then stores the flag so later
            // loads skip it. A view destroyed before then shows nothing and stores nothing.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                delay(1000)
                showHintAnimation()
                viewModel.dataStorage.writeValue(Constants.KEY_HOME_HINT_READ, true)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Keys other than these three map to NONE and are reported as unhandled.
        val action = when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> SwipeAction.SCROLL_TO_PREVIOUS
            KeyEvent.KEYCODE_DPAD_RIGHT -> SwipeAction.SCROLL_TO_NEXT
            KeyEvent.KEYCODE_BUTTON_B -> SwipeAction.CLICK
            else -> SwipeAction.NONE
        }
        when (action) {
            SwipeAction.CLICK -> {
                adapter?.let {
                    val currentItem = binding?.homeViewpagerView?.getCurrentItem() ?: 0
                    // Finds the page fragment by the tag "f" plus the current index and casts it
                    // to CourseInfoFragment.
                    val fragmentTag = "f$currentItem"
                    (it.fragmentManager.findFragmentByTag(fragmentTag) as CourseInfoFragment).performClick()
                }
            }
            SwipeAction.SCROLL_TO_PREVIOUS -> binding?.homeViewpagerView?.onScrollPrevious()
            SwipeAction.SCROLL_TO_NEXT -> binding?.homeViewpagerView?.onScrollNext()
            else -> return false
        }
        // All three mapped actions count as handled, even when the adapter or binding is null.
        return true
    }

    override fun onPause() {
        super.onPause()
        // Stored in the activity-shared view model so the position survives view recreation; 0
        // when there is no binding.
        viewModel.savedPosition = binding?.homeViewpagerView?.getCurrentItem() ?: 0
    }
}
