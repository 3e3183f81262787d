/*
 * Checks phone login in RegisterViewModel against a FakeApi that answers by request path. The view
 * model comes from Koin. After `loginByPhone`, the test idles the main looper until
 * `syncDoneEvent` fires, then checks that the token and user were stored.
 */
package app.register.viewmodel

import app.FakeApi

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Observer
import app.storage.AppPreferences
import com.obletor.dancestudio.swipe.modules.common.data.user.UserDto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Phone login: the token is kept, the user is synced and stored, and the register screen is told
 * through syncDoneEvent, the one event it observes for completion.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterLoginTest {

    private lateinit var api: FakeApi

    @Before
    fun setUp() {
        // The login path returns token "tok-1" and the user path returns id 42; any other path
        // gets an empty JSON object.
        api = FakeApi { exchange ->
            when (exchange.requestURI.path) {
                "/v1/auth/login/phone" -> """{"token":"tok-1"}"""
                "/v1/user" -> """{"id":42,"nickname":"dancer"}"""
                else -> "{}"
            }
        }
    }

    @After
    fun tearDown() = api.close()

    @Test
    fun phoneLoginStoresTokenAndUserThenSignalsSyncDone() {
        val koin = GlobalContext.get()
        val viewModel = koin.get<RegisterViewModel>()
        var done = 0
        // Counts deliveries; the loop below ends at the first one.
        viewModel.syncDoneEvent.observeForever(Observer { done++ })

        viewModel.loginByPhone("+886", "912345678", "123456")

        val end = System.currentTimeMillis() + 10_000
        // Results reach the main thread asynchronously, so the looper is idled every 20 ms. After
        // 10 seconds `check` throws "timed out" and fails the test.
        while (done == 0) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
        val storage = koin.get<AppPreferences>()
        // The token from the login response and the id from the user response must both be stored.
        assertEquals("tok-1", storage.readValue("KEY_USER_TOKEN", String::class.java))
        assertEquals(42L, storage.readValue("KEY_USER_DTO", UserDto::class.java)?.id)
    }
}
