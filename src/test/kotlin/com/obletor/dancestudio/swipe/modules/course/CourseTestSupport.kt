/*
 * Shared helpers for the course tests. They sign in, get the Learn now intent from Home's first
 * Featured card, open CourseActivity with a fake decoder registered, and step it through its
 * transition screens. The navigation helpers build on each other. startMainLesson calls startMain,
 * which expects the Performance transition to be coming. runPlayingUntil needs the player to exist
 * before it is called. Every asynchronous change is awaited with runMainUntil.
 */
package com.obletor.dancestudio.swipe.modules.course

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.storage.AppPreferences
import com.google.android.exoplayer2.ExoPlayer
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.course.ui.activity.CourseActivity
import com.obletor.dancestudio.swipe.modules.home.HomeTestBackend
import com.obletor.dancestudio.swipe.modules.home.openHomeAsLaunchDoes
import com.obletor.dancestudio.swipe.modules.home.registerFakeAvcDecoder
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import com.obletor.dancestudio.swipe.modules.home.ui.fragment.CourseInfoFragment
import com.obletor.dancestudio.swipe.modules.home.ui.fragment.FeatureCourseFragment
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Signs a phone in at the stand-in (one phone per test keeps the watching history apart) and keeps the token where the app reads it; the course hint counts as read. */
internal fun signInForCourse(phone: String = "912345678"): String {
    // The token is stored in the AppPreferences from the Koin container before any screen opens.
    // The first course fetch is therefore already made as this user.
    val token = HomeTestBackend.signInAtStandIn(phone)
    GlobalContext.get().get<AppPreferences>().run {
        writeValue("KEY_USER_TOKEN", token)
        writeValue("KEY_COURSE_HINT_READ", true)
    }
    return token
}

/** The intent that Learn now on the first Featured card sends. */
internal fun learnNowIntentFromFeaturedCard(): Intent {
    // Home is opened as at launch, and the intent is read from its shadow instead of starting the
    // player. This lets callers inspect the intent or reuse it, for example to open the player
    // twice.
    val home = openHomeAsLaunchDoes()
    val feature = home.supportFragmentManager.findFragmentByTag("feature") as FeatureCourseFragment
    // Only a CourseInfoFragment that already has a view is usable, because the button is looked up
    // in that view.
    runMainUntil { feature.childFragmentManager.fragments.any { it is CourseInfoFragment && it.view != null } }
    val page = feature.childFragmentManager.fragments.first { it is CourseInfoFragment && it.view != null }
    page.requireView().findViewById<View>(R.id.learn_now_img_view).performClick()
    return shadowOf(home).nextStartedActivity
}

/** Opens the player with that intent, a fake video decoder in place. */
internal fun openCourseFromFeaturedCard(intent: Intent = learnNowIntentFromFeaturedCard()): CourseActivity =
    openCourseController(intent).get()

/**
 * The fake decoder is registered before the activity exists, so the player can decode the clips.
 * setup runs create, start, postCreate, resume and visible, so the controller returns a resumed
 * activity.
 */
internal fun openCourseController(intent: Intent = learnNowIntentFromFeaturedCard()): ActivityController<CourseActivity> {
    registerFakeAvcDecoder()
    return Robolectric.buildActivity(CourseActivity::class.java, intent).setup()
}

/** The transition screen's title while it shows, else null. */
internal fun CourseActivity.transitionTitle(): String? =
    if (viewBinding.courseTransitionLayout.visibility != View.VISIBLE) null
    else findViewById<TextView>(R.id.title_view).text.toString()

/** The text of the player's toast hint. */
internal fun CourseActivity.toastText() =
    viewBinding.toastHintView.findViewById<TextView>(R.id.toast_text_view).text.toString()

/** Taps the transition's progress bar, as the countdown does when it ends. */
internal fun CourseActivity.tapTransition() = findViewById<View>(R.id.progress_bg_view).performClick()

/** From the performance transition: its countdown tapped, the performance skipped, the lesson's countdown tapped, so the main video starts. */
internal fun CourseActivity.startMain() {
    // Each step waits for the screen it acts on. The skip button gets 20 s because the performance
    // clip must start first.
    runMainUntil { transitionTitle() == "Performance" }
    tapTransition()
    runMainUntil(20_000) { viewBinding.skipView.visibility == View.VISIBLE }
    viewBinding.skipView.performClick()
    runMainUntil { transitionTitle() == "Lesson" }
    tapTransition()
}

/** startMain, then waits (as runPlayingUntil does, once the main video's player is there) until it plays with its tools shown. */
internal fun CourseActivity.startMainLesson() {
    startMain()
    // runPlayingUntil casts the view's player straight away, so its presence is awaited first.
    runMainUntil { viewBinding.playerView.getPlayer() != null }
    runPlayingUntil(20_000) { viewBinding.mirrorView.visibility == View.VISIBLE && viewBinding.playerView.getPlayer()?.isPlaying == true }
}

/**
 * runMainUntil while the video plays: before each 10 ms step of the clock the player's own thread runs what
 * is due, so on a slow machine the clock cannot run ahead and the video leap past its messages to its end.
 */
internal fun CourseActivity.runPlayingUntil(timeoutMs: Long = 15_000, cond: () -> Boolean) {
    // The player is captured once, and the cast throws if the view has none yet. Once the view's
    // player is a different one, this looper is no longer idled.
    val player = viewBinding.playerView.getPlayer() as ExoPlayer
    runMainUntil(timeoutMs) {
        val done = cond()
        // The condition is checked before idling, so the loop stops at the first step where it
        // holds without running the player any further.
        if (!done && viewBinding.playerView.getPlayer() === player) shadowOf(player.playbackLooper).idle()
        done
    }
}
