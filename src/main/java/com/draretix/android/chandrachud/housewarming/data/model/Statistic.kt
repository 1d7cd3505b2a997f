/*
 * One base statistic: its value and the named resource that says which statistic it is.
 */
package com.draretix.android.chandrachud.housewarming.data.model

import com.squareup.moshi.Json

data class Statistic(
        @Json(name = "base_stat") val baseStat: Int,
        @Json(name = "stat") val stat: NamedResource)
