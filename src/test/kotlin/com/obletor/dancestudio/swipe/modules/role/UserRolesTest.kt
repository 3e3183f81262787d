/*
 * Drives the role screens end to end under Robolectric. openRoleList signs a phone number in
 * through HomeTestBackend and uses a coupon with that token. It then opens home, stores the token
 * in AppPreferences and builds UserRoleListActivity. Each test reads views from the first fragment
 * that has a view, and waits with runMainUntil for list rows to bind before touching them. Taps
 * are checked through the intent Robolectric records, and the second test builds
 * UserRoleInfoActivity itself from that recorded intent.
 */
package com.obletor.dancestudio.swipe.modules.role

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.storage.AppPreferences
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.home.HomeTestBackend
import com.obletor.dancestudio.swipe.modules.home.StandInAppTest
import com.obletor.dancestudio.swipe.modules.home.openHomeAsLaunchDoes
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import com.obletor.dancestudio.swipe.modules.home.ui.activity.CourseMoreInfoActivity
import com.obletor.dancestudio.swipe.modules.role.ui.activity.UserRoleInfoActivity
import com.obletor.dancestudio.swipe.modules.role.ui.activity.UserRoleListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The user's role list (Journey "show all") and a role's courses. */
@RunWith(RobolectricTestRunner::class)
class UserRolesTest : StandInAppTest() {

    /** Signs in with both coupon roles, then opens the role list with the intent the overview's "show all" sends. */
    private fun openRoleList(number: String): FragmentActivity {
        val token = HomeTestBackend.signInAtStandIn(number)
        // The coupon is used with this user's token before any screen opens; the first test
        // expects two roles afterwards, with a first row titled Workshop Pass.
        HomeTestBackend.http("PUT", "v1/coupons/WORKSHOP/used", """{"signature":"s"}""", token)
        val home = openHomeAsLaunchDoes()
        // Stored after home is open and before the role list is built, so the list screen makes
        // its requests as this signed-in user.
        GlobalContext.get().get<AppPreferences>().writeValue("KEY_USER_TOKEN", token)
        return Robolectric.buildActivity(UserRoleListActivity::class.java, Intent(home, UserRoleListActivity::class.java)).setup().get()
    }

    /**
     * Throws if no fragment has a view yet, so callers run it only after setup() has finished or
     * after waiting for a view, as the second test does.
     */
    private fun FragmentActivity.screen() = supportFragmentManager.fragments.first { it.view != null }.requireView()

    private fun firstRow(list: RecyclerView): android.view.View {
        // Rows bind on a later layout pass, so the test polls until position 0 exists; the !!
        // below rests on this wait.
        runMainUntil { list.findViewHolderForAdapterPosition(0) != null }
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test fun theRoleListShowsTheUsersRolesAndATapOpensRoleInfo() {
        val activity = openRoleList("911000008")
        val row = firstRow(activity.screen().findViewById(R.id.role_list_view))
        // The expected text is built from the same string resource, with the count "2" passed as
        // text.
        assertEquals(activity.getString(R.string.UserRoleListView_UserRoles_Amount, "2"), activity.screen().findViewById<TextView>(R.id.count_view).text.toString())
        assertEquals("Workshop Pass", row.findViewById<TextView>(R.id.course_title_text_view).text.toString())
        row.performClick()
        // nextStartedActivity takes the intent that the row tap queued; Robolectric records it but
        // starts nothing.
        assertEquals(UserRoleInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test fun roleInfoListsTheRolesCoursesAndATapOpensMoreInfo() {
        // This number differs from the first test's, so the two tests sign in different users.
        val list = openRoleList("911000009")
        firstRow(list.screen().findViewById(R.id.role_list_view)).performClick()
        // Robolectric does not launch a started activity, so the info screen is built here from
        // the intent the tap recorded.
        val info = Robolectric.buildActivity(UserRoleInfoActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // screen() throws until some fragment has a view, hence this wait.
        runMainUntil { info.supportFragmentManager.fragments.any { it.view != null } }
        val root = info.screen()
        assertEquals("Workshop Pass", root.findViewById<TextView>(R.id.title_name).text.toString())
        assertEquals(info.getString(R.string.UserRole_CourseCount, "1"), root.findViewById<TextView>(R.id.count_view).text.toString())
        val course = firstRow(root.findViewById(R.id.role_list_view))
        // Exactly one course row is expected, which matches the "1" in the count text above.
        assertEquals(1, root.findViewById<RecyclerView>(R.id.role_list_view).adapter!!.itemCount)
        assertEquals("Workshop K-Pop", course.findViewById<TextView>(R.id.course_title_text_view).text.toString())
        course.performClick()
        assertEquals(CourseMoreInfoActivity::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)
    }
}
