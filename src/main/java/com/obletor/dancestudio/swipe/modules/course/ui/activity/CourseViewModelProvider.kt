/*
 * Supplies the course screen's view model on demand. Each call asks the activity's Koin container
 * for a CourseViewModel, passing the stored qualifier, saved-state supplier, owner supplier and
 * parameters through unchanged.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import app.course.viewmodel2.CourseViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CourseViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: (() -> ViewModelOwner),
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // The class is fixed here, so the returned ViewModel is always a CourseViewModel; a null
        // qualifier, state or parameters goes straight to Koin.
        return activity.getKoin().getViewModel(
            qualifier,
            state,
            owner,
            CourseViewModel::class,
            parameters
        )
    }

}
