package app.di

import app.network.base.NetworkModule
import app.role.viewmodel.UserRoleListViewModel
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Uses the user API rather than the course API; parameters are ignored, so only the scope is
 * needed.
 */
object UserRoleListViewModelDefinition {
    // build UserRoleListViewModel
    val instance: (Scope, ParametersHolder) -> UserRoleListViewModel = { scope: Scope, _: ParametersHolder ->
        UserRoleListViewModel(
            scope.get<IAppCoreInteractor>(),
            scope.get<NetworkModule>().getUserApi()
        )
    }
}
