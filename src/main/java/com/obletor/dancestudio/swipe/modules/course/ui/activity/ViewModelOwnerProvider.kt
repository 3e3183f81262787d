/*
 * Each call wraps the activity's view model store, together with the activity itself, into a Koin
 * ViewModelOwner tied to that activity.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(
    private val activity: ComponentActivity
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner(activity.viewModelStore, activity)
}
