/*
 * Each call returns a new Handler that posts to the main looper.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.activity

import android.os.Handler
import android.os.Looper

object HandlerProvider : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
