/*
 * Checks a purchase type's code against the list; an empty list switches every feature off.
 */
package com.obletor.dancestudio.swipe.modules.appcore.data

import app.billing.model.PurchaseType

/** The feature codes that the app configs switch on. */
data class AvailableFeatureDao(val list: List<Int>) {
    fun isAvailableFeature(type: PurchaseType): Boolean = list.contains(type.type)
}
