/*
 * Wraps the course traits request as a suspend function object that returns the raw Retrofit
 * response.
 */
package app.network.api

import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDanceTraitDto

import retrofit2.Response

class GetCourseTraitsCall(private val courseApi: CourseRemoteSource) : suspend () -> Response<List<CourseDanceTraitDto>> {
    override suspend operator fun invoke() = courseApi.service.getCourseTraits()
}
