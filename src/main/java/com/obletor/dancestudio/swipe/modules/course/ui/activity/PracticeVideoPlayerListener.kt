/*
 * Drives the course screen's loading, progress and tool views from playback events. On the first
 * rendered frame it hides loading, then one second later on uiScope it initialises progress and
 * refreshes it. READY starts the progress timer and shows the tools. ENDED stops the timer, closes
 * the tools and shows the end page.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.activity

import android.view.View
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PracticeVideoPlayerListener(private val activity: CourseActivity) : Player.Listener {

    override fun onRenderedFirstFrame() {
        activity.run {
            viewBinding.loadingLayout.visibility = View.GONE
            isRenderedFirstFrame = true

            uiScope.launch {
                delay(1000)
                initVideoProgress(1)
                switchSectionProgress(viewBinding.playerView.duration)
            }
        }
    }

    /**
     * Other states, such as buffering or idle, leave the timer and tool views as they are.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            activity.startVideoProgressTimerJob();activity.showToolViews(false)
        } else if (playbackState == Player.STATE_ENDED) {
            activity.stopVideoProgressTimerJob(); activity.closeToolViews()
            activity.showEndPage()
        }
    }

}
