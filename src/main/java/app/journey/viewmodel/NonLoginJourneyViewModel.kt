/*
 * Holds a user LiveData for the non-login journey and the app core interactor; no code here posts
 * to it.
 */
package app.journey.viewmodel

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.data.user.UserDto

class NonLoginJourneyViewModel (
    val appCoreInteractor: IAppCoreInteractor
): BaseViewModel() {

    val userLiveData = MutableLiveData<UserDto>()

}
