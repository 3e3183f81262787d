package app.di

import app.network.base.NetworkModule
import app.register.viewmodel.RegisterViewModel
import app.storage.AppPreferences
import app.util.getApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ScheduleDefinition : Function2<Scope, ParametersHolder, RegisterViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): RegisterViewModel {
        return RegisterViewModel(
            context = scope.getApplication(),
            authApi = scope.get<NetworkModule>().getApiService(),
            userApi = scope.get<NetworkModule>().getTrackingApi(),
            dataStorage = scope.get() as AppPreferences,
            appCoreInteractor = scope.get()
        )
    }
}
