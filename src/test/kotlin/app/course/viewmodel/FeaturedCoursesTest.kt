package app.course.viewmodel

import android.app.Application
import android.net.Uri
import android.os.Looper
import app.di.appModule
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

/**
 * The featured tab asks v1/courses for state 2 (FEATURE) and keeps only state-2 courses, in
 * sequence order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeaturedCoursesTest {

    private lateinit var server: HttpServer
    @Volatile private var requestedStates: String? = null

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val uri = Uri.parse(exchange.requestURI.toString())
            val body = if (uri.path == "/v1/courses") {
                requestedStates = uri.getQueryParameter("states")
                """[{"id":"online","state":1,"sequence":1},{"id":"third","state":2,"sequence":9},
                   {"id":"first","state":2,"sequence":1},{"id":"offline","state":0,"sequence":2},
                   {"id":"second","state":2,"sequence":4}]"""
            } else "[]"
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
    fun featuredListKeepsStateTwoSortedBySequence() {
        val viewModel = GlobalContext.get().get<FeatureCourseViewModel>()
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.courses.value == null) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }

        assertEquals("2", requestedStates)
        assertEquals(listOf("first", "second", "third"), viewModel.courses.value?.map { it.id })
    }
}
