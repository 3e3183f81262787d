/*
 * A Koin definition that builds FeatureCourseViewModel from the like and app-core interactors, the
 * preferences and the course API, so NetworkModule must be registered for getCourseApi.
 */
package app.di

import app.course.viewmodel.FeatureCourseViewModel
import app.network.base.NetworkModule
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object FeatureCourseViewModelDefinition :
    Function2<Scope, ParametersHolder, FeatureCourseViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): FeatureCourseViewModel {

        // Named arguments, so their order need not follow the constructor.
        return FeatureCourseViewModel(
            courseLikeInteractor = scope.get(),
            appCoreInteractor = scope.get(),
            courseApi = scope.get<NetworkModule>().getCourseApi(),
            dataStorage = scope.get()
        )
    }
}
