/*
 * A Koin definition lambda for DeepLinkInteractor, whose constructor takes no arguments; whether
 * one instance or many exist depends on how the lambda is registered.
 */
package app.di

import app.deeplink.DeepLinkInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeepLinkInteractorDefinition {
    /**
     * Each invocation creates a new DeepLinkInteractor without touching the scope.
     */
    val instance: (Scope, ParametersHolder) -> DeepLinkInteractor = { _: Scope, _: ParametersHolder ->
        DeepLinkInteractor()
    }
}
