/*
 * Forwards a coupon-use request to CouponService through apiCall.
 */
package app.network.api

import app.network.base.BaseApiService
import app.util.createLazy
import com.obletor.dancestudio.swipe.modules.networkservice.api.CouponService
import retrofit2.Retrofit

class CouponApi(retrofit: Retrofit) : BaseApiService() {

    val service: Lazy<CouponService> = createLazy { retrofit.create(CouponService::class.java) }

    /**
     * The caller's map goes to the service unchanged, next to the couponId, with no fields added
     * or checked here.
     */
    suspend fun useCoupon(couponId: String, map: Map<String, Any>) = apiCall {
        service.value.useCoupon(couponId = couponId, map = map)
    }

}
