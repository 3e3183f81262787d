/*
 * Gson model of one in-app purchase entitlement, carrying a required id, an ElementKeyDto name,
 * and optional lists of introductions and store products.
 */
package com.obletor.dancestudio.swipe.modules.common.data.iap

import com.google.gson.annotations.SerializedName
import com.obletor.dancestudio.swipe.modules.common.data.app.ElementKeyDto

data class IapEntitlementDto(
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "name")
    val name: ElementKeyDto?,
    @SerializedName(value = "introductions")
    val introductions: List<IapIntroductionDto>?,
    @SerializedName(value = "products")
    val products: List<IapProductDto>?,
)
