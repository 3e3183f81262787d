/*
 * Each test gives LaunchActivity a link, either as ACTION_VIEW data or as a universal_link extra
 * as a notification tap delivers it, and calls navigateToHome. It then builds HomeActivity from
 * the intent LaunchActivity started and waits with runMainUntil for Home to act: start the course
 * trampoline, switch tab or show the coupon dialog. The last two tests build several Homes in turn
 * to check that each link is acted on once, by one Home.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import app.course.args.CourseLoadingArgs
import app.course.args.CourseMoreInfoArgs
import app.coupon.redeem.CouponRedeemDialog
import com.obletor.dancestudio.swipe.LaunchActivity
import com.obletor.dancestudio.swipe.modules.home.StandInAppTest
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import com.obletor.dancestudio.swipe.modules.home.data.CourseLoadingType
import com.obletor.dancestudio.swipe.modules.home.ui.activity.CourseLoadingActivity
import com.obletor.dancestudio.swipe.modules.home.ui.activity.CourseMoreInfoActivity
import com.obletor.dancestudio.swipe.modules.home.ui.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A link reaching LaunchActivity is parsed onto the deep-link
 * bus and Home acts on it; the course link goes through the CourseLoadingActivity trampoline.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest : StandInAppTest() {

    /** LaunchActivity opened with the link, then Home opened with the intent it sends. */
    private fun homeFromLink(intent: Intent): HomeActivity {
        // Only create runs before navigateToHome is called directly, so the test controls when
        // Home is started.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, intent).create().get()
        launch.navigateToHome()
        // nextStartedActivity removes the intent from the shadow's queue as it reads it.
        val toHome = shadowOf(launch).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, toHome.component?.className)
        // setup runs create, start and resume, so Home gets as far as acting on the link.
        return Robolectric.buildActivity(HomeActivity::class.java, toHome).setup().get()
    }

    private fun viewIntent(link: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), LaunchActivity::class.java)

    @Test fun courseInfoLinkOpensLoadingTrampolineThenMoreInfo() {
        val home = homeFromLink(viewIntent("https://app.example/course/c-01/info"))
        var started: Intent? = null
        // nextStartedActivity removes what it returns, so the intent is kept in started as soon as
        // the loop sees it.
        runMainUntil { shadowOf(home).nextStartedActivity?.also { started = it } != null }
        assertEquals(CourseLoadingActivity::class.java.name, started!!.component?.className)
        // Finds the single CourseLoadingArgs extra, whatever key it is stored under.
        val args = started!!.extras!!.keySet().map { started!!.extras!!.get(it) }.filterIsInstance<CourseLoadingArgs>().single()
        // For course/c-01/info the trampoline gets the id c-01 and the OPEN_COURSE_MORE_INFO
        // action.
        assertEquals(CourseLoadingArgs("c-01", CourseLoadingType.OPEN_COURSE_MORE_INFO), args)

        // The trampoline fetches the course from the stand-in, opens more-info and finishes.
        val loading = Robolectric.buildActivity(CourseLoadingActivity::class.java, started).setup().get()
        var moreInfo: Intent? = null
        runMainUntil { shadowOf(loading).nextStartedActivity?.also { moreInfo = it } != null }
        assertEquals(CourseMoreInfoActivity::class.java.name, moreInfo!!.component?.className)
        val moreArgs = moreInfo!!.extras!!.keySet().map { moreInfo!!.extras!!.get(it) }.filterIsInstance<CourseMoreInfoArgs>().single()
        assertEquals("c-01", moreArgs.courseId)
        // The trampoline finishes itself once it has started more-info.
        assertTrue(loading.isFinishing)
    }

    @Test fun discoverLinkFromPushExtraSwitchesTab() {
        // No data, only the universal_link extra, as a notification tap delivers it.
        val intent = Intent(RuntimeEnvironment.getApplication(), LaunchActivity::class.java)
            .putExtra("universal_link", "https://app.example/discover")
        val home = homeFromLink(intent)
        runMainUntil { home.supportFragmentManager.findFragmentByTag("discover") != null }
        // The switch is read from discoverView being disabled once the discover fragment is there.
        assertFalse(home.binding.discoverView.isEnabled)
    }

    /** A followed link is not handed to a later Home, and a second link is acted on by one Home. */
    @Test fun aLinkIsFollowedOnceAndByOneHome() {
        // The first Home shows the dialog for STUDIO2024 under the tag BaseDialog.
        val first = homeFromLink(viewIntent("https://app.example/coupons/STUDIO2024?signature=S1"))
        runMainUntil { first.supportFragmentManager.findFragmentByTag("BaseDialog") != null }

        val second = homeFromLink(viewIntent("https://app.example/coupons/WORKSHOP?signature=S2"))
        runMainUntil { second.supportFragmentManager.findFragmentByTag("BaseDialog") != null }
        // ACTION_MAIN with no link, as the launcher opens the app; this Home must not pick up
        // either earlier link.
        val fromLauncher = homeFromLink(Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), LaunchActivity::class.java))
        val quietUntil = System.currentTimeMillis() + 2000
        // Keeps running the main looper for 2 s, so a late delivery of an earlier link would have
        // time to show up.
        runMainUntil { System.currentTimeMillis() > quietUntil }

        fun couponDialogs(home: HomeActivity) = home.supportFragmentManager.fragments.filterIsInstance<CouponRedeemDialog>()
        // Each Home holds exactly one coupon dialog, carrying only its own code.
        assertEquals(listOf("STUDIO2024"), couponDialogs(first).map { it.requireArguments().getString("BUNDLE_COUPON_CODE") })
        assertEquals(listOf("WORKSHOP"), couponDialogs(second).map { it.requireArguments().getString("BUNDLE_COUPON_CODE") })
        assertEquals(emptyList<CouponRedeemDialog>(), couponDialogs(fromLauncher))
    }

    @Test fun couponPathLinkOpensRedeemDialogWithTheCode() {
        val home = homeFromLink(viewIntent("https://app.example/coupons/STUDIO2024?signature=S1"))
        runMainUntil { home.supportFragmentManager.findFragmentByTag("BaseDialog") != null }
        // The coupon dialog is shown on Home's own fragment manager under the tag BaseDialog.
        val dialog = home.supportFragmentManager.findFragmentByTag("BaseDialog") as CouponRedeemDialog
        assertEquals("STUDIO2024", dialog.requireArguments().getString("BUNDLE_COUPON_CODE"))
        // The path segment after coupons becomes the code and the signature query value becomes
        // BUNDLE_COUPON_SIGNATURE.
        assertEquals("S1", dialog.requireArguments().getString("BUNDLE_COUPON_SIGNATURE"))
    }
}
