/*
 * A Koin definition for HomeViewModel, written as an object that implements the (Scope,
 * ParametersHolder) function type; params is ignored.
 */
package app.di

import app.course.viewmodel.HomeViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object HomeViewModelDefinition : (Scope, ParametersHolder) -> HomeViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): HomeViewModel {
        // Both positional arguments are resolved by their constructor parameter types.
        return HomeViewModel(
            scope.get(),
            scope.get()
        )
    }
}
