/*
 * Calls the same getCoursesWithCursor endpoint as CoursesByRoleIdsCall, so the params map the
 * caller builds is the only thing that shapes the request.
 */
package app.network.api

import com.obletor.dancestudio.swipe.modules.common.data.course.CourseListDto

import retrofit2.Response

class CoursesByTeachersCall(
    private val remote: CourseRemoteSource,
    private val params: Map<String, Any>,
) : suspend () -> Response<CourseListDto> {
    override suspend operator fun invoke() = remote.service.getCoursesWithCursor(params)
}
