package app.di

import app.network.base.NetworkModule
import app.register.viewmodel.RegisterViewModel
import app.storage.AppPreferences
import com.example.client.app.getApplication
import org.koin.core.scope.Scope
import r.b.c.i.a_2

object ScheduleDefinition : Function2<Scope, a_2, RegisterViewModel> {
    override fun invoke(scope: Scope, params: a_2): RegisterViewModel {
        return RegisterViewModel(
            application = scope.getApplication(),
            remoteSource = scope.get<NetworkModule>().getApiService(),
            api = scope.get<NetworkModule>().getTrackingApi(),
            appPref = scope.get() as AppPreferences,
            appCoreInteractor = scope.get()
        )
    }
}
