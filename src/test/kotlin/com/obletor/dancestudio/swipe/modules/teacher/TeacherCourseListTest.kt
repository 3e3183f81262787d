/*
 * Checks TeacherCourseListActivity when it is reached by tapping the first teacher in the Discover
 * carousel on home, and when it is opened directly for a teacher id that has no courses. open
 * builds the activity from an intent, waits until a fragment has a view, and returns that view
 * together with the activity. These tests store no token, so a heart tap is expected to bring up
 * RegisterDialog. Taps that leave the screen are checked through the intent Robolectric records,
 * while the empty-layout button is checked by the list finishing and home showing its discover
 * fragment.
 */
package com.obletor.dancestudio.swipe.modules.teacher

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.register.dialog.RegisterDialog
import app.util.putArgs
import com.google.gson.Gson
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.common.data.teacher.TeacherDto
import com.obletor.dancestudio.swipe.modules.home.StandInAppTest
import com.obletor.dancestudio.swipe.modules.home.openHomeAsLaunchDoes
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import com.obletor.dancestudio.swipe.modules.home.ui.activity.CourseMoreInfoActivity
import com.obletor.dancestudio.swipe.modules.teacher.data.TeacherCourseListActivityArgs
import com.obletor.dancestudio.swipe.modules.teacher.ui.activity.TeacherCourseListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A teacher's course list, opened from the Discover teacher carousel. */
@RunWith(RobolectricTestRunner::class)
class TeacherCourseListTest : StandInAppTest() {

    private fun open(intent: Intent): Pair<TeacherCourseListActivity, View> {
        val activity = Robolectric.buildActivity(TeacherCourseListActivity::class.java, intent).setup().get()
        // The fragment's view appears only after the main looper runs, so without this wait the
        // first { } call below would throw.
        runMainUntil { activity.supportFragmentManager.fragments.any { it.view != null } }
        return activity to activity.supportFragmentManager.fragments.first { it.view != null }.requireView()
    }

    @Test fun theCarouselOpensTheTeachersCoursesAGuestsHeartAsksForLoginATapOpensMoreInfo() {
        val home = openHomeAsLaunchDoes()
        home.binding.discoverView.performClick()
        // The fragment tagged "discover" exists only after the tap has been processed.
        runMainUntil { home.supportFragmentManager.findFragmentByTag("discover")?.view != null }
        val carousel = home.supportFragmentManager.findFragmentByTag("discover")!!.requireView().findViewById<RecyclerView>(R.id.teacher_list)
        runMainUntil { carousel.findViewHolderForAdapterPosition(0) != null }
        carousel.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The carousel tap only queued an intent for the teacher's list, so open builds that
        // activity here.
        val (activity, root) = open(shadowOf(home).nextStartedActivity)

        assertTrue(root.findViewById<TextView>(R.id.teacher_name).text.startsWith("Ann "))
        val list = root.findViewById<RecyclerView>(R.id.course_list_view)
        runMainUntil { list.findViewHolderForAdapterPosition(0) != null }
        // Five courses are expected for this teacher, and the count line must show the same
        // number.
        assertEquals(5, list.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.Discover_Page_Course_Amount_After_Filter, "5"), root.findViewById<TextView>(R.id.course_counts).text.toString())

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.like_icon).performClick()
        // The dialog is tagged "BaseDialog" and may sit in a fragment's child manager or in the
        // activity's own manager, so both are searched.
        runMainUntil { activity.supportFragmentManager.fragments.any { f -> f.childFragmentManager.findFragmentByTag("BaseDialog") is RegisterDialog } ||
            activity.supportFragmentManager.findFragmentByTag("BaseDialog") is RegisterDialog }

        // The tap goes to gradient_view inside the row, not to the row itself, to open more info.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.gradient_view).performClick()
        assertEquals(CourseMoreInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test fun aTeacherWithoutCoursesShowsTheEmptyLayoutWhoseButtonGoesToDiscover() {
        val home = openHomeAsLaunchDoes()
        // Gson fills only id and name; t-none is expected to have no courses, so the list loads
        // empty.
        val nobody = Gson().fromJson("""{"id":"t-none","name":"Nobody"}""", TeacherDto::class.java)
        val (activity, root) = open(Intent(home, TeacherCourseListActivity::class.java).apply { putArgs(TeacherCourseListActivityArgs(nobody)) })
        runMainUntil { root.findViewById<View>(R.id.empty_layout).visibility == View.VISIBLE }
        // The count line still shows, with "0".
        assertEquals(activity.getString(R.string.Discover_Page_Course_Amount_After_Filter, "0"), root.findViewById<TextView>(R.id.course_counts).text.toString())

        root.findViewById<View>(R.id.go_to_others).performClick()
        // This is checked right after the click, so the button must finish the list activity at
        // once.
        assertTrue(activity.isFinishing)
        // The button must also bring home's discover fragment into view.
        runMainUntil { home.supportFragmentManager.findFragmentByTag("discover")?.isVisible == true }
    }
}
