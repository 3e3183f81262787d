/*
 * Sends a nickname change for the profile and, on success, updates the cached user's nickname and
 * republishes that user through userLiveData. A failed request changes nothing locally.
 */
package app.profile.viewmodel

import app.network.api.UserUpdateCall
import com.obletor.dancestudio.swipe.modules.common.data.user.UserDto
import com.obletor.dancestudio.swipe.modules.networkservice.data.doError
import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess

class SetNicknameCoroutine(
    private val viewModel: ProfileViewModel,
    private val nickname: String
) {
    /**
     * Suspends until the request finishes, so callers run it from a coroutine.
     */
    suspend operator fun invoke() {
        val userDto = UserDto(nickname = nickname)
        // Only the fields that are set are sent to the server
        val params = LinkedHashMap<String, String>()
        userDto.nickname?.let { params["nickName"] = it }
        userDto.country?.let { params["country"] = it }
        // The response body goes unused; the new name is applied to the local copy instead.
        viewModel.userApi.apiCall(
            UserUpdateCall(viewModel.userApi, params)
        ).doSuccess {
            // The cached user is changed in place instead of refetched; if no user is cached,
            // nothing is posted even though the server accepted the update.
            viewModel.user?.let {
                // Mutates the same object the view model holds, so anything else that references
                // that user sees the new nickname as well.
                it.nickname = nickname
                viewModel.userLiveData.postValue(it)
            }
        }.doError { _, _, _ ->

        }
    }
}
