package iap.coupon

import com.obletor.dancestudio.swipe.modules.common.data.app.AppConfigsDto
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.collect
import kotlin.coroutines.resume

// Resumes the waiting continuation with each app config emitted by the core interactor.
internal suspend fun fetchAppConfigsCoroutine(viewModel: IapPurchaseViewModel, continuation: CancellableContinuation<AppConfigsDto>) {
    val configs = viewModel.appCoreInteractor.configs
    // collect suspends here until the configs flow completes or the calling coroutine is
    // cancelled.
    configs.collect {
        continuation.resume(it)
    }
}
