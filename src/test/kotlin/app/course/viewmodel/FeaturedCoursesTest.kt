/*
 * FakeApi returns five courses for v1/courses, mixing states 0, 1 and 2 out of sequence order, and
 * records the states query it was asked with. The view model comes from Koin and loads on its own.
 * The test idles the main looper until courses is set, or fails after 10 s.
 */
package app.course.viewmodel

import app.FakeApi

import android.app.Application
import android.net.Uri
import android.os.Looper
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
 * The featured tab asks v1/courses for state 2 (FEATURE) and keeps only state-2 courses, in
 * sequence order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeaturedCoursesTest {

    private lateinit var api: FakeApi
    /**
     * Volatile because the server thread writes it and the test thread reads it.
     */
    @Volatile private var requestedStates: String? = null

    @Before
    fun setUp() {
        api = FakeApi { exchange ->
            val uri = Uri.parse(exchange.requestURI.toString())
            if (uri.path == "/v1/courses") {
                requestedStates = uri.getQueryParameter("states")
                """[{"id":"online","state":1,"sequence":1},{"id":"third","state":2,"sequence":9},
                   {"id":"first","state":2,"sequence":1},{"id":"offline","state":0,"sequence":2},
                   {"id":"second","state":2,"sequence":4}]"""
            } else "[]"
        }
    }

    @After
    fun tearDown() = api.close()

    @Test
    fun featuredListKeepsStateTwoSortedBySequence() {
        val viewModel = GlobalContext.get().get<FeatureCourseViewModel>()
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.courses.value == null) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }

        // The states query carries the single value 2, as a string.
        assertEquals("2", requestedStates)
        // The state-2 courses have sequences 9, 1 and 4, which sort ascending to first, second,
        // third; online (state 1) and offline (state 0) are dropped even though the server sent
        // them.
        assertEquals(listOf("first", "second", "third"), viewModel.courses.value?.map { it.id })
    }
}
