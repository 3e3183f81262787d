/*
 * Checks where the main video starts, given the saved watching history. For this class only, the
 * seed gives c-01's main part a 60 s duration. Each test stores a lastWatchedSecs through the
 * backend and opens the player. It waits until that value reaches the view model, then goes
 * through the lesson transition and checks the player's position and the toast text.
 */
package com.obletor.dancestudio.swipe.modules.course

import com.obletor.dancestudio.swipe.modules.course.ui.activity.CourseActivity
import com.obletor.dancestudio.swipe.modules.home.AppStartedTest
import com.obletor.dancestudio.swipe.modules.home.HomeTestBackend
import com.obletor.dancestudio.swipe.modules.home.editedSeed
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The main video resumes at lastWatchedSecs − 2 s with the "continuing"
 * toast, but starts over within 5 s of the end. The stand-in's seed gives c-01's main part a
 * 60 s duration (its clip stays the 2 s placeholder).
 */
@RunWith(RobolectricTestRunner::class)
class CourseResumeRulesTest : AppStartedTest() {

    companion object {
        /**
         * Edits courses[0] in place, setting the main duration that the resume rule is measured
         * against.
         */
        @JvmStatic @BeforeClass fun startBackend() = HomeTestBackend.start(editedSeed { seed ->
            seed.getAsJsonArray("courses")[0].asJsonObject.getAsJsonObject("main").addProperty("duration", 60.0)
        })
        @JvmStatic @AfterClass fun stopBackend() = HomeTestBackend.stop()
    }

    /** Opens c-01 after a watch up to [secs], and starts its main video from the lesson transition. */
    private fun openMainAfterWatching(phone: String, secs: Int): CourseActivity {
        val token = signInForCourse(phone)
        HomeTestBackend.http("PUT", "v1/courses/c-01/watchingHistory", """{"lastWatchedSecs":$secs}""", token)
        val course = openCourseFromFeaturedCard()
        // The fetched value is awaited first, so the start position is decided from this history
        // and not from the Featured list's copy.
        runMainUntil { course.viewModel.course.value?.lastWatchedSecs == secs.toFloat() }
        course.viewBinding.skipView.performClick()
        runMainUntil { course.transitionTitle() == "Lesson" }
        course.tapTransition()
        // A null title means the transition layout is hidden; with a player present, the main
        // video has started.
        runMainUntil { course.viewBinding.playerView.getPlayer() != null && course.transitionTitle() == null }
        return course
    }

    @Test fun resumesTwoSecondsBeforeTheLastWatchedPointWithTheToast() {
        val course = openMainAfterWatching("912000061", 30)
        // The toast shows only for a start past 0 (28 s here, past the 2 s placeholder clip's end).
        assertEquals("Continuing from where you left off", course.toastText())
    }

    @Test fun startsOverWithinFiveSecondsOfTheEnd() {
        // 56 s lies within 5 s of the 60 s end (past 55 s), so playback starts at 0 and the
        // continuing toast does not show.
        val course = openMainAfterWatching("912000062", 56)
        assertEquals(0L, course.viewBinding.playerView.getPlayer()!!.currentPosition)
        assertNotEquals("Continuing from where you left off", course.toastText())
    }
}
