/*
 * Top-level IAP info: a nullable list of entitlements, each carrying its own products.
 */
package com.obletor.dancestudio.swipe.modules.iap.data

data class IapInfoDao(
    val entitlements: List<IapEntitlementDao>?
)
