/*
 * Holds the current user's role list. The roles field receives the first page, moreRoles receives
 * later pages, and errorEvent signals an empty page.
 */
package app.role.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.api.UserApi
import app.util.LiveEvent
import app.viewmodel.BaseViewModel
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.data.user.RoleDto

class UserRoleListViewModel(val appCoreInteractor: IAppCoreInteractor,
                            val userApi: UserApi): BaseViewModel() {
    val roles = MutableLiveData<List<RoleDto>>()
    val moreRoles = MutableLiveData<List<RoleDto>>()

    val errorEvent = LiveEvent<Void>()
    /**
     * Page size that SyncUserRoles passes to getUserRoles on every request.
     */
    val pageSize = 50

    init {
        // Guests never trigger the initial load, so roles stays unset for them.
        if(!appCoreInteractor.isGuest())
            launchIO {
                SyncUserRoles(this@UserRoleListViewModel, "").invoke()
            }
    }
}
