/*
 * Drops both pending and applied filter selections, unchecks every style and trait item when
 * filters are loaded, then reloads courses with no filters.
 */
package app.course.viewmodel

class ResetFilterItems(private val viewModel: DiscoverCourseViewModel) : BaseRunnable() {
    override fun run() {
        viewModel.cachedFilters.clear()
        viewModel.selectedFilters.clear()

        viewModel.filters.value?.let { (styles, traits) ->
            //update selected state for reuse in filter
            styles.forEach {
                it.isSelected = false
            }
            traits.forEach {
                it.isSelected = false
            }
        }

        viewModel.reloadCourses()
    }
}
