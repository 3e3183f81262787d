/*
 * Supplies a Koin definition that builds AppPreferences from the application resolved through the
 * scope, ignoring any injection parameters.
 */
package app.di

import app.storage.AppPreferences
import app.util.getApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppPreferencesDefinition {
    //create AppPreferences build definition
    val instance: (Scope, ParametersHolder) -> AppPreferences = { scope: Scope, _: ParametersHolder ->
        AppPreferences(scope.getApplication())
    }
}
