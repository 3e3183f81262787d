package app.network.api

class TeacherListCall(
    private val api: TeacherApi,
    private val params: Map<String, String>,
) {
    /**
     * Calls the service directly, not through apiCall as UserApi.getUserRoles does.
     */
    suspend operator fun invoke() = api.service.getTeacherList(params)
}
