package app.iap

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.coupon.redeem.CouponRedeemDialog
import app.coupon.redeem.IapPurchaseDialog
import app.storage.AppPreferences
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.data.user.UserDto
import com.obletor.dancestudio.swipe.modules.home.HomeTestBackend
import com.obletor.dancestudio.swipe.modules.home.StandInAppTest
import com.obletor.dancestudio.swipe.modules.home.openHomeAsLaunchDoes
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import com.obletor.dancestudio.swipe.modules.home.ui.activity.HomeActivity
import com.obletor.dancestudio.swipe.modules.iap.ui.fragment.IapPackageFragment
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Profile's Subscribe opens the purchase dialog; buy, restore, coupon link, store identity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class IapPurchaseDialogTest : StandInAppTest() {

    /** What sign-in leaves behind (token and user stored, then initRevenueCat, as SyncUserInfoLambda does). */
    private fun signIn(number: String): UserDto {
        val token = HomeTestBackend.signInAtStandIn(number)
        val user = Gson().fromJson(HomeTestBackend.http("GET", "v1/user", token = token), UserDto::class.java)
        val prefs = GlobalContext.get().get<AppPreferences>()
        prefs.writeValue("KEY_USER_TOKEN", token)
        prefs.writeValue("KEY_USER_DTO", user)
        // After this, `Purchases.sharedInstance.appUserID` equals the user's id, which the first
        // test checks.
        GlobalContext.get().get<IAppCoreInteractor>().initRevenueCat(user)
        return user
    }

    /** Profile tab → Subscribe, until the package page lists its products. */
    private fun openPurchaseDialog(): Triple<HomeActivity, IapPurchaseDialog, View> {
        val home = openHomeAsLaunchDoes()
        home.binding.profileView.performClick()
        // The subscribe block becomes visible only once the profile fragment has loaded, so the
        // button cannot be clicked earlier.
        runMainUntil { home.supportFragmentManager.findFragmentByTag("profile")?.view?.findViewById<View>(R.id.iap_subscribe_layout)?.visibility == View.VISIBLE }
        home.supportFragmentManager.findFragmentByTag("profile")!!.requireView().findViewById<View>(R.id.subscribe_btn).performClick()
        runMainUntil { home.supportFragmentManager.findFragmentByTag("BaseDialog") is IapPurchaseDialog }
        val dialog = home.supportFragmentManager.findFragmentByTag("BaseDialog") as IapPurchaseDialog
        // Two rows, monthly and yearly, mean the products have loaded into the page's list.
        runMainUntil {
            dialog.childFragmentManager.fragments.filterIsInstance<IapPackageFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.iap_product_list)?.adapter?.itemCount == 2
        }
        return Triple(home, dialog, dialog.childFragmentManager.fragments.filterIsInstance<IapPackageFragment>().first().requireView())
    }

    /** The list's row for [position], scrolled into view. */
    private fun RecyclerView.row(position: Int): View {
        // RecyclerView creates holders only for laid-out rows, so the row is scrolled to and the
        // layout is awaited before the holder is read.
        scrollToPosition(position)
        runMainUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test fun aProductIsPaidOnlyWhenTheTestSaysSoAndTheDialogClosesOnceTheUserHasTheSubscription() {
        val user = signIn("912170001")
        val (home, dialog, page) = openPurchaseDialog()
        assertEquals(user.id.toString(), Purchases.sharedInstance.appUserID)

        val tabs = dialog.requireView().findViewById<TabLayout>(R.id.iap_tab_layout)
        // Only the premium entitlement is offered, so there is a single tab carrying its localised
        // name.
        assertEquals(1, tabs.tabCount)
        assertEquals(home.getString(R.string.IAP_Entitlement_Premium_Name), tabs.getTabAt(0)!!.text)
        val products = page.findViewById<RecyclerView>(R.id.iap_product_list)
        val yearly = products.row(1)
        assertEquals("Premium Yearly", yearly.text(R.id.product_title))
        // The yearly price is shown per month: 48.0 over 12 months gives USD $4.0.
        assertEquals("USD \$4.0", yearly.text(R.id.product_month_price))
        assertTrue(yearly.text(R.id.product_total_price).endsWith("USD \$48.0"))
        // Only the yearly row shows the recommendation badge.
        assertEquals(View.VISIBLE, yearly.findViewById<View>(R.id.product_recommendation_view).visibility)
        assertEquals(View.GONE, products.row(0).findViewById<View>(R.id.product_recommendation_view).visibility)
        var purchased: Boolean? = null
        // `onDismissed` reports whether the user ended up with the subscription.
        dialog.onDismissed = { purchased = it }

        val subscribe = page.findViewById<View>(R.id.iap_subscribe_ok)
        // Subscribe stays disabled until a product row is selected.
        assertEquals(false, subscribe.isEnabled)
        products.row(0).performClick()
        subscribe.performClick()
        // Nothing is marked paid yet, so the store purchase fails, and the failure appears as a
        // toast beginning with "Error:".
        runMainUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Error:") == true }
        val spinner = dialog.loadingBinding!!.loadingLayout
        runMainUntil { spinner.visibility == View.GONE }
        // After a failed purchase the spinner is cleared but the dialog stays open.
        assertTrue(dialog.isAdded)

        Purchases.markPaidForTest(user.id.toString(), "premium_monthly")
        // Advances the main looper clock by 600 ms, so tasks posted with delays up to that time
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        subscribe.performClick()
        // Real time passes so that work timed on the wall clock can proceed. Afterwards the
        // spinner is showing and the dialog is still open, because the backend has no subscription
        // yet.
        Thread.sleep(3_500)
        runMainUntil { spinner.visibility == View.VISIBLE }
        assertTrue(dialog.isAdded)
        HomeTestBackend.http("POST", "_standin/users/${user.id}/subscriptions", """{"entitlementID":"premium","productID":"premium_monthly","periodDays":30}""")
        runMainUntil(10_000) { purchased == true }
        // A dismissed dialog is no longer found under its tag.
        assertTrue(home.supportFragmentManager.findFragmentByTag("BaseDialog") == null)
    }

    @Test fun restoreWithNothingPaidDropsTheSpinnerAndWithATestPurchaseWaitsForTheUser() {
        val user = signIn("912170002")
        val (_, dialog, _) = openPurchaseDialog()
        val spinner = dialog.loadingBinding!!.loadingLayout
        var purchased: Boolean? = null
        dialog.onDismissed = { purchased = it }

        // A restore with nothing paid ends with the spinner hidden and the dialog still open.
        dialog.requireView().findViewById<View>(R.id.iap_restore).performClick()
        runMainUntil { spinner.visibility == View.GONE }
        assertTrue(dialog.isAdded)

        Purchases.markPaidForTest(user.id.toString(), "premium_yearly")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The store purchase and the backend subscription (yearly, 360 days) are both in place
        // before the second restore, so it ends with `true`.
        HomeTestBackend.http("POST", "_standin/users/${user.id}/subscriptions", """{"entitlementID":"premium","productID":"premium_yearly","periodDays":360}""")
        dialog.requireView().findViewById<View>(R.id.iap_restore).performClick()
        runMainUntil(10_000) { purchased == true }
    }

    @Test fun thePackagePagesCouponLinkOpensTheRedeemDialogWhoseErrorsAreToasts() {
        signIn("912170004")
        val (home, dialog, page) = openPurchaseDialog()
        val packageFragment = dialog.childFragmentManager.fragments.filterIsInstance<IapPackageFragment>().first()
        page.findViewById<View>(R.id.iap_coupon).performClick()
        // The redeem dialog is a child of the package fragment, not of the activity, so it is
        // looked up there.
        runMainUntil { packageFragment.childFragmentManager.fragments.any { it is CouponRedeemDialog && it.view != null } }
        val coupon = packageFragment.childFragmentManager.fragments.filterIsInstance<CouponRedeemDialog>().first().requireView()
        coupon.findViewById<EditText>(R.id.coupon_code).setText("NO-SUCH-CODE")
        coupon.findViewById<View>(R.id.send_button).performClick()
        runMainUntil { ShadowToast.getTextOfLatestToast() == home.getString(R.string.Generic_Error_Try_Again_Later) }
        // The failure is shown only as a toast, not in the inline error field.
        assertTrue(coupon.findViewById<View>(R.id.error_tips).visibility != View.VISIBLE)
    }

    @Test fun logoutLogsTheStoreIdentityOut() {
        // A store instance may remain from an earlier test; `runCatching` covers the case where
        // none exists yet.
        val earlierStore = runCatching { Purchases.sharedInstance }.getOrNull()
        val user = signIn("912170003")
        // Waits for a new instance carrying this user's id, so the logout below acts on this
        // sign-in's identity.
        runMainUntil { runCatching { Purchases.sharedInstance }.getOrNull().let { it !== earlierStore && it?.appUserID == user.id.toString() } }
        GlobalContext.get().get<IAppCoreInteractor>().logout()
        // After logout RevenueCat switches to an anonymous id, which carries this prefix.
        assertTrue(Purchases.sharedInstance.appUserID.startsWith("\$RCAnonymousID:"))
    }
}
