package app.register.viewmodel

import androidx.lifecycle.viewModelScope
import com.obletor.dancestudio.swipe.modules.networkservice.data.doError
import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess
import kotlinx.coroutines.launch

fun RegisterViewModel.loginByPhone(countryCallingCode: String, phoneNumber: String, code: String) {
    viewModelScope.launch {
        // A failed login goes to syncErrorEvent; once logged in, the user sync ends with
        // syncDoneEvent whether it succeeds or fails.
        authApi.loginByPhone(countryCallingCode, phoneNumber, code)
            .doSuccess { token ->
                dataStorage.writeValue("KEY_USER_TOKEN", token?.token)
                appCoreInteractor.syncUserInfo(SyncUserInfoLambda(this@loginByPhone), SyncUserInfoErrorLambda(this@loginByPhone))
            }.doError { _, _, error ->
                syncErrorEvent.postValue(error)
            }
    }
}
