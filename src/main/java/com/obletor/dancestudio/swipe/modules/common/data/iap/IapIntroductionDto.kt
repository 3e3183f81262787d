/*
 * Gson model for one introduction entry of an entitlement, holding only a nullable ElementKeyDto
 * description.
 */
package com.obletor.dancestudio.swipe.modules.common.data.iap

import com.google.gson.annotations.SerializedName
import com.obletor.dancestudio.swipe.modules.common.data.app.ElementKeyDto

data class IapIntroductionDto(
    @SerializedName(value = "description")
    val description: ElementKeyDto?,
)
