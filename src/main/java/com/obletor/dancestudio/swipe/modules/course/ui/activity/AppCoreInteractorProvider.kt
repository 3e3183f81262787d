/*
 * Wraps a Koin lookup in a function object, so a caller can fetch AppCoreInteractor when it needs
 * it rather than at construction.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.activity

import android.content.ComponentCallbacks
import app.core.AppCoreInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Holds the component whose Koin container is searched, plus the optional qualifier and parameters
 * passed to every lookup.
 */
class AppCoreInteractorProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AppCoreInteractor {

    override fun invoke(): AppCoreInteractor {
        // Resolves from the component's Koin container on every call, passing qualifier and
        // parameters through unchanged; a null qualifier selects the unqualified definition.
        return componentCallbacks.getKoin().get<AppCoreInteractor>(qualifier, parameters)
    }

}
