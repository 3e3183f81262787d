/*
 * Pairs an entitlement DTO with the purchase entries that belong to it. Either part may be null.
 */
package com.obletor.dancestudio.swipe.modules.iap.data

import com.obletor.dancestudio.swipe.modules.common.data.iap.IapEntitlementDto

data class IapEntitlementDao(
    val iapEntitlementDto: IapEntitlementDto?,
    val products: List<IapPurchaseDao>?
)
