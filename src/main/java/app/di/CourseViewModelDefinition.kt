/*
 * A Koin definition object, callable as a (Scope, ParametersHolder) function, that builds
 * CourseViewModel from the app-core and like interactors, the preferences, and the course API from
 * NetworkModule.
 */
package app.di

import app.course.viewmodel2.CourseViewModel
import app.network.base.NetworkModule
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CourseViewModelDefinition :
    Function2<Scope, ParametersHolder, CourseViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): CourseViewModel {

        // The arguments are named, so their order need not match the constructor. params is
        // unused.
        return CourseViewModel(
            appCoreInteractor = scope.get(),
            courseLikeInteractor = scope.get(),
            dataStorage = scope.get(),
            courseApi = scope.get<NetworkModule>().getCourseApi(),
        )
    }
}
