package com.obletor.dancestudio.swipe

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import com.obletor.dancestudio.swipe.modules.common.widget.HLSPlayerView
import com.obletor.dancestudio.swipe.modules.home.AppStartedTest
import com.obletor.dancestudio.swipe.modules.home.ui.activity.HomeActivity
import com.obletor.dancestudio.swipe.modules.home.ui.fragment.FeatureCourseFragment
import com.obletor.dancestudio.swipe.modules.home.registerFakeAvcDecoder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

/**
 * Issue 8: the manifest's launcher (LaunchActivity) plays the splash clip and opens HomeActivity
 * once, with the Featured tab selected, when the clip ends or, failing that, after 3 s.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest : AppStartedTest() {

    companion object {
        private lateinit var backend: BackendServer
        private lateinit var refusingProxy: ServerSocket

        @JvmStatic @BeforeClass fun startBackend() {
            // The app's network calls go to the backend stand-in on this machine; anything else
            // (Firebase's own hosts) meets a loopback port that accepts nothing.
            backend = BackendServer.start(0)
            System.setProperty("swipe.api.baseUrl", backend.baseUrl)
            refusingProxy = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
            for (p in listOf("http", "https")) {
                System.setProperty("$p.proxyHost", "127.0.0.1")
                System.setProperty("$p.proxyPort", refusingProxy.localPort.toString())
            }
        }

        @JvmStatic @AfterClass fun stopBackend() {
            backend.stop()
            refusingProxy.close()
            for (p in listOf("swipe.api.baseUrl", "http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort")) {
                System.clearProperty(p)
            }
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Test fun clipEndOpensHomeOnceWithFeaturedTab() {
        registerFakeAvcDecoder()
        val start = SystemClock.uptimeMillis()
        val launch = launchFromManifest()

        runMainUntil { shadowOf(launch).peekNextStartedActivity() != null }
        val home = shadowOf(launch).nextStartedActivity
        assertTrue("opened by the clip's end, before the 3 s fallback", SystemClock.uptimeMillis() - start < 3000)
        assertTrue(launch.hasNavigated)
        assertTrue(launch.isFinishing)

        // Past the fallback's 3 s nothing opens a second Home.
        runMainFor(2000)
        assertNull(shadowOf(launch).nextStartedActivity)

        assertFeaturedTabSelected(home)
    }

    @Test fun fallbackOpensHomeOnceWhenClipNeverEnds() {
        val start = SystemClock.uptimeMillis()
        val launch = launchFromManifest()
        // The clip never reports an end: its player is held paused.
        launch.findViewById<HLSPlayerView>(R.id.player_view).getPlayer()!!.playWhenReady = false

        runMainFor(2900)
        assertNull(shadowOf(launch).peekNextStartedActivity())

        runMainUntil { shadowOf(launch).peekNextStartedActivity() != null }
        val home = shadowOf(launch).nextStartedActivity
        assertTrue(SystemClock.uptimeMillis() - start >= 3000)
        assertTrue(launch.isFinishing)

        runMainFor(2000)
        assertNull(shadowOf(launch).nextStartedActivity)

        assertFeaturedTabSelected(home)
    }

    /** Starts the activity that the manifest names as MAIN/LAUNCHER, as the host would. */
    private fun launchFromManifest(): LaunchActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LaunchActivity::class.java.name, intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val clazz = Class.forName(intent.component!!.className) as Class<LaunchActivity>
        return Robolectric.buildActivity(clazz, intent).setup().get()
    }

    private fun assertFeaturedTabSelected(homeIntent: Intent) {
        assertEquals(HomeActivity::class.java.name, homeIntent.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.findFragmentByTag("feature") is FeatureCourseFragment)
        assertEquals(Color.parseColor("#5d38e4"), home.binding.featureView.currentTextColor)
        assertEquals(Color.parseColor("#ffffff"), home.binding.discoverView.currentTextColor)
    }

    /** Idles the main looper in 10 ms steps of fake time, giving the player's threads real time. */
    private fun runMainUntil(timeoutMs: Long = 20_000, cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(1)
        }
    }

    private fun runMainFor(fakeMs: Long) {
        val end = SystemClock.uptimeMillis() + fakeMs
        runMainUntil { SystemClock.uptimeMillis() >= end }
    }
}
