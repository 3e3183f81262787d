/*
 * Shared setup for the Home tests. HomeTestBackend.start runs in a @BeforeClass, so the local
 * BackendServer, the system properties and the Purchases proxy are all set before any test's app
 * starts; stop undoes each of them. Test code talks to the server through its own OkHttpClient,
 * which bypasses the proxy, to sign in, like courses and read results. openHomeAsLaunchDoes,
 * runMainUntil and editedSeed are used inside tests. AppStartedTest brackets every test with
 * forgetALostGlobalSignal before it and a full shutdown of activities, Koin, Firebase and the
 * store after it.
 */
package com.obletor.dancestudio.swipe.modules.home

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.storage.encrypt.EncryptedPrefsStore
import com.google.firebase.FirebaseApp
import com.google.gson.JsonParser
import com.obletor.dancestudio.swipe.modules.appcore.utils.AppCoreUtils
import com.obletor.dancestudio.swipe.modules.home.ui.activity.HomeActivity
import com.revenuecat.purchases.Purchases
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.net.InetAddress
import java.net.Proxy
import java.net.ServerSocket
import java.net.URL
import java.nio.file.Path
import java.time.Duration

/**
 * Starts the backend stand-in and points the app (and the RevenueCat stand-in's store) at it before
 * MainApplication starts Koin; any
 * other network host (Firebase's own) meets a loopback port that accepts nothing.
 */
internal object HomeTestBackend {
    /**
     * Assigned in start; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var backend: BackendServer
    /**
     * Bound to loopback port 0 so that the OS picks a free port; that port number becomes the
     * proxy port for both schemes below.
     */
    private lateinit var refusingProxy: ServerSocket
    /**
     * The exact properties that start sets; stop clears every one of them.
     */
    private val props = listOf("swipe.api.baseUrl", "http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort")

    fun start(seed: Path? = null) {
        // The app's encrypted store outlives the test class; a token from an earlier class's stand-in meets code 5 here.
        EncryptedPrefsStore.instance = null
        // Port 0 lets the server take any free port, and baseUrl then carries that port to the
        // property and to Purchases.
        backend = if (seed == null) BackendServer.start(0) else BackendServer.start(0, seed)
        System.setProperty("swipe.api.baseUrl", backend.baseUrl)
        // Sends the RevenueCat SDK's requests to the same backend.
        Purchases.proxyURL = URL(backend.baseUrl)
        refusingProxy = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
        for (p in listOf("http", "https")) {
            System.setProperty("$p.proxyHost", "127.0.0.1")
            System.setProperty("$p.proxyPort", refusingProxy.localPort.toString())
        }
    }

    /**
     * NO_PROXY keeps the test's own requests away from the proxy properties set in start, which
     * would route them to the refusing socket.
     */
    private val client = OkHttpClient.Builder().proxy(Proxy.NO_PROXY).build()

    /** Plain HTTP to the stand-in, as the phone, the SMS and the store would do it (the body of any answer). */
    fun http(method: String, path: String, body: String? = null, token: String? = null): String {
        // OkHttp refuses a body on GET and requires one for POST and similar methods, so methods
        // other than GET and DELETE get an empty body when none is given.
        val content = body?.toRequestBody("application/json".toMediaType())
            ?: if (method == "GET" || method == "DELETE") null else ByteArray(0).toRequestBody()
        val request = Request.Builder().url(backend.baseUrl + path).method(method, content)
        token?.let { request.header("Authorization", "Bearer $it") }
        // Error answers do not throw: their body is returned like any other, a missing body
        // becomes "", and use closes the response.
        return client.newCall(request.build()).execute().use { it.body?.string() } ?: ""
    }

    /** The SMS code the phone would receive, read from the stand-in's own route. */
    fun smsCode(number: String): String =
        JsonParser.parseString(http("GET", "_standin/sms?countryCallingCode=%2B886&phoneNumber=$number")).asJsonObject.get("code").asString

    /** Signs a phone in at the stand-in (SMS code, then login) and returns the token. */
    fun signInAtStandIn(number: String = "912345678"): String {
        val phone = """{"countryCallingCode":"+886","phoneNumber":"$number"}"""
        // Requesting a verification first is what makes a code available on the route that smsCode
        // reads.
        http("POST", "v1/auth/sms/verifications", phone)
        val code = smsCode(number)
        val login = http("POST", "v1/auth/login/phone",
            """{"countryCallingCode":"+886","phoneNumber":"$number","verificationCode":"$code"}""")
        // If the login answer has no token field, get returns null and the call fails here.
        return JsonParser.parseString(login).asJsonObject.get("token").asString
    }

    /** The ids of the courses that the token's user liked, as the stand-in lists them. */
    fun likedIds(token: String): List<String> =
        JsonParser.parseString(http("GET", "v1/courses/liked?count=50", token = token)).asJsonObject
            .getAsJsonArray("courses").map { it.asJsonObject.get("id").asString }

    fun stop() {
        // Undoes start in the same order: the server, the Purchases proxy, the socket, then the
        // properties.
        backend.stop()
        Purchases.proxyURL = null
        refusingProxy.close()
        props.forEach { System.clearProperty(it) }
    }
}

/** Opens Home with the intent LaunchActivity.navigateToHome sends (no link). */
internal fun openHomeAsLaunchDoes(): HomeActivity {
    // A null data URI matches a launch that carries no link.
    val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).setData(null)
    // setup() runs create, start, post-create, resume and visible, so the returned activity is
    // already resumed.
    return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
}

/** Idles the main looper in 10 ms steps of fake time, giving HTTP threads real time. */
internal fun runMainUntil(timeoutMs: Long = 15_000, cond: () -> Boolean) {
    // The deadline is in wall-clock time, while each round advances only fake looper time.
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!cond()) {
        // The condition is checked before each round, so a condition that is already true never
        // waits. Past the deadline, check throws IllegalStateException.
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        // The short real sleep gives background HTTP threads time to finish and post their results
        // back to the main looper.
        Thread.sleep(5)
    }
}

/** A copy of the stand-in's seed (media linked) after `edit`, for HomeTestBackend.start(seed). */
internal fun editedSeed(edit: (com.google.gson.JsonObject) -> Unit): Path {
    // A path relative to the working directory, so the test must run from the module root.
    val original = java.nio.file.Paths.get("stubs/backend/seed.json").toAbsolutePath()
    val seed = JsonParser.parseString(String(java.nio.file.Files.readAllBytes(original))).asJsonObject
    edit(seed)
    val dir = java.nio.file.Files.createTempDirectory("edited-seed")
    // The link makes the edited seed's sibling media directory resolve to the real media next to
    // the original seed.
    java.nio.file.Files.createSymbolicLink(dir.resolve("media"), original.resolveSibling("media"))
    // Files.write returns the path it wrote, which is the seed path handed to start.
    return java.nio.file.Files.write(dir.resolve("seed.json"), seed.toString().toByteArray())
}

/**
 * LiveData.postValue sends one main-looper message until it is delivered; a post whose message Robolectric
 * dropped with an earlier test's looper would swallow every later global signal. Runs what is queued, then
 * forgets such a lost post.
 */
internal fun forgetALostGlobalSignal() {
    // Running the queue first lets a live pending post deliver normally, so only one with no
    // message behind it is cleared.
    shadowOf(Looper.getMainLooper()).idle()
    // LiveData holds mDataLock while it sets mPendingData in postValue, so taking the lock here
    // keeps a concurrent post from interleaving.
    val lock = LiveData::class.java.getDeclaredField("mDataLock").apply { isAccessible = true }.get(AppCoreUtils.globalSignal)
    synchronized(lock) {
        // If messages are still queued, the pending value may belong to one of them, so it is left
        // alone.
        if (!shadowOf(Looper.getMainLooper()).isIdle) return
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        // With mPendingData back at NOT_SET, the next postValue schedules a fresh message instead
        // of only replacing a value that is never delivered.
        LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }.set(AppCoreUtils.globalSignal, notSet)
    }
}

/**
 * A test that starts the app (MainApplication starts Koin and Firebase); both, and the app's store that
 * holds this test's application, are dropped after each test.
 */
abstract class AppStartedTest {
    @Before fun forgetLostSignals() = forgetALostGlobalSignal()

    /** The test's screens are closed first, as the system closes them, so nothing of theirs runs on into the next test. */
    @After fun stopTheApp() {
        // Activities are brought down stage by stage: resumed ones are paused, paused or started
        // ones stopped, and stopped or created ones destroyed. inStages queries the monitor again
        // each time, so activities moved by the previous step are included.
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        fun inStages(vararg stages: Stage) = stages.flatMap { monitor.getActivitiesInStage(it) }
        inStages(Stage.RESUMED).forEach(instrumentation::callActivityOnPause)
        inStages(Stage.PAUSED, Stage.STARTED, Stage.RESTARTED).forEach(instrumentation::callActivityOnStop)
        inStages(Stage.STOPPED, Stage.CREATED).forEach(instrumentation::callActivityOnDestroy)
        // Runs whatever teardown posted to the main looper while Koin is still available.
        shadowOf(Looper.getMainLooper()).idle()
        // Stopping Koin lets the next test's MainApplication start it again.
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        EncryptedPrefsStore.instance = null
    }
}

/** An app test against the stand-in with its usual seed, started once for the test class. */
abstract class StandInAppTest : AppStartedTest() {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() = HomeTestBackend.start()
        @JvmStatic @AfterClass fun stopBackend() = HomeTestBackend.stop()
    }
}
