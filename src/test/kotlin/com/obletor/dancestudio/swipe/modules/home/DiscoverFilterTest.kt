/*
 * Tests Home's Discover tab against the test backend: the course list, the filter dialog, the
 * empty result and the teacher carousel. openDiscover switches tabs and waits for the first course
 * list. The private helpers find the filter dialog by its BaseDialog tag, pick chips from
 * FilterConditionAdapter's dataList, and click their rows once those are laid out. Chip choices
 * take effect only on Apply, which reloads the list and sets the result label.
 * DiscoverNoTeachersTest starts its own backend with every course set to state 0.
 */
package com.obletor.dancestudio.swipe.modules.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.course.adapter.FilterConditionAdapter
import app.discover.filter.DiscoverCourseFilterDialog
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.home.data.CourseFilterType
import com.obletor.dancestudio.swipe.modules.home.ui.activity.HomeActivity
import com.obletor.dancestudio.swipe.modules.home.ui.fragment.DiscoverCourseFragment
import com.obletor.dancestudio.swipe.modules.teacher.ui.activity.TeacherCourseListActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Opens Home's Discover tab and waits for its first list; the fragment back. */
internal fun openDiscover(home: HomeActivity): DiscoverCourseFragment {
    // The tab click adds the fragment asynchronously, so its view is awaited. The list then fills
    // from the server, hence the second wait for a count above 0.
    home.binding.discoverView.performClick()
    runMainUntil { home.supportFragmentManager.findFragmentByTag("discover")?.view != null }
    val discover = home.supportFragmentManager.findFragmentByTag("discover") as DiscoverCourseFragment
    runMainUntil { (discover.requireView().findViewById<RecyclerView>(R.id.course_list_view).adapter?.itemCount ?: 0) > 0 }
    return discover
}

/**
 * The teacher carousel, the filter dialog (apply, reset, close) and the empty
 * result with its reset button.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverFilterTest : StandInAppTest() {

    /**
     * 0 while the adapter is unset or the list is still empty.
     */
    private fun DiscoverCourseFragment.courseCount() =
        requireView().findViewById<RecyclerView>(R.id.course_list_view).adapter?.itemCount ?: 0

    private fun DiscoverCourseFragment.label() =
        requireView().findViewById<TextView>(R.id.filter_result_text_view)

    /** Opens the filter dialog from the filter icon and waits for its chips. */
    private fun DiscoverCourseFragment.openFilter(): RecyclerView {
        requireView().findViewById<View>(R.id.filter_img_view).performClick()
        // The dialog is a child of the fragment and is found by its tag only once it has a view.
        runMainUntil { childFragmentManager.findFragmentByTag("BaseDialog")?.view != null }
        val chips = (childFragmentManager.findFragmentByTag("BaseDialog") as DiscoverCourseFilterDialog)
            .requireView().findViewById<RecyclerView>(R.id.filter_list_view)
        runMainUntil { (chips.adapter?.itemCount ?: 0) > 0 }
        return chips
    }

    /** Taps the chip of the given type and name (or level). */
    private fun RecyclerView.tap(type: CourseFilterType, name: String? = null, level: Int = 0) {
        // dataList is the adapter's live list, so a tap can change its contents; after the
        // MORE_STYLE tap, the list captured earlier holds the extra styles.
        val items = (adapter as FilterConditionAdapter).dataList
        // A null name or a level of 0 matches any chip of that type, and the first match is used.
        val pos = items.indexOfFirst { it.type == type && (name == null || it.name == name) && (level == 0 || it.level == level) }
        // Chips further down have no view holder until they are scrolled into the layout, so the
        // scroll comes before the wait.
        scrollToPosition(pos)
        runMainUntil { findViewHolderForAdapterPosition(pos) != null }
        findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
    }

    private fun DiscoverCourseFragment.dialogButton(id: Int) =
        (childFragmentManager.findFragmentByTag("BaseDialog") as DiscoverCourseFilterDialog).requireView().findViewById<View>(id)

    @Test fun filterDialogAppliesResetsAndKeepsTheAppliedFilterOnClose() {
        val discover = openDiscover(openHomeAsLaunchDoes())
        // The seed's first page holds 12 courses. The dialog lists five styles, four traits and
        // levels 1 to 5.
        assertEquals(12, discover.courseCount())

        val chips = discover.openFilter()
        val items = (chips.adapter as FilterConditionAdapter).dataList
        assertEquals(listOf("Hip Hop", "Jazz", "Popping", "Waacking", "House"),
            items.filter { it.type == CourseFilterType.TEXT_STYLE }.map { it.name })
        assertEquals(4, items.count { it.type == CourseFilterType.TEXT_TRAIT })
        assertEquals(listOf(1, 2, 3, 4, 5), items.filter { it.type == CourseFilterType.TEXT_LEVEL }.map { it.level })
        // "More" shows the sixth style.
        chips.tap(CourseFilterType.MORE_STYLE)
        assertTrue(items.any { it.type == CourseFilterType.TEXT_MORE_STYLE && it.name == "K-Pop" })

        chips.tap(CourseFilterType.TEXT_STYLE, "Hip Hop")
        discover.dialogButton(R.id.apply_filter_view).performClick()
        // Applying Hip Hop reloads the list to 3 courses, and the label shows that count.
        runMainUntil { discover.courseCount() == 3 }
        assertEquals(discover.getString(R.string.Discover_Page_Course_Amount_After_Filter, "3"), discover.label().text.toString())

        // Jazz picked, then the dialog closed without Apply: Hip Hop alone stays.
        discover.openFilter().tap(CourseFilterType.TEXT_STYLE, "Jazz")
        discover.dialogButton(R.id.close_view).performClick()
        // The wait lasts until the tag is gone, so openFilter below finds the new dialog and not
        // the one that is closing.
        runMainUntil { discover.childFragmentManager.findFragmentByTag("BaseDialog") == null }
        val again = (discover.openFilter().adapter as FilterConditionAdapter).dataList
        // Polled rather than asserted at once, in case the reopened chips are still being set from
        // the applied filter.
        runMainUntil { again.first { it.name == "Jazz" }.isSelected.not() }
        assertTrue(again.first { it.name == "Hip Hop" }.isSelected)
        assertEquals(3, discover.courseCount())

        // Reset inside the dialog brings back all 12 courses and hides the result label.
        discover.dialogButton(R.id.reset_filter_view).performClick()
        runMainUntil { discover.courseCount() == 12 }
        assertEquals(View.GONE, discover.label().visibility)
    }

    /**
     * All five levels together match every course, so the first page comes back full and the label
     * shows 12+ rather than an exact count.
     */
    @Test fun aFullFirstPageShowsTheCountWithPlus() {
        val discover = openDiscover(openHomeAsLaunchDoes())
        val chips = discover.openFilter()
        for (level in 1..5) chips.tap(CourseFilterType.TEXT_LEVEL, level = level)
        discover.dialogButton(R.id.apply_filter_view).performClick()
        runMainUntil { discover.label().visibility == View.VISIBLE }
        assertEquals(discover.getString(R.string.Discover_Page_Course_Amount_After_Filter, "12+"), discover.label().text.toString())
    }

    /**
     * Hip Hop together with level 5 matches no seeded course. The empty layout shows a count of 0,
     * and its own reset button brings back the full list and hides the layout.
     */
    @Test fun aFilterMatchingNothingShowsEmptyAndItsResetBringsTheListBack() {
        val discover = openDiscover(openHomeAsLaunchDoes())
        val chips = discover.openFilter()
        chips.tap(CourseFilterType.TEXT_STYLE, "Hip Hop")
        chips.tap(CourseFilterType.TEXT_LEVEL, level = 5)
        discover.dialogButton(R.id.apply_filter_view).performClick()
        val empty = discover.requireView().findViewById<View>(R.id.empty_layout)
        runMainUntil { empty.visibility == View.VISIBLE }
        assertEquals(discover.getString(R.string.Discover_Page_Course_Amount_After_Filter, "0"), discover.label().text.toString())

        discover.requireView().findViewById<View>(R.id.empty_reset_view).performClick()
        runMainUntil { discover.courseCount() == 12 }
        assertEquals(View.GONE, empty.visibility)
    }

    /**
     * The seed yields three teachers. Clicking the first one starts TeacherCourseListActivity,
     * which is read from Home's shadow.
     */
    @Test fun teacherCarouselShowsTeachersAndOpensTheirList() {
        val home = openHomeAsLaunchDoes()
        val strip = openDiscover(home).requireView().findViewById<RecyclerView>(R.id.teacher_list)
        runMainUntil { strip.findViewHolderForAdapterPosition(0) != null }
        assertEquals(3, strip.adapter!!.itemCount)
        val first = strip.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(first.findViewById<TextView>(R.id.teacher_name).text.startsWith("Ann"))
        first.performClick()
        assertEquals(TeacherCourseListActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}

/** An empty teacher list from the server hides the strip. */
@RunWith(RobolectricTestRunner::class)
class DiscoverNoTeachersTest : AppStartedTest() {

    companion object {
        // No course online or featured, so no teacher has one: the server's list is empty.
        @JvmStatic @BeforeClass fun startBackend() = HomeTestBackend.start(editedSeed { seed ->
            seed.getAsJsonArray("courses").forEach { it.asJsonObject.addProperty("state", 0) }
        })
        @JvmStatic @AfterClass fun stopBackend() = HomeTestBackend.stop()
    }

    /**
     * No course wait is done, unlike in openDiscover, because with every course at state 0 the
     * list may stay empty. Only the strip being hidden is awaited.
     */
    @Test fun anEmptyTeacherListHidesTheStrip() {
        val home = openHomeAsLaunchDoes()
        home.binding.discoverView.performClick()
        runMainUntil { home.supportFragmentManager.findFragmentByTag("discover")?.view != null }
        val strip = home.supportFragmentManager.findFragmentByTag("discover")!!.requireView().findViewById<View>(R.id.teacher_list)
        runMainUntil { strip.visibility == View.GONE }
    }
}
