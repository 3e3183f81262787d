package com.obletor.dancestudio.swipe

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obletor.dancestudio.swipe.modules.home.ui.activity.HomeActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

/**
 * The app's host here: starts the backend stand-in on a loopback port, points the app at it,
 * launches the manifest's launcher activity under Robolectric until Home shows, prints the texts
 * on the screen and writes target/app-home.png. Run: mvn test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppHost {
    companion object {
        lateinit var backend: BackendServer

        /** Before the app starts: MainApplication's Koin builds NetworkModule, which reads the base URL once. */
        @JvmStatic @BeforeClass fun startBackend() {
            // Integer.getInteger falls back to 0 when -Dbackend.port is absent or not a number;
            // the address actually in use is read back through baseUrl.
            backend = BackendServer.start(Integer.getInteger("backend.port", 0))
            System.setProperty("swipe.api.baseUrl", backend.baseUrl)
        }
    }

    @Test
    fun run() {
        com.revenuecat.purchases.Purchases.proxyURL = java.net.URL(backend.baseUrl)
        // Firebase's own hosts meet a loopback port that accepts nothing.
        val refusing = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
        // These JVM-wide properties send HTTPS connections that use the default proxy settings to
        // that socket, and with no accept call they fail locally instead of reaching the network.
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", refusing.localPort.toString())
        val app = RuntimeEnvironment.getApplication()
        val launchIntent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class comes from the manifest's launch intent, so the test follows whichever
        // activity is declared launcher; setup() takes it through create, start and resume.
        val launcher = Robolectric.buildActivity(Class.forName(launchIntent.component!!.className) as Class<android.app.Activity>, launchIntent).setup().get()
        // peek leaves the started intent in place, so the next line can still take it.
        runMain(10_000) { shadowOf(launcher).peekNextStartedActivity() != null }
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        // A condition that never holds makes runMain idle the full 3 s, giving Home's background
        // work time to land before the screen is read.
        runMain(3_000) { false }
        val texts = mutableListOf<String>()
        collectTexts(home.window.decorView, texts)
        println("Screen: " + home.javaClass.simpleName + "\n  " + texts.joinToString("\n  "))
        val root = home.window.decorView
        // xxhdpi scales by 3, so the qualifiers give a 1233 × 2673 px screen that bounds the decor
        // view's size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/app-home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/app-home.png")
        backend.stop()
        refusing.close()
    }

    /**
     * Depth-first in child order, so texts print in layout order. A view that is not shown,
     * through its own or an ancestor's visibility, is skipped with its whole subtree. Newlines are
     * flattened so each text stays on one printed line.
     */
    private fun collectTexts(view: View, into: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) into.add(view.text.toString().replace('\n', ' '))
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }

    /** Idles the main looper in 10 ms steps, giving the network and player threads real time. */
    private fun runMain(timeoutMs: Long, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        // done is checked before each step, so a condition that is already true costs no idling,
        // and the deadline ends the loop even if done never holds.
        while (!done() && System.currentTimeMillis() < deadline) {
            // idleFor moves the looper's fake clock by 10 ms and runs whatever is due; the short
            // real sleep gives other threads time to post results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
        }
    }
}
