/*
 * Loads the current RevenueCat offering in the background once, at construction, and publishes its
 * packages to collectors. The init block starts syncJob on an IO scope whose SupervisorJob keeps
 * one failed child from cancelling the others. The offerings callback fills skuDetailsById from
 * each package's product, then emits the package list on the Main dispatcher. Each of the three
 * flows replays its latest value to new collectors and drops the oldest value on overflow, so emit
 * never suspends. PurchaseListener writes into purchasesFlow and errorFlow, and the read-only
 * views expose all three.
 */
package app.iap

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class IapPurchaseInteractor {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val packagesFlow = MutableSharedFlow<List<Package>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val purchasesFlow = MutableSharedFlow<Purchase?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val errorFlow = MutableSharedFlow<PurchasesError>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val packages = packagesFlow.asSharedFlow()
    val purchases = purchasesFlow.asSharedFlow()
    val errors = errorFlow.asSharedFlow()

    /**
     * Keyed by product SKU; a repeated SKU keeps the product of the last package that has it.
     */
    var skuDetailsById: MutableMap<String, SkuDetails> = mutableMapOf()
    var syncJob: Job

    // Offering errors are ignored
    private object IgnoreErrorHandler : (PurchasesError) -> Unit {
        override fun invoke(error: PurchasesError) {}
    }

    init {
        syncJob = scope.launch {
            try {
                Purchases.sharedInstance.getOfferingsWith(IgnoreErrorHandler) { offerings ->
                    val current = offerings.current
                    // With no current offering nothing is emitted, so packages has no value to
                    // replay.
                    if (current != null) {
                        current.availablePackages.forEach { pckg ->
                            skuDetailsById[pckg.product.sku] = pckg.product
                        }
                        scope.launch(Dispatchers.Main){
                            packagesFlow.emit(current.availablePackages)
                        }
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
}
