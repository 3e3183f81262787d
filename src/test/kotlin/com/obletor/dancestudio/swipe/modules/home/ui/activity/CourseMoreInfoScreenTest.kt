package com.obletor.dancestudio.swipe.modules.home.ui.activity

import android.content.Intent
import android.widget.TextView
import app.course.args.CourseMoreInfoArgs
import app.util.putArgs
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.common.widget.HLSPlayerView
import com.obletor.dancestudio.swipe.modules.home.StandInAppTest
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * More-info opened with only a course id loads the course from the stand-in and shows it;
 * its trailer plays once the window has focus, stops while a dialog holds the focus and goes on after.
 */
@RunWith(RobolectricTestRunner::class)
class CourseMoreInfoScreenTest : StandInAppTest() {

    @Test fun moreInfoLoadsTheCourseByIdAndShowsIt() {
        // The second argument is null, so the screen has only "c-01" and must fetch the rest of
        // the course itself.
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseMoreInfoActivity::class.java)
            .putArgs(CourseMoreInfoArgs("c-01", null))
        // The controller is kept, not just the activity, because the focus changes below must
        // reach this same instance.
        val controller = Robolectric.buildActivity(CourseMoreInfoActivity::class.java, intent).setup()
        val screen = controller.get()
        runMainUntil {
            screen.findViewById<TextView>(R.id.teaching_title_text_view)?.text?.toString() == "Hip Hop Basics"
        }
        val teacher = screen.findViewById<TextView>(R.id.teacher_name_text_view).text.toString()
        assertTrue(teacher, teacher.isNotBlank())

        val player = screen.findViewById<HLSPlayerView>(R.id.player_view)
        controller.windowFocusChanged(true)
        runMainUntil { player.getPlayer()?.currentMediaItem?.localConfiguration?.uri.toString().endsWith("/media/hls/main.m3u8") }
        controller.windowFocusChanged(false)
        // On focus loss, the view holds no player at all, not merely a paused one.
        assertNull(player.getPlayer())
        controller.windowFocusChanged(true)
        // When focus returns, a player with a media item is there straight away, with no wait.
        assertNotNull(player.getPlayer()?.currentMediaItem)
    }
}
