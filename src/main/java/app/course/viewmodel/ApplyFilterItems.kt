package app.course.viewmodel

class ApplyFilterItems(private val viewModel: DiscoverCourseViewModel) : BaseRunnable() {
    override fun run() {
        //adjust our catch data
        viewModel.cachedFilters.forEach {
            // Selected pending items join selectedFilters once; unselected ones are removed.
            if (it.isSelected) {
                if (!viewModel.selectedFilters.contains(it))
                    viewModel.selectedFilters.add(it)
            } else
                viewModel.selectedFilters.remove(it)
        }
        // Pending toggles are applied, so the set is emptied.
        viewModel.cachedFilters.clear()

        viewModel.reloadCourses()
    }
}
