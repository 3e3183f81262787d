/*
 * Drives the Journey tab as a guest through Home. It finds the login overlay nested in the
 * overview page and checks the empty states beneath it. It then reproduces what a successful login
 * leaves behind and calls the register dialog's result callback, so the overview reloads with a
 * liked course. The second test recreates Home while the guest overview is shown and checks that
 * Home rebuilds onto its feature tab. overlay() walks two levels of fragment managers, so callers
 * wait for both levels before using it.
 */
package com.obletor.dancestudio.swipe.modules.journey

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.register.dialog.RegisterDialog
import app.storage.AppPreferences
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.home.HomeTestBackend
import com.obletor.dancestudio.swipe.modules.home.StandInAppTest
import com.obletor.dancestudio.swipe.modules.home.openHomeAsLaunchDoes
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import com.obletor.dancestudio.swipe.modules.home.ui.activity.HomeActivity
import com.obletor.dancestudio.swipe.modules.journey.ui.fragment.MyJourneyFragment
import com.obletor.dancestudio.swipe.modules.journey.ui.fragment.NonLoginJourneyFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A guest gets the login overlay over the overview; after a login the overview loads. */
@RunWith(RobolectricTestRunner::class)
class JourneyGuestTest : StandInAppTest() {

    /** The login overlay, which the overview page holds. */
    private fun Fragment.overlay() = childFragmentManager.fragments.filterIsInstance<MyJourneyFragment>()
        .singleOrNull()?.childFragmentManager?.findFragmentByTag("nonLogin")

    @Test fun aGuestLogsInFromTheOverlayAndTheOverviewLoads() {
        val home = openHomeAsLaunchDoes()
        home.binding.journeyView.performClick()
        // The tab's fragment is added asynchronously, and its view must exist before its children
        // are searched.
        runMainUntil { home.supportFragmentManager.findFragmentByTag("learningJourney")?.view != null }
        val journey = home.supportFragmentManager.findFragmentByTag("learningJourney")!!
        // The overlay sits in MyJourneyFragment's child manager, which is created later, so this
        // also waits on that inner level.
        runMainUntil { journey.overlay()?.view != null }
        val overlay = journey.overlay() as NonLoginJourneyFragment
        val root = journey.requireView()
        // Under the overlay the guest has no data, so both the liked and the recently-viewed
        // no-data markers show.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.liked_no_data).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.recently_no_data).visibility)

        overlay.requireView().findViewById<View>(R.id.login_btn_view).performClick()
        // The login button raises the register dialog on Home's own fragment manager, not on the
        // journey fragment's.
        runMainUntil { home.supportFragmentManager.findFragmentByTag("BaseDialog") is RegisterDialog }
        val dialog = home.supportFragmentManager.findFragmentByTag("BaseDialog") as RegisterDialog

        // What the dialog's phone login leaves behind (RegisterLoginTest runs that part), then its success callback.
        val token = HomeTestBackend.signInAtStandIn("911000003")
        // Liking c-04 gives the liked list one row to show once the callback has run.
        HomeTestBackend.http("POST", "v1/courses/c-04/like", token = token)
        // The token is stored before the callback fires, so whatever runs on success finds a
        // signed-in user.
        GlobalContext.get().get<AppPreferences>().writeValue("KEY_USER_TOKEN", token)
        // onResult is nullable, so !! asserts that the dialog was given a callback; true reports a
        // successful login.
        dialog.onResult!!.invoke(true)

        // The overlay leaving the child manager marks the switch from the guest view to the
        // signed-in view.
        runMainUntil { journey.overlay() == null }
        val liked = root.findViewById<RecyclerView>(R.id.liked_list)
        runMainUntil { liked.findViewHolderForAdapterPosition(0) != null }
        // Once a liked row is bound, the liked no-data marker is gone.
        assertEquals(View.GONE, root.findViewById<View>(R.id.liked_no_data).visibility)
    }

    @Test fun homeIsRebuiltWhenTheScreenTurnsOnTheGuestsOverview() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        controller.get().binding.journeyView.performClick()
        // Waits until the overlay's login button is inside the journey fragment's view, meaning
        // the guest overview is fully shown.
        runMainUntil { controller.get().supportFragmentManager.findFragmentByTag("learningJourney")?.view?.findViewById<View>(R.id.login_btn_view) != null }
        // recreate() destroys and rebuilds the activity as a configuration change does, and
        // controller.get() afterwards returns the new instance.
        controller.recreate()
        // After the rebuild, Home shows the fragment tagged "feature" rather than the journey tab
        // that was open.
        runMainUntil { controller.get().supportFragmentManager.findFragmentByTag("feature")?.view != null }
    }
}
