/*
 * Drives the coupon redeem dialog under Robolectric. Each test stores a sign-in token for its own
 * phone number, builds Home, switches to the Profile tab and taps the coupon entry. It then types
 * a code and taps send, and waits with runMainUntil for the dialog's result: a confirm dialog, an
 * external link or an inline error.
 */
package app.coupon

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.coupon.redeem.CouponRedeemDialog
import app.storage.AppPreferences
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.common.dialog.BaseConfirmDialog
import com.obletor.dancestudio.swipe.modules.home.HomeTestBackend
import com.obletor.dancestudio.swipe.modules.home.StandInAppTest
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import com.obletor.dancestudio.swipe.modules.home.ui.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Profile's coupon entry opens the redeem dialog (promo mode); codes of type 3 and 1, errors. */
@RunWith(RobolectricTestRunner::class)
class CouponRedeemDialogTest : StandInAppTest() {

    /** A signed-in user's Home (as the launcher opens it), Profile tab, coupon entry tapped. */
    private fun openCouponDialog(number: String): Pair<ActivityController<HomeActivity>, CouponRedeemDialog> {
        // The token is in preferences before Home is built, so Home starts as a signed-in user.
        GlobalContext.get().get<AppPreferences>().writeValue("KEY_USER_TOKEN", HomeTestBackend.signInAtStandIn(number))
        // With no data the intent carries no link, so Home has nothing to act on but the tab
        // switch that follows.
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).setData(null)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        val home = controller.get()
        home.binding.profileView.performClick()
        // The profile fragment is attached asynchronously, so the test waits for its view before
        // looking up coupon_view.
        runMainUntil { home.supportFragmentManager.findFragmentByTag("profile")?.view != null }
        val profile = home.supportFragmentManager.findFragmentByTag("profile")!!
        profile.requireView().findViewById<View>(R.id.coupon_view).performClick()
        // The redeem dialog is a child of the profile fragment, so it is found through the
        // profile's childFragmentManager and not through Home's.
        runMainUntil { profile.childFragmentManager.fragments.any { it is CouponRedeemDialog && it.view != null } }
        // The controller is returned as well, so a test can drive Home's lifecycle.
        return controller to profile.childFragmentManager.fragments.filterIsInstance<CouponRedeemDialog>().first()
    }

    /**
     * The text goes in first: send_button is disabled while the field is empty, as the third test
     * shows.
     */
    private fun CouponRedeemDialog.send(code: String) {
        requireView().findViewById<EditText>(R.id.coupon_code).setText(code)
        requireView().findViewById<View>(R.id.send_button).performClick()
    }

    /**
     * STUDIO2024 for user 912170101 leads to a confirm dialog with the user-roles title;
     * confirming switches Home to learningJourney and removes the redeem dialog.
     */
    @Test fun aRoleCouponAddsTheRolesConfirmsAndGoesToTheJourneyTab() {
        val (controller, dialog) = openCouponDialog("912170101")
        val home = controller.get()
        dialog.send("STUDIO2024")
        // The confirm dialog is a child of the redeem dialog.
        runMainUntil { dialog.childFragmentManager.fragments.any { it is BaseConfirmDialog && it.view != null } }
        val confirm = dialog.childFragmentManager.fragments.filterIsInstance<BaseConfirmDialog>().first().requireView()
        assertEquals(home.getString(R.string.Coupon_Redeem_UserRoles_Alert_Title), confirm.findViewById<TextView>(R.id.confirm_title).text.toString())
        // align_end_button is the button this test taps to confirm.
        confirm.findViewById<View>(R.id.align_end_button).performClick()
        runMainUntil { home.supportFragmentManager.findFragmentByTag("learningJourney")?.isAdded == true }
        assertFalse(dialog.isAdded)
    }

    /**
     * PREMIUM30 makes the dialog start an ACTION_VIEW activity and then wait, non-cancelable,
     * until it closes after Home comes back.
     */
    @Test fun aRedeemCouponOpensItsLinkThenPollsTheUserOnReturnAndCloses() {
        val (controller, dialog) = openCouponDialog("912170102")
        dialog.send("PREMIUM30")
        runMainUntil { shadowOf(controller.get()).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertFalse(dialog.isCancelable)
        // pause then resume stands for the user coming back from the opened link; the dialog must
        // close only after that.
        controller.pause().resume()
        // A 10_000 limit, since the dialog closes only after the user check it runs on return
        // succeeds.
        runMainUntil(10_000) { !dialog.isAdded }
    }

    /**
     * Checks the error path: send starts disabled, an unknown code shows a generic error and the
     * clean button, and clean resets the field, the button and the tips.
     */
    @Test fun anUnknownOrUsedCodeShowsTheServersMessageInlineAndCleanEmptiesTheField() {
        val (controller, dialog) = openCouponDialog("912170103")
        val view = dialog.requireView()
        val send = view.findViewById<View>(R.id.send_button)
        assertFalse(send.isEnabled)

        dialog.send("NO-SUCH-CODE")
        val tips = view.findViewById<TextView>(R.id.error_tips)
        runMainUntil { tips.visibility == View.VISIBLE }
        assertEquals(controller.get().getString(R.string.Generic_Error_Try_Again_Later), tips.text.toString())
        // coupon_clean is shown together with the error.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.coupon_clean).visibility)

        view.findViewById<View>(R.id.coupon_clean).performClick()
        assertEquals("", view.findViewById<EditText>(R.id.coupon_code).text.toString())
        assertFalse(send.isEnabled)
        // INVISIBLE rather than GONE, so the tips keep their layout space.
        assertEquals(View.INVISIBLE, tips.visibility)

        // the same role coupon a second time: the server says it was used
        HomeTestBackend.http("PUT", "v1/coupons/WORKSHOP/used", """{"signature":""}""",
            GlobalContext.get().get<AppPreferences>().readValue("KEY_USER_TOKEN", String::class.java))
        // Moves Robolectric's main looper clock 600 ms forward, which runs any work posted for
        // that span before the next send.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        dialog.send("WORKSHOP")
        runMainUntil { tips.visibility == View.VISIBLE }
        // The dialog stays open on a server error, unlike the redeem and role paths.
        assertTrue(dialog.isAdded)
    }
}
