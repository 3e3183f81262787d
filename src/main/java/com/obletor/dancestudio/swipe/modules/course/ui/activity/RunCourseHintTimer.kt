/*
 * Waits twelve seconds, then hides the close view, pauses playback and shows the course hint. When
 * the hint's callback runs, it resumes playback, records the hint as read, restores the close view
 * and opens the interrupt dialog.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.activity

import android.view.View
import com.obletor.dancestudio.swipe.modules.datastorage.utils.Constants
import kotlinx.coroutines.delay

internal suspend fun CourseActivity.runCourseHintTimer() {
    delay(12 * 1000)
    viewBinding.closeView.visibility = View.GONE
    // This is read before pausing, because after the pause the player would report that it is not
    // playing.
    var isVideoPlaying = viewBinding.playerView.getPlayer()?.isPlaying ?: false
    viewBinding.playerView.pausePlayback()
    showCourseHintView {
        if (isVideoPlaying) {
            viewBinding.playerView.resumePlayback()
        }
        viewModel.dataStorage.writeValue(Constants.KEY_COURSE_HINT_READ, true)
        viewBinding.closeView.visibility = View.VISIBLE
        showInterruptDialog()
    }

}
