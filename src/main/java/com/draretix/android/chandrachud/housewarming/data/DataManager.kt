/*
 * Single source of remote data for the presenters. It forwards each call to the Pokemon or Uber
 * Retrofit interface and trims a response where a screen needs less. Being a graph singleton, one
 * instance is shared by every presenter.
 */
package com.draretix.android.chandrachud.housewarming.data

import com.draretix.android.chandrachud.housewarming.data.model.Pokemon
import com.draretix.android.chandrachud.housewarming.data.model.UberRidesResponse
import com.draretix.android.chandrachud.housewarming.data.remote.PokemonApi
import com.draretix.android.chandrachud.housewarming.data.remote.UberApi

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DataManager @Inject constructor(private val pokemonApi: PokemonApi, private val uberApi: UberApi) {

    /**
     * Keeps only each result's name, in the server's order, so a response listing bulbasaur then
     * ivysaur becomes [bulbasaur, ivysaur].
     */
    fun getPokemonList(limit: Int): Single<List<String>> =
            pokemonApi.getPokemonList(limit).map { response -> response.results.map { it.name } }

    /**
     * Passes the name straight through and returns the whole Pokemon, with its sprites and stats.
     */
    fun getPokemon(name: String): Single<Pokemon> = pokemonApi.getPokemon(name)

    /**
     * Pairs are (latitude, longitude): the first is the destination, the second the pickup.
     */
    fun getUberRidesAvailable(destination: Pair<Double, Double>, pickup: Pair<Double, Double>): Single<UberRidesResponse> =
            uberApi.getRidesBetween(mapOf("Authorization" to "Token YOUR_UBER_SERVER_TOKEN"),
                    pickup.first.toString(), pickup.second.toString(),
                    destination.first.toString(), destination.second.toString())
}
