/*
 * Builds a new main-thread coroutine scope per call, and its SupervisorJob keeps one failed child
 * from cancelling its siblings.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object UiScopeInitializer : () -> CoroutineScope {
    override fun invoke(): CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
}
