package app.register.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Observer
import app.di.appModule
import app.storage.AppPreferences
import app.storage.encrypt.EncryptedPrefsStore
import com.obletor.dancestudio.swipe.modules.common.data.user.UserDto
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/**
 * Phone login: the token is kept, the user is synced and stored, and the register screen is told
 * through syncDoneEvent, the one event it observes for completion.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterLoginTest {

    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = when (exchange.requestURI.path) {
                "/v1/auth/login/phone" -> """{"token":"tok-1"}"""
                "/v1/user" -> """{"id":42,"nickname":"dancer"}"""
                else -> "{}"
            }
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("swipe.api.baseUrl", "http://127.0.0.1:${server.address.port}/")
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(appModule)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop(0)
        System.clearProperty("swipe.api.baseUrl")
        EncryptedPrefsStore.instance = null
    }

    @Test
    fun phoneLoginStoresTokenAndUserThenSignalsSyncDone() {
        val koin = GlobalContext.get()
        val viewModel = koin.get<RegisterViewModel>()
        var done = 0
        viewModel.syncDoneEvent.observeForever(Observer { done++ })

        viewModel.loginByPhone("+886", "912345678", "123456")

        val end = System.currentTimeMillis() + 10_000
        while (done == 0) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
        val storage = koin.get<AppPreferences>()
        assertEquals("tok-1", storage.readValue("KEY_USER_TOKEN", String::class.java))
        assertEquals(42L, storage.readValue("KEY_USER_DTO", UserDto::class.java)?.id)
    }
}
