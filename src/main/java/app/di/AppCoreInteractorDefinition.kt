/*
 * A Koin definition lambda that builds AppCoreInteractor from the Android application, the config
 * and user APIs from NetworkModule, and AppPreferences. Each invocation constructs a new
 * interactor, whose init at once starts the preference migration and a config sync.
 */
package app.di

import app.core.AppCoreInteractor
import app.network.base.NetworkModule
import app.util.getApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppCoreInteractorDefinition {
    /**
     * Fetches NetworkModule twice, once per API; preferences is resolved by the constructor's
     * parameter type.
     */
    val instance: (Scope, ParametersHolder) -> AppCoreInteractor = { scope: Scope, _: ParametersHolder ->
        AppCoreInteractor(
            appContext = scope.getApplication(),
            configApi = scope.get<NetworkModule>().getConfigApi(),
            userApi = scope.get<NetworkModule>().getUserApi(),
            dataStorage = scope.get()
        )
    }
}
