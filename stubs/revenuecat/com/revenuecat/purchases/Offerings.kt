// Part of the RevenueCat stand-in (see Purchases.kt).
package com.revenuecat.purchases

import com.android.billingclient.api.SkuDetails

/**
 * Holds no all map, unlike RevenueCat.
 */
class Offerings(val current: Offering?)

class Offering(val availablePackages: List<Package>)

class Package(val product: SkuDetails)
