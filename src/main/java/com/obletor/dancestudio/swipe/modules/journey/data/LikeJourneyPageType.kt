/*
 * Enumerates two page kinds, SERIES then MY_LIKE, whose ordinals are 0 and 1.
 */
package com.obletor.dancestudio.swipe.modules.journey.data

enum class LikeJourneyPageType {
    SERIES,MY_LIKE
}
