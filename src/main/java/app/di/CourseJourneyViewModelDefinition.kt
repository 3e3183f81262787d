/*
 * Supplies a Koin definition that builds CourseJourneyViewModel with the course API taken from the
 * NetworkModule in the scope; injection parameters are ignored.
 */
package app.di

import app.journey.viewmodel.CourseJourneyViewModel
import app.network.base.NetworkModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourseJourneyViewModelDefinition {
    //create CourseJourneyViewModel build definition
    val instance: (Scope, ParametersHolder) -> CourseJourneyViewModel = { scope: Scope, _: ParametersHolder ->
        CourseJourneyViewModel(scope.get<NetworkModule>().getCourseApi())
    }
}
