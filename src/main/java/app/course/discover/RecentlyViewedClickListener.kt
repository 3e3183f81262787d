/*
 * Plays the click effect on a row tap, then hands the position and item captured at bind time to
 * whatever clickListener the adapter holds at that moment.
 */
package app.course.discover

import android.view.View
import app.ui.extensions.applyClickEffect
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto

class RecentlyViewedClickListener(
    val adapter: RecentlyViewedCourseAdapter,
    val position: Int,
    val item: CourseDto
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.applyClickEffect()
        adapter.clickListener?.onItemClick(position, item)
    }
}
