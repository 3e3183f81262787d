/*
 * Handles a tap on a section row by moving the adapter's selection to it and clearing progress,
 * then posts the tapped position and section even when that row was already selected.
 */
package app.course.adapter2

import android.view.View
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseSectionDto

class SectionClickListener(
    private val owner: CourseSectionAdapter,
    private val position: Int,
    private val section: CourseSectionDto
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (owner.selectedIndex != position) {
            val preIndex = owner.selectedIndex
            owner.selectedIndex = position
            owner.progress = 0
            owner.notifyItemChanged(preIndex)
            owner.notifyItemChanged(owner.selectedIndex)
        }
        owner.selectionEvent.postValue(Pair(position, section))
    }
}
