package iap.coupon

class SyncUserRolesCoroutine(private val viewModel: CouponViewModel) {
    suspend fun execute() {
        // A null user is ignored. Only an error reports failure through syncedLiveData.
        viewModel.appCoreInteractor.syncUserInfo(
            success = { user ->
                if (user != null) {
                    viewModel.userLiveData.postValue(user)
                }
            },
            error = {
                viewModel.syncedLiveData.postValue(false)
            }
        )
    }
}
