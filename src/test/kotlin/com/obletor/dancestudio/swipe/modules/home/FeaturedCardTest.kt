/*
 * Exercises the Featured tab's course card, the first-run hint, the profile dialog and
 * HomeActivity's key handling, all against the class-wide backend from StandInAppTest. The @Before
 * clears the token and the hint flag in the shared AppPreferences, so each test starts as a guest
 * who has not yet seen the hint. Tests that need a user sign in at the backend and write the token
 * before opening Home. feature, pager and shownCard form a chain of lookups. The first finds the
 * fragment by tag, the second finds its LoopViewPagerView once the inner ViewPager2 has pages, and
 * the third finds the page fragment now on screen.
 */
package com.obletor.dancestudio.swipe.modules.home

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.profile.dialog.ProfileDialog
import app.register.dialog.RegisterDialog
import app.storage.AppPreferences
import com.google.gson.JsonParser
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.widget.LoopViewPagerView
import com.obletor.dancestudio.swipe.modules.course.ui.activity.CourseActivity
import com.obletor.dancestudio.swipe.modules.home.ui.activity.CourseMoreInfoActivity
import com.obletor.dancestudio.swipe.modules.home.ui.activity.HomeActivity
import com.obletor.dancestudio.swipe.modules.home.ui.fragment.CourseInfoFragment
import com.obletor.dancestudio.swipe.modules.home.ui.fragment.FeatureCourseFragment
import com.obletor.dancestudio.swipe.modules.teacher.ui.activity.TeacherCourseListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Featured course card and its buttons, the first-run hint, the quick
 * profile dialog from the profile icon, and the remote keys on the pager.
 */
@RunWith(RobolectricTestRunner::class)
class FeaturedCardTest : StandInAppTest() {

    /** The app's encrypted store is one instance for the JVM: each test starts as a first-run guest. */
    @Before fun firstRunGuest() {
        // A leftover token would turn the guest tests into signed-in ones, and a leftover hint
        // flag would keep the hint hidden in firstRunHintShowsOnceAndIsStored.
        GlobalContext.get().get<AppPreferences>().run {
            writeValue("KEY_USER_TOKEN", null)
            writeValue("KEY_HOME_HINT_READ", null)
        }
    }

    private fun feature(home: HomeActivity) =
        home.supportFragmentManager.findFragmentByTag("feature") as FeatureCourseFragment

    private fun pager(home: HomeActivity): LoopViewPagerView {
        val pager = feature(home).requireView().findViewById<LoopViewPagerView>(R.id.home_viewpager_view)
        // Until the featured list arrives the adapter is empty, and getCurrentItem has no page
        // behind it.
        runMainUntil { (pager.findViewById<ViewPager2>(R.id.viewPager).adapter?.itemCount ?: 0) > 0 }
        return pager
    }

    private fun shownCard(home: HomeActivity): View {
        // ViewPager2's FragmentStateAdapter tags each page fragment with "f" plus its item id, so
        // "f" plus the current position finds the shown page, as long as item ids equal positions.
        val tag = "f${pager(home).getCurrentItem()}"
        // Right after the pager moves, the page fragment may not exist yet, so the test polls for
        // its view.
        runMainUntil { feature(home).childFragmentManager.findFragmentByTag(tag)?.view != null }
        return (feature(home).childFragmentManager.findFragmentByTag(tag) as CourseInfoFragment).requireView()
    }

    /** The drawable resource the app last set on the image view. */
    private fun shows(img: ImageView, drawable: Int) = shadowOf(img.drawable).createdFromResId == drawable

    @Test fun courseCardShowsTheCourseAndOpensItsScreens() {
        val home = openHomeAsLaunchDoes()
        val card = shownCard(home)
        assertEquals("Hip Hop Basics", card.findViewById<TextView>(R.id.teaching_title_text_view).text.toString())
        // Of the two level icons, only the first may carry the white diamond drawable; the second
        // line checks that it does not.
        assertTrue(shows(card.findViewById(R.id.course_level1_img_view), R.drawable.ic_svg_level_diamond_white))
        assertTrue(!shows(card.findViewById(R.id.course_level2_img_view), R.drawable.ic_svg_level_diamond_white))
        // The expected text is built from the app's own format string with the argument "1", so
        // the check does not depend on the test's locale.
        assertEquals(home.getString(R.string.Course_Info_Course_Minute, "1"),
            card.findViewById<TextView>(R.id.course_time_text_view).text.toString())

        val sound = card.findViewById<ImageView>(R.id.sound_img_view)
        // The sound icon toggles, so the drawable is checked after each click: off after the
        // first, on again after the second.
        sound.performClick()
        assertTrue(shows(sound, R.drawable.ic_svg_sound_off))
        sound.performClick()
        assertTrue(shows(sound, R.drawable.ic_svg_sound_on))

        card.findViewById<View>(R.id.learn_now_img_view).performClick()
        // Each nextStartedActivity call removes one recorded intent, so the three checks below
        // read the three launches in the order of the clicks.
        val learn = shadowOf(home).nextStartedActivity
        assertEquals(CourseActivity::class.java.name, learn.component!!.className)
        // The course reaches the player as a JSON string extra, and only its id field is checked.
        assertEquals("c-01", JsonParser.parseString(learn.getStringExtra("BUNDLE_TEACHING_MATERIAL_MODEL"))
            .asJsonObject.get("id").asString)

        card.findViewById<View>(R.id.more_info_view).performClick()
        assertEquals(CourseMoreInfoActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        card.findViewById<View>(R.id.teacher_name_text_view).performClick()
        assertEquals(TeacherCourseListActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test fun firstRunHintShowsOnceAndIsStored() {
        val home = openHomeAsLaunchDoes()
        val hint = feature(home).requireView().findViewById<View>(R.id.home_hint_view)
        pager(home)
        // Just after the pages load the hint is still GONE. It appears later with an animation,
        // which is why the test waits for the animation first and then for a laid-out size.
        assertEquals(View.GONE, hint.visibility)
        runMainUntil { hint.animation != null }
        runMainUntil { hint.isShown && hint.height > 0 }
        assertTrue(hint.width > 0)
        val prefs = GlobalContext.get().get<AppPreferences>()
        // The flag is read before the hint is clicked, so it must be stored as soon as the hint
        // shows.
        assertEquals(true, prefs.readValue("KEY_HOME_HINT_READ", Boolean::class.javaObjectType, false))

        val before = pager(home).getCurrentItem()
        // Clicking the hint moves the pager one page forward from wherever it was.
        hint.performClick()
        runMainUntil { pager(home).getCurrentItem() == before + 1 }

        // A restart of Home: the stored flag keeps the hint away.
        val again = openHomeAsLaunchDoes()
        pager(again)
        // Gives a hint that might be delayed 1.5 s of fake time to start before the assertions
        // look for an animation.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500))
        val hintAgain = feature(again).requireView().findViewById<View>(R.id.home_hint_view)
        assertNull(hintAgain.animation)
        assertEquals(View.GONE, hintAgain.visibility)
    }

    @Test fun profileIconOpensQuickProfileAndItsLoginAndLinks() {
        val home = openHomeAsLaunchDoes()
        feature(home).requireView().findViewById<View>(R.id.profile_action_view).performClick()
        // Dialogs are added under the tag "BaseDialog", so the test waits until that tag resolves
        // to a ProfileDialog.
        runMainUntil { home.supportFragmentManager.findFragmentByTag("BaseDialog") is ProfileDialog }
        val dialog = home.supportFragmentManager.findFragmentByTag("BaseDialog") as ProfileDialog
        val root = dialog.requireView()
        // The expected line is the app's own version format string filled with the version name.
        assertEquals(home.getString(R.string.app_version_name, "2.6.3"),
            root.findViewById<TextView>(R.id.app_version_view).text.toString())

        root.findViewById<View>(R.id.user_terms_view).performClick()
        val web = root.findViewById<android.webkit.WebView>(R.id.web_view)
        assertEquals(View.VISIBLE, web.visibility)
        // Only that some URL was loaded into the web view is checked, not which one.
        assertNotNull(shadowOf(web).lastLoadedUrl)

        // With no token stored, the dialog shows the login button.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.login_btn_view).visibility)
        root.findViewById<View>(R.id.login_btn_view).performClick()
        // This scans every fragment instead of using the tag lookup above, so the check passes
        // whichever dialog the "BaseDialog" tag resolves to at that moment.
        runMainUntil { home.supportFragmentManager.fragments.any { it is RegisterDialog } }
    }

    @Test fun aUsersNicknameEditSavesAtTheServer() {
        val token = HomeTestBackend.signInAtStandIn()
        GlobalContext.get().get<AppPreferences>().writeValue("KEY_USER_TOKEN", token)
        val home = openHomeAsLaunchDoes()
        feature(home).requireView().findViewById<View>(R.id.profile_action_view).performClick()
        runMainUntil { home.supportFragmentManager.findFragmentByTag("BaseDialog") is ProfileDialog }
        val root = (home.supportFragmentManager.findFragmentByTag("BaseDialog") as ProfileDialog).requireView()
        // With a token stored, the dialog shows the nickname row.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.user_name_layout).visibility)

        root.findViewById<View>(R.id.user_name_edt_action_view).performClick()
        val edit = root.findViewById<android.widget.EditText>(R.id.user_name_edt_view)
        edit.setText("Dancer")
        // The Done action on the field submits the name, and the test then polls the server rather
        // than the screen.
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        runMainUntil {
            // takeIf skips a JSON null nickname, whose asString would throw before the name is
            // saved.
            JsonParser.parseString(HomeTestBackend.http("GET", "v1/user", token = token)).asJsonObject
                .get("nickName")?.takeIf { !it.isJsonNull }?.asString == "Dancer"
        }
    }

    @Test fun remoteKeysChangePageAndStartTheCourse() {
        val home = openHomeAsLaunchDoes()
        shownCard(home)
        val start = pager(home).getCurrentItem()
        // Key events go straight to HomeActivity.onKeyDown, as a remote's D-pad would send them.
        // Right moves one page forward and left moves one back, so the pager returns to start.
        home.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        runMainUntil { pager(home).getCurrentItem() == start + 1 }
        home.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        runMainUntil { pager(home).getCurrentItem() == start }

        // shownCard waits for the page fragment again after the moves, so BUTTON_B acts on a card
        // that is bound.
        shownCard(home)
        // BUTTON_B starts the course player for the current card, and the launch is recorded at
        // once without any wait.
        home.onKeyDown(KeyEvent.KEYCODE_BUTTON_B, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_B))
        assertEquals(CourseActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test fun featuredReloadsAfterALogin() {
        val home = openHomeAsLaunchDoes()
        val viewPager = pager(home).findViewById<ViewPager2>(R.id.viewPager)
        // The adapter instance is kept so that a reload can be detected by identity.
        val guestAdapter = viewPager.adapter
        val token = HomeTestBackend.signInAtStandIn()
        // The like is made at the server before the app knows the user, so only a reload made with
        // the token can show it.
        HomeTestBackend.http("POST", "v1/courses/c-01/like", token = token)

        // What the register dialog's phone login does once the server answers.
        GlobalContext.get().get<AppPreferences>().writeValue("KEY_USER_TOKEN", token)
        // The token is written first, so syncUserInfo and the reload it leads to run as this user.
        GlobalContext.get().get<IAppCoreInteractor>().syncUserInfo()
        // !== compares identity: a new adapter, not just new data in the old one, marks the
        // reload.
        runMainUntil { viewPager.adapter !== guestAdapter && viewPager.adapter != null }
        // The heart drawable on c-01's card shows that the featured list was fetched with the
        // token.
        assertTrue(shows(shownCard(home).findViewById(R.id.like_img_view), R.drawable.ic_svg_like_heart))
    }
}
