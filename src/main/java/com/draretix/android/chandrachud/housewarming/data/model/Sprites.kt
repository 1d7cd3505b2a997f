/*
 * The sprite links of a Pokemon; frontDefault is null when the JSON holds null for it.
 */
package com.draretix.android.chandrachud.housewarming.data.model

import com.squareup.moshi.Json

data class Sprites(
        @Json(name = "front_default") val frontDefault: String?)
