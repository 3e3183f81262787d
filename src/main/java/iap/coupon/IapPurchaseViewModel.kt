/*
 * Backs an in-app purchase screen by holding purchase info, configs and packages, and by turning
 * purchase events into user sync work. At construction it starts product data syncing and
 * subscribes to the interactor's purchase and error flows. Each purchase, whether it comes from
 * the flow or from the listener, launches a user sync, and each error resets processing to false.
 */
package iap.coupon

import androidx.lifecycle.MutableLiveData
import app.iap.IapPurchaseInteractor
import app.network.api.UserApi
import app.util.LiveEvent
import app.viewmodel.BaseViewModel
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.data.app.AppConfigsDto
import com.obletor.dancestudio.swipe.modules.iap.data.IapInfoDao
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener
import kotlinx.coroutines.flow.collect

class IapPurchaseViewModel(
        val iapInteractor: IapPurchaseInteractor,
        val appCoreInteractor: IAppCoreInteractor,
        userApi: UserApi
) : BaseViewModel() {

    val iapInfo = MutableLiveData<IapInfoDao>()
    var appConfigs: AppConfigsDto ?= null
    var purchasePackages: List<Package> ?= null

    val loading = LiveEvent<Boolean>()

    val processing = LiveEvent<Boolean>()
    /**
     * Mirrors the collectors in init: received purchaser info starts the same user sync, and an
     * error clears processing.
     */
    val purchaseListener = object: ReceivePurchaserInfoListener {
        override fun onError(error: PurchasesError) {
            processing.postValue(false)
        }

        override fun onReceived(purchaserInfo: PurchaserInfo) {
            launchIO { PurchaseSyncUserCoroutine(this@IapPurchaseViewModel).run() }
        }
    }

    init {
        launchIO { SyncProductDataCoroutine(this@IapPurchaseViewModel).run(this) }

        launchIO {
            iapInteractor.purchases.collect {
                // Each emitted purchase gets its own launched sync rather than running the sync
                // inside the collector.
                launchIO { PurchaseSyncUserCoroutine(this@IapPurchaseViewModel).run() }
            }
        }

        launchIO {
            iapInteractor.errors.collect {
                // The error value itself is ignored, and any error only ends the processing state.
                processing.postValue(false)
            }
        }
    }

}
