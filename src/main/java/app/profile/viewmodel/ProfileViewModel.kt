/*
 * Holds a profile screen's user and app configs. It starts with a user read from stored
 * preferences and keeps appConfigs updated from the interactor's configs flow. It publishes synced
 * users through userLiveData. Construction starts config collection and a first sync, and later
 * fetchUserInfo calls are throttled by lastFetchTime.
 */
package app.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.api.UserApi
import app.storage.AppPreferences
import app.viewmodel.BaseViewModel
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.data.app.AppConfigsDto
import com.obletor.dancestudio.swipe.modules.common.data.app.WebLinkDto
import com.obletor.dancestudio.swipe.modules.common.data.user.UserDto
import kotlinx.coroutines.flow.collect

class ProfileViewModel(
    val userApi: UserApi,
    private val dataStorage: AppPreferences,
    val appCoreInteractor: IAppCoreInteractor
) : BaseViewModel() {

    val userLiveData = MutableLiveData<UserDto?>()
    var user: UserDto? = dataStorage.readValue("KEY_USER_DTO", UserDto::class.java, null)
    var appConfigs: AppConfigsDto? = null
    /**
     * Starting at 0 lets the first fetchUserInfo call pass the interval check.
     */
    private var lastFetchTime: Long = 0
    private val refreshIntervalMs = 5000L

    init {
        launchIO {
            appCoreInteractor.configs.collect {
                // appConfigs stays null until the flow first emits, so getWebLink returns null
                // before then.
                appConfigs = it
            }
        }
        fetchUserInfo()
    }

    fun getWebLink(): WebLinkDto? = appConfigs?.webLink

    fun isGuest(): Boolean = appCoreInteractor.isGuest()

    fun setNickname(nickname: String) {
        launchIO { SetNicknameCoroutine(this@ProfileViewModel, nickname)() }
    }

    // Syncs the user at most once per refresh interval; on error the cached user is posted again.
    fun fetchUserInfo() {
        // For example, with the last fetch at 10000 and now 15000, the difference is 5000 and the
        // call returns; at 15001 it proceeds.
        if (System.currentTimeMillis() - lastFetchTime <= refreshIntervalMs) return
        // The time is stored before syncing, so a failed sync also starts a new interval.
        lastFetchTime = System.currentTimeMillis()
        appCoreInteractor.syncUserInfo(
            onSuccess = {
                user = it
                userLiveData.postValue(it)
            },
            onError = {
                user?.let { u ->
                    userLiveData.postValue(u)
                }
            }
        )
    }
}
