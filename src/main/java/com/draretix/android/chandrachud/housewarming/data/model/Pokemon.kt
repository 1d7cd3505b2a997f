/*
 * A Pokemon as the API returns it: its name, its sprite links and its list of base statistics.
 */
package com.draretix.android.chandrachud.housewarming.data.model

import com.squareup.moshi.Json

data class Pokemon(
        @Json(name = "name") val name: String,
        @Json(name = "sprites") val sprites: Sprites,
        @Json(name = "stats") val stats: List<Statistic>)
