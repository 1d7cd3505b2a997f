/*
 * Declares a price estimate request whose absolute URL overrides the Retrofit base URL. Every map
 * entry becomes a request header, and the four coordinate strings are sent as query parameters.
 */
package com.draretix.android.chandrachud.housewarming.data.remote

import com.draretix.android.chandrachud.housewarming.data.model.UberRidesResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface UberApi {

    @GET("https://api.uber.com/v1.2/estimates/price")
    fun getRidesBetween(@HeaderMap header: Map<String, String>,
                        @Query("start_latitude") fromLat: String,
                        @Query("start_longitude") fromLong: String,
                        @Query("end_latitude") toLat: String,
                        @Query("end_longitude") toLong: String): Single<UberRidesResponse>
}
