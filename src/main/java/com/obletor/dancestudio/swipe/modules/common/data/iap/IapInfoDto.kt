/*
 * Gson root model wrapping a nullable list of entitlements.
 */
package com.obletor.dancestudio.swipe.modules.common.data.iap

import com.google.gson.annotations.SerializedName

data class IapInfoDto(
    @SerializedName(value = "entitlements")
    val entitlements: List<IapEntitlementDto>?,
)
