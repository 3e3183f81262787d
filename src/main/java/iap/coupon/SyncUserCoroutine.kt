package iap.coupon

import kotlinx.coroutines.delay

class SyncUserCoroutine(private val viewModel: CouponViewModel) {
    // Polls the user info every 3 seconds until a subscription shows up or the attempts run out
    suspend fun execute() {
        var times = 0
        val maxTimes = 5
        // Stops early once syncing is cleared. If syncing is false on entry, nothing is posted at
        // all.
        while (viewModel.syncing && times < maxTimes) {
            delay(3000)
            viewModel.appCoreInteractor.syncUserInfo(
                onSuccess = { user ->
                    if (user?.subscriptions?.isNotEmpty() == true) {
                        viewModel.syncing = false
                        viewModel.syncedLiveData.postValue(true)
                    }
                },
                onError = {
                }
            )
            times++
        }

        // Reached after five attempts, about 15 s of delays in total; the last answer is awaited
        // as long as the others, so a subscription it brings is not reported as a failure.
        if (times >= maxTimes) delay(3000)
        if (times >= maxTimes && viewModel.syncing) {
            viewModel.syncedLiveData.postValue(false)
            viewModel.syncing = false
        }
    }
}
