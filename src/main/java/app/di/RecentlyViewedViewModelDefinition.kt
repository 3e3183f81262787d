/*
 * Supplies a Koin definition building RecentlyViewedViewModel from the course API of the scope's
 * NetworkModule and the app-core interactor.
 */
package app.di

import app.journey.viewmodel.RecentlyViewedViewModel
import app.network.base.NetworkModule
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters passed at injection are discarded; only scope entries feed the constructor.
 */
object RecentlyViewedViewModelDefinition {

    //create RecentlyViewedViewModel build definition
    val instance: (Scope, ParametersHolder) -> RecentlyViewedViewModel = { scope: Scope, _: ParametersHolder ->
        RecentlyViewedViewModel(scope.get<NetworkModule>().getCourseApi(), scope.get<IAppCoreInteractor>())
    }
}
