/*
 * Handles a successful user-info sync. It stores the user under KEY_USER_DTO and passes it to
 * initRevenueCat. It then fires syncDoneEvent on viewModelScope's main dispatcher, where setValue
 * must run.
 */
package app.register.viewmodel

import androidx.lifecycle.viewModelScope
import com.obletor.dancestudio.swipe.modules.common.data.user.UserDto
import kotlinx.coroutines.launch

class SyncUserInfoLambda(
    private val viewModel: RegisterViewModel
) : Function1<UserDto?, Unit> {
    override fun invoke(user: UserDto?) {
        viewModel.dataStorage.writeValue(
            "KEY_USER_DTO",
            user
        )
        viewModel.appCoreInteractor.initRevenueCat(user)
        viewModel.viewModelScope.launch {
            viewModel.syncDoneEvent.setValue(null)
        }
    }
}
