package app.network.api

/**
 * Same service method as the role-id call; only the params differ.
 */
class CoursesByTeachersCall(
    private val remote: CourseRemoteSource,
    private val params: Map<String, String>,
) {
    suspend operator fun invoke() = remote.getService().getCoursesWithCursor(params)
}
