package com.obletor.dancestudio.swipe.modules.journey

import androidx.recyclerview.widget.RecyclerView
import app.storage.AppPreferences
import com.google.android.material.tabs.TabLayout
import com.google.firebase.FirebaseApp
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.home.HomeTestBackend
import com.obletor.dancestudio.swipe.modules.home.editedSeed
import com.obletor.dancestudio.swipe.modules.home.openHomeAsLaunchDoes
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import com.obletor.dancestudio.swipe.modules.journey.ui.fragment.LikedSeriesFragment
import com.obletor.dancestudio.swipe.modules.journey.ui.fragment.MyLikedFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Issue 14 job 4's paging: 60 liked courses arrive as 50 + 10 by cursor, and paging stops at the last page. */
@RunWith(RobolectricTestRunner::class)
class LikedSeriesPagingTest {

    companion object {
        @JvmStatic @BeforeClass fun startBackend() = HomeTestBackend.start(editedSeed { seed ->
            val courses = seed.getAsJsonArray("courses")
            val template = courses[0].asJsonObject
            for (i in 1..60) courses.add(template.deepCopy().apply { addProperty("id", "p-$i") })
        })
        @JvmStatic @AfterClass fun stopBackend() = HomeTestBackend.stop()
    }

    @After fun tearDown() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    @Test fun scrollingLoadsTheSecondPageOnceAndThenStops() {
        val token = HomeTestBackend.signInAtStandIn("911000010")
        for (i in 1..60) HomeTestBackend.http("POST", "v1/courses/p-$i/like", token = token)
        val home = openHomeAsLaunchDoes()
        GlobalContext.get().get<AppPreferences>().writeValue("KEY_USER_TOKEN", token)
        home.binding.journeyView.performClick()
        runMainUntil { home.supportFragmentManager.findFragmentByTag("learningJourney")?.view != null }
        val journey = home.supportFragmentManager.findFragmentByTag("learningJourney")!!
        journey.requireView().findViewById<TabLayout>(R.id.journey_tab_layout).getTabAt(1)!!.select()
        runMainUntil { journey.childFragmentManager.fragments.any { it is MyLikedFragment && it.view != null } }
        val liked = journey.childFragmentManager.fragments.first { it is MyLikedFragment }
        runMainUntil { liked.childFragmentManager.fragments.any { it is LikedSeriesFragment && it.view != null } }
        val list = liked.childFragmentManager.fragments.first { it is LikedSeriesFragment }.requireView()
            .findViewById<RecyclerView>(R.id.liked_series_list)
        runMainUntil { list.adapter?.itemCount == 50 }
        val adapter = list.adapter!!

        list.scrollToPosition(49)
        runMainUntil { adapter.itemCount == 60 }
        assertEquals("p-1", (adapter as app.course.discover.LikedCourseAdapter).currentList.last().id)

        list.scrollToPosition(59)
        runMainUntil(timeoutMs = 3_000) { list.findViewHolderForAdapterPosition(59) != null }
        runCatching { runMainUntil(timeoutMs = 1_500) { list.adapter !== adapter || adapter.itemCount != 60 } }
        assertSame(adapter, list.adapter)
        assertEquals(60, adapter.itemCount)
    }
}
