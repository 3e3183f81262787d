/*
 * Supplies a Koin definition that builds NonLoginJourneyViewModel from the app-core interactor
 * alone; unlike the sibling definitions, it needs no network API and ignores parameters.
 */
package app.di

import app.journey.viewmodel.NonLoginJourneyViewModel
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NonLoginJourneyViewModelDefinition {
    //create NonLoginJourneyViewModel build definition
    val instance: (Scope, ParametersHolder) -> NonLoginJourneyViewModel = { scope: Scope, _: ParametersHolder ->
        NonLoginJourneyViewModel(scope.get<IAppCoreInteractor>())
    }
}
