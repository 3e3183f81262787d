package app.course.viewmodel

import android.app.Application
import android.os.Looper
import app.di.appModule
import app.storage.AppPreferences
import app.storage.encrypt.EncryptedPrefsStore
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
import java.util.Collections

/**
 * The course info screen disables its like button until the view model's likeStatus answers: a
 * like accepted by the server must come back there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseMoreInfoLikeTest {

    private lateinit var server: HttpServer
    private val requests = Collections.synchronizedList(mutableListOf<String>())

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests.add("${exchange.requestMethod} ${exchange.requestURI.path}")
            val bytes = "{}".toByteArray()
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
    fun acceptedLikeIsReportedOnLikeStatus() {
        val koin = GlobalContext.get()
        koin.get<AppPreferences>().writeValue("KEY_USER_TOKEN", "signed-in")
        val viewModel = koin.get<CourseMoreInfoViewModel>()

        viewModel.launchIO { SetCourseLikeCoroutine(viewModel, "c1", true)() }

        val end = System.currentTimeMillis() + 10_000
        while (viewModel.likeStatus.value == null) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
        assertEquals(mapOf("c1" to true), viewModel.likeStatus.value)
        assertEquals(true, requests.contains("POST /v1/courses/c1/like"))
    }
}
