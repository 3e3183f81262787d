package app.di

import app.course.viewmodel2.CourseViewModel
import app.network.base.NetworkModule
import org.koin.core.scope.Scope
import r.b.c.i.a_2

object CourseListViewModelDefinition :
    Function2<Scope, a_2, CourseViewModel> {
    override fun invoke(scope: Scope, params: a_2): CourseViewModel {

        // The arguments are named, so their order need not match the constructor. params is
        // unused.
        return CourseViewModel(
            appCoreInteractor = scope.get(),
            courseLikeInteractor = scope.get(),
            pref = scope.get(),
            courseApi = scope.get<NetworkModule>().getCourseApi(),
        )
    }
}
