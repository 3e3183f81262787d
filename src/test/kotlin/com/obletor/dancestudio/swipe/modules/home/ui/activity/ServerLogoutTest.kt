package com.obletor.dancestudio.swipe.modules.home.ui.activity

import app.storage.AppPreferences
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.home.StandInAppTest
import com.obletor.dancestudio.swipe.modules.home.openHomeAsLaunchDoes
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import com.obletor.dancestudio.swipe.modules.journey.ui.activity.RecentlyViewedActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The server's code 5 logs the app out through Home; other screens close. */
@RunWith(RobolectricTestRunner::class)
class ServerLogoutTest : StandInAppTest() {

    @Test fun errorCode5LogsOutThroughHomeAndClosesOtherScreens() {
        // The preferences and the interactor come from Koin, so the test reads and writes through
        // the objects the app resolves.
        val prefs = get<AppPreferences>(AppPreferences::class.java)
        prefs.writeValue("KEY_USER_TOKEN", "expired-token")
        val core = get<IAppCoreInteractor>(IAppCoreInteractor::class.java)
        // With a token present the app is not a guest; if it started as a guest, the wait below
        // would prove nothing.
        assertFalse(core.isGuest())

        // Another screen is open; then Home starts. The stand-in answers the calls made with the
        // expired token with code 5.
        val other = Robolectric.buildActivity(RecentlyViewedActivity::class.java).setup().get()
        val home = openHomeAsLaunchDoes()

        // Waits until both hold: the app has become a guest and the other screen is finishing.
        runMainUntil { core.isGuest() && other.isFinishing }
        // The logout also removes the stored user record, not only the token.
        assertNull(prefs.readValue("KEY_USER_DTO", String::class.java))
        // Home carries out the logout, so it keeps running while the other screen closes.
        assertFalse(home.isFinishing)
    }
}
