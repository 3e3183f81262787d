/*
 * Deferred user update that sends string params; the Void response type carries no parsed body.
 */
package app.network.api



import retrofit2.Response

class UserUpdateCall(
    private val api: UserApi,
    private val params: Map<String, String>,
) : suspend () -> Response<Void> {
    override suspend operator fun invoke() = api.service.updateUser(params)
}
