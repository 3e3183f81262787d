package app.network.api

class UserCall(
    private val api: UserApi,
) {
    /**
     * Takes no parameters and calls the service directly, not through apiCall.
     */
    suspend operator fun invoke() = api.service.getUser()
}
