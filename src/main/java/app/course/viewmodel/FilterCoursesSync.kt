/*
 * Runs a fresh course query built from the view model's selected filters and stores what the query
 * needs for later pages. `invoke` sorts each filter's id or level into style, trait or difficulty
 * lists and requests the first page with an empty cursor. On success the nested handler saves
 * those same lists, the states and the returned cursor in a `CoursePagingCache`, then publishes
 * the courses. On error only the refreshing flag is cleared.
 */
package app.course.viewmodel

import com.obletor.dancestudio.swipe.modules.common.data.course.CourseListDto
import com.obletor.dancestudio.swipe.modules.course.data.CourseState
import com.obletor.dancestudio.swipe.modules.home.data.CourseFilterType
import com.obletor.dancestudio.swipe.modules.home.data.CoursePagingCache
import com.obletor.dancestudio.swipe.modules.networkservice.data.doError
import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess

class FilterCoursesSync(private val viewModel: DiscoverCourseViewModel) {
    suspend operator fun invoke() {
        val styleIds: MutableList<Long> = mutableListOf()
        val traitIds: MutableList<Long> = mutableListOf()
        val difficulties: MutableList<Int> = mutableListOf()
        // The course states are fixed to these two whatever filters are selected.
        val states = listOf(CourseState.ONLINE, CourseState.FEATURE)

        viewModel.selectedFilters.forEach { filter ->
            when (filter.type) {
                // Style and more-style filters go into one list; a filter whose id is null adds
                // nothing.
                CourseFilterType.TEXT_STYLE, CourseFilterType.TEXT_MORE_STYLE -> filter.id?.let {
                    styleIds.add(
                        it.toLong()
                    )
                }

                CourseFilterType.TEXT_TRAIT, CourseFilterType.TEXT_MORE_TRAIT -> filter.id?.let {
                    traitIds.add(
                        it.toLong()
                    )
                }

                // Level filters add their level directly, with no id check.
                CourseFilterType.TEXT_LEVEL -> difficulties.add(filter.level)
                else -> {}
            }
        }
        // An empty cursor requests the first page of results.
        val cursor = ""

        val pageSize = 50
        viewModel.courseApi.getCoursesByFilters(
            styleIds, traitIds, difficulties, states, pageSize, cursor
        ).doSuccess { dto ->
            FilterCoursesSyncOnSuccess(
                styleIds, traitIds, difficulties, states, viewModel
            )(dto)
        }.doError { _, _, _ ->
            viewModel.refreshing.postValue(false)
        }
    }

    /**
     * Gets the exact lists sent in the first request, so that `NextCursorSync` repeats the same
     * query for later pages.
     */
    class FilterCoursesSyncOnSuccess(
        private val styleIds: MutableList<Long>,
        private val traitIds: MutableList<Long>,
        private val difficulties: MutableList<Int>,
        private val states: List<CourseState>,
        private val viewModel: DiscoverCourseViewModel
    ) {
        suspend operator fun invoke(dto: CourseListDto?) {
            // A missing response or cursor is stored as an empty string, which `NextCursorSync`
            // reads as no further pages.
            val nextCursor = dto?.nextCursor ?: ""
            // The total count starts at the size of this page; for example, 50 returned courses
            // give 50, the figure later scroll positions are compared against.
            viewModel.pagingCache = CoursePagingCache(
                styles = styleIds,
                traits = traitIds,
                difficulties = difficulties,
                states = states,
                pageCount = viewModel.pageSize,
                cursor = nextCursor,
                totalCount = dto?.courses?.size ?: 0
            )
            // Passes true here, while the next-page path passes false.
            viewModel.publishCourses(dto?.courses, true)
            viewModel.refreshing.postValue(false)
        }
    }
}
