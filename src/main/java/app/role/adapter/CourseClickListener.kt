/*
 * Forwards a tap on a course row, with the position and course captured when the row was bound, to
 * the adapter's click listener.
 */
package app.role.adapter

import android.view.View
import app.util.preventDoubleClick
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto

class CourseClickListener(
    private val adapter: CourseItemAdapter, private val position: Int, private val course: CourseDto
) : View.OnClickListener {
    override fun onClick(view: View) {
        view.preventDoubleClick()
        // The listener is read at tap time, so one set after binding still receives taps.
        adapter.clickListener?.onItemClick(position, course)
    }
}
