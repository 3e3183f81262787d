// Part of the RevenueCat stand-in (see ../Purchases.kt).
package com.revenuecat.purchases.interfaces

import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.PurchasesError

interface MakePurchaseListener {
    fun onCompleted(purchase: Purchase, purchaserInfo: PurchaserInfo)
    fun onError(error: PurchasesError, userCancelled: Boolean)
}

interface ReceivePurchaserInfoListener {
    fun onReceived(purchaserInfo: PurchaserInfo)
    fun onError(error: PurchasesError)
}
