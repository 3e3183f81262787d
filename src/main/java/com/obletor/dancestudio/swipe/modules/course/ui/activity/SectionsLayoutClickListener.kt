/*
 * Handles a tap on the course screen's sections panel by launching a coroutine in the activity's
 * uiScope. The coroutine centres the section list on the selected section, resumes the player, and
 * then hides the panel.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.course.adapter2.CourseSectionAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SectionsLayoutClickListener(
    private val courseActivity: CourseActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Scrolling and resuming happen only when an adapter is attached, which must be a
        // CourseSectionAdapter.
        courseActivity.uiScope.launch {
            val sectionsView: RecyclerView = courseActivity.viewBinding.sectionsView

            val adapter = sectionsView.adapter
            if (adapter != null) {
                // The cast throws ClassCastException if a different adapter type is attached.
                val selectedIndex: Int = (adapter as CourseSectionAdapter).selectedIndex

                // scrollToCenter is the activity's helper; it receives the adapter's selected
                // index and the list to scroll.
                courseActivity.scrollToCenter(selectedIndex, courseActivity.viewBinding.sectionsView)

                courseActivity.viewBinding.playerView.resumePlayback()
            }

            // The panel is hidden after 150 ms whether or not an adapter was present.
            delay(150)

            // INVISIBLE keeps the panel's space in the layout; if uiScope is cancelled during the
            // delay, this line never runs and the panel stays shown.
            courseActivity.viewBinding.sectionsLayout.visibility = View.INVISIBLE

        }
    }

}
