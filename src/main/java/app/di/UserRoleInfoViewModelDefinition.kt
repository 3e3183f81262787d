/*
 * Supplies a Koin definition building UserRoleInfoViewModel from a caller-given id plus the
 * app-core interactor and the course API from the scope.
 */
package app.di

import app.network.base.NetworkModule
import app.role.viewmodel.UserRoleInfoViewModel
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Callers must pass a Long as the first injection parameter; otherwise destructuring it fails.
 */
object UserRoleInfoViewModelDefinition {
    //create UserRoleInfoViewModel build definition; the id comes as injected parameter #0
    val instance: (Scope, ParametersHolder) -> UserRoleInfoViewModel = { scope: Scope, (id: Long) ->
        UserRoleInfoViewModel(
            id,
            scope.get<IAppCoreInteractor>(),
            scope.get<NetworkModule>().getCourseApi()
        )
    }
}
