package app.course.viewmodel

class ClearCacheFilterItems(private val viewModel: DiscoverCourseViewModel) : BaseRunnable() {
    override fun run() {
        viewModel.cachedFilters.clear()

        // Without loaded filters, only pending toggles are dropped.
        val (styles, traits) = viewModel.filters.value ?: return
        //update selected state for reuse in filter
        styles.forEach {
            // Selection reverts to selectedFilters, discarding unapplied toggles.
            it.isSelected = viewModel.selectedFilters.contains(it)
        }
        traits.forEach {
            it.isSelected = viewModel.selectedFilters.contains(it)
        }
    }
}
