/*
 * Runs the Discover tab against a backend whose seed has 50 extra online courses, so that paging
 * by cursor is exercised. The companion builds this seed once for the class and stops the backend
 * afterwards. The single test opens Home and switches to Discover. It scrolls to the end to pull
 * in the second page, then returns to the top and clicks the first card to check the more-info
 * launch. Every wait goes through runMainUntil, because the HTTP calls finish off the main looper.
 */
package com.obletor.dancestudio.swipe.modules.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.course.args.CourseMoreInfoArgs
import com.google.gson.JsonObject
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.home.ui.activity.CourseMoreInfoActivity
import com.obletor.dancestudio.swipe.modules.home.ui.fragment.DiscoverCourseFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Discover tab lists the stand-in's online and featured courses, asks for the
 * next page by cursor when the list is scrolled near its end, and a card opens more-info.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverListTest : AppStartedTest() {

    /**
     * This class extends AppStartedTest directly instead of StandInAppTest, so this companion is
     * the only class setup and it supplies its own seed.
     */
    companion object {
        /** The stand-in's seed plus 50 more online courses, so that the list spans two pages of 50. */
        @JvmStatic @BeforeClass fun startBackend() = HomeTestBackend.start(editedSeed { seed ->
            val courses = seed.getAsJsonArray("courses")
            // The seed's fourth course is the template. deepCopy leaves that entry unchanged,
            // while each copy gets ids x-1 to x-50, state 1 and sequences 101 to 150.
            val template = courses[3].asJsonObject
            for (i in 1..50) {
                courses.add(template.deepCopy().apply {
                    addProperty("id", "x-$i")
                    addProperty("code", "X-$i")
                    addProperty("title", "Extra $i")
                    addProperty("state", 1)
                    addProperty("sequence", 100 + i)
                })
            }
        })
        @JvmStatic @AfterClass fun stopBackend() = HomeTestBackend.stop()
    }

    @Test fun discoverListsFirstPageThenNextByCursorAndOpensMoreInfo() {
        val home = openHomeAsLaunchDoes()
        home.binding.discoverView.performClick()
        runMainUntil { home.supportFragmentManager.findFragmentByTag("discover")?.view != null }
        val discover = home.supportFragmentManager.findFragmentByTag("discover") as DiscoverCourseFragment
        val list = discover.requireView().findViewById<RecyclerView>(R.id.course_list_view)
        // The item count is zero while the first request is in flight, so the test waits for any
        // items at all.
        runMainUntil { (list.adapter?.itemCount ?: 0) > 0 }

        // Near the end of the first page (50) the next one (the last 12 courses) is appended.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Waiting for the exact total means that both a missing second page and a page appended
        // twice would time out.
        runMainUntil { list.adapter!!.itemCount == 62 }

        list.scrollToPosition(0)
        // After jumping back to the top, row 0 has to be laid out again before its views can be
        // read.
        runMainUntil { list.findViewHolderForAdapterPosition(0) != null }
        val firstCard = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Hip Hop Basics", firstCard.findViewById<TextView>(R.id.teaching_title_text_view).text.toString())

        firstCard.findViewById<View>(R.id.gradient_view).performClick()
        // Robolectric records the started intent instead of launching it; nextStartedActivity
        // hands that intent back and removes it.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(CourseMoreInfoActivity::class.java.name, started.component!!.className)
        // The args are found by type among all the extras, so the key they are stored under does
        // not matter. single() fails if there is no such extra or more than one.
        val args = started.extras!!.keySet().map { started.extras!!.get(it) }.filterIsInstance<CourseMoreInfoArgs>().single()
        assertEquals("c-01", args.courseId)
    }
}
