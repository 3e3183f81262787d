/*
 * Checks that an error response with code 5 posts a LOGOUT global signal while the caller still
 * gets the error. A local HttpServer answers every path with 401 and the current `errorBody`. A
 * NetworkModule built on AppPreferences calls the config API against it, and an observer records
 * every value of `AppCoreUtils.globalSignal`. The main looper is idled after each call so posted
 * signals reach the observer.
 */
package app.network.base

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Observer
import app.storage.AppPreferences
import app.storage.encrypt.EncryptedPrefsStore
import com.obletor.dancestudio.swipe.modules.appcore.data.AppCoreGlobalSignalDao
import com.obletor.dancestudio.swipe.modules.appcore.data.GlobalSignalType
import com.obletor.dancestudio.swipe.modules.appcore.utils.AppCoreUtils
import com.obletor.dancestudio.swipe.modules.home.forgetALostGlobalSignal
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogoutSignalTest {

    private lateinit var server: HttpServer
    /**
     * Each test sets this before calling; the server's handler reads it on every request.
     */
    private var errorBody = ""
    /**
     * Entries are nullable because the observer records whatever value the LiveData delivers, null
     * included.
     */
    private val signals = mutableListOf<AppCoreGlobalSignalDao?>()
    private val observer = Observer<AppCoreGlobalSignalDao?> { signals.add(it) }

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val bytes = errorBody.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // Every request gets status 401, whatever its path, with the body as JSON.
            exchange.sendResponseHeaders(401, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Set before `callConfigs` builds the NetworkModule, so the client targets this server.
        System.setProperty("swipe.api.baseUrl", "http://127.0.0.1:${server.address.port}/")
        // Koin here holds only the Android context, with no app modules.
        startKoin { androidContext(RuntimeEnvironment.getApplication()) }
        // Runs before observing, because `observeForever` delivers a LiveData's current value at
        // once, and a value left by an earlier test would be recorded.
        forgetALostGlobalSignal()
        AppCoreUtils.globalSignal.observeForever(observer)
    }

    @After
    fun tearDown() {
        // The signal lives on a shared object that outlives the test, so the observer must be
        // removed.
        AppCoreUtils.globalSignal.removeObserver(observer)
        stopKoin()
        server.stop(0)
        // Cleared so later tests do not point at the stopped server.
        System.clearProperty("swipe.api.baseUrl")
        EncryptedPrefsStore.instance = null
    }

    /**
     * The call runs on the test thread. The idle afterwards delivers any signal it posted to the
     * main thread.
     */
    private fun callConfigs() = runBlocking {
        NetworkModule(AppPreferences(RuntimeEnvironment.getApplication())).getConfigApi().getAppConfigs()
    }.also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun errorCode5PostsLogoutAndStillReachesTheCaller() {
        errorBody = """{"code":5,"displayMsg":"","message":"token expired"}"""

        val result = callConfigs()

        // The body is parsed into `error` while the status code is kept, so the caller sees the
        // 401 as well as the logout.
        assertEquals(401, result.statusCode)
        assertEquals(5, result.error?.code)
        assertEquals("token expired", result.error?.message)
        // Exactly one signal, of type LOGOUT.
        assertEquals(listOf(GlobalSignalType.LOGOUT), signals.map { it?.signalType })
    }

    @Test
    fun otherErrorCodesPostNoSignal() {
        errorBody = """{"code":4,"displayMsg":"","message":"GUEST_MODE"}"""

        val result = callConfigs()

        assertEquals(4, result.error?.code)
        // Code 4 gives the caller its error but posts no signal.
        assertTrue(signals.isEmpty())
    }
}
