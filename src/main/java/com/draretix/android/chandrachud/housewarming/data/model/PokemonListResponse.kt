/*
 * The list response of the API, of which only the named results are read.
 */
package com.draretix.android.chandrachud.housewarming.data.model

import com.squareup.moshi.Json

data class PokemonListResponse(
        @Json(name = "results") val results: List<NamedResource>)
