// Stand-in for RevenueCat's Android SDK 4.x (com.revenuecat:purchases), which no registry here
// serves. It holds only the members the app calls, keeps no API key and reaches no store: with no
// billing service behind it a purchase answers unpaid (an error), unless a test's own call to
// markPaidForTest has recorded that product as paid for the current user. Offerings: the products
// that the app's config (GET v1/configs, iapInfo) names, with the details the store's catalogue at
// proxyURL (the backend stand-in's GET _standin/store/skus) gives; with no proxyURL there are none.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.revenuecat.purchases.interfaces.MakePurchaseListener
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener
import com.google.gson.JsonParser
import java.net.Proxy
import java.net.URL
import java.net.URLEncoder
import java.util.UUID

class Purchases private constructor(appUserID: String?) {

    var appUserID: String = appUserID ?: anonymousId()
        private set

    private val attributes = mutableMapOf<String, String?>()

    fun setAttributes(attributes: Map<String, String?>) {
        // Attributes stay in memory and are never sent, unlike RevenueCat, which syncs them to its
        // backend.
        this.attributes.putAll(attributes)
    }

    fun setPhoneNumber(phoneNumber: String?) {
        attributes["\$phoneNumber"] = phoneNumber
    }

    fun setDisplayName(displayName: String?) {
        attributes["\$displayName"] = displayName
    }

    fun logIn(newAppUserID: String) {
        // Only swaps the id and takes no callback, unlike RevenueCat, which also fetches the new
        // user's purchaser info.
        appUserID = newAppUserID
    }

    fun logOut() {
        // Always succeeds, unlike RevenueCat, whose logOut gives an error when the current user is
        // already anonymous.
        appUserID = anonymousId()
        attributes.clear()
    }

    internal fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
        val base = proxyURL
            ?: return onError(PurchasesError(PurchasesErrorCode.StoreProblemError, "No store is available to load offerings from"))
        val offerings = try {
            val ids = JsonParser.parseString(get(URL(base, "v1/configs"))).asJsonObject
                .getAsJsonObject("iapInfo")?.getAsJsonArray("entitlements").orEmpty()
                .flatMap { it.asJsonObject.getAsJsonArray("products").orEmpty() }
                .mapNotNull { it.asJsonObject.get("productID")?.asString }.distinct()
            val skus = JsonParser.parseString(
                get(URL(base, "_standin/store/skus?ids=" + URLEncoder.encode(ids.joinToString(","), "UTF-8")))
            ).asJsonArray
            Offerings(Offering(skus.map { Package(SkuDetails(it.toString())) }))
        } catch (e: Exception) {
            return onError(PurchasesError(PurchasesErrorCode.StoreProblemError, e.toString()))
        }
        onSuccess(offerings)
    }

    private fun get(url: URL): String = url.openConnection(Proxy.NO_PROXY).getInputStream().use { it.reader().readText() }

    private fun com.google.gson.JsonArray?.orEmpty(): List<com.google.gson.JsonElement> = this?.toList() ?: emptyList()

    fun restorePurchases(listener: ReceivePurchaserInfoListener) {
        // Errors when nothing is recorded as paid, unlike RevenueCat, which then still answers
        // with the user's purchaser info.
        if (paidSkus[appUserID].isNullOrEmpty()) {
            listener.onError(PurchasesError(PurchasesErrorCode.StoreProblemError, "No billing service: nothing to restore"))
        } else {
            listener.onReceived(purchaserInfo())
        }
    }

    fun purchaseProduct(activity: Activity, skuDetails: SkuDetails, listener: MakePurchaseListener) {
        val sku = skuDetails.sku
        if (paidSkus[appUserID]?.contains(sku) == true) {
            val time = System.currentTimeMillis()
            val json = "{\"orderId\":\"$appUserID.$sku.$time\",\"productId\":\"$sku\"," +
                "\"purchaseTime\":$time,\"purchaseState\":1,\"purchaseToken\":\"$appUserID.$sku\"}"
            // The signature is empty, unlike a purchase from the store.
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

        /** Where this stand-in's service is (the backend stand-in in tests and runs); null: no store. */
        @JvmStatic
        var proxyURL: URL? = null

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
    getOfferings(onError, onSuccess)
}
