/*
 * Gson model naming one store product of an entitlement, plus an optional recommended flag.
 */
package com.obletor.dancestudio.swipe.modules.common.data.iap

import com.google.gson.annotations.SerializedName

data class IapProductDto(
    @SerializedName(value = "productID")
    val productID: String?,
    @SerializedName(value = "isRecommended")
    val isRecommended: Boolean? = false
)
