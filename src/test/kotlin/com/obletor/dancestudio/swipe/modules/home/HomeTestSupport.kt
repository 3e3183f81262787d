package com.obletor.dancestudio.swipe.modules.home

import android.content.Intent
import android.os.Looper
import com.obletor.dancestudio.swipe.modules.home.ui.activity.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.file.Path
import java.time.Duration

/**
 * Starts the backend stand-in and points the app at it before MainApplication starts Koin; any
 * other network host (Firebase's own) meets a loopback port that accepts nothing.
 */
internal object HomeTestBackend {
    lateinit var backend: BackendServer
    private lateinit var refusingProxy: ServerSocket
    private val props = listOf("swipe.api.baseUrl", "http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort")

    fun start(seed: Path? = null) {
        backend = if (seed == null) BackendServer.start(0) else BackendServer.start(0, seed)
        System.setProperty("swipe.api.baseUrl", backend.baseUrl)
        refusingProxy = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
        for (p in listOf("http", "https")) {
            System.setProperty("$p.proxyHost", "127.0.0.1")
            System.setProperty("$p.proxyPort", refusingProxy.localPort.toString())
        }
    }

    fun stop() {
        backend.stop()
        refusingProxy.close()
        props.forEach { System.clearProperty(it) }
    }
}

/** Opens Home with the intent LaunchActivity.navigateToHome sends (no link). */
internal fun openHomeAsLaunchDoes(): HomeActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).setData(null)
    return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
}

/** Idles the main looper in 10 ms steps of fake time, giving HTTP threads real time. */
internal fun runMainUntil(timeoutMs: Long = 15_000, cond: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!cond()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }
}
