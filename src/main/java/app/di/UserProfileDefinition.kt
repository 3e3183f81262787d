package app.di

import app.course.viewmodel.HomeViewModel
import org.koin.core.scope.Scope
import r.b.c.i.a_2

object UserProfileDefinition : (Scope, a_2) -> HomeViewModel {
    override fun invoke(scope: Scope, params: a_2): HomeViewModel {
        // Both positional arguments are resolved by their constructor parameter types.
        return HomeViewModel(
            scope.get(),
            scope.get()
        )
    }
}
