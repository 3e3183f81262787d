/*
 * Turns a period string into an approximate count of days.
 */
package com.obletor.dancestudio.swipe.modules.iap.utils

object IapUtils {
    fun getPeriodDays(period: String?): Int {
        return try {
            if (period == null) {
                0
            } else {
                // For example "P3M" gives 3 × 30 = 90; a string that is too short or has no digit
                // at index 1 falls into the catch and yields 0.
                period[1].toString().toInt() * when (period[2]) {
                    'M' -> 30
                    'W' -> 7
                    'Y' -> 360
                    else -> 1
                }
            }
        } catch (e: Exception) {
            0
        }
    }

}
