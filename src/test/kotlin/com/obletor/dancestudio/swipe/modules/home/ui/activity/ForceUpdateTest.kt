package com.obletor.dancestudio.swipe.modules.home.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import app.shared.common.core.modules.update.ui.ForceUpdateDialog
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.home.AppStartedTest
import com.obletor.dancestudio.swipe.modules.home.HomeTestBackend
import com.obletor.dancestudio.swipe.modules.home.editedSeed
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A config minimum above the app's version makes Home show the force-update prompt;
 * its title stands above its text, OK opens the app's store page and Cancel leaves the app.
 */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateTest : AppStartedTest() {

    /**
     * JUnit runs BeforeClass and AfterClass once per class and needs them static, which JvmStatic
     * gives from the companion object.
     */
    companion object {
        /** The stand-in's seed with the config's minimum Android version above "2.6.3". */
        @JvmStatic @BeforeClass fun startBackend() = HomeTestBackend.start(editedSeed { seed ->
            seed.getAsJsonObject("configs").getAsJsonObject("appVersion")
                .getAsJsonObject("androidVersion").addProperty("min", "2.7.0")
        })
        @JvmStatic @AfterClass fun stopBackend() = HomeTestBackend.stop()
    }

    @Test fun configMinimumAboveAppVersionShowsForceUpdateAndDeepLinksWait() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .setData(Uri.parse("https://app.example/discover"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

        // The dialog is found by the tag "BaseDialog", and the cast below relies on that fragment
        // being a ForceUpdateDialog.
        runMainUntil { home.supportFragmentManager.findFragmentByTag("BaseDialog") != null }
        val dialog = home.supportFragmentManager.findFragmentByTag("BaseDialog") as ForceUpdateDialog
        // A non-cancelable dialog can't be dismissed by back or an outside tap, so the user has to
        // pick one of its buttons.
        assertFalse(dialog.isCancelable)
        assertEquals(home.getString(R.string.Android_Force_Update_Alert_Title), dialog.title)
        assertEquals(home.getString(R.string.Android_Force_Update_Alert_Message), dialog.content)

        // The discover link is not acted on while the update is required.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The two idle seconds let any delayed handling of the link run first. The discover button
        // is still enabled afterwards, so Home has not moved to that tab.
        assertTrue(home.binding.discoverView.isEnabled)

        val root = dialog.requireView()
        fun view(id: Int) = root.findViewById<View>(id)
        // Positions only mean something after a layout pass, and a nonzero button height shows
        // that one has run.
        runMainUntil { view(R.id.right_button_view).height > 0 }
        // The bottom <= top checks allow edges to touch but not overlap, which keeps the title
        // above the content and the content above the buttons.
        assertTrue(view(R.id.title_text_view).bottom <= view(R.id.content_text_view).top)
        assertTrue(view(R.id.content_text_view).bottom <= view(R.id.left_button_view).top)

        view(R.id.right_button_view).performClick()
        // The click starts the store through the application, whose shadow records the next
        // started intent.
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.obletor.dancestudio.swipe", store.dataString)
        // After idling, the dialog is still added and Home is not finishing, so OK leaves the
        // prompt in place for when the user comes back.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)
        assertFalse(home.isFinishing)

        // Cancel finishes Home, the only activity built in this test.
        view(R.id.left_button_view).performClick()
        assertTrue(home.isFinishing)
    }
}
