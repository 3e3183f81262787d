package iap.coupon

import com.revenuecat.purchases.Package
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.collect
import kotlin.coroutines.resume

// Resumes the waiting continuation with each package list emitted by the IAP interactor.
internal suspend fun fetchProductsCoroutine(viewModel: IapPurchaseViewModel, continuation: CancellableContinuation<List<Package>>) {
    val products = viewModel.iapInteractor.packages
    // This returns only when the packages flow completes or this coroutine is cancelled.
    products.collect {
        continuation.resume(it)
    }
}
