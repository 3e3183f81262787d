/*
 * Checks the Featured pager's page count, its indicator dots and its looping order. It also checks
 * that leaving and returning to the Featured and Journey tabs gives both pagers pages again. Both
 * tests open Home through openHomeAsLaunchDoes and rely on the class-wide backend from
 * StandInAppTest.
 */
package com.obletor.dancestudio.swipe.modules.home

import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.common.widget.LoopViewPagerView
import com.obletor.dancestudio.swipe.modules.home.ui.fragment.CourseInfoFragment
import com.obletor.dancestudio.swipe.modules.home.ui.fragment.FeatureCourseFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Home's Featured tab pages through the stand-in's state-2 courses in sequence
 * order, with one indicator dot per course, and swiping past the last comes round to the first.
 */
@RunWith(RobolectricTestRunner::class)
class FeaturedPagerTest : StandInAppTest() {

    @Test fun featuredPagerShowsStateTwoCoursesInSequenceAndLoops() {
        val home = openHomeAsLaunchDoes()
        val feature = home.supportFragmentManager.findFragmentByTag("feature") as FeatureCourseFragment
        val root = feature.requireView()
        val pager = root.findViewById<LoopViewPagerView>(R.id.home_viewpager_view)
        val viewPager = pager.findViewById<ViewPager2>(R.id.viewPager)
        runMainUntil { (viewPager.adapter?.itemCount ?: 0) > 0 }

        // Seed state-2 courses: c-01, c-02, c-03, c-09 (by sequence); two loop pages go in front.
        assertEquals(6, viewPager.adapter!!.itemCount)
        assertEquals(4, root.findViewById<ViewGroup>(R.id.indicator).childCount)

        // Reads the title of the page fragment under the current item. It finds that fragment by
        // ViewPager2's "f" plus position tag and waits until the fragment has a view.
        fun shownTitle(): String {
            val tag = "f${pager.getCurrentItem()}"
            runMainUntil { feature.childFragmentManager.findFragmentByTag(tag)?.view != null }
            val page = feature.childFragmentManager.findFragmentByTag(tag) as CourseInfoFragment
            return page.requireView().findViewById<TextView>(R.id.teaching_title_text_view).text.toString()
        }

        val titles = mutableListOf(shownTitle())
        // Four steps from the first of four courses must land on the first again, so the fifth
        // title equal to the first proves the loop.
        repeat(4) {
            pager.onScrollNext()
            // Each step waits for the scroll to settle, so that getCurrentItem names the page
            // actually shown.
            runMainUntil { viewPager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
            titles += shownTitle()
        }
        assertEquals(listOf("Hip Hop Basics", "House Footwork", "Popping", "Popping Waves", "Hip Hop Basics"), titles)
    }

    @Test fun leavingAndComingBackToTheFeaturedAndJourneyTabsShowsTheirPagesAgain() {
        val home = openHomeAsLaunchDoes()
        // Returns 0 when the fragment, its view, the pager or its adapter is missing, so the poll
        // simply continues until the tab is rebuilt.
        fun pagesOf(tag: String, pagerId: Int) =
            home.supportFragmentManager.findFragmentByTag(tag)?.view?.findViewById<ViewPager2>(pagerId)?.adapter?.itemCount ?: 0
        // Two rounds catch a tab that shows its pages only on the first return.
        repeat(2) {
            home.binding.journeyView.performClick()
            runMainUntil { pagesOf("learningJourney", R.id.journey_pager) > 0 }
            home.binding.featureView.performClick()
            runMainUntil { pagesOf("feature", R.id.viewPager) > 0 }
        }
    }
}
