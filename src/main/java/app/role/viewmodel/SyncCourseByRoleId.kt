/*
 * Fetches one page of online and featured courses for the view model's role and routes the result
 * into that view model's LiveData. An empty cursor means the first page: results go to courses,
 * and an empty or failed response fires errorEvent on the UI thread. A non-empty cursor means a
 * later page: results go to moreCourses, and failures are ignored.
 */
package app.role.viewmodel

import app.network.api.CourseStateOrdinalMapper
import app.network.api.CoursesByRoleIdsCall
import com.obletor.dancestudio.swipe.modules.course.data.CourseState
import com.obletor.dancestudio.swipe.modules.networkservice.data.doError
import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess

class SyncCourseByRoleId(private val viewModel: UserRoleInfoViewModel,
                         private val cursor: String) {
    suspend operator fun invoke(){
        val roleIds = listOf(viewModel.roleId.toString())
        val size = viewModel.pageSize
        val states = listOf(CourseState.ONLINE, CourseState.FEATURE)
        val params = mutableMapOf<String, Any>()
        params["roleIDs"] = roleIds.joinToString(",")
        // CourseStateOrdinalMapper converts each state before joining, so both states travel as
        // one comma-separated value.
        params["states"] = states.joinToString(",") { CourseStateOrdinalMapper(it) }
        params["count"] = size
        params["cursor"] = cursor
        viewModel.courseApi
            .apiCall(CoursesByRoleIdsCall(viewModel.courseApi, params))
            .doSuccess { response ->
                if(cursor.isNotEmpty())
                    // Later pages post even an empty list, so observers see the end of paging
                    // rather than an error.
                    viewModel.moreCourses.postValue(response?.courses ?: listOf())
                else{
                    // An empty first page is reported like a failed load
                    response?.courses?.takeIf { it.isNotEmpty() }?.let {
                        viewModel.courses.postValue(it)
                    } ?: viewModel.launchUI {
                        viewModel.errorEvent.value = null
                    }
                }
            }
            .doError { code, other, ex ->
              if(cursor.isEmpty()) {
                  // Errors on later pages are dropped silently, so only the first load signals
                  // failure.
                  viewModel.launchUI {
                    viewModel.errorEvent.value = null
                  }
              }
            }
    }
}
