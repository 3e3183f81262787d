// Part of the RevenueCat stand-in (see Purchases.kt).
package com.revenuecat.purchases

/**
 * The message is free text, unlike RevenueCat's, which derives it from the code.
 */
class PurchasesError(val code: PurchasesErrorCode, val message: String)

enum class PurchasesErrorCode {
    StoreProblemError,
    PurchaseNotAllowedError,
}

/** Who the purchases belong to and which products they paid for. */
class PurchaserInfo(val originalAppUserId: String, val allPurchasedSkus: Set<String>)
