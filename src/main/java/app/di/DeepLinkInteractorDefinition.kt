package app.di

import app.deeplink.DeepLinkInteractor as DeepLinkEventBus
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeepLinkInteractorDefinition {
    /**
     * Each invocation creates a new DeepLinkEventBus without touching the scope.
     */
    val instance: (Scope, ParametersHolder) -> DeepLinkEventBus = { _: Scope, _: ParametersHolder ->
        DeepLinkEventBus()
    }
}
