/*
 * Callback contract through which a list row reports the product id of the ride chosen.
 */
package com.draretix.android.chandrachud.housewarming.features.uberrides

interface UberRideSelectListener {
    fun onUberRideSelected(productId: String)
}
