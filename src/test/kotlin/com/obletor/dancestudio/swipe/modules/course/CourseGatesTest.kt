/*
 * Drives the course player through its access gates against HomeTestBackend. Each class starts the
 * backend once, with a seed edited by gateSeed: a guest on the default course, a signed-in user on
 * a course given requiredMemberLevel 1, and one on a course given a roleIDs entry. Each test opens
 * the course with the Featured card's Learn now intent and walks to the main video with startMain.
 * It then waits with runMainUntil for the countdown and for the dialog fragment that gateDialog
 * finds, and checks that the player is held while the gate shows. All tests in a class share one
 * backend state, so each signs in with its own phone.
 */
package com.obletor.dancestudio.swipe.modules.course

import android.content.Intent
import android.view.View
import app.coupon.redeem.IapPurchaseDialog
import app.register.dialog.RegisterDialog
import app.storage.AppPreferences
import app.vip.VipDialogFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.course.ui.activity.CourseActivity
import com.obletor.dancestudio.swipe.modules.home.AppStartedTest
import com.obletor.dancestudio.swipe.modules.home.HomeTestBackend
import com.obletor.dancestudio.swipe.modules.home.editedSeed
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The stand-in's seed: 1 s to wait for login (the clips last 2 s), c-01 edited by editCourse. */
internal fun gateSeed(editCourse: (JsonObject) -> Unit = {}) = editedSeed { seed ->
    seed.getAsJsonObject("configs").addProperty("waitingSecsForLogin", 1)
    // Only c-01 is edited. asJsonObject hands back the same objects held in the seed, so whatever
    // editCourse adds ends up in the served course. first throws if no course has that id, which
    // fails the class setup.
    editCourse(seed.getAsJsonArray("courses").map { it.asJsonObject }.first { it.get("id").asString == "c-01" })
}

/**
 * Returns the first attached fragment of type T, or null while there is none. reified lets
 * filterIsInstance check the runtime type. Tests poll this inside runMainUntil because the gate
 * dialogs are added asynchronously.
 */
internal inline fun <reified T> CourseActivity.gateDialog(): T? =
    supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

/**
 * The preview gate of the course player for a guest, and no gate on an open
 * course for a signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
class CourseGatesTest : AppStartedTest() {

    companion object {
        /**
         * Runs once before the class's tests, so they all share one backend. c-01 is left as
         * seeded, apart from the 1 s login wait that gateSeed sets.
         */
        @JvmStatic @BeforeClass fun startBackend() = HomeTestBackend.start(gateSeed())
        @JvmStatic @AfterClass fun stopBackend() = HomeTestBackend.stop()
    }

    // The hint flag is written by hand but no token is stored, so the user stays a guest for the
    // whole preview. With a 1 s wait against a 2 s clip, the countdown and the register dialog
    // come while the main clip is still running.
    @Test fun guestCountsDownThenRegistersAndTheCourseIsFetchedAgainAndGoesOn() {
        val intent = learnNowIntentFromFeaturedCard()
        GlobalContext.get().get<AppPreferences>().writeValue("KEY_COURSE_HINT_READ", true)
        val course = openCourseFromFeaturedCard(intent)
        course.startMain()

        runMainUntil { course.viewBinding.countdownView.visibility == View.VISIBLE }
        assertEquals(course.getString(R.string.Course_Main_Remaining_Seconds_Of_Preview, "0"),
            course.viewBinding.countdownView.text.toString())
        // The player must stay held while the register dialog shows, so playWhenReady is false.
        runMainUntil { course.gateDialog<RegisterDialog>() != null }
        val player = course.viewBinding.playerView.getPlayer()!!
        assertFalse(player.playWhenReady)

        // The dialog's own sign-in ends in onResult(true) with the token stored.
        val fetched = course.viewModel.course.value
        // fetched, taken just above, is the course object from the guest fetch. The token is
        // stored before onResult runs, so the fetch that onResult triggers is made as the
        // signed-in user.
        GlobalContext.get().get<AppPreferences>().writeValue("KEY_USER_TOKEN", HomeTestBackend.signInAtStandIn("912000013"))
        course.gateDialog<RegisterDialog>()!!.onResult!!.invoke(true)
        // !== compares identity, so the wait ends as soon as a new course object is published,
        // even if it equals the old one. Afterwards playback must be released and the activity
        // must stay open.
        runMainUntil { course.viewModel.course.value !== fetched }
        assertTrue(player.playWhenReady)
        assertFalse(course.isFinishing)
    }

    // This user has a token, and the default c-01 has no member level and no roles. The run goes
    // on to the Practice transition, which needs the 20 s timeout, and then expects no countdown
    // and none of the three gate dialogs.
    @Test fun signedInUserOnAnOpenCourseGetsNoGate() {
        signInForCourse("912000313")
        val course = openCourseFromFeaturedCard()
        course.startMain()
        runMainUntil(20_000) { course.transitionTitle() == "Practice" }
        assertEquals(View.GONE, course.viewBinding.countdownView.visibility)
        assertTrue(course.supportFragmentManager.fragments.none { it is IapPurchaseDialog || it is VipDialogFragment || it is RegisterDialog })
    }
}

/** The purchase gate of a member course for a signed-in user without a subscription. */
@RunWith(RobolectricTestRunner::class)
class CoursePurchaseGateTest : AppStartedTest() {

    companion object {
        /**
         * Only this class's backend serves c-01 with requiredMemberLevel 1. Each class starts and
         * stops its own backend.
         */
        @JvmStatic @BeforeClass fun startBackend() = HomeTestBackend.start(gateSeed { it.addProperty("requiredMemberLevel", 1) })
        @JvmStatic @AfterClass fun stopBackend() = HomeTestBackend.stop()
    }

    /**
     * The wait is for the purchase dialog's view, not just the fragment, because the close button
     * is looked up in that view. Closing without paying finishes the activity at once, so
     * isFinishing is asserted without a wait.
     */
    @Test fun memberCourseShowsThePurchaseDialogAfterTheCountdownAndClosingUnpaidLeaves() {
        signInForCourse("912000113")
        val course = openCourseFromFeaturedCard()
        course.startMain()

        runMainUntil { course.viewBinding.countdownView.visibility == View.VISIBLE }
        runMainUntil { course.gateDialog<IapPurchaseDialog>()?.view != null }
        assertFalse(course.viewBinding.playerView.getPlayer()!!.playWhenReady)

        course.gateDialog<IapPurchaseDialog>()!!.requireView().findViewById<View>(R.id.iap_close).performClick()
        assertTrue(course.isFinishing)
    }

}

/** The VIP gate of a course that needs a role the user lacks. */
@RunWith(RobolectricTestRunner::class)
class CourseRoleGateTest : AppStartedTest() {

    companion object {
        /**
         * c-01 gets roleIDs holding the single role 1, which the signed-in test user does not
         * have.
         */
        @JvmStatic @BeforeClass fun startBackend() = HomeTestBackend.start(gateSeed { it.add("roleIDs", JsonArray().apply { add(JsonPrimitive(1)) }) })
        @JvmStatic @AfterClass fun stopBackend() = HomeTestBackend.stop()
    }

    /**
     * The dialog title is checked first. The agree button starts an ACTION_VIEW intent with the
     * link's data string, and that intent is read from the application's shadow.
     */
    @Test fun roleCourseShowsTheVipDialogWithTheRolesLink() {
        signInForCourse("912000213")
        val course = openCourseFromFeaturedCard()
        course.startMain()

        runMainUntil { course.gateDialog<VipDialogFragment>()?.view != null }
        val vip = course.gateDialog<VipDialogFragment>()!!.requireView()
        assertEquals("Studio Member", vip.findViewById<android.widget.TextView>(R.id.title).text.toString())
        vip.findViewById<View>(R.id.agree).performClick()
        val link = shadowOf(course.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("mailto:studio@example.com", link.dataString)
        // Finishing is awaited rather than asserted at once, as it is in the purchase gate, so it
        // may come after the click.
        runMainUntil { course.isFinishing }
    }

}
