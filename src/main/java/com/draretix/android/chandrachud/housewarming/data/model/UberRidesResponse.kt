/*
 * Wraps the ride estimates Moshi reads from the JSON array "prices".
 */
package com.draretix.android.chandrachud.housewarming.data.model

import com.squareup.moshi.Json

data class UberRidesResponse(
        @Json(name = "prices") val prices: List<UberRide>) {
}
