/*
 * Supplies a Koin definition building TeacherCourseViewModel from the course-like interactor, the
 * app-core interactor and the course API, each resolved from the scope.
 */
package app.di

import app.course.teacher.TeacherCourseViewModel
import app.network.base.NetworkModule
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.like.interfces.ICourseLikeInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Argument order differs from LikedSeries: the like interactor comes first and the course API
 * last.
 */
object TeacherCourseViewModelDefinition {
    //create TeacherCourseViewModel build definition
    val instance: (Scope, ParametersHolder) -> TeacherCourseViewModel = { scope: Scope, _: ParametersHolder ->
        TeacherCourseViewModel(
            scope.get<ICourseLikeInteractor>(),
            scope.get<IAppCoreInteractor>(),
            scope.get<NetworkModule>().getCourseApi()
        )
    }
}
