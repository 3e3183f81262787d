/*
 * Drives the home screen's update prompt, deep links and main tab. On creation it stops any
 * deep-link collector left by an earlier instance, then on a background coroutine waits for the
 * first app config and checks whether an update is needed. A pending update posts its message to
 * updateMessage; otherwise deep-link handling starts. The main-tab fetch is launched after that
 * check in both cases.
 */
package app.course.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util.LiveEvent
import app.deeplink.DeepLinkInteractor
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import app.viewmodel.BaseViewModel
import com.obletor.dancestudio.swipe.modules.appcore.data.MainTabType
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.deeplink.data.PathType

class HomeViewModel(
    val appCoreInteractor: IAppCoreInteractor,
    val deepLinkInteractor: DeepLinkInteractor
) : BaseViewModel() {


    val deepLinkEvent = LiveEvent<Pair<PathType, MutableMap<String, String>>>()
    val updateMessage = MutableLiveData<String>()
    val mainTabEvent = LiveEvent<MainTabType>()

    init {
        // The newest Home alone acts on links: an earlier Home's collector stops here.
        deepLinkInteractor.job?.cancel()
        launchIO {
            checkForUpdate()
            launchIO { FetchGoToMainTabCoroutine(this@HomeViewModel)() }
        }
    }

    private suspend fun checkForUpdate() = with(appCoreInteractor) {
        // The check reads the synced configs, so it waits for the first one.
        configs.first()
        checkNeedToUpdate()?.let { message ->
            updateMessage.postValue(message)
        } ?: run {
            // Storing the job on the shared interactor lets the next HomeViewModel cancel this
            // collector in its init.
            deepLinkInteractor.job = launchIO { FetchDeepLinkCoroutine(this@HomeViewModel)() }
        }
    }

    override fun onCleared() {
        deepLinkInteractor.apply {
            // Both the interactor's scope and the stored job are cancelled, so deep-link work
            // stops when this Home is cleared.
            scope.cancel()
            job?.cancel()
        }
        super.onCleared()
    }

}
