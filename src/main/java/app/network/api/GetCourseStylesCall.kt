/*
 * Wraps the course styles request as a suspend function object that returns the raw Retrofit
 * response.
 */
package app.network.api

import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDanceStyleDto

import retrofit2.Response

class GetCourseStylesCall(private val courseApi: CourseRemoteSource) : suspend () -> Response<List<CourseDanceStyleDto>> {
    override suspend operator fun invoke() = courseApi.service.getCourseStyles()
}
