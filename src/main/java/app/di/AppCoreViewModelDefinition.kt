package app.di

import app.debug.viewmodel.DebugSettingsViewModel
import app.storage.AppPreferences
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AppCoreViewModelDefinition : Function2<Scope, ParametersHolder, DebugSettingsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DebugSettingsViewModel {


        // params is unused, and both dependencies are resolved from the scope by type.
        return DebugSettingsViewModel(
            appCoreInteractor = scope.get(),
            dataStorage = scope.get() as AppPreferences
        )

    }
}
