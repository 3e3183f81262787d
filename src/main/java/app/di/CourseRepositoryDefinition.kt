package app.di

import app.course.repository.CourseRepository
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
            application = scope.getApplication(),
            configApi = scope.get<NetworkModule>().getConfigApi(),
            trackingService = scope.get<NetworkModule>().getTrackingApi(),
            preferences = scope.get()
        )
    }
}
