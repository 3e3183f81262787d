/*
 * Runs against its own backend, started once for the class from a seed edited so that teacher t-2
 * has more courses than one page holds. The test opens the teacher list directly with a TeacherDto
 * for t-2 and waits for the first page of 50 rows, whose count line reads "50+". Scrolling to row
 * 49 makes the list append the second page, giving 58 rows. Scrolling to the last row must then
 * fetch nothing more, and the same adapter must stay in place.
 */
package com.obletor.dancestudio.swipe.modules.teacher

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.putArgs
import com.google.gson.Gson
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.common.data.teacher.TeacherDto
import com.obletor.dancestudio.swipe.modules.home.AppStartedTest
import com.obletor.dancestudio.swipe.modules.home.HomeTestBackend
import com.obletor.dancestudio.swipe.modules.home.editedSeed
import com.obletor.dancestudio.swipe.modules.home.openHomeAsLaunchDoes
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import com.obletor.dancestudio.swipe.modules.teacher.data.TeacherCourseListActivityArgs
import com.obletor.dancestudio.swipe.modules.teacher.ui.activity.TeacherCourseListActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Paging of a teacher's course list: a full first page counts "50+", the next page appends, and paging stops after it. */
@RunWith(RobolectricTestRunner::class)
class TeacherCoursePagingTest : AppStartedTest() {

    companion object {
        @JvmStatic @BeforeClass fun startBackend() = HomeTestBackend.start(editedSeed { seed ->
            val courses = seed.getAsJsonArray("courses")
            // The block appends 55 copies of the first seed course, with ids p-1 to p-55, and
            // assigns each copy to teacher t-2.
            val template = courses[0].asJsonObject
            // deepCopy gives each course its own object. Adding template itself 55 times would
            // share one object, so every entry would end with id p-55 and teacherID t-2, and
            // courses[0] would change too.
            for (i in 1..55) courses.add(template.deepCopy().apply { addProperty("id", "p-$i"); addProperty("teacherID", "t-2") })
        })
        @JvmStatic @AfterClass fun stopBackend() = HomeTestBackend.stop()
    }

    @Test fun theSecondPageAppendsOnceAndPagingStops() {
        val home = openHomeAsLaunchDoes()
        val teacher = Gson().fromJson("""{"id":"t-2","name":"Ben"}""", TeacherDto::class.java)
        val intent = Intent(home, TeacherCourseListActivity::class.java).apply { putArgs(TeacherCourseListActivityArgs(teacher)) }
        val activity = Robolectric.buildActivity(TeacherCourseListActivity::class.java, intent).setup().get()
        runMainUntil { activity.supportFragmentManager.fragments.any { it.view != null } }
        val root = activity.supportFragmentManager.fragments.first { it.view != null }.requireView()
        val list = root.findViewById<RecyclerView>(R.id.course_list_view)
        // A full first page is 50 rows; because more courses lie behind it, the count reads "50+"
        // rather than a number.
        runMainUntil { list.adapter?.itemCount == 50 }
        assertEquals(activity.getString(R.string.Discover_Page_Course_Amount_After_Filter, "50+"), root.findViewById<TextView>(R.id.course_counts).text.toString())
        val adapter = list.adapter!!

        list.scrollToPosition(49)
        // 58 = 50 + 8, made up of the 55 added courses plus the seed's own t-2 courses, which this
        // assertion takes to be 3.
        runMainUntil { adapter.itemCount == 58 }
        list.scrollToPosition(57)
        // The last row must be bound, so the list has reached its end, before the test checks that
        // nothing more arrives.
        runMainUntil(timeoutMs = 3_000) { list.findViewHolderForAdapterPosition(57) != null }
        // Waits up to 1.5 s for any change, and runCatching swallows the failure when none comes;
        // this only gives a late page or a new adapter time to appear, and the two asserts below
        // decide the result.
        runCatching { runMainUntil(timeoutMs = 1_500) { list.adapter !== adapter || adapter.itemCount != 58 } }
        assertSame(adapter, list.adapter)
        assertEquals(58, adapter.itemCount)
    }
}
