package app.register.viewmodel

import androidx.lifecycle.viewModelScope
import com.obletor.dancestudio.swipe.modules.networkservice.data.doError
import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess
import app.network.api.LoginByPhoneCoroutine
import kotlinx.coroutines.launch

fun RegisterViewModel.loginByPhone(phone: String, password: String, code: String) {
    viewModelScope.launch {
        // Login and sync failures both go to syncErrorEvent, so its observer cannot tell them
        // apart.
        authApi.apiCall(LoginByPhoneCoroutine(authApi, phone, password, code, null))
            .doSuccess { token ->
                dataStorage.putString("KEY_USER_TOKEN", token?.token)
                appCoreInteractor.syncUserInfo({
                    // postValue is used because these callbacks may run off the main thread.
                    registerSuccessEvent.postValue(null)
                }, { query ->
                    syncErrorEvent.postValue(query)
                })
            }.doError { _, _, error ->
                syncErrorEvent.postValue(error)
            }
    }
}
