/*
 * Runs coupon redemption and user-info refreshes off the main thread and reports results to the UI
 * through one-shot LiveEvent streams. Each public method hands its work to a coroutine class,
 * which reads appCoreInteractor or couponApi from this model and posts into these fields.
 */
package iap.coupon

import app.util.LiveEvent
import app.network.api.CouponApi
import app.viewmodel.BaseViewModel
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.data.app.CouponUsedDto
import com.obletor.dancestudio.swipe.modules.common.data.user.UserDto
import com.obletor.dancestudio.swipe.modules.networkservice.data.ResponseErrorDto

class CouponViewModel(
    val appCoreInteractor: IAppCoreInteractor,
    val couponApi: CouponApi
) : BaseViewModel() {

    val userLiveData = LiveEvent<UserDto>()
    val couponUsedLiveData = LiveEvent<CouponUsedDto>()
    val errorLiveData = LiveEvent<ResponseErrorDto>()
    val syncedLiveData = LiveEvent<Boolean>()

    /**
     * SyncUserCoroutine reads this as its loop condition. syncUserExt sets it before launching so
     * that polling starts.
     */
    var syncing = false

    fun useCoupon(couponCode: String, signature: String) {
        launchIO { UseCouponCoroutine(couponCode, this@CouponViewModel, signature).execute() }
    }

    /**
     * Polls the user until a subscription shows up (see SyncUserCoroutine).
     */
    fun syncUserExt() {
        syncing = true
        launchIO { SyncUserCoroutine(this@CouponViewModel).execute() }
    }

    fun syncUserExtRole() {
        launchIO { SyncUserRolesCoroutine(this@CouponViewModel).execute() }
    }
}
