/*
 * Pages of the journey pager, in tab order; each ordinal is also that page's index.
 */
package com.obletor.dancestudio.swipe.modules.journey.data

enum class LearningJourneyPageType {
    MY_JOURNEY, MY_LIKE,
}
