package app.network.api

class CourseByStateCall(private val courseApi: CourseRemoteSource, private val params: Map<String, Any>) {
    /**
     * Goes straight to the service without apiCall, returning its raw result.
     */
    suspend operator fun invoke() = courseApi.service.getCourses(params)
}
