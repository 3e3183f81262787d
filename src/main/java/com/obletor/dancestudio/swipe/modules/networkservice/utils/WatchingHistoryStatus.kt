/*
 * Maps each watching-history status to its integer code, from 0 to 3.
 */
package com.obletor.dancestudio.swipe.modules.networkservice.utils

enum class WatchingHistoryStatus(val status: Int) {
    ALL(0), NOT_FINISH(1), WILL_BE_FINISH(2), FINISH(3)
}
