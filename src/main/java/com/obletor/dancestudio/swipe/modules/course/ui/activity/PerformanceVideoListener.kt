/*
 * Passes ExoPlayer events on to CourseActivity. The ready state starts the activity's progress
 * timer, while the ended state stops that timer and shows the main transition. The first rendered
 * frame hides the loading layout.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.activity

import android.view.View
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PerformanceVideoListener(
    private val courseActivity: CourseActivity
) : Player.Listener {

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playbackState == Player.STATE_READY) {

                courseActivity.startVideoProgressTimerJob()

            } else if (playbackState == Player.STATE_ENDED) {

                courseActivity.stopVideoProgressTimerJob()

                courseActivity.showCourseMainTransition()

            }

        }

        override fun onRenderedFirstFrame() {
            courseActivity.isRenderedFirstFrame = true

            courseActivity.viewBinding.loadingLayout.visibility = View.GONE

            // The one-second delay runs in the activity's uiScope. Progress setup, closing the
            // transition and showing the skip view therefore happen only after it, and are dropped
            // if that scope is cancelled first.
            courseActivity.uiScope.launch {
                delay(1000)

                courseActivity.initVideoProgress(1)

                courseActivity.switchSectionProgress(courseActivity.viewBinding.playerView.duration)

                courseActivity.closeCourseTransition()

                courseActivity.viewBinding.skipView.visibility = View.VISIBLE

            }

        }

}
