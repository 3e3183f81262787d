/*
 * Supplies a Koin definition building LikedSeriesViewModel from the course API, the app-core
 * interactor and the course-like interactor, all resolved from the scope.
 */
package app.di

import app.journey.viewmodel.LikedSeriesViewModel
import app.network.base.NetworkModule
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.like.interfces.ICourseLikeInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * If any of these is missing from the scope, creation fails.
 */
object LikedSeriesViewModelDefinition {
    //create LikedSeriesViewModel build definition
    val instance: (Scope, ParametersHolder) -> LikedSeriesViewModel = { scope: Scope, _: ParametersHolder ->
        LikedSeriesViewModel(scope.get<NetworkModule>().getCourseApi(), scope.get<IAppCoreInteractor>(), scope.get<ICourseLikeInteractor>())
    }
}
