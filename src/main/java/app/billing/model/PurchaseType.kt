/*
 * Lists purchase kinds, each with an integer code; IAP carries code 1.
 */
package app.billing.model

enum class PurchaseType(val type: Int) { IAP(1) }
