/*
 * Builds a fresh UTC mm:ss formatter per call, so 65000 ms formats as 01:05.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.activity

import java.text.SimpleDateFormat
import java.util.TimeZone

object SimpleDateFormatMMSSInitializer : () -> SimpleDateFormat {
    override fun invoke() = SimpleDateFormat("mm:ss").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
}
