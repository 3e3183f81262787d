package com.obletor.dancestudio.swipe.modules.journey

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.storage.AppPreferences
import com.google.android.material.tabs.TabLayout
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.home.HomeTestBackend
import com.obletor.dancestudio.swipe.modules.home.StandInAppTest
import com.obletor.dancestudio.swipe.modules.home.openHomeAsLaunchDoes
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import com.obletor.dancestudio.swipe.modules.home.ui.activity.CourseMoreInfoActivity
import com.obletor.dancestudio.swipe.modules.home.ui.activity.HomeActivity
import com.obletor.dancestudio.swipe.modules.journey.ui.fragment.LikedSeriesFragment
import com.obletor.dancestudio.swipe.modules.journey.ui.fragment.MyLikedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home → Journey → Liked, signed in with the token; returns Home and the liked series page. */
internal fun openLikedSeries(token: String): Pair<HomeActivity, Fragment> {
    val home = openHomeAsLaunchDoes()
    // The token is written before the tab is clicked, so the Journey tab finds a signed-in user
    // when it loads.
    GlobalContext.get().get<AppPreferences>().writeValue("KEY_USER_TOKEN", token)
    home.binding.journeyView.performClick()
    runMainUntil { home.supportFragmentManager.findFragmentByTag("learningJourney")?.view != null }
    val journey = home.supportFragmentManager.findFragmentByTag("learningJourney")!!
    // Tab index 1 is the Liked page; selecting it makes the pager create MyLikedFragment.
    journey.requireView().findViewById<TabLayout>(R.id.journey_tab_layout).getTabAt(1)!!.select()
    runMainUntil { journey.childFragmentManager.fragments.any { it is MyLikedFragment && it.view != null } }
    // first{} can't fail here, because the wait above has shown a MyLikedFragment with a view.
    val liked = journey.childFragmentManager.fragments.first { it is MyLikedFragment }
    val tabs = liked.requireView().findViewById<TabLayout>(R.id.like_tab_view)
    // The Liked page has exactly these two tabs in this order, and the series page under the first
    // tab shows without being selected.
    assertEquals(listOf(home.getString(R.string.Liked_Tab_Title_Swipe), home.getString(R.string.Liked_Tab_Title_Self_Selected_Course)),
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    runMainUntil { liked.childFragmentManager.fragments.any { it is LikedSeriesFragment && it.view != null } }
    // Home and the series page are returned as a Pair so callers can destructure them.
    return home to liked.childFragmentManager.fragments.first { it is LikedSeriesFragment }
}

/** Journey → Liked → Series lists the liked courses; unlike, tap, empty state. */
@RunWith(RobolectricTestRunner::class)
class JourneyLikedTest : StandInAppTest() {

    @Test fun theSeriesPageListsLikedCoursesUnlikesAndOpensMoreInfo() {
        // Each test signs in with its own number, and the two likes below are exactly what the
        // list is expected to show.
        val token = HomeTestBackend.signInAtStandIn("911000004")
        HomeTestBackend.http("POST", "v1/courses/c-05/like", token = token)
        HomeTestBackend.http("POST", "v1/courses/c-06/like", token = token)
        val (home, series) = openLikedSeries(token)
        val list = series.requireView().findViewById<RecyclerView>(R.id.liked_series_list)
        runMainUntil { list.findViewHolderForAdapterPosition(0) != null }
        // Two likes give two rows, and the no-data marker is hidden.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, series.requireView().findViewById<View>(R.id.series_no_data).visibility)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Waacking Arms", first.findViewById<TextView>(R.id.course_title_view).text.toString())

        first.findViewById<View>(R.id.like_icon).performClick()
        runMainUntil { HomeTestBackend.likedIds(token) == listOf("c-05") }

        // Tapping a row starts CourseMoreInfoActivity, and Home's shadow records the intent.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(CourseMoreInfoActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test fun withNoLikesTheSeriesPageOffersDiscover() {
        val (home, series) = openLikedSeries(HomeTestBackend.signInAtStandIn("911000005"))
        // With no likes, the page shows its empty marker and its go-to-discover button.
        runMainUntil { series.requireView().findViewById<View>(R.id.series_no_data).visibility == View.VISIBLE }
        series.requireView().findViewById<View>(R.id.go_to_discover).performClick()
        // Go to discover switches Home's visible tab to the fragment tagged "discover".
        runMainUntil { home.supportFragmentManager.findFragmentByTag("discover")?.isVisible == true }
        assertTrue(home.binding.journeyView.isEnabled)
    }
}
