package com.obletor.dancestudio.swipe.modules.course

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.storage.AppPreferences
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.camera.fragment.CameraBasicFragment
import com.obletor.dancestudio.swipe.modules.camera.widget.AutoFitTextureView
import com.obletor.dancestudio.swipe.modules.course.ui.activity.CourseActivity
import com.obletor.dancestudio.swipe.modules.home.StandInAppTest
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import com.obletor.dancestudio.swipe.modules.teacher.ui.activity.TeacherCourseListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The end page, the hint tour and the camera overlay of the course player. */
@RunWith(RobolectricTestRunner::class)
class CourseEndHintCameraTest : StandInAppTest() {

    @Test fun endPageShowsTheCourseTeacherButtonsAndReplays() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        signInForCourse("912000023")
        val course = openCourseFromFeaturedCard()
        course.startMainLesson()
        // The transition must read Practice before the tap below moves on to the end page.
        runMainUntil(20_000) { course.transitionTitle() == "Practice" }
        course.tapTransition()
        runMainUntil(20_000) { course.viewBinding.endPageLayout.visibility == View.VISIBLE }
        // The lookups below are scoped to the end page fragment's portrait_view subtree.
        val end = course.supportFragmentManager.findFragmentById(R.id.end_page_fragment)!!.requireView()
            .findViewById<View>(R.id.portrait_view)
        fun text(id: Int) = end.findViewById<TextView>(id).text.toString()

        assertEquals("Hip Hop Basics", text(R.id.end_title_view))
        // Waited for because this button is not yet visible when the end page first appears.
        runMainUntil { end.findViewById<View>(R.id.option_btn_1).visibility == View.VISIBLE }
        assertEquals("OK", text(R.id.option_btn_1))
        assertEquals(View.VISIBLE, end.findViewById<View>(R.id.next_course_view).visibility)

        end.findViewById<View>(R.id.end_name_view).performClick()
        assertEquals(TeacherCourseListActivity::class.java.name, shadowOf(course).nextStartedActivity.component!!.className)
        end.findViewById<View>(R.id.option_btn_2).performClick()
        // The mail option's intent is read from the application's shadow, not the activity's, and
        // its data must equal the configured mail link string.
        assertEquals(course.getString(R.string.Config_WebLink_MailTo_Link), shadowOf(course.application).nextStartedActivity.dataString)

        end.findViewById<View>(R.id.replay_view).performClick()
        runMainUntil { course.viewBinding.endPageLayout.visibility == View.GONE }
        // The replay keeps the one camera beside the player.
        assertEquals(1, course.supportFragmentManager.fragments.count { it is CameraBasicFragment })
        // After the replay, option_btn_1 finishes the course activity.
        end.findViewById<View>(R.id.option_btn_1).performClick()
        assertTrue(course.isFinishing)
    }

    @Test fun hintTourShowsOnFirstOpenStepsOnTapAndIsStoredAsRead() {
        signInForCourse("912000033")
        val prefs = GlobalContext.get().get<AppPreferences>()
        // Clearing the read flag before the course opens is what makes the tour appear on this
        // open.
        prefs.writeValue("KEY_COURSE_HINT_READ", false)
        val course = openCourseFromFeaturedCard()
        course.startMainLesson()
        // Twelve seconds of fake time in one step, so timed work after the lesson starts has run
        // before the hint is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        runMainUntil { course.viewBinding.courseHintView.childCount == 1 }

        var taps = 0
        // At most 10 taps, so a tour that never empties ends the loop and the assertion below
        // fails instead of looping forever.
        while (course.viewBinding.courseHintView.childCount > 0 && taps++ < 10) {
            course.viewBinding.courseHintView.getChildAt(0).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        assertEquals(0, course.viewBinding.courseHintView.childCount)
        // Read as a boxed Boolean with default false, so only a stored true passes.
        assertTrue(prefs.readValue("KEY_COURSE_HINT_READ", Boolean::class.javaObjectType, false)!!)
        assertEquals(View.VISIBLE, course.viewBinding.closeView.visibility)
    }

    /**
     * The cast is nullable because the fragment is absent without camera permission, as the last
     * test expects.
     */
    private fun CourseActivity.cameraFragment() = supportFragmentManager.findFragmentByTag("cameraFragment") as CameraBasicFragment?

    @Test fun cameraPermissionGrantedShowsTheFrontCameraBesideThePlayer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        signInForCourse("912000043")
        val course = openCourseFromFeaturedCard()
        course.startMainLesson()
        val camera = course.cameraFragment()!!.requireView()
        assertEquals(course.viewBinding.cameraLayout, camera.parent)
        // Accepts the texture view either as the fragment's root or as its texture child.
        assertTrue(camera is AutoFitTextureView || camera.findViewById<View>(R.id.texture) is AutoFitTextureView)

        // A downward drag fades the player so that the camera shows through it.
        val t = SystemClock.uptimeMillis()
        // Four events 20 ms apart at x 300: down at y 200, moves to 300 and 500, and up at 500,
        // making a 300 px downward drag.
        listOf(MotionEvent.ACTION_DOWN to 200f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_MOVE to 500f, MotionEvent.ACTION_UP to 500f)
            .forEachIndexed { i, (action, y) -> course.onTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, 300f, y, 0)) }
        assertTrue(course.viewBinding.playerLayout.alpha < 1f)
    }

    @Test fun aPlayerOpenedInLandscapeStillShowsWhenTurnedToPortrait() {
        signInForCourse("912000045")
        val intent = learnNowIntentFromFeaturedCard()
        // The leading + changes only the orientation and keeps the other current qualifiers. The
        // activity is therefore created in landscape and then receives a portrait configuration
        // change.
        RuntimeEnvironment.setQualifiers("+land")
        val controller = openCourseController(intent)
        RuntimeEnvironment.setQualifiers("+port")
        controller.configurationChange(RuntimeEnvironment.getApplication().resources.configuration)
        // An alpha of exactly 1 means the player is fully opaque after the turn.
        assertEquals(1f, controller.get().viewBinding.playerLayout.alpha)
    }

    @Test fun withoutCameraPermissionThePlayerStaysFull() {
        signInForCourse("912000044")
        val course = openCourseFromFeaturedCard()
        course.startMainLesson()
        // No permission is granted in this test, so no camera fragment exists and the player's
        // alpha stays at 1.
        assertNull(course.cameraFragment())
        assertEquals(1f, course.viewBinding.playerLayout.alpha)
    }
}
