package app.course.viewmodel

import android.app.Application
import android.net.Uri
import android.os.Looper
import app.di.appModule
import app.storage.encrypt.EncryptedPrefsStore
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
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
 * Discover pages through v1/courses/list: each next page is asked for with the cursor of the last
 * answer, and paging stops once an answer comes without a cursor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscoverPagingTest {

    private lateinit var server: HttpServer
    private val listCursors = Collections.synchronizedList(mutableListOf<String?>())

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val uri = Uri.parse(exchange.requestURI.toString())
            val body = if (uri.path == "/v1/courses/list") {
                val cursor = uri.getQueryParameter("cursor")
                listCursors.add(cursor)
                when (cursor) {
                    "" -> """{"courses":[{"id":"a1"},{"id":"a2"},{"id":"a3"},{"id":"a4"},{"id":"a5"},{"id":"a6"}],"nextCursor":"c1"}"""
                    "c1" -> """{"courses":[{"id":"b1"}],"nextCursor":""}"""
                    else -> """{"courses":[]}"""
                }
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

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun nextPageUsesLastCursorAndStopsWhenCursorIsEmpty() {
        val viewModel = GlobalContext.get().get<DiscoverCourseViewModel>()
        waitUntil { viewModel.courses.value != null }
        assertEquals(listOf("a1", "a2", "a3", "a4", "a5", "a6"), viewModel.courses.value?.map { it.id })

        // The screen asks for more when the rendered position nears the end of what is loaded.
        runBlocking { viewModel.launchIO { NextCursorSync(viewModel, 5)() }.join() }
        waitUntil { viewModel.coursesPage.value != null }
        assertEquals(listOf("b1"), viewModel.coursesPage.value?.map { it.id })

        runBlocking { viewModel.launchIO { NextCursorSync(viewModel, 6)() }.join() }
        assertEquals(listOf<String?>("", "c1"), listCursors.toList())
    }
}
