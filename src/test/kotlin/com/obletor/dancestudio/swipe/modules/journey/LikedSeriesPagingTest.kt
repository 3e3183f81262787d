package com.obletor.dancestudio.swipe.modules.journey

import androidx.recyclerview.widget.RecyclerView
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.home.AppStartedTest
import com.obletor.dancestudio.swipe.modules.home.HomeTestBackend
import com.obletor.dancestudio.swipe.modules.home.editedSeed
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Paging of the liked series: 60 liked courses arrive as 50 + 10 by cursor, and paging stops at the last page. */
@RunWith(RobolectricTestRunner::class)
class LikedSeriesPagingTest : AppStartedTest() {

    companion object {
        @JvmStatic @BeforeClass fun startBackend() = HomeTestBackend.start(editedSeed { seed ->
            val courses = seed.getAsJsonArray("courses")
            val template = courses[0].asJsonObject
            // deepCopy keeps each clone independent; the clones get ids p-1 to p-60 and keep the
            // template's other fields.
            for (i in 1..60) courses.add(template.deepCopy().apply { addProperty("id", "p-$i") })
        })
        @JvmStatic @AfterClass fun stopBackend() = HomeTestBackend.stop()
    }

    @Test fun scrollingLoadsTheSecondPageOnceAndThenStops() {
        val token = HomeTestBackend.signInAtStandIn("911000010")
        for (i in 1..60) HomeTestBackend.http("POST", "v1/courses/p-$i/like", token = token)
        val list = openLikedSeries(token).second.requireView().findViewById<RecyclerView>(R.id.liked_series_list)
        // The first page holds 50 of the 60 likes.
        runMainUntil { list.adapter?.itemCount == 50 }
        // The adapter instance is kept, so a replaced adapter is caught as well as a changed
        // count.
        val adapter = list.adapter!!

        list.scrollToPosition(49)
        runMainUntil { adapter.itemCount == 60 }
        // The last item is p-1, the first course liked, so the list runs from the newest like to
        // the oldest.
        assertEquals("p-1", (adapter as app.course.discover.LikedCourseAdapter).currentList.last().id)

        list.scrollToPosition(59)
        // The last row must actually be bound, so that any load that reaching the end would
        // trigger has had its chance.
        runMainUntil(timeoutMs = 3_000) { list.findViewHolderForAdapterPosition(59) != null }
        // This wait is expected to run out; runCatching keeps its failure from ending the test,
        // and the asserts below show no third load and no new adapter.
        runCatching { runMainUntil(timeoutMs = 1_500) { list.adapter !== adapter || adapter.itemCount != 60 } }
        assertSame(adapter, list.adapter)
        assertEquals(60, adapter.itemCount)
    }
}
