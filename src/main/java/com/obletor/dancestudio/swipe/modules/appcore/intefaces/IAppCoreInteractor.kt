package com.obletor.dancestudio.swipe.modules.appcore.intefaces

import app.billing.model.PurchaseType
import com.obletor.dancestudio.swipe.modules.appcore.data.MainTabType
import com.obletor.dancestudio.swipe.modules.common.data.app.AppConfigsDto
import com.obletor.dancestudio.swipe.modules.common.data.user.UserDto
import com.obletor.dancestudio.swipe.modules.networkservice.data.ResponseErrorDto
import kotlinx.coroutines.flow.SharedFlow

interface IAppCoreInteractor {
    val configs: SharedFlow<AppConfigsDto>
    /**
     * The result is nullable, so callers must handle null as well as a returned string.
     */
    fun checkNeedToUpdate(): String?
    fun syncUserInfo(onSuccess: (user: UserDto) -> Unit, onError: (error: ResponseErrorDto) -> Unit)
    fun getUserRefresh(): SharedFlow<UserDto>

    fun isGuest(): Boolean
    fun logout()
    /**
     * Takes a UserDto, so a user must already be known, for example from syncUserInfo's onSuccess,
     * before calling.
     */
    fun initRevenueCat(user: UserDto)

    fun isAvailableFeature(purchaseType: PurchaseType): Boolean
    fun getGoToMainTab(): SharedFlow<MainTabType>
    fun goToMainTab(tab: MainTabType)
    fun release()
}
