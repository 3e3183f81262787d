/*
 * Gson-mapped coupon result pairing a nullable integer action type with optional action content.
 */
package com.obletor.dancestudio.swipe.modules.common.data.app

import com.google.gson.annotations.SerializedName

data class CouponUsedDto(
    @SerializedName("actionContent") val actionContent: ActionContentDto?,
    @SerializedName("actionType") val actionType: Int?
)
