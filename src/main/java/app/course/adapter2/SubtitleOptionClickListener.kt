/*
 * Moves the owning adapter's check mark to the tapped row and reports the option to its listener;
 * tapping the row already checked does nothing, so the listener hears only changes.
 */
package app.course.adapter2

import android.view.View
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseSubtitleDto

class SubtitleOptionClickListener(
    private val owner: SubtitleOptionAdapter,
    private val position: Int,
    private val option: CourseSubtitleDto
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (owner.selectedIndex != position) {
            val preIndex = owner.selectedIndex
            owner.selectedIndex = position
            owner.notifyItemChanged(preIndex)
            owner.notifyItemChanged(position)
            owner.listener?.onItemClick(position, option)
        }
    }
}
