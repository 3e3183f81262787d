/*
 * A Koin definition that builds DebugSettingsViewModel from the app-core interactor and the
 * preferences; being a Function2 object, it can be passed directly where Koin expects a
 * definition.
 */
package app.di

import app.debug.viewmodel.DebugSettingsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object DebugSettingsViewModelDefinition : Function2<Scope, ParametersHolder, DebugSettingsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DebugSettingsViewModel {


        // params is unused, and both dependencies are resolved from the scope by type.
        return DebugSettingsViewModel(
            appCoreInteractor = scope.get(),
            dataStorage = scope.get()
        )

    }
}
