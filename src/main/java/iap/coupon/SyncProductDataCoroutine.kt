/*
 * Fetches app configs and store packages in parallel and saves each non-null result on the view
 * model. It then pairs each configured product with its details, looked up by product ID, and
 * groups them into entitlements. The result is posted through the view model's iapInfo.
 */
package iap.coupon

import kotlinx.coroutines.async
import com.obletor.dancestudio.swipe.modules.common.data.app.AppConfigsDto
import com.obletor.dancestudio.swipe.modules.iap.data.IapEntitlementDao
import com.obletor.dancestudio.swipe.modules.iap.data.IapInfoDao
import com.obletor.dancestudio.swipe.modules.iap.data.IapPurchaseDao
import com.obletor.dancestudio.swipe.modules.iap.utils.IapUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import com.revenuecat.purchases.Package
import kotlinx.coroutines.Dispatchers

class SyncProductDataCoroutine(private val viewModel: IapPurchaseViewModel) {

	suspend fun run(scope: CoroutineScope) {
		val appConfigsTask = scope.async(Dispatchers.IO) {
			// Turns the fetch into a suspending value: the fetch runs in a separately launched
			// coroutine and resumes this continuation with the configs or null.
			suspendCancellableCoroutine<AppConfigsDto?> { continuation ->
				viewModel.launchIO { fetchAppConfigsCoroutine(viewModel, continuation) }
			}
		}
		val productsTask = scope.async(Dispatchers.IO) {
			suspendCancellableCoroutine<List<Package>?> { continuation ->
				viewModel.launchIO { fetchProductsCoroutine(viewModel, continuation) }
			}
		}
		// A null result keeps the previously stored value, and the mapping below reads
		// viewModel.appConfigs, so it may work from older configs.
		appConfigsTask.await()?.also { viewModel.appConfigs = it }
		productsTask.await()?.also { viewModel.purchasePackages = it }

		val entitlements = viewModel.appConfigs?.iapInfo?.entitlements?.map { entitlement ->
			val purchases = entitlement.products?.map { product ->
				val skuDetails = viewModel.iapInteractor.skuDetailsById[product.productID]

				// remove a trailing parenthesised suffix from the title, if any
				val realTitle = skuDetails?.title?.replace(
					"(?> \\(.+?\\))$".toRegex(RegexOption.IGNORE_CASE),
					""
				) ?: ""
				// realTitle is empty when details are missing; "Gold (My App)" becomes "Gold", and
				// only the final parenthesised group is removed.
				IapPurchaseDao(
					iapProductDto = product,
					skuDetails = skuDetails,
					titleWithoutAppName = realTitle,
					subscriptionDays = (IapUtils.getPeriodDays(skuDetails?.subscriptionPeriod)),
					freeTrialDays = (IapUtils.getPeriodDays(skuDetails?.freeTrialPeriod))
				)
			}
			// A missing product list becomes an empty list, and missing configs give an empty
			// entitlement list, so an IapInfoDao is always posted.
			IapEntitlementDao(
				iapEntitlementDto = entitlement,
				products = purchases ?: mutableListOf()
			)
		}?.toMutableList() ?: mutableListOf()
		// post new updated configs with product & product details.
		viewModel.iapInfo.postValue(IapInfoDao(entitlements = entitlements))
	}
}
