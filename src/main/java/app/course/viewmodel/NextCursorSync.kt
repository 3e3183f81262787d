/*
 * Fetches the next page of the current filtered query once the list position comes near the end of
 * the loaded courses. It reuses the parameters and cursor stored in the view model's paging cache.
 * The `isLoading` flag is set before the request and cleared by both the success handler and the
 * error handler, so only one page request runs at a time. On success the cache's cursor and total
 * count move forward and the new courses are published.
 */
package app.course.viewmodel

import com.obletor.dancestudio.swipe.modules.common.data.course.CourseListDto
import com.obletor.dancestudio.swipe.modules.networkservice.data.ResponseErrorDto
import com.obletor.dancestudio.swipe.modules.networkservice.data.doError
import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess

class NextCursorSync(
    val viewModel: DiscoverCourseViewModel,
    private val position: Int,
) {
    suspend operator fun invoke() {
        // With no cache, no filtered query has run yet, so there is nothing to continue.
        val cache = viewModel.pagingCache ?: return
        if (viewModel.isLoading) return
        // Only fetch the next page once the position is within 5 items of the end
        if (position < cache.totalCount - 5) return
        val cursor = viewModel.pagingCache?.cursor
        // An empty cursor means the last page has been reached.
        if (cursor.isNullOrEmpty()) return
        // Set before the suspending call, so a second call made while this request is in flight
        // returns early.
        viewModel.isLoading = true
        viewModel.courseApi.getCoursesByFilters(
            cache.styles,
            cache.traits,
            cache.difficulties,
            cache.states,
            cache.pageCount,
            cache.cursor
        ).doSuccess { dto ->
            NextCursorSyncOnSuccess(this@NextCursorSync)(dto)
        }.doError { code, message, error ->
            NextCursorSyncOnError(this@NextCursorSync)(code, message, error)
        }
    }

    class NextCursorSyncOnSuccess(private val sync: NextCursorSync) {
        suspend operator fun invoke(dto: CourseListDto?) {
            sync.viewModel.pagingCache?.cursor = dto?.nextCursor ?: ""
            // Adds the size of the new page; for example, 50 + 50 gives 100, which moves the fetch
            // threshold to position 95.
            sync.viewModel.pagingCache?.totalCount = (sync.viewModel.pagingCache?.totalCount
                ?: 0) + (dto?.courses?.size ?: 0)
            sync.viewModel.publishCourses(dto?.courses, false)
            sync.viewModel.isLoading = false
        }
    }

    class NextCursorSyncOnError(private val sync: NextCursorSync) {
        suspend operator fun invoke(code: Int, message: String, error: ResponseErrorDto?) {
            // Only clears the flag and leaves the cursor as it was, so a later scroll asks for the
            // same page again.
            sync.viewModel.isLoading = false
        }
    }
}
