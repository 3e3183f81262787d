/*
 * Reacts to a section being picked. It centres the section in the list, moves the section progress
 * to the player's duration and seeks to the section's start time. Half a second later it resumes
 * playback, hides the sections layout and may start guidance.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.course.viewmodel2.ShowGuidanceCoroutine
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseSectionDto
import com.obletor.dancestudio.swipe.modules.common.widget.HLSPlayerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SectionObserver<T>(
        private val recyclerView: RecyclerView,
        private val courseActivity: CourseActivity,
        private val list: ArrayList<T>
) : Observer<T> {
    override fun onChanged(it: T) {

        // The generic type is not checked; any emitted value that is not a Pair of index and
        // section throws ClassCastException here.
        val section: Pair<Int, CourseSectionDto> = it as Pair<Int, CourseSectionDto>
        val index = section.first
        courseActivity.scrollToCenter(index, courseActivity.viewBinding.sectionsView)

        // The section time is read with the activity's minutes-seconds formatter, and its
        // millisecond value becomes the seek position; a time the formatter cannot read throws.
        val timeCode: Long = courseActivity.simpleDateFormatMMSS.parse(section.second.time)!!.time
        val playerView: HLSPlayerView = courseActivity.viewBinding.playerView
        courseActivity.switchSectionProgress(playerView.duration)
        playerView.getPlayer()?.seekTo(timeCode)

        courseActivity.uiScope.launch {
            delay(500)

            playerView.resumePlayback()

            courseActivity.viewBinding.sectionsLayout.visibility = View.INVISIBLE

            val viewModel = courseActivity.viewModel
            // Guidance starts if the view model wants it shown or if any wait seconds remain;
            // otherwise nothing further happens.
            if (viewModel.shouldShowGuidance() || viewModel.getRemainingWaitSecs() > 0L) {

                viewModel.launchUI { ShowGuidanceCoroutine(viewModel)() }

            }
        }
    }

}
