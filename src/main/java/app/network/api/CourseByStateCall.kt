/*
 * Wraps a getCourses request with fixed query parameters as a suspend function object that returns
 * the raw Retrofit response.
 */
package app.network.api

import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto

import retrofit2.Response

class CourseByStateCall(private val courseApi: CourseRemoteSource, private val params: Map<String, Any>) : suspend () -> Response<List<CourseDto>> {
    override suspend operator fun invoke() = courseApi.service.getCourses(params)
}
