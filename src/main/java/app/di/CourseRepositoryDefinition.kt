package app.di

import app.core.CourseRepository
import app.network.base.NetworkModule
import app.util.getApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourseRepositoryDefinition {
    /**
     * Fetches NetworkModule twice, once per API; preferences is resolved by the constructor's
     * parameter type.
     */
    val instance: (Scope, ParametersHolder) -> CourseRepository = { scope: Scope, _: ParametersHolder ->
        CourseRepository(
            appContext = scope.getApplication(),
            configApi = scope.get<NetworkModule>().getConfigApi(),
            userApi = scope.get<NetworkModule>().getUserApi(),
            dataStorage = scope.get()
        )
    }
}
