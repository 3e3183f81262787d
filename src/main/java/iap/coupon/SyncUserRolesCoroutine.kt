/*
 * Refreshes the user once. A non-null user is posted to userLiveData, a null one is ignored, and a
 * failure posts false to syncedLiveData.
 */
package iap.coupon

class SyncUserRolesCoroutine(private val viewModel: CouponViewModel) {
    suspend fun execute() {
        viewModel.appCoreInteractor.syncUserInfo(
            onSuccess = { user ->
                if (user != null) {
                    viewModel.userLiveData.postValue(user)
                }
            },
            onError = {
                viewModel.syncedLiveData.postValue(false)
            }
        )
    }
}
