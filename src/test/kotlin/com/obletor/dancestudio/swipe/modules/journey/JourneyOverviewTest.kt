package com.obletor.dancestudio.swipe.modules.journey

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.storage.AppPreferences
import com.google.android.material.tabs.TabLayout
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.home.HomeTestBackend
import com.obletor.dancestudio.swipe.modules.home.StandInAppTest
import com.obletor.dancestudio.swipe.modules.home.openHomeAsLaunchDoes
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import com.obletor.dancestudio.swipe.modules.home.ui.activity.HomeActivity
import com.obletor.dancestudio.swipe.modules.journey.ui.activity.RecentlyViewedActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Journey tab's shell and the signed-in overview, with its liked "Show all" and history icon. */
@RunWith(RobolectricTestRunner::class)
class JourneyOverviewTest : StandInAppTest() {

    /**
     * Opens Home, optionally signs in, clicks the Journey button, and waits for the fragment
     * tagged "learningJourney" to have a view.
     */
    private fun openJourney(token: String? = null): Pair<HomeActivity, View> {
        val home = openHomeAsLaunchDoes()
        // A null token leaves the user a guest, although every test here passes one.
        token?.let { GlobalContext.get().get<AppPreferences>().writeValue("KEY_USER_TOKEN", it) }
        home.binding.journeyView.performClick()
        runMainUntil { home.supportFragmentManager.findFragmentByTag("learningJourney")?.view != null }
        return home to home.supportFragmentManager.findFragmentByTag("learningJourney")!!.requireView()
    }

    @Test fun theShellShowsTwoTabsAndTheHistoryIconOpensRecentlyViewed() {
        val (home, root) = openJourney(HomeTestBackend.signInAtStandIn("911000001"))
        val tabs = root.findViewById<TabLayout>(R.id.journey_tab_layout)
        assertEquals(listOf(home.getString(R.string.Learning_Journey_Tab_Title_MyOverview), home.getString(R.string.Learning_Journey_Tab_Title_Liked)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        // Selecting the tab moves the pager at once, so no wait is needed.
        assertEquals(1, root.findViewById<ViewPager2>(R.id.journey_pager).currentItem)

        root.findViewById<View>(R.id.journey_history_search_view).performClick()
        // The history icon starts RecentlyViewedActivity, and Home's shadow records that intent.
        assertEquals(RecentlyViewedActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test fun theOverviewShowsWhatTheUserWatchedLikedAndHolds() {
        val token = HomeTestBackend.signInAtStandIn("911000002")
        // c-01 is watched but not done, while c-02 is done.
        HomeTestBackend.http("PUT", "v1/courses/c-01/watchingHistory", """{"lastWatchedSecs":1.0}""", token)
        HomeTestBackend.http("PUT", "v1/courses/c-02/watchingHistory", """{"lastWatchedSecs":2.0,"hasDone":true}""", token)
        HomeTestBackend.http("POST", "v1/courses/c-03/like", token = token)
        HomeTestBackend.http("PUT", "v1/coupons/STUDIO2024/used", """{"signature":"s"}""", token)
        val (_, root) = openJourney(token)

        val willComplete = root.findViewById<RecyclerView>(R.id.will_complete_list)
        runMainUntil { willComplete.findViewHolderForAdapterPosition(0) != null }
        // Only the unfinished course, c-01 ("Hip Hop Basics"), is offered for completion, and the
        // done c-02 is left out.
        assertEquals(1, willComplete.adapter!!.itemCount)
        assertEquals("Hip Hop Basics", willComplete.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.course_title_view).text)

        val recently = root.findViewById<RecyclerView>(R.id.recently_list)
        runMainUntil { recently.findViewHolderForAdapterPosition(0) != null }
        // The recently list runs newest first, as RecentlyViewedTest shows, so its first row is
        // c-02, the last history written.
        assertEquals("House Footwork", recently.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.course_title_view).text.toString())

        val liked = root.findViewById<RecyclerView>(R.id.liked_list)
        runMainUntil { liked.findViewHolderForAdapterPosition(0) != null }
        assertEquals(View.GONE, root.findViewById<View>(R.id.liked_no_data).visibility)
        // Show all on the liked section switches the pager to the Liked tab, index 1.
        root.findViewById<View>(R.id.liked_show_all).performClick()
        runMainUntil { root.findViewById<ViewPager2>(R.id.journey_pager).currentItem == 1 }

        val roles = root.findViewById<RecyclerView>(R.id.user_role_list)
        runMainUntil { roles.findViewHolderForAdapterPosition(0) != null }
        // The role row shows the name of the role the coupon granted.
        assertEquals("Studio Member", roles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.course_title_text_view).text.toString())
    }

    @Test fun aNewUsersOverviewShowsEachEmptyStateAndGoToDiscoverSwitchesTab() {
        val (home, root) = openJourney(HomeTestBackend.signInAtStandIn("911000011"))
        // Empty sections hide in two ways: recently and liked show no-data markers, while
        // will-complete and roles are removed entirely with GONE.
        runMainUntil { root.findViewById<View>(R.id.recently_no_data).visibility == View.VISIBLE }
        runMainUntil { root.findViewById<View>(R.id.liked_no_data).visibility == View.VISIBLE }
        runMainUntil { root.findViewById<View>(R.id.will_complete_list).visibility == View.GONE }
        runMainUntil { root.findViewById<View>(R.id.user_roles_layout).visibility == View.GONE }
        // Recently's Show all is INVISIBLE rather than GONE, so it still takes its space in the
        // layout.
        assertEquals(View.INVISIBLE, root.findViewById<View>(R.id.recently_show_all).visibility)
        // With no history, the history icon is dimmed to alpha 0.2 and disabled.
        runMainUntil { root.findViewById<View>(R.id.journey_history_search_view).alpha == 0.2f }
        assertEquals(false, root.findViewById<View>(R.id.journey_history_search_view).isEnabled)

        root.findViewById<View>(R.id.go_to_discover).performClick()
        // Go to discover on the overview also switches Home to the discover tab.
        runMainUntil { home.supportFragmentManager.findFragmentByTag("discover")?.isVisible == true }
    }
}
