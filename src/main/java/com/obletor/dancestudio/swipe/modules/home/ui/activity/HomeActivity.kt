/*
 * Hosts the app's main screen as four tabs (featured, discover, journey, profile) that share one
 * content container, where each tab click swaps in a fragment that is created once and then
 * reused. The view model drives the screen through observed events: update messages open a
 * blocking dialog, tab events replay a tab click, and deep-link events either replay a tab click
 * or open a course screen or coupon dialog. All four tab listeners follow the same pattern:
 * disable the chosen tab, enable the others, recolor every icon, then replace the fragment.
 */
package com.obletor.dancestudio.swipe.modules.home.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.coupon.redeem.CouponRedeemDialog
import app.deeplink.HandleUriSuspend
import app.course.args.CourseLoadingArgs
import app.course.viewmodel.HomeViewModel
import app.shared.common.core.modules.update.ui.ForceUpdateDialog
import app.util.putArgs
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.ActivityHomeBinding
import com.obletor.dancestudio.swipe.modules.appcore.data.AppCoreGlobalSignalDao
import com.obletor.dancestudio.swipe.modules.appcore.data.GlobalSignalType
import com.obletor.dancestudio.swipe.modules.appcore.data.MainTabType
import com.obletor.dancestudio.swipe.modules.common.activity.BaseBindingActivity
import com.obletor.dancestudio.swipe.modules.common.widget.DrawableTextView
import com.obletor.dancestudio.swipe.modules.deeplink.data.PathType
import com.obletor.dancestudio.swipe.modules.home.data.CourseLoadingType
import com.obletor.dancestudio.swipe.modules.home.ui.fragment.DiscoverCourseFragment
import com.obletor.dancestudio.swipe.modules.home.ui.fragment.FeatureCourseFragment
import com.obletor.dancestudio.swipe.modules.journey.ui.fragment.LearningJourneyFragment
import com.obletor.dancestudio.swipe.modules.profile.ui.fragment.ProfileFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The binding is built from the generated ActivityHomeBinding inflate function and read as binding
 * throughout, so views are reached only after the base class has inflated it.
 */
class HomeActivity : BaseBindingActivity<ActivityHomeBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityHomeBinding
        get() = ActivityHomeBinding::inflate

    /**
     * Koin resolves the view model lazily, on first access, which is the first observe call in
     * onCreate.
     */
    private val viewModel by viewModel<HomeViewModel>()

    /**
     * Each fragment is created on its first tab show and kept in this field, so every later
     * replace for that tab reuses the same object rather than a new one.
     */
    private val featureCourseFragment: FeatureCourseFragment by lazy {
        FeatureCourseFragment()
    }

    private val discoverCourseFragment: DiscoverCourseFragment by lazy {
        DiscoverCourseFragment()
    }

    private val learningJourneyFragment: LearningJourneyFragment by lazy {
        LearningJourneyFragment()
    }

    private val profileFragment: ProfileFragment by lazy {
        ProfileFragment()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The update payload is ignored; any emission shows a dialog that cannot be cancelled, so
        // back or an outside tap will not dismiss it.
        viewModel.updateMessage.observe(this) { _ ->
            val forceUpdateDialog = ForceUpdateDialog()
            forceUpdateDialog.title = getString(R.string.Android_Force_Update_Alert_Title)
            forceUpdateDialog.content = getString(R.string.Android_Force_Update_Alert_Message)
            forceUpdateDialog.setCancelable(false)
            forceUpdateDialog.show(this)
        }

        // Each event is a pair whose first value is the PathType and whose second is that link's
        // parameter map.
        viewModel.deepLinkEvent.observe(this) { pathData ->
            goToDeeplinkPath(pathData.first, pathData.second)
        }

        // Tab events call performClick instead of the show methods, so icon colors, enabled flags
        // and the fragment change exactly as they would for a user tap.
        viewModel.mainTabEvent.observe(this) { tabType ->
            when (tabType) {
                MainTabType.FEATURED -> binding.featureView.performClick()
                MainTabType.DISCOVER -> binding.discoverView.performClick()
                MainTabType.JOURNEY -> binding.journeyView.performClick()
                MainTabType.PROFILE -> binding.profileView.performClick()
            }
        }

        binding.featureView.setOnClickListener {
            // Disabling the tab that is already shown stops a repeated tap from replacing the
            // fragment with itself, and it keeps exactly one tab disabled at any time.
            it.isEnabled = false
            binding.discoverView.isEnabled = true
            binding.profileView.isEnabled = true
            binding.journeyView.isEnabled = true
            setSelected(binding.featureView, R.drawable.ic_svg_tab_feature)
            setUnSelected(binding.discoverView, R.drawable.ic_svg_tab_discover)
            setUnSelected(binding.profileView, R.drawable.ic_svg_tab_profile)
            setUnSelected(binding.journeyView, R.drawable.ic_svg_tab_journey)
            showFeatureCourse()
        }

        binding.discoverView.setOnClickListener {
            it.isEnabled = false
            binding.featureView.isEnabled = true
            binding.profileView.isEnabled = true
            binding.journeyView.isEnabled = true
            setSelected(binding.discoverView, R.drawable.ic_svg_tab_discover)
            setUnSelected(binding.featureView, R.drawable.ic_svg_tab_feature)
            setUnSelected(binding.profileView, R.drawable.ic_svg_tab_profile)
            setUnSelected(binding.journeyView, R.drawable.ic_svg_tab_journey)
            showDiscoverCourse()
        }

        binding.journeyView.setOnClickListener {
            it.isEnabled = false
            binding.featureView.isEnabled = true
            binding.profileView.isEnabled = true
            binding.discoverView.isEnabled = true
            setSelected(binding.journeyView, R.drawable.ic_svg_tab_journey)
            setUnSelected(binding.featureView, R.drawable.ic_svg_tab_feature)
            setUnSelected(binding.profileView, R.drawable.ic_svg_tab_profile)
            setUnSelected(binding.discoverView, R.drawable.ic_svg_tab_discover)
            showLearningJourney()
        }

        binding.profileView.setOnClickListener {
            it.isEnabled = false
            binding.discoverView.isEnabled = true
            binding.featureView.isEnabled = true
            binding.journeyView.isEnabled = true
            setSelected(binding.profileView, R.drawable.ic_svg_tab_profile)
            setUnSelected(binding.discoverView, R.drawable.ic_svg_tab_discover)
            setUnSelected(binding.featureView, R.drawable.ic_svg_tab_feature)
            setUnSelected(binding.journeyView, R.drawable.ic_svg_tab_journey)
            showProfile()
        }

        // These calls set the start state without a click: featured is highlighted and shown. Its
        // view is not disabled here, so the first tap on it still runs its listener.
        setSelected(binding.featureView, R.drawable.ic_svg_tab_feature)
        setUnSelected(binding.discoverView, R.drawable.ic_svg_tab_discover)
        setUnSelected(binding.profileView, R.drawable.ic_svg_tab_profile)
        setUnSelected(binding.journeyView, R.drawable.ic_svg_tab_journey)
        showFeatureCourse()

        // The link LaunchActivity handed on goes through the parser onto the deep-link bus.
        intent.data?.let { uri -> lifecycleScope.launch { HandleUriSuspend(viewModel.deepLinkInteractor, uri)() } }
    }

    /**
     * Only LOGOUT triggers an action, which is logging out through the app core interactor; the
     * method returns true for every signal type.
     */
    override fun onReceivedGlobalSignal(data: AppCoreGlobalSignalDao): Boolean {
        if (data.signalType == GlobalSignalType.LOGOUT) {
            viewModel.appCoreInteractor.logout()
        }
        return true
    }

    /**
     * Featured, discover and profile links reuse the tab clicks. Every type with no branch here,
     * such as SIGNATURE, which only serves as a parameter key, falls into the empty else branch
     * and does nothing.
     */
    private fun goToDeeplinkPath(type: PathType, params: Map<String, String>) {
        when (type) {
            PathType.FEATURED -> binding.featureView.performClick()
            PathType.DISCOVER -> binding.discoverView.performClick()
            PathType.PROFILE -> binding.profileView.performClick()
            PathType.COURSE_INFO -> {
                // Parameters are keyed by the path type's own typeName. If the key is missing,
                // courseId becomes an empty string and the loading activity still starts.
                val courseId = params[PathType.COURSE_INFO.typeName] ?: ""
                val intent = Intent(this, CourseLoadingActivity::class.java)
                intent.putArgs(CourseLoadingArgs(courseId = courseId, type = CourseLoadingType.OPEN_COURSE_MORE_INFO))
                startActivity(intent)
            }

            PathType.COURSE_PLAYER -> {
                // This matches the course info branch except for the loading type passed,
                // OPEN_COURSE_PLAYER instead of OPEN_COURSE_MORE_INFO.
                val courseId = params[PathType.COURSE_PLAYER.typeName] ?: ""
                val intent = Intent(this, CourseLoadingActivity::class.java)
                intent.putArgs(CourseLoadingArgs(courseId = courseId, type = CourseLoadingType.OPEN_COURSE_PLAYER))
                startActivity(intent)
            }

            PathType.COUPON -> {
                val coupon = params[PathType.COUPON.typeName] ?: ""
                // The signature comes from the SIGNATURE key in the same map as the coupon. Each
                // value falls back to an empty string on its own, so the dialog can open with
                // either one blank.
                val couponSignature = params[PathType.SIGNATURE.typeName] ?: ""
                CouponRedeemDialog.newInstance(coupon, couponSignature).show(this)
            }

            else -> {}
        }
    }

    /**
     * A new vector drawable is created on every call, so tinting it affects only this tab. If
     * create returns null, the view keeps its old icon and text color.
     */
    private fun setSelected(view: DrawableTextView, @DrawableRes drawableId: Int) {
        val drawableTabIcon =
            VectorDrawableCompat.create(resources, drawableId, theme)
        if (drawableTabIcon != null) {
            drawableTabIcon.setTint(Color.parseColor("#5d38e4"))
            view.setTopCompoundDrawable(drawableTabIcon)
            view.setTextColor(Color.parseColor("#5d38e4"))
        }
    }

    /**
     * This mirrors setSelected but tints both the icon and the text white to mark an inactive tab.
     */
    private fun setUnSelected(view: DrawableTextView, @DrawableRes drawableId: Int) {
        val drawableTabIcon =
            VectorDrawableCompat.create(resources, drawableId, theme)
        if (drawableTabIcon != null) {
            drawableTabIcon.setTint(Color.parseColor("#ffffff"))
            view.setTopCompoundDrawable(drawableTabIcon)
            view.setTextColor(Color.parseColor("#ffffff"))
        }
    }

    /**
     * Replace removes whatever fragment sits in contentLayout and adds this one under the tag.
     * Nothing is added to the back stack, and commit runs asynchronously after the click handler
     * returns.
     */
    private fun showDiscoverCourse() {
        supportFragmentManager.beginTransaction()
            .replace(binding.contentLayout.id, discoverCourseFragment, "discover")
            .commit()
    }

    /**
     * This is used both for the initial screen in onCreate and for taps on the featured tab.
     */
    private fun showFeatureCourse() {
        supportFragmentManager.beginTransaction()
            .replace(binding.contentLayout.id, featureCourseFragment, "feature")
            .commit()
    }

    /**
     * The journey tab is reachable by click or by a JOURNEY tab event, but goToDeeplinkPath has no
     * branch that selects it.
     */
    private fun showLearningJourney() {
        supportFragmentManager.beginTransaction()
            .replace(binding.contentLayout.id, learningJourneyFragment, "learningJourney")
            .commit()
    }

    /**
     * Like the other show methods, this relies on contentLayout already being inflated, so it can
     * only be called after onCreate has set up the binding.
     */
    private fun showProfile() {
        supportFragmentManager.beginTransaction()
            .replace(binding.contentLayout.id, profileFragment, "profile")
            .commit()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The launched coroutine belongs to lifecycleScope, so it is cancelled if the activity
            // is destroyed during the delay.
            lifecycleScope.launch {
                // The keyboard is hidden 250 ms after focus returns. Every regain of focus
                // schedules another such attempt.
                delay(250)
                // Hide the soft keyboard
                try {
                    // The service is type-checked before the cast, and any exception from the call
                    // is caught and only printed, so a failure here never crashes the activity.
                    val systemService = getSystemService(Context.INPUT_METHOD_SERVICE)
                    if (systemService is InputMethodManager) {
                        systemService.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
