/*
 * Toggles a filter item's selection when its row is tapped. For the two "more" toggle types it
 * also adds or removes the matching extra items in the adapter's dataList and redraws every row.
 * For any other type it redraws only the tapped row and passes the item to the adapter's
 * itemClickListener.
 */
package app.course.adapter

import android.view.View
import com.obletor.dancestudio.swipe.modules.home.data.CourseFilterDao
import com.obletor.dancestudio.swipe.modules.home.data.CourseFilterType

class CourseFilterClickListener(
    private val adapter: FilterConditionAdapter,
    private val dao: CourseFilterDao,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The flag is flipped before the branch, so every check below and the callback see the new
        // state.
        dao.isSelected = dao.isSelected.not()

        // "More" toggles insert the matching extra items at their own position or remove them again
        when (dao.type) {
            CourseFilterType.MORE_STYLE -> {
                adapter.moreDataList.filter { it.type == CourseFilterType.TEXT_MORE_STYLE }.apply {
                    forEachIndexed { index, moreItem ->
                        if (dao.isSelected) {
                            // With the toggle at position 5 and two extras, the extras land at 5
                            // and 6 and the toggle moves to 7. Removal goes by equals and takes
                            // the first match.
                            adapter.dataList.add(position + index, moreItem)
                        } else {
                            adapter.dataList.remove(moreItem)
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }
            CourseFilterType.MORE_TRAIT -> {
                adapter.moreDataList.filter { it.type == CourseFilterType.TEXT_MORE_TRAIT }.apply {
                    forEachIndexed { index, moreItem ->
                        if (dao.isSelected) {
                            adapter.dataList.add(position + index, moreItem)
                        } else {
                            adapter.dataList.remove(moreItem)
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }
            else -> {
                // The item passed on already carries the flipped isSelected. With a null
                // itemClickListener, a tap only restyles the row.
                adapter.notifyItemChanged(position)
                adapter.itemClickListener?.onItemClick(position, dao)
            }
        }
    }
}
