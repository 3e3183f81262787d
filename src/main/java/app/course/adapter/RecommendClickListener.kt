/*
 * Runs preventDoubleClick on the tapped view, then passes the bound position and course to the
 * adapter's click listener. Nothing is forwarded when that listener is null.
 */
package app.course.adapter

import android.view.View
import app.util.preventDoubleClick
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto

class RecommendClickListener(
    private val adapter: CourseRecommendAdapter,
    private val position: Int,
    private val course: CourseDto
) : View.OnClickListener {
    override fun onClick(v: View) {
        v.preventDoubleClick(0x75FFFFFF)
        adapter.clickListener?.onItemClick(position, course)
    }
}
