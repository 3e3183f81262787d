/*
 * A Koin definition for RegisterViewModel that takes the application context, the auth and user
 * APIs from NetworkModule, the preferences and the app-core interactor, all from the scope; params
 * is ignored.
 */
package app.di

import app.network.base.NetworkModule
import app.register.viewmodel.RegisterViewModel
import app.util.getApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object RegisterViewModelDefinition : Function2<Scope, ParametersHolder, RegisterViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): RegisterViewModel {
        return RegisterViewModel(
            context = scope.getApplication(),
            authApi = scope.get<NetworkModule>().getAuthApi(),
            userApi = scope.get<NetworkModule>().getUserApi(),
            dataStorage = scope.get(),
            appCoreInteractor = scope.get()
        )
    }
}
