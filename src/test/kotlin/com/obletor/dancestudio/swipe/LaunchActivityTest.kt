/*
 * Drives the manifest's launcher through both routes to HomeActivity and checks that each opens
 * Home exactly once. Both tests advance the main looper until the launcher starts an activity and
 * time this with SystemClock.uptimeMillis, which Robolectric moves only as the looper is idled.
 * One test lets the splash clip play through a fake decoder; the other pauses the player, leaving
 * only the timer. Both then run 2 s more and build Home from the captured intent to check which
 * tab is selected.
 */
package com.obletor.dancestudio.swipe

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import com.obletor.dancestudio.swipe.modules.common.widget.HLSPlayerView
import com.obletor.dancestudio.swipe.modules.home.StandInAppTest
import com.obletor.dancestudio.swipe.modules.home.ui.activity.HomeActivity
import com.obletor.dancestudio.swipe.modules.home.ui.fragment.FeatureCourseFragment
import com.obletor.dancestudio.swipe.modules.home.registerFakeAvcDecoder
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The manifest's launcher (LaunchActivity) plays the splash clip and opens HomeActivity
 * once, with the Featured tab selected, when the clip ends or, failing that, after 3 s.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest : StandInAppTest() {

    /**
     * A getter, so each use reads the application that Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test fun clipEndOpensHomeOnceWithFeaturedTab() {
        // Registered before launch so that the splash player has a decoder when it starts.
        registerFakeAvcDecoder()
        val start = SystemClock.uptimeMillis()
        val launch = launchFromManifest()

        runMainUntil(20_000) { shadowOf(launch).peekNextStartedActivity() != null }
        val home = shadowOf(launch).nextStartedActivity
        // Less than 3000 ms of fake time means the clip's end opened Home, not the timer.
        assertTrue("opened by the clip's end, before the 3 s fallback", SystemClock.uptimeMillis() - start < 3000)
        assertTrue(launch.hasNavigated)
        assertTrue(launch.isFinishing)

        // Past the fallback's 3 s nothing opens a second Home.
        runMainFor(2000)
        // The first intent was consumed above, so anything returned here would be a second start.
        assertNull(shadowOf(launch).nextStartedActivity)

        assertFeaturedTabSelected(home)
    }

    @Test fun fallbackOpensHomeOnceWhenClipNeverEnds() {
        val start = SystemClock.uptimeMillis()
        val launch = launchFromManifest()
        // The clip never reports an end: its player is held paused.
        launch.findViewById<HLSPlayerView>(R.id.player_view).getPlayer()!!.playWhenReady = false

        // 2900 ms stays just short of the 3 s fallback, so nothing may have started yet.
        runMainFor(2900)
        assertNull(shadowOf(launch).peekNextStartedActivity())

        runMainUntil(20_000) { shadowOf(launch).peekNextStartedActivity() != null }
        val home = shadowOf(launch).nextStartedActivity
        // The fallback must not fire early: Home may open only once at least 3000 ms of fake time
        // have passed since launch.
        assertTrue(SystemClock.uptimeMillis() - start >= 3000)
        assertTrue(launch.isFinishing)

        runMainFor(2000)
        assertNull(shadowOf(launch).nextStartedActivity)

        assertFeaturedTabSelected(home)
    }

    /** Starts the activity that the manifest names as MAIN/LAUNCHER, as the host would. */
    private fun launchFromManifest(): LaunchActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Fails first if the manifest's launcher is some other class, before the cast below.
        assertEquals(LaunchActivity::class.java.name, intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val clazz = Class.forName(intent.component!!.className) as Class<LaunchActivity>
        return Robolectric.buildActivity(clazz, intent).setup().get()
    }

    private fun assertFeaturedTabSelected(homeIntent: Intent) {
        assertEquals(HomeActivity::class.java.name, homeIntent.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        // Lets fragment work posted during setup run before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.findFragmentByTag("feature") is FeatureCourseFragment)
        // The selected tab's text is #5d38e4 and the other tab's is #ffffff.
        assertEquals(Color.parseColor("#5d38e4"), home.binding.featureView.currentTextColor)
        assertEquals(Color.parseColor("#ffffff"), home.binding.discoverView.currentTextColor)
    }

    /**
     * For example, at uptime 1000, runMainFor(2000) idles until uptime reaches 3000.
     */
    private fun runMainFor(fakeMs: Long) {
        val end = SystemClock.uptimeMillis() + fakeMs
        runMainUntil(20_000) { SystemClock.uptimeMillis() >= end }
    }
}
