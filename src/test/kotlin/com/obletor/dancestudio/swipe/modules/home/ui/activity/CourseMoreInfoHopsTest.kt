/*
 * Opens CourseMoreInfoActivity and CourseLoadingActivity directly with intents built by putArgs,
 * rather than through Home, and checks where each leads. openMoreInfo builds the more-info screen
 * for a course id with a null second argument and runs it to resumed. The tests then wait for
 * backend data to bind before clicking. Started activities are read from Robolectric's shadow,
 * which records intents instead of launching them.
 */
package com.obletor.dancestudio.swipe.modules.home.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.course.args.CourseLoadingArgs
import app.course.args.CourseMoreInfoArgs
import app.course.subtitle.SubtitleMoreInfoDialog
import app.util.putArgs
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.course.ui.activity.CourseActivity
import com.obletor.dancestudio.swipe.modules.home.StandInAppTest
import com.obletor.dancestudio.swipe.modules.home.data.CourseLoadingType
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Course more-info: its subtitle sheet and recommended hop, and the loading trampoline to the player. */
@RunWith(RobolectricTestRunner::class)
class CourseMoreInfoHopsTest : StandInAppTest() {

    private fun openMoreInfo(id: String): CourseMoreInfoActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseMoreInfoActivity::class.java)
            .putArgs(CourseMoreInfoArgs(id, null))
        return Robolectric.buildActivity(CourseMoreInfoActivity::class.java, intent).setup().get()
    }

    @Test fun subtitleLineOpensSheetListingLanguagesByName() {
        val screen = openMoreInfo("c-01")
        // The subtitle line appears only once the course data arrive, so its visibility is polled;
        // ?. also tolerates the view not being found yet.
        runMainUntil { screen.findViewById<View>(R.id.subtitle_view)?.visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.subtitle_view).performClick()
        // single picks the one fragment that has a view and fails if there are none or several.
        val fragment = screen.supportFragmentManager.fragments.single { it.view != null }
        // The sheet is shown through the fragment's child manager, not the activity's.
        runMainUntil { fragment.childFragmentManager.findFragmentByTag("BaseDialog")?.view != null }
        val sheet = fragment.childFragmentManager.findFragmentByTag("BaseDialog") as SubtitleMoreInfoDialog
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.language_option_list_view)
        runMainUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The first row names the language in words, "English".
        assertEquals("English", row.findViewById<TextView>(R.id.more_info_data_view).text.toString())
    }

    @Test fun recommendationOpensItsMoreInfoAndFinishesThisOne() {
        val screen = openMoreInfo("c-01")
        val list = screen.findViewById<RecyclerView>(R.id.course_recommend_list_view)
        runMainUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(CourseMoreInfoActivity::class.java.name, next.component?.className)
        // Here the args are read under their class name as the key, which the other test avoids by
        // matching on type.
        val args = next.getParcelableExtra<CourseMoreInfoArgs>(CourseMoreInfoArgs::class.java.name)!!
        // The recommended course must differ from the one on screen.
        assertNotEquals("c-01", args.courseId)
        // The current screen finishes, so it leaves the back stack once the new more-info screen
        // opens.
        assertTrue(screen.isFinishing)
    }

    @Test fun playerTypeTrampolineOpensThePlayerWithTheCourse() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseLoadingActivity::class.java)
            .putArgs(CourseLoadingArgs("c-02", CourseLoadingType.OPEN_COURSE_PLAYER))
        val loading = Robolectric.buildActivity(CourseLoadingActivity::class.java, intent).setup().get()
        var started: Intent? = null
        // The loading screen fetches the course before starting the player, so the launch is
        // polled. The intent is kept in started because nextStartedActivity removes it.
        runMainUntil { shadowOf(loading).nextStartedActivity?.also { started = it } != null }
        assertEquals(CourseActivity::class.java.name, started!!.component?.className)
        // The course is passed as JSON text, and the check looks for the quoted id anywhere in
        // that text.
        assertTrue(started!!.getStringExtra("BUNDLE_TEACHING_MATERIAL_MODEL")!!.contains("\"c-02\""))
        // The loading screen finishes itself once it has handed off to the player.
        assertTrue(loading.isFinishing)
    }
}
