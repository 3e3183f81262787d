// Stand-in for RevenueCat's Android SDK 4.x (com.revenuecat:purchases), which no registry here
// serves. It holds only the members the app calls, keeps no API key and reaches no store: with no
// billing service behind it there are no offerings and a purchase answers unpaid (an error), unless
// a test's own call to markPaidForTest has recorded that product as paid for the current user.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.revenuecat.purchases.interfaces.MakePurchaseListener
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener
import java.util.UUID

class Purchases private constructor(appUserID: String?) {

    var appUserID: String = appUserID ?: anonymousId()
        private set

    private val attributes = mutableMapOf<String, String?>()

    fun setAttributes(attributes: Map<String, String?>) {
        this.attributes.putAll(attributes)
    }

    fun setPhoneNumber(phoneNumber: String?) {
        attributes["\$phoneNumber"] = phoneNumber
    }

    fun setDisplayName(displayName: String?) {
        attributes["\$displayName"] = displayName
    }

    fun logIn(newAppUserID: String) {
        appUserID = newAppUserID
    }

    fun logOut() {
        appUserID = anonymousId()
        attributes.clear()
    }

    internal fun getOfferings(onError: (PurchasesError) -> Unit) {
        onError(PurchasesError(PurchasesErrorCode.StoreProblemError, "No store is available to load offerings from"))
    }

    fun restorePurchases(listener: ReceivePurchaserInfoListener) {
        listener.onReceived(purchaserInfo())
    }

    fun purchaseProduct(activity: Activity, skuDetails: SkuDetails, listener: MakePurchaseListener) {
        val sku = skuDetails.sku
        if (paidSkus[appUserID]?.contains(sku) == true) {
            val time = System.currentTimeMillis()
            val json = "{\"orderId\":\"$appUserID.$sku.$time\",\"productId\":\"$sku\"," +
                "\"purchaseTime\":$time,\"purchaseState\":1,\"purchaseToken\":\"$appUserID.$sku\"}"
            listener.onCompleted(Purchase(json, ""), purchaserInfo())
        } else {
            listener.onError(
                PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "No billing service: $sku was not paid"),
                false
            )
        }
    }

    private fun purchaserInfo() = PurchaserInfo(appUserID, paidSkus[appUserID].orEmpty().toSet())

    companion object {
        private var shared: Purchases? = null
        private val paidSkus = mutableMapOf<String, MutableSet<String>>()

        private var debugLogsEnabled = false

        @JvmStatic
        fun setDebugLogsEnabled(enabled: Boolean) {
            debugLogsEnabled = enabled
        }

        /** The apiKey is not kept: this stand-in talks to no service. */
        @JvmStatic
        fun configure(context: Context, apiKey: String, appUserID: String? = null): Purchases =
            Purchases(appUserID).also { shared = it }

        @JvmStatic
        val sharedInstance: Purchases
            get() = shared ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
            )

        /** For tests only: records [sku] as paid for [appUserID], so its next purchase completes. */
        @JvmStatic
        fun markPaidForTest(appUserID: String, sku: String) {
            paidSkus.getOrPut(appUserID) { mutableSetOf() }.add(sku)
        }

        private fun anonymousId() = "\$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "")
    }
}

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
    getOfferings(onError)
}
