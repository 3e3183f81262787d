/*
 * A Koin definition lambda for IapPurchaseInteractor, whose constructor has no arguments;
 * registering it as single or as factory decides how many instances exist.
 */
package app.di

import app.iap.IapPurchaseInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IapPurchaseInteractorDefinition {
    /**
     * Takes nothing from the scope or parameters; each call constructs IapPurchaseInteractor
     * directly.
     */
    val instance: (Scope, ParametersHolder) -> IapPurchaseInteractor = { _: Scope, _: ParametersHolder ->
        IapPurchaseInteractor()
    }
}
