/*
 * Defines the calls the main presenter makes on its view: the loaded names, the loading state and
 * a failure.
 */
package com.draretix.android.chandrachud.housewarming.features.main

import com.draretix.android.chandrachud.housewarming.features.base.MvpView

interface MainMvpView : MvpView {

    fun showPokemon(pokemon: List<String>)

    fun showProgress(show: Boolean)

    fun showError(error: Throwable)

}
