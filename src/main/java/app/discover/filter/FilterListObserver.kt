/*
 * Shows the ViewModel's filter pair in the dialog's list. On each change it first marks the last
 * entry of the style group and of the trait group as selected, but only when that group has more
 * than one entry. It then sets a left-aligned row flexbox layout and binds a new
 * FilterConditionAdapter built from both lists. Each item click adds that item to the ViewModel's
 * cachedFilters.
 */
package app.discover.filter

import androidx.lifecycle.Observer
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemClickListener
import com.obletor.dancestudio.swipe.modules.home.data.CourseFilterDao
import com.obletor.dancestudio.swipe.modules.home.data.CourseFilterType
import app.course.adapter.FilterConditionAdapter

class FilterListObserver(
    private val dialog: DiscoverCourseFilterDialog
) : Observer<Pair<List<CourseFilterDao>, List<CourseFilterDao>>> {

    override fun onChanged(filterResource: Pair<List<CourseFilterDao>, List<CourseFilterDao>>?) {
        // The selected flag is set on the emitted objects themselves. For example, if both a
        // TEXT_MORE_STYLE and a MORE_STYLE entry are present, the later one in the list is
        // selected, and a single entry stays unchanged.
        filterResource?.first?.filter { it.type == CourseFilterType.TEXT_MORE_STYLE || it.type == CourseFilterType.MORE_STYLE }
            ?.let {
                if (it.size > 1) {
                    it.last().isSelected = true
                }
            }
        filterResource?.first?.filter { it.type == CourseFilterType.TEXT_MORE_TRAIT || it.type == CourseFilterType.MORE_TRAIT }
            ?.let {
                if (it.size > 1) {
                    it.last().isSelected = true
                }
            }
        dialog.binding?.filterListView?.apply {
            FlexboxLayoutManager(context).also { layoutManager ->
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.justifyContent = JustifyContent.FLEX_START
                this.layoutManager = layoutManager
            }

            // Both lists are cast to MutableList and given to the adapter, which is then also sent
            // the first list through submitList.
            FilterConditionAdapter(filterResource?.first as MutableList<CourseFilterDao>, filterResource?.second as MutableList<CourseFilterDao>, object : AdapterItemClickListener<CourseFilterDao> {
                override fun onItemClick(position: Int, dto: CourseFilterDao) {
                    // 未缓存时加入缓存
                    if (dialog.viewModel.cachedFilters.contains(dto).not())
                        dialog.viewModel.cachedFilters.add(dto)
                }
            }).also {
                it.submitList(filterResource?.first)
                adapter = it
            }
        }
    }
}
