package app.di

import app.debug.viewmodel.DebugSettingsViewModel
import app.storage.AppPreferences
import org.koin.core.scope.Scope
import r.b.c.i.a_2

object AppCoreViewModelDefinition : Function2<Scope, a_2, DebugSettingsViewModel> {
    override fun invoke(scope: Scope, params: a_2): DebugSettingsViewModel {


        // params is unused, and both dependencies are resolved from the scope by type.
        return DebugSettingsViewModel(
            appCoreInteractor = scope.get(),
            appPref = scope.get() as AppPreferences
        )

    }
}
