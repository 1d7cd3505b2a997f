/*
 * Retrofit request declarations where each call returns an RxJava Single that emits one parsed
 * body or an error, with the paths resolved against the configured base URL.
 */
package com.draretix.android.chandrachud.housewarming.data.remote

import com.draretix.android.chandrachud.housewarming.data.model.Pokemon
import com.draretix.android.chandrachud.housewarming.data.model.PokemonListResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PokemonApi {

    @GET("pokemon/{name}")
    fun getPokemon(@Path("name") name: String): Single<Pokemon>

    @GET("pokemon")
    fun getPokemonList(@Query("limit") limit: Int): Single<PokemonListResponse>
}
