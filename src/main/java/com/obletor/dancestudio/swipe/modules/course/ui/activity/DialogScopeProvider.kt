/*
 * Each call returns a new main-thread coroutine scope with its own Job, so each scope can be
 * cancelled separately.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

object DialogScopeProvider : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return CoroutineScope(Dispatchers.Main + Job())
    }
}
