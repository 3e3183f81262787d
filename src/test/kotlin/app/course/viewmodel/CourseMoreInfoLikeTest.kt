/*
 * Builds CourseMoreInfoViewModel from Koin over a FakeApi that answers every request with an empty
 * JSON object and logs its method and path. SetCourseLikeCoroutine runs inside launchIO, and the
 * test polls likeStatus while idling the main looper.
 */
package app.course.viewmodel

import app.FakeApi

import android.app.Application
import android.os.Looper
import app.storage.AppPreferences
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
 * The course info screen disables its like button until the view model's likeStatus answers: a
 * like accepted by the server must come back there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseMoreInfoLikeTest {

    private lateinit var api: FakeApi
    private val requests = Collections.synchronizedList(mutableListOf<String>())

    @Before
    fun setUp() {
        api = FakeApi { exchange ->
            requests.add("${exchange.requestMethod} ${exchange.requestURI.path}")
            "{}"
        }
    }

    @After
    fun tearDown() = api.close()

    @Test
    fun acceptedLikeIsReportedOnLikeStatus() {
        val koin = GlobalContext.get()
        // The token is written before the view model is fetched, so the like is sent as a
        // signed-in user and not refused as a guest.
        koin.get<AppPreferences>().writeValue("KEY_USER_TOKEN", "signed-in")
        val viewModel = koin.get<CourseMoreInfoViewModel>()

        // SetCourseLikeCoroutine is built and then invoked as a function inside the view model's
        // IO launch.
        viewModel.launchIO { SetCourseLikeCoroutine(viewModel, "c1", true)() }

        val end = System.currentTimeMillis() + 10_000
        // Up to 10 s, idling the main looper each round so main-thread updates of likeStatus can
        // run.
        while (viewModel.likeStatus.value == null) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
        // likeStatus maps the course id to its liked state; the empty reply still counts as
        // accepted.
        assertEquals(mapOf("c1" to true), viewModel.likeStatus.value)
        // The server must have seen the POST, not just the local state change.
        assertEquals(true, requests.contains("POST /v1/courses/c1/like"))
    }
}
