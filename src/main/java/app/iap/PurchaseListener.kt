/*
 * Relays the outcome of a RevenueCat purchase or restore into IapPurchaseInteractor's shared
 * flows, launching each emit on the Main dispatcher within the interactor's scope.
 */
package app.iap

import android.app.Activity
import android.widget.Toast
import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.MakePurchaseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseListener(
    val interactor: IapPurchaseInteractor,
    val activity: Activity
) : MakePurchaseListener {

    override fun onCompleted(purchase: Purchase, purchaserInfo: PurchaserInfo) {
        interactor.scope.launch(Dispatchers.Main) {
            interactor.purchasesFlow.emit(purchase)
        }
    }

    override fun onError(error: PurchasesError, userCancelled: Boolean) {
        // A user cancellation skips the toast but still emits the error; the toast reads "Error:",
        // then the message, then the code in parentheses.
        if(!userCancelled){
            Toast.makeText(activity, StringBuilder("Error:").append(error.message).append("(").append(error.code).append(")").toString(), Toast.LENGTH_SHORT).show()
        }
        interactor.scope.launch(Dispatchers.Main) {
            interactor.errorFlow.emit(error)
        }
    }
}
