/*
 * A JSON object reduced to its name; Moshi maps the key through the annotation.
 */
package com.draretix.android.chandrachud.housewarming.data.model

import com.squareup.moshi.Json

data class NamedResource(
        @Json(name = "name") val name: String)
