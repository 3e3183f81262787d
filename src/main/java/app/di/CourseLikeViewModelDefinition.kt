package app.di

import app.course.viewmodel.FeatureCourseViewModel
import app.network.base.NetworkModule
import org.koin.core.scope.Scope
import r.b.c.i.a_2

object CourseLikeViewModelDefinition :
    Function2<Scope, a_2, FeatureCourseViewModel> {
    override fun invoke(scope: Scope, params: a_2): FeatureCourseViewModel {

        return FeatureCourseViewModel(
            courseLikeInteractor = scope.get(),
            appCoreInteractor = scope.get(),
            courseApi = scope.get<NetworkModule>().getCourseApi(),
            appPref = scope.get()
        )
    }
}
