/*
 * Tests the recently-viewed screen. openRecentlyViewed signs in after Home opens, builds
 * RecentlyViewedActivity with the intent the history icon sends, and returns its fragment once
 * that fragment has a view. The first test seeds three watch records and checks their order, the
 * count subtitle, the done mark, a filter chosen in the bottom sheet, and a tap that opens
 * more-info. The second calls the view model's sync with the finished filter directly and checks
 * the empty state and a zero count. ids reads the adapter's current list, so it covers rows that
 * are not bound.
 */
package com.obletor.dancestudio.swipe.modules.journey

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.course.discover.RecentlyViewedCourseAdapter
import app.storage.AppPreferences
import app.ui.dialog.BottomOptionsDialog
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.home.HomeTestBackend
import com.obletor.dancestudio.swipe.modules.home.StandInAppTest
import com.obletor.dancestudio.swipe.modules.home.openHomeAsLaunchDoes
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import com.obletor.dancestudio.swipe.modules.home.ui.activity.CourseMoreInfoActivity
import com.obletor.dancestudio.swipe.modules.journey.ui.activity.RecentlyViewedActivity
import com.obletor.dancestudio.swipe.modules.journey.ui.fragment.RecentlyViewedFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The recently-viewed list, its count, done marks, the All/Done/Undone filter and a tap. */
@RunWith(RobolectricTestRunner::class)
class RecentlyViewedTest : StandInAppTest() {

    /** Signs in, then opens the screen with the intent the Journey history icon sends. */
    private fun openRecentlyViewed(token: String): RecentlyViewedFragment {
        val home = openHomeAsLaunchDoes()
        // The token is stored before the screen is built, so the screen loads as that user.
        GlobalContext.get().get<AppPreferences>().writeValue("KEY_USER_TOKEN", token)
        // The activity is built directly, because Robolectric only records started intents and
        // does not launch them.
        val activity = Robolectric.buildActivity(RecentlyViewedActivity::class.java, Intent(home, RecentlyViewedActivity::class.java)).setup().get()
        runMainUntil { activity.supportFragmentManager.fragments.any { it is RecentlyViewedFragment && it.view != null } }
        // The wait above guarantees that one is present, so first() does not throw.
        return activity.supportFragmentManager.fragments.filterIsInstance<RecentlyViewedFragment>().first()
    }

    private fun ids(list: RecyclerView) = (list.adapter as RecentlyViewedCourseAdapter).currentList.map { it.id }

    @Test fun theHistoryListsCountsMarksFiltersAndOpensMoreInfo() {
        val token = HomeTestBackend.signInAtStandIn("911000006")
        HomeTestBackend.http("PUT", "v1/courses/c-01/watchingHistory", """{"lastWatchedSecs":1.0}""", token)
        HomeTestBackend.http("PUT", "v1/courses/c-03/watchingHistory", """{"lastWatchedSecs":0.5}""", token)
        // c-02 is written last and is the only done course.
        HomeTestBackend.http("PUT", "v1/courses/c-02/watchingHistory", """{"lastWatchedSecs":2.0,"hasDone":true}""", token)
        val screen = openRecentlyViewed(token)
        val root = screen.requireView()
        val list = root.findViewById<RecyclerView>(R.id.recently_list)
        runMainUntil { list.findViewHolderForAdapterPosition(0) != null }
        // The list order c-02, c-03, c-01 is the reverse of the order the records were written.
        assertEquals(listOf("c-02", "c-03", "c-01"), ids(list))
        // The subtitle is the string resource formatted with the count as text, "3" for three
        // records.
        assertEquals(screen.getString(R.string.Watching_History_Subtitle, "3"), root.findViewById<TextView>(R.id.total_viewed_number_view).text.toString())
        // Row 0 is c-02, the done course, so its done mark shows.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.journey_done_view).visibility)

        root.findViewById<View>(R.id.filter_view).performClick()
        // The filter sheet is added to the fragment's child manager under the tag "BaseDialog".
        runMainUntil { screen.childFragmentManager.findFragmentByTag("BaseDialog")?.view != null }
        val sheet = screen.childFragmentManager.findFragmentByTag("BaseDialog") as BottomOptionsDialog
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.dialog_data_list)
        runMainUntil { options.findViewHolderForAdapterPosition(2) != null }
        // Option 2 is the third entry; after Apply only the unfinished c-03 and c-01 remain, which
        // makes it the Undone filter.
        options.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The choice takes effect only on Apply.
        sheet.requireView().findViewById<View>(R.id.apply_button).performClick()
        runMainUntil { list.adapter?.itemCount == 2 }
        assertEquals(listOf("c-03", "c-01"), ids(list))
        // An unbound row counts as GONE through the elvis; a bound row must hide its done mark,
        // since both remaining courses are unfinished.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.journey_done_view)?.visibility ?: View.GONE)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The click starts CourseMoreInfoActivity from the screen's activity, whose shadow records
        // the intent.
        assertEquals(CourseMoreInfoActivity::class.java.name, shadowOf(screen.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test fun aFilterWithNothingInItShowsTheEmptyState() {
        val token = HomeTestBackend.signInAtStandIn("911000007")
        HomeTestBackend.http("PUT", "v1/courses/c-01/watchingHistory", """{"lastWatchedSecs":1.0}""", token)
        val screen = openRecentlyViewed(token)
        val root = screen.requireView()
        // One history record gives one item before filtering.
        runMainUntil { root.findViewById<RecyclerView>(R.id.recently_list).adapter?.itemCount == 1 }
        // Calling the view model directly applies the finished filter without the sheet; no course
        // is done, so the result is empty.
        screen.viewModel.syncWatchingHistoryRecentlyViewed(com.obletor.dancestudio.swipe.modules.networkservice.utils.WatchingHistoryStatus.FINISH)
        runMainUntil { root.findViewById<View>(R.id.recently_no_data).visibility == View.VISIBLE }
        // An empty result hides the list and shows the no-data marker in its place.
        assertEquals(View.GONE, root.findViewById<View>(R.id.recently_list).visibility)
        // The count follows the filtered result, "0", not the one record that exists.
        assertEquals(screen.getString(R.string.Watching_History_Subtitle, "0"), root.findViewById<TextView>(R.id.total_viewed_number_view).text.toString())
    }
}
