package app.network.api

class UserUpdateCall(
    private val api: UserApi,
    private val params: Map<String, String>,
) {
    /**
     * Params are sent unchanged and the call is not wrapped in apiCall.
     */
    suspend operator fun invoke() = api.service.updateUser(params)
}
