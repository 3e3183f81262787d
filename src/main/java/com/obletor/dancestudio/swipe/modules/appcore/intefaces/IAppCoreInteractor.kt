/*
 * Declares app-core operations: flows that publish configs, refreshed users and requested main
 * tabs, plus calls for update checks, user sync, guest checks, logout, purchase-based feature
 * checks and release.
 */
package com.obletor.dancestudio.swipe.modules.appcore.intefaces

import app.billing.model.PurchaseType
import com.obletor.dancestudio.swipe.modules.appcore.data.MainTabType
import com.obletor.dancestudio.swipe.modules.common.data.app.AppConfigsDto
import com.obletor.dancestudio.swipe.modules.common.data.user.UserDto
import com.obletor.dancestudio.swipe.modules.networkservice.data.ResponseErrorDto
import kotlinx.coroutines.flow.SharedFlow

interface IAppCoreInteractor {
    val configs: SharedFlow<AppConfigsDto>
    fun checkNeedToUpdate(): String?
    fun syncUserInfo(onSuccess: ((user: UserDto?) -> Unit)? = null, onError: ((error: ResponseErrorDto?) -> Unit)? = null)
    val userRefresh: SharedFlow<UserDto>

    fun isGuest(): Boolean
    fun logout()
    /**
     * Takes the signed-in user, for example from syncUserInfo's onSuccess; a null user (a guest)
     * is ignored.
     */
    fun initRevenueCat(user: UserDto?)

    fun isAvailableFeature(purchaseType: PurchaseType): Boolean
    /**
     * goToMainTab is both a flow property and a function; Kotlin tells them apart by property
     * access versus a call with an argument.
     */
    val goToMainTab: SharedFlow<MainTabType>
    fun goToMainTab(tab: MainTabType)
    fun release()
}
