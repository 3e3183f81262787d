package app.network.api

/**
 * Params reach the service unchanged, so the caller supplies every query key.
 */
class CoursesByRoleIdsCall(
    private val remote: CourseRemoteSource,
    private val params: Map<String, String>,
) {
    suspend operator fun invoke() = remote.getService().getCoursesWithCursor(params)
}
