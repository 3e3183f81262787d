/*
 * Shows course sections in a list where the row at selectedIndex is drawn full size with the
 * current progress, and every other row is scaled to 0.8, shifted down by the sectionMarginInDp
 * offset and shows no progress. The selection moves through select or through the
 * SectionClickListener set on each row; both repaint just the old and new rows, and taps also post
 * the position and section to selectionEvent.
 */
package app.course.adapter2

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.BaseBindingAdapter
import app.util.LiveEvent
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.ItemCourseSectionBinding
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseSectionDto

class CourseSectionAdapter : BaseBindingAdapter<ViewDataBinding, CourseSectionDto>(
    object : DiffUtil.ItemCallback<CourseSectionDto>() {
        override fun areContentsTheSame(oldItem: CourseSectionDto, newItem: CourseSectionDto) =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: CourseSectionDto, newItem: CourseSectionDto) =
            oldItem == newItem
    }
) {
    // Starts on the first row; bindItem, selectedItem and nextItem all read it.
    var selectedIndex = 0

    // Drawn only on the selected row; a tap that moves the selection resets it to 0.
    var progress = 0

    val selectionEvent = LiveEvent<Pair<Int, CourseSectionDto>>()

    override fun getLayoutId(): Int = R.layout.item_course_section

    override fun bindItem(binding: ViewDataBinding, position: Int, item: CourseSectionDto) {
        val itemBinding = (binding as ItemCourseSectionBinding)
        itemBinding.sectionTitle.text = item.name
        itemBinding.durationView.text = item.time
        itemBinding.sectionsView.apply {
            if (position == selectedIndex) {
                scaleX = 1f
                scaleY = 1f
                translationY = 0f
                itemBinding.progressView.progress = progress
            } else {
                val marginOffset = resources.getDimensionPixelOffset(R.dimen.sectionMarginInDp)
                scaleX = 0.8f
                scaleY = 0.8f
                translationY = marginOffset.toFloat()
                itemBinding.progressView.progress = 0
            }
        }
        itemBinding.root.setOnClickListener(SectionClickListener(this, position, item))
    }

    fun selectedItem() =
        if (selectedIndex in 0..(currentList.size - 1)) currentList[selectedIndex] else null

    // Null when the selected row is last, for example index 4 in a list of five.
    fun nextItem() = if (selectedIndex + 1 < currentList.size) {
        currentList[selectedIndex + 1]
    } else null

    fun select(dto: CourseSectionDto?) {
        val targetIndex = currentList.indexOf(dto)
        if (selectedIndex != targetIndex) {
            val preIndex = selectedIndex
            selectedIndex = targetIndex
            notifyItemChanged(preIndex)
            notifyItemChanged(selectedIndex)
        }
    }
}
