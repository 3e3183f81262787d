/*
 * Plays the click effect on a row tap, then passes the position and item captured at bind time to
 * the adapter's clickListener, if one is set at that moment.
 */
package app.course.discover

import android.view.View
import app.ui.extensions.applyClickEffect
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto

class WillCompleteClickListener (
    val adapter: WillCompleteCourseAdapter,
    val position: Int,
    val item: CourseDto
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.applyClickEffect()
        adapter.clickListener?.onItemClick(position, item)
    }
}
