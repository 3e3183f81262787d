/*
 * Joins a product DTO with Play Billing SkuDetails and display values. The day counts default to 0
 * but stay nullable.
 */
package com.obletor.dancestudio.swipe.modules.iap.data

import com.android.billingclient.api.SkuDetails
import com.obletor.dancestudio.swipe.modules.common.data.iap.IapProductDto

data class IapPurchaseDao(
    val iapProductDto: IapProductDto?,
    val skuDetails: SkuDetails?,
    val titleWithoutAppName: String?,
    val subscriptionDays: Int? = 0,
    val freeTrialDays: Int? = 0
)
