/*
 * Suspends for one second, then sets the given view to GONE so it leaves the layout.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.activity

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun hideViewAfterDelay(view: View) {
    delay(1000); view.visibility = View.GONE
}
