/*
 * Redeems a coupon code and sends the signature in a request map under the key "signature". The
 * API's success value goes to couponUsedLiveData; on failure only the error object reaches
 * errorLiveData.
 */
package iap.coupon

import com.obletor.dancestudio.swipe.modules.networkservice.data.doError
import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess

class UseCouponCoroutine(private val couponCode: String,
                         private val viewModel: CouponViewModel,
                         private val signature: String) {
    suspend fun execute() {
        viewModel.couponApi.useCoupon(couponCode, mutableMapOf<String, String>().apply {
            this["signature"] = signature
        }).doSuccess {
            viewModel.couponUsedLiveData.postValue(it)
        }.doError { _, _, error ->
            viewModel.errorLiveData.postValue(error)
        }
    }
}
