/*
 * A Koin definition lambda that builds NetworkModule, which the other definitions fetch to obtain
 * their API interfaces.
 */
package app.di

import app.network.base.NetworkModule
import app.storage.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NetworkModuleDefinition {
    /**
     * NetworkModule depends on AppPreferences, so that definition must be registered too.
     */
    val instance: (Scope, ParametersHolder) -> NetworkModule = { scope: Scope, _: ParametersHolder ->
        NetworkModule(scope.get<AppPreferences>())
    }
}
