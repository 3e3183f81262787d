package app.network.api

class GetCourseStylesCall(private val courseApi: CourseRemoteSource) {
    /**
     * Uses the service directly, skipping apiCall, so the raw result is returned.
     */
    suspend operator fun invoke() = courseApi.service.getCourseStyles()
}
