/*
 * Deferred request for the user with no parameters; invoke calls getUser on UserApi's service.
 */
package app.network.api

import com.obletor.dancestudio.swipe.modules.common.data.user.UserDto

import retrofit2.Response

class UserCall(
    private val api: UserApi,
) : suspend () -> Response<UserDto> {
    override suspend operator fun invoke() = api.service.getUser()
}
