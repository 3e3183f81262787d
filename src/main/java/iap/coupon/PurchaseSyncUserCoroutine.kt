/*
 * Suspends in a loop until a user sync returns at least one subscription, then posts true to the
 * view model's loading LiveData through postValue.
 */
package iap.coupon

import kotlinx.coroutines.delay

class PurchaseSyncUserCoroutine(private val viewModel: IapPurchaseViewModel) {

	suspend fun run() {
		var waitForIap = true
		// Polls every three seconds until the user has a subscription; failures just retry.
		while (waitForIap) {
			delay(3000)
			viewModel.appCoreInteractor.syncUserInfo(
				onSuccess = { user ->
					if (user?.subscriptions?.isNotEmpty() == true) {
						waitForIap = false
						viewModel.loading.postValue(true)
					}
				},
				onError = {

				}
			)
		}
	}
}
