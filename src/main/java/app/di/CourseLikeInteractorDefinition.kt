/*
 * A Koin definition lambda that builds CourseLikeInteractor from two dependencies resolved by type
 * and the course API taken from NetworkModule; injected parameters are ignored.
 */
package app.di

import app.course.like.CourseLikeInteractor
import app.network.base.NetworkModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourseLikeInteractorDefinition {
    /**
     * The untyped get() calls resolve by the constructor's first and third parameter types.
     */
    val instance: (Scope, ParametersHolder) -> CourseLikeInteractor = { scope: Scope, _: ParametersHolder ->
        CourseLikeInteractor(
            scope.get(),
            scope.get<NetworkModule>().getCourseApi(),
            scope.get()
        )
    }
}
