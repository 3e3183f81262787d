/*
 * Declares a Retrofit endpoint that marks a coupon code as used by PUT, with the code as a path
 * segment and a free-form body.
 */
package com.obletor.dancestudio.swipe.modules.networkservice.api

import com.obletor.dancestudio.swipe.modules.common.data.app.CouponUsedDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface CouponService {
    // 使用優惠碼
    @PUT("v1/coupons/{code}/used")
    suspend fun useCoupon(
        @Path("code") couponId: String,
        @Body map: Map<String, @JvmSuppressWildcards Any>
    ): Response<CouponUsedDto>
}
