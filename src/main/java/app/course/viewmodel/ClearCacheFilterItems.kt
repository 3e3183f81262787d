package app.course.viewmodel

class ClearCacheFilterItems(private val viewModel: DiscoverCourseViewModel) : BaseRunnable() {
    override fun run() {
        viewModel.styleFilters.clear()

        // Without loaded filters, only pending toggles are dropped.
        val (styles, traits) = viewModel.filters.value ?: return
        //update selected state for reuse in filter
        styles.forEach {
            // Selection reverts to traitFilters, discarding unapplied toggles.
            it.isSelected = viewModel.traitFilters.contains(it)
        }
        traits.forEach {
            it.isSelected = viewModel.traitFilters.contains(it)
        }
    }
}
