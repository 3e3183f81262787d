/*
 * Tests CourseLikeInteractor.setCourseLike against a local HttpServer that answers every request
 * with 204 and records the method and path of those ending in /like. The interactor is wired by
 * hand from NetworkModule and AppCoreInteractor, and Koin is started only to provide the Android
 * context. likeInteractor keeps the core so tearDown can release it, which means both tests must
 * build their interactor through it.
 */
package app.course.like

import android.app.Application
import android.os.Looper
import app.core.AppCoreInteractor
import app.network.base.NetworkModule
import app.storage.AppPreferences
import app.storage.encrypt.EncryptedPrefsStore
import com.obletor.dancestudio.swipe.modules.appcore.data.GlobalErrorType
import com.obletor.dancestudio.swipe.modules.networkservice.data.ResponseErrorDto
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseLikeInteractorTest {

    private lateinit var server: HttpServer
    /**
     * Synchronized because the server's handler thread appends while the test thread reads.
     */
    private val likeRequests = Collections.synchronizedList(mutableListOf<String>())
    /**
     * A count of 1: the first like request releases it, so await reports whether any like reached
     * the server.
     */
    private val likeReceived = CountDownLatch(1)
    /**
     * Set only by likeInteractor and read by tearDown, so a test that never calls the helper fails
     * in tearDown.
     */
    private lateinit var core: AppCoreInteractor

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            if (path.endsWith("/like")) {
                likeRequests.add(exchange.requestMethod + " " + path)
                likeReceived.countDown()
            }
            // A length of -1 sends the 204 with no response body.
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
        // Set before likeInteractor builds NetworkModule, so its API clients use this server's
        // port.
        System.setProperty("swipe.api.baseUrl", "http://127.0.0.1:${server.address.port}/")
        startKoin { androidContext(RuntimeEnvironment.getApplication()) }
    }

    @After
    fun tearDown() {
        // The core is released before Koin stops and the server shuts down.
        core.release()
        stopKoin()
        server.stop(0)
        System.clearProperty("swipe.api.baseUrl")
        EncryptedPrefsStore.instance = null
    }

    private fun likeInteractor(prefs: AppPreferences): CourseLikeInteractor {
        val network = NetworkModule(prefs)
        core = AppCoreInteractor(RuntimeEnvironment.getApplication(), network.getConfigApi(), network.getUserApi(), prefs)
        return CourseLikeInteractor(core, network.getCourseApi(), prefs)
    }

    @Test
    fun aGuestIsRefusedWithGuestModeWithoutCallingTheServer() {
        // New preferences with no KEY_USER_TOKEN make the user a guest.
        val interactor = likeInteractor(AppPreferences(RuntimeEnvironment.getApplication()))
        var error: ResponseErrorDto? = null

        // A guest's like fails at once, and onFailure gets GUEST_MODE's name as the message.
        interactor.setCourseLike("c-101", true, onFailure = { error = it })

        assertEquals(GlobalErrorType.GUEST_MODE.name, error?.message)
        // Waits 500 ms so a request sent anyway would have time to arrive; false means none did.
        assertEquals(false, likeReceived.await(500, TimeUnit.MILLISECONDS))
        assertTrue(likeRequests.isEmpty())
    }

    @Test
    fun aSignedInUsersLikeIsSentToTheServer() {
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        // Any non-empty token is enough here, since the server checks nothing.
        prefs.writeValue("KEY_USER_TOKEN", "token-123")
        val interactor = likeInteractor(prefs)

        interactor.setCourseLike("c-101", true)

        // Waits up to 5 s for the request, which travels on a background thread.
        assertTrue(likeReceived.await(5, TimeUnit.SECONDS))
        // Runs the main-looper work that the like queued, so nothing is left pending when tearDown
        // releases the core.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one request: a POST on the course's like path, with c-101 in the URL.
        assertEquals(listOf("POST /v1/courses/c-101/like"), likeRequests)
    }
}
