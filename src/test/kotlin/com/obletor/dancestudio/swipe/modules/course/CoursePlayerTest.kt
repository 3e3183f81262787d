/*
 * Exercises the course player end to end under Robolectric. Each test signs in, opens
 * CourseActivity with the Learn now intent from the Featured card, and drives it with clicks,
 * synthetic touches, key events and configuration changes. Progress through the performance,
 * lesson and practice screens is read through transitionTitle, and playback through the ExoPlayer
 * taken from playerView. runMainUntil advances the main looper until a condition holds.
 * runPlayingUntil also idles the player's own looper, so events timed to the clip fire in order.
 * Effects on the server, such as the watching history, are checked by reading c-01 back over
 * HomeTestBackend.http with the user's token.
 */
package com.obletor.dancestudio.swipe.modules.course

import android.os.Looper
import androidx.constraintlayout.widget.ConstraintLayout
import app.course.adapter2.CourseSectionAdapter
import app.course.subtitle.SubtitleOptionDialog
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.google.android.exoplayer2.Player
import com.google.gson.JsonParser
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.course.data.SubtitleSettingDao
import com.obletor.dancestudio.swipe.modules.course.data.SubtitleSizeType
import com.obletor.dancestudio.swipe.modules.course.ui.activity.CourseActivity
import com.obletor.dancestudio.swipe.modules.home.HomeTestBackend
import com.obletor.dancestudio.swipe.modules.home.StandInAppTest
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.TimeZone

/**
 * The course player (CourseActivity) opened by Learn now on the Featured card, playing
 * the stand-in's course c-01 (performance, main and practice clips of 2 s each).
 */
@RunWith(RobolectricTestRunner::class)
class CoursePlayerTest : StandInAppTest() {

    /**
     * Null while the player view has no player, so a wait for STATE_READY simply keeps polling
     * during a transition.
     */
    private fun CourseActivity.playbackState() = viewBinding.playerView.getPlayer()?.playbackState

    /**
     * The history is changed after the Featured list has loaded but before the player opens.
     * lastWatchedSecs 1 can therefore reach the view model only through a fresh fetch. Fullscreen
     * and keep-screen-on are checked as bits of the window flags.
     */
    @Test fun learnNowOpensThePlayerFullscreenAndFetchesTheCourseAgain() {
        val token = signInForCourse()
        val intent = learnNowIntentFromFeaturedCard()
        assertEquals(CourseActivity::class.java.name, intent.component!!.className)
        // Per-user state changes after the Featured list was loaded: the player must show it.
        HomeTestBackend.http("PUT", "v1/courses/c-01/watchingHistory", """{"lastWatchedSecs":1}""", token)

        val course = openCourseFromFeaturedCard(intent)
        val flags = course.window.attributes.flags
        assertTrue(flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        assertTrue(flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        runMainUntil { course.viewModel.course.value?.lastWatchedSecs == 1f }
        assertEquals("c-01", course.model!!.id)
    }

    /**
     * Walks the whole sequence. The performance countdown is left to end by itself, which needs
     * the 20 s timeout. The lesson and practice countdowns are cut short with tapTransition. The
     * end page shows only once the practice clip has played out.
     */
    @Test fun lessonsRunPerformanceTransitionMainTransitionPracticeEndPage() {
        signInForCourse()
        val course = openCourseFromFeaturedCard()
        runMainUntil { course.transitionTitle() == "Performance" }

        // The 5 s countdown ends by itself and the performance plays; skip goes to the lesson.
        runMainUntil(20_000) { course.viewBinding.skipView.visibility == View.VISIBLE }
        course.viewBinding.skipView.performClick()
        runMainUntil { course.transitionTitle() == "Lesson" }

        course.tapTransition()
        // STATE_READY confirms that the main clip loaded before the Practice transition is
        // expected.
        runMainUntil(20_000) { course.playbackState() == Player.STATE_READY }
        runMainUntil(20_000) { course.transitionTitle() == "Practice" }

        course.tapTransition()
        runMainUntil(20_000) { course.viewBinding.endPageLayout.visibility == View.VISIBLE }
    }

    /**
     * Reads c-01 as the backend holds it for the token's user, which is where the saved watching
     * history shows up.
     */
    private fun standInCourse(token: String) =
        JsonParser.parseString(HomeTestBackend.http("GET", "v1/courses/c-01", token = token)).asJsonObject

    /**
     * Pausing the activity must save the 1 s position without marking the course done. Resuming
     * lets the 2 s clip finish, after which hasDone is true and lastWatchedSecs is the full 2 s.
     */
    @Test fun watchProgressIsSavedOnPauseAndAtTheEnd() {
        val token = signInForCourse("912000006")
        val controller = openCourseController()
        val course = controller.get()
        course.startMainLesson()
        // runPlayingUntil is used so the position advances in step with the player's thread and
        // stops just past 1000 ms.
        course.runPlayingUntil { course.viewBinding.playerView.currentPosition >= 1000 }

        controller.pause()
        runMainUntil { standInCourse(token).get("lastWatchedSecs").asFloat == 1f }
        assertFalse(standInCourse(token).get("hasDone").asBoolean)

        controller.resume()
        runMainUntil(20_000) { standInCourse(token).get("hasDone").asBoolean }
        assertEquals(2f, standInCourse(token).get("lastWatchedSecs").asFloat)
    }

    /**
     * A touch that no view takes reaches the activity's onTouchEvent. (Under Robolectric no first
     * frame is drawn, so the loading veil that a device drops at the first frame stays over the player.)
     */
    private fun CourseActivity.touch(action: Int, x: Float, y: Float, at: Long) =
        onTouchEvent(MotionEvent.obtain(at, at, action, x, y, 0))

    /**
     * A tap at x, then the wait after which the gesture detector confirms a single tap; the
     * activity takes taps at least 100 ms apart (wall clock).
     */
    private fun CourseActivity.tapAt(x: Float) {
        // Thread.sleep uses real time rather than Robolectric's clock, because the activity
        // measures the gap between taps on the wall clock. 110 ms leaves 10 ms of margin over the
        // 100 ms limit.
        Thread.sleep(110)
        // Both events take their times from SystemClock, which Robolectric controls, so the
        // gesture detector sees a 50 ms press.
        val t = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, x, 200f, t)
        touch(MotionEvent.ACTION_UP, x, 200f, t + 50)
        // The paused clock is advanced 400 ms, so messages delayed by the tap run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /**
     * Taps land at fractions of the root layout's width. The centre (width/2) pauses playback, the
     * left sixth seeks back to 0, and the right sixth (5/6 of the width) moves on to the Practice
     * transition.
     */
    @Test fun tapsSeekAndToggleAndAFlingOpensSectionsThatSeek() {
        signInForCourse()
        val course = openCourseFromFeaturedCard()
        course.startMainLesson()
        val player = course.viewBinding.playerView.getPlayer()!!
        val width = course.viewBinding.rootLayout.width.toFloat()

        course.tapAt(width / 2)
        assertFalse(player.playWhenReady)

        course.tapAt(width / 6)
        runMainUntil { player.currentPosition == 0L }

        // A right-to-left fling opens the sections; tapping the second one seeks to 00:01.
        val t = SystemClock.uptimeMillis()
        // DOWN at 90% of the width and UP at 10% within 40 ms, with only 10 px of vertical drift,
        // is a fast horizontal move from right to left.
        course.touch(MotionEvent.ACTION_DOWN, width * 0.9f, 200f, t)
        course.touch(MotionEvent.ACTION_MOVE, width * 0.5f, 205f, t + 20)
        course.touch(MotionEvent.ACTION_UP, width * 0.1f, 210f, t + 40)
        runMainUntil { course.viewBinding.sectionsLayout.visibility == View.VISIBLE }
        // The second section's row is awaited because the RecyclerView lays out asynchronously
        // after the panel opens.
        runMainUntil { course.viewBinding.sectionsView.findViewHolderForAdapterPosition(1) != null }
        course.viewBinding.sectionsView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Choosing a section hides the panel (INVISIBLE, not GONE) and resumes playback from that
        // section's start, so the position is at least 1000 ms.
        runMainUntil { course.viewBinding.sectionsLayout.visibility == View.INVISIBLE }
        assertTrue(player.playWhenReady)
        assertTrue(player.currentPosition >= 1000)

        course.tapAt(width * 5 / 6)
        runMainUntil { course.transitionTitle() == "Practice" }
    }

    /**
     * singleOrNull returns null both when no dialog is attached and when two are, so the waits
     * below also fail on a duplicate dialog.
     */
    private fun CourseActivity.subtitleOptions() =
        supportFragmentManager.fragments.filterIsInstance<SubtitleOptionDialog>().singleOrNull()

    /**
     * Each tool click is checked through its toast text. After the switch to back view, the mirror
     * button is disabled. Speed option 5 sets 2x on the player itself.
     */
    @Test fun toolButtonsMirrorViewSpeedSubtitlesAndClose() {
        signInForCourse()
        val intent = learnNowIntentFromFeaturedCard()
        val course = openCourseFromFeaturedCard(intent)
        course.startMainLesson()
        val player = course.viewBinding.playerView.getPlayer()!!

        course.viewBinding.mirrorView.performClick()
        assertEquals("Mirror off", course.toastText())

        course.viewBinding.frontOrBackView.performClick()
        assertEquals("Back view", course.toastText())
        assertFalse(course.viewBinding.mirrorView.isEnabled)

        course.viewBinding.speedMenuView.findViewById<View>(R.id.speed_option5_btn).performClick()
        assertEquals(2f, player.playbackParameters.speed)
        assertEquals("Speed 2x", course.toastText())

        // The subtitle button opens the options: the switch turns subtitles on, plus makes them larger,
        // and the setting is kept for the next open.
        course.viewBinding.subtitleToolsView.performClick()
        // binding stays null until the dialog's view exists, so it is awaited before any control
        // is used.
        runMainUntil { course.subtitleOptions()?.binding != null }
        val options = course.subtitleOptions()!!
        assertFalse(course.viewModel.subtitle.isOn)
        options.binding!!.switchSubtitle.performClick()
        // The plus button is awaited as enabled together with subtitles being on, since it is
        // clicked next.
        runMainUntil { course.viewModel.subtitle.isOn && options.binding!!.subtitlePlus.isEnabled }
        options.binding!!.subtitlePlus.performClick()
        runMainUntil { course.viewModel.subtitle.font == SubtitleSizeType.LARGE }
        options.dismiss()
        runMainUntil { course.subtitleOptions() == null }
        // A second activity is opened with the same intent. Its view model reading back (on,
        // LARGE) shows that the setting outlives this activity.
        assertEquals(SubtitleSettingDao(true, SubtitleSizeType.LARGE, ""), openCourseFromFeaturedCard(intent).viewModel.subtitle)

        course.viewBinding.closeView.performClick()
        assertTrue(course.isFinishing)
    }

    @Test fun remoteKeysSpeedPlayPauseMirrorSeekAndAlpha() {
        signInForCourse()
        val course = openCourseFromFeaturedCard()
        course.startMainLesson()
        val player = course.viewBinding.playerView.getPlayer()!!
        // press also asserts that onKeyDown reports each key as handled.
        fun press(code: Int) = assertTrue(course.onKeyDown(code, KeyEvent(KeyEvent.ACTION_DOWN, code)))

        // The keys are mapped as follows. A sets speed 1.5. X toggles playback. Y toggles
        // mirroring. Left sets the player layout's alpha to 0.8. Right switches to back view. Down
        // seeks to 0. Up goes on to Practice.
        press(KeyEvent.KEYCODE_BUTTON_A)
        assertEquals(1.5f, player.playbackParameters.speed)
        press(KeyEvent.KEYCODE_BUTTON_X)
        assertFalse(player.playWhenReady)
        press(KeyEvent.KEYCODE_BUTTON_Y)
        assertEquals("Mirror off", course.toastText())
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(0.8f, course.viewBinding.playerLayout.alpha, 0.001f)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals("Back view", course.toastText())
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        runMainUntil { player.currentPosition == 0L }
        press(KeyEvent.KEYCODE_BUTTON_X)
        assertTrue(player.playWhenReady)
        press(KeyEvent.KEYCODE_DPAD_UP)
        runMainUntil { course.transitionTitle() == "Practice" }
    }

    @Test fun cueCardAndSectionStartsFollowTheVideoTimeInAnyTimeZone() {
        val zone = TimeZone.getDefault()
        // The default time zone is set to one ahead of UTC and restored in finally, so later tests
        // run in the machine's own zone. Section and cue times must follow the video position
        // whatever the zone is.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Taipei"))
        try {
            signInForCourse()
            val course = openCourseFromFeaturedCard()
            course.startMainLesson()
            val sections = course.viewBinding.sectionsView.adapter as CourseSectionAdapter

            // c-01's second section starts at 00:01: its player message selects it then, not at the start.
            course.runPlayingUntil { sections.selectedIndex == 1 }
            // A position of at least 500 ms shows the selection came from the player message timed
            // in the clip, not from the start.
            assertTrue(course.viewBinding.playerView.getPlayer()!!.currentPosition >= 500)

            // c-01's cue card shows at the top from 00:01 (after the section's message, which hides cards) for 0.5 s.
            val card = course.viewBinding.cueCardTextView
            course.runPlayingUntil { card.text.toString() == "Step left" }
            // topToTop set to PARENT_ID pins the card to the top of the layout.
            assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, (card.layoutParams as ConstraintLayout.LayoutParams).topToTop)
            course.runPlayingUntil { card.visibility == View.GONE }
            // The card hides 0.5 s after 00:01, so the player is at least 1400 ms in, and section
            // 1, named Steps, is still selected.
            assertTrue(course.viewBinding.playerView.getPlayer()!!.currentPosition >= 1400)
            assertEquals(1, course.sectionSelectedIndex)
            assertEquals("Steps", sections.selectedItem()!!.name)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /**
     * The cast throws unless the view's layout params come from a ConstraintLayout.
     */
    private fun View.percentWidth() = (layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth

    /**
     * setQualifiers changes the configuration that configurationChange then delivers. assertSame
     * shows the same activity instance handled the change rather than being replaced. Landscape
     * splits the player and the camera 50/50 at full alpha, while portrait gives each one the full
     * width.
     */
    @Test fun landscapePutsPlayerAndCameraSideBySidePortraitStacks() {
        signInForCourse()
        val controller = openCourseController()
        val course = controller.get()
        course.startMainLesson()

        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange(course.resources.configuration)
        assertEquals(0.5f, course.viewBinding.playerLayout.percentWidth())
        assertEquals(0.5f, course.viewBinding.cameraLayout.percentWidth())
        assertEquals(1f, course.viewBinding.playerLayout.alpha)
        assertSame(course, controller.get())

        RuntimeEnvironment.setQualifiers("+port")
        controller.configurationChange(course.resources.configuration)
        assertEquals(1f, course.viewBinding.playerLayout.percentWidth())
        assertEquals(1f, course.viewBinding.cameraLayout.percentWidth())
    }
}
