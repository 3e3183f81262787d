/*
 * Deferred request for a course list: nothing is sent until invoke, which passes the caller's
 * params map to getCoursesWithCursor unchanged.
 */
package app.network.api

import com.obletor.dancestudio.swipe.modules.common.data.course.CourseListDto

import retrofit2.Response

class CoursesByRoleIdsCall(
    private val remote: CourseRemoteSource,
    private val params: Map<String, Any>,
) : suspend () -> Response<CourseListDto> {
    override suspend operator fun invoke() = remote.service.getCoursesWithCursor(params)
}
