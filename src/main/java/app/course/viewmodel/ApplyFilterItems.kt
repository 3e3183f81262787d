package app.course.viewmodel

class ApplyFilterItems(private val viewModel: DiscoverCourseViewModel) : BaseRunnable() {
    override fun run() {
        //adjust our catch data
        viewModel.styleFilters.forEach {
            // Selected pending items join traitFilters once; unselected ones are removed.
            if (it.isSelected) {
                if (!viewModel.traitFilters.contains(it))
                    viewModel.traitFilters.add(it)
            } else
                viewModel.traitFilters.remove(it)
        }
        // Pending toggles are applied, so the set is emptied.
        viewModel.styleFilters.clear()

        viewModel.reloadCourses()
    }
}
