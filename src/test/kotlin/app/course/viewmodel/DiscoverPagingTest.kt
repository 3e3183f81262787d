/*
 * FakeApi answers v1/courses/list by its cursor parameter: an empty cursor gets six courses with
 * nextCursor c1, c1 gets one course with an empty nextCursor, and any other value gets no courses.
 * Setting listFails swaps in a body that is not JSON, and every other path gets an empty array.
 * The view model comes from Koin and loads its first page without being asked. waitUntil idles the
 * main looper until its condition holds or 10 s pass.
 */
package app.course.viewmodel

import app.FakeApi
import app.course.adapter.CourseDiscoverAdapter

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Collections

/**
 * Discover pages through v1/courses/list: each next page is asked for with the cursor of the last
 * answer, and paging stops once an answer comes without a cursor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscoverPagingTest {

    private lateinit var api: FakeApi
    /**
     * Synchronized because the server thread appends while the test reads; a null entry would mean
     * a request with no cursor parameter.
     */
    private val listCursors = Collections.synchronizedList(mutableListOf<String?>())
    /**
     * Volatile because the test thread writes it and the server's handler thread reads it.
     */
    @Volatile private var listFails = false

    @Before
    fun setUp() {
        api = FakeApi { exchange ->
            val uri = Uri.parse(exchange.requestURI.toString())
            if (uri.path == "/v1/courses/list") {
                // getQueryParameter gives null for an absent parameter and "" for a present empty
                // one, which is what the first page sends.
                val cursor = uri.getQueryParameter("cursor")
                listCursors.add(cursor)
                if (listFails) "not json" else when (cursor) {
                    "" -> """{"courses":[{"id":"a1"},{"id":"a2"},{"id":"a3"},{"id":"a4"},{"id":"a5"},{"id":"a6"}],"nextCursor":"c1"}"""
                    "c1" -> """{"courses":[{"id":"b1"}],"nextCursor":""}"""
                    else -> """{"courses":[]}"""
                }
            } else "[]"
        }
    }

    @After
    fun tearDown() = api.close()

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

        // Position 6 after the empty nextCursor must send no request, so the log stays at "" then
        // c1.
        runBlocking { viewModel.launchIO { NextCursorSync(viewModel, 6)() }.join() }
        assertEquals(listOf<String?>("", "c1"), listCursors.toList())

        // The list's adapter appends the next page as inserted rows.
        val adapter = CourseDiscoverAdapter(null, null, viewModel.pageSize / 2)
        val inserted = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { inserted += start to count }
        })
        // The first list inserts six rows from 0, recorded as 0 to 6.
        adapter.submitList(viewModel.courses.value)
        // This list holds only b1, but the adapter adds it after the six rows, at 6 with count 1,
        // instead of replacing them.
        adapter.submitList(viewModel.coursesPage.value)
        assertEquals(listOf(0 to 6, 6 to 1), inserted)
        // 6 loaded plus 1 appended gives 7 rows.
        assertEquals(7, adapter.itemCount)
    }

    @Test
    fun aFailedRefreshEndsTheRefreshing() {
        val viewModel = GlobalContext.get().get<DiscoverCourseViewModel>()
        // Waits until the first load has finished, so its own refreshing changes are over before
        // the observer is added.
        waitUntil { viewModel.courses.value != null && viewModel.refreshing.value == false }
        val refreshing = Collections.synchronizedList(mutableListOf<Boolean>())
        viewModel.refreshing.observeForever { refreshing.add(it) }

        // Set before the reload, so the reload's request gets the body that is not JSON.
        listFails = true
        viewModel.reloadCourses()
        // refreshing must go true and then back to false even though the reply can't be parsed.
        waitUntil { refreshing == listOf(true, false) }
    }
}
