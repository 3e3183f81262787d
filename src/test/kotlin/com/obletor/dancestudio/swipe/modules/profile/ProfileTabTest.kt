package com.obletor.dancestudio.swipe.modules.profile

import android.content.Intent
import app.debug.ui.DebugSettingsDialog
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.data.user.UserDto
import com.obletor.dancestudio.swipe.modules.home.StandInAppTest
import com.obletor.dancestudio.swipe.modules.profile.ui.fragment.ProfileFragment
import com.revenuecat.purchases.Purchases
import android.view.View
import app.coupon.redeem.CouponRedeemDialog
import app.coupon.redeem.IapPurchaseDialog
import com.obletor.dancestudio.swipe.modules.common.activity.WebViewActivity
import com.obletor.dancestudio.swipe.modules.common.data.args.WebViewActivityArgs
import com.obletor.dancestudio.swipe.modules.common.widget.SwipeWebView
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.register.dialog.RegisterDialog
import app.storage.AppPreferences
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.home.HomeTestBackend
import com.obletor.dancestudio.swipe.modules.home.openHomeAsLaunchDoes
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import com.obletor.dancestudio.swipe.modules.home.ui.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The Profile tab (Home's tab 4) for a guest and for a signed-in user, and the nickname
 * edit, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest : StandInAppTest() {

    /** The stand-in's answer to a plain HTTP call, as JSON. */
    private fun http(method: String, path: String, body: String? = null, token: String? = null): JsonObject =
        JsonParser.parseString(HomeTestBackend.http(method, path, body, token)).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }

    /**
     * Opens Home as at launch, clicks its profile button, and returns Home with the view of the
     * fragment tagged "profile" once that view exists.
     */
    private fun openProfileTab(): Pair<HomeActivity, View> {
        val home = openHomeAsLaunchDoes()
        home.binding.profileView.performClick()
        runMainUntil { home.supportFragmentManager.findFragmentByTag("profile")?.view != null }
        return home to home.supportFragmentManager.findFragmentByTag("profile")!!.requireView()
    }

    /**
     * The text is turned into a String because a CharSequence such as a span would not equal a
     * String in the assertions.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test fun aGuestSeesTheSignInPromoAndTheLoginButtonOpensRegister() {
        val (home, profile) = openProfileTab()
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.login_btn_view).visibility)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.user_name_layout).visibility)
        assertEquals(home.getString(R.string.Profile_Register_Promo_Title), profile.text(R.id.title_view))
        // The version line is the app_version_name resource filled with "2.6.3", the version that
        // ForceUpdateTest sets its minimum above.
        assertEquals(home.getString(R.string.app_version_name, "2.6.3"), profile.text(R.id.app_version_view))

        profile.findViewById<View>(R.id.login_btn_view).performClick()
        // The register dialog goes on Home's fragment manager.
        runMainUntil { home.supportFragmentManager.findFragmentByTag("BaseDialog") is RegisterDialog }
    }

    @Test fun aUserSeesHelloNicknamePhoneAndTheEntitlementName() {
        val token = HomeTestBackend.signInAtStandIn("912000001")
        http("PATCH", "v1/user", """{"nickName":"Mia"}""", token)
        val userId = http("GET", "v1/user", token = token).get("id").asString
        http("POST", "_standin/users/$userId/subscriptions", """{"entitlementID":"premium","productID":"premium_monthly"}""")
        GlobalContext.get().get<AppPreferences>().writeValue("KEY_USER_TOKEN", token)

        val (home, profile) = openProfileTab()
        // The greeting is "Hello, " plus the nickname; without a nickname it reads plain "Hello",
        // as the last test shows.
        runMainUntil { profile.text(R.id.title_view) == "Hello, Mia" }
        assertEquals(View.GONE, profile.findViewById<View>(R.id.login_btn_view).visibility)
        assertEquals("+886912000001", profile.text(R.id.subtitle_view))
        // With the subscription in place, the member label shows the premium entitlement name, the
        // member row shows and the subscribe row is hidden.
        runMainUntil { profile.text(R.id.member_info) == home.getString(R.string.IAP_Entitlement_Premium_Name) }
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.member_layout).visibility)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.iap_subscribe_layout).visibility)
    }

    @Test fun aUserWithoutSubscriptionSeesTheFreePlanAndSubscribe() {
        GlobalContext.get().get<AppPreferences>().writeValue("KEY_USER_TOKEN", HomeTestBackend.signInAtStandIn("912000002"))
        val (home, profile) = openProfileTab()
        // With no subscription, the label reads the free plan and the subscribe row shows.
        runMainUntil { profile.text(R.id.member_info) == home.getString(R.string.Profile_Member_Status_Free) }
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.iap_subscribe_layout).visibility)
    }

    @Test fun doneOnTheNicknameSavesItWithPatch() {
        val token = HomeTestBackend.signInAtStandIn("912000003")
        GlobalContext.get().get<AppPreferences>().writeValue("KEY_USER_TOKEN", token)
        val (_, profile) = openProfileTab()
        // The name row shows only for a signed-in user.
        runMainUntil { profile.findViewById<View>(R.id.user_name_layout).visibility == View.VISIBLE }
        // The user's record has arrived (the phone shows): the saved name replaces its nickname.
        runMainUntil { profile.text(R.id.subtitle_view) == "+886912000003" }

        // The edit action is clicked before any text is typed into the name field.
        profile.findViewById<View>(R.id.user_name_edt_action_view).performClick()
        val field = profile.findViewById<EditText>(R.id.user_name_edt_view)
        field.setText("Leo")
        // The IME done action is what saves; no other button is pressed.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)

        runMainUntil { http("GET", "v1/user", token = token).get("nickName")?.takeIf { !it.isJsonNull }?.asString == "Leo" }
        // The edit action is enabled again after the save.
        assertEquals(true, profile.findViewById<View>(R.id.user_name_edt_action_view).isEnabled)
        // The greeting then follows the new name.
        runMainUntil { profile.text(R.id.title_view) == "Hello, Leo" }
    }

    @Test fun subscribeOpensThePurchaseDialogAndTheMembershipLabelTheStoresSubscriptions() {
        GlobalContext.get().get<AppPreferences>().writeValue("KEY_USER_TOKEN", HomeTestBackend.signInAtStandIn("912000004"))
        val (home, profile) = openProfileTab()
        // The subscribe row only appears once the user is known to have no subscription.
        runMainUntil { profile.findViewById<View>(R.id.iap_subscribe_layout).visibility == View.VISIBLE }

        profile.findViewById<View>(R.id.subscribe_btn).performClick()
        // Subscribe raises the purchase dialog on Home's fragment manager.
        runMainUntil { home.supportFragmentManager.findFragmentByTag("BaseDialog") is IapPurchaseDialog }

        // The member row opens the store's subscription page with a view intent.
        profile.findViewById<View>(R.id.member_layout).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/account/subscriptions", intent.dataString)
    }

    @Test fun aGuestsCouponOpensRegister() {
        val (home, profile) = openProfileTab()
        profile.findViewById<View>(R.id.coupon_view).performClick()
        // A guest's coupon tap asks for sign-in first.
        runMainUntil { home.supportFragmentManager.findFragmentByTag("BaseDialog") is RegisterDialog }
    }

    @Test fun aUsersCouponOpensCouponRedeemDialog() {
        GlobalContext.get().get<AppPreferences>().writeValue("KEY_USER_TOKEN", HomeTestBackend.signInAtStandIn("912000005"))
        val (home, profile) = openProfileTab()
        profile.findViewById<View>(R.id.coupon_view).performClick()
        val fragment = home.supportFragmentManager.findFragmentByTag("profile")!!
        // For a user, the redeem dialog goes on the profile fragment's child manager, and no
        // register dialog appears anywhere.
        runMainUntil { fragment.childFragmentManager.fragments.any { it is CouponRedeemDialog } }
        assertTrue(home.supportFragmentManager.fragments.none { it is RegisterDialog })
    }

    @Test fun feedbackMailsAndTermsAndPrivacyOpenTheWebView() {
        val (home, profile) = openProfileTab()
        profile.findViewById<View>(R.id.feedback_view).performClick()
        // Feedback sends ACTION_SENDTO with a bare mailto:, so only email apps can handle it.
        val mail = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)

        // Terms, then policy: each click must start WebViewActivity, and the intents are kept in
        // that order.
        val urls = listOf(R.id.user_terms_view, R.id.user_policy_view).map { id ->
            profile.findViewById<View>(id).performClick()
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component?.className)
            intent
        }
        // Each URL travels in WebViewActivityArgs, stored as a parcelable under that class's name.
        assertEquals(listOf(home.getString(R.string.Config_WebLink_Terms_Link), home.getString(R.string.Config_WebLink_Policy_Link)),
            urls.map { it.extras!!.getParcelable<WebViewActivityArgs>(WebViewActivityArgs::class.java.name)!!.url })

        // Building the web screen from the recorded terms intent checks that it loads that exact
        // URL and that close finishes it.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, urls[0]).setup().get()
        val webView = web.findViewById<SwipeWebView>(R.id.web_view)
        assertEquals(home.getString(R.string.Config_WebLink_Terms_Link), shadowOf(webView).lastLoadedUrl)
        web.findViewById<View>(R.id.close_view).performClick()
        assertTrue(web.isFinishing)

        // Without an email app on the phone, feedback opens nothing and the app goes on.
        shadowOf(home.application).checkActivities(true)
        // checkActivities(true) makes the shadow refuse intents that no activity resolves, so the
        // mail intent finds no handler.
        profile.findViewById<View>(R.id.feedback_view).performClick()
        // Nothing was started, and reaching this line shows the click did not crash the tab.
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test fun debugSettingsKeepTheServerSwitchAndLogOut() {
        // Any earlier Purchases instance is kept so the wait below can tell a newly configured one
        // apart; runCatching turns the throw, when none exists yet, into null.
        val earlierStore = runCatching { Purchases.sharedInstance }.getOrNull()
        val token = HomeTestBackend.signInAtStandIn("912000006")
        val storage = GlobalContext.get().get<AppPreferences>()
        storage.writeValue("KEY_USER_TOKEN", token)
        val user = UserDto(id = http("GET", "v1/user", token = token).get("id").asLong)
        storage.writeValue("KEY_USER_DTO", user)
        GlobalContext.get().get<IAppCoreInteractor>().initRevenueCat(user)
        val (home, profile) = openProfileTab()
        // Waits for a Purchases instance that differs from the earlier one and reports this user's
        // id.
        runMainUntil { runCatching { Purchases.sharedInstance }.getOrNull().let { it !== earlierStore && it?.appUserID == user.id.toString() } }
        // The tab's own user sync has come back (the phone shows), so it does not store the user again after the logout.
        runMainUntil { profile.text(R.id.subtitle_view) == "+886912000006" }

        // A long press on the title opens them (this is the debug build).
        val fragment = profileFragment(profile)
        // performLongClick returns true only when a long-click listener handled it.
        assertTrue(profile.findViewById<View>(R.id.title_view).performLongClick())
        runMainUntil { fragment.childFragmentManager.fragments.any { it is DebugSettingsDialog && it.view != null } }
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<DebugSettingsDialog>().single()
        // The server switch writes true under its key at once.
        dialog.binding!!.switchServerView.performClick()
        assertEquals(true, storage.readValue("KEY_DEBUG_SERVER_HOST_ON", Boolean::class.java))

        // Logout closes the dialog, clears the token and the stored user, leaves Purchases with a
        // different user id and makes the tab's view model report a guest.
        dialog.binding!!.logout.performClick()
        runMainUntil { !dialog.isAdded }
        assertEquals(null, storage.readValue("KEY_USER_TOKEN", String::class.java))
        assertEquals(null, storage.readValue("KEY_USER_DTO", UserDto::class.java))
        assertTrue(Purchases.sharedInstance.appUserID != user.id.toString())
        assertTrue(fragment.viewModel.isGuest())

        // The logout leaves the screen as it is; the tab's next visit shows the guest state.
        home.binding.featureView.performClick()
        home.binding.profileView.performClick()
        // The old fragment's view is the one checked, so the tab is reused rather than recreated
        // when it is shown again.
        runMainUntil { fragment.view?.findViewById<View>(R.id.login_btn_view)?.visibility == View.VISIBLE }
    }

    /**
     * Finds the ProfileFragment through the activity that owns the profile view.
     */
    private fun profileFragment(profile: View): ProfileFragment =
        (profile.context as HomeActivity).supportFragmentManager.findFragmentByTag("profile") as ProfileFragment

    @Test fun aRefreshWithinFiveSecondsOfTheLastSyncIsDropped() {
        val token = HomeTestBackend.signInAtStandIn("912000007")
        GlobalContext.get().get<AppPreferences>().writeValue("KEY_USER_TOKEN", token)
        val (_, profile) = openProfileTab()
        // Plain "Hello" means no nickname and shows that the first sync has come back.
        runMainUntil { profile.text(R.id.title_view) == "Hello" }
        http("PATCH", "v1/user", """{"nickName":"Ana"}""", token)

        // A focus gain asks for a refresh; since it comes within five seconds of the last sync, it
        // is dropped.
        profileFragment(profile).onWindowFocusChanged(true)
        // Fifty rounds of idling with 10 ms sleeps give about half a second of real time for a
        // reply to land, yet the title must still read "Hello".
        repeat(50) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals("Hello", profile.text(R.id.title_view))
    }
}
