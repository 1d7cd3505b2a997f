/*
 * List screen. It asks the presenter for POKEMON_COUNT names, shows them in a RecyclerView and
 * opens the detail screen in Pokemon mode when a name is tapped. An error swaps the list for the
 * error panel, whose reload button hides the panel and asks again with the same count.
 */
package com.draretix.android.chandrachud.housewarming.features.main

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.draretix.android.chandrachud.housewarming.R
import com.draretix.android.chandrachud.housewarming.features.base.BaseActivity
import com.draretix.android.chandrachud.housewarming.features.common.ErrorView
import com.draretix.android.chandrachud.housewarming.features.detail.DetailActivity
import com.draretix.android.chandrachud.housewarming.util.gone
import com.draretix.android.chandrachud.housewarming.util.visible

import javax.inject.Inject

import timber.log.Timber

class MainActivity : BaseActivity(), MainMvpView, PokemonAdapter.ClickListener, ErrorView.ErrorListener {

    @Inject lateinit var pokemonAdapter: PokemonAdapter
    @Inject lateinit var mainPresenter: MainPresenter

    override fun layoutId(): Int = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        // Attached only after injection, because mainPresenter is lateinit.
        mainPresenter.attachView(this)

        // Set before rows are bound; otherwise the adapter's null check drops taps.
        pokemonAdapter.clickListener = this
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_pokemon)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = pokemonAdapter
        findViewById<ErrorView>(R.id.view_error).errorListener = this

        // The load starts only after the list and the error panel are wired, because the presenter
        // may answer through either.
        mainPresenter.getPokemon(POKEMON_COUNT)
    }

    override fun showPokemon(pokemon: List<String>) {
        // Assigning the list triggers the adapter's full refresh.
        pokemonAdapter.pokemon = pokemon
        findViewById<View>(R.id.recycler_pokemon).visible()
    }

    override fun showProgress(show: Boolean) {
        findViewById<View>(R.id.progress).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showError(error: Throwable) {
        Timber.e(error, "There was an error retrieving the pokemon")
        // The list is hidden so that only the error panel shows; showPokemon makes it visible
        // again.
        findViewById<View>(R.id.recycler_pokemon).gone()
        findViewById<View>(R.id.view_error).visible()
    }

    override fun onDestroy() {
        super.onDestroy()
        mainPresenter.detachView()
    }

    override fun onPokemonClick(pokemon: String) {
        startActivity(DetailActivity.getStartIntent(this, pokemon))
    }

    override fun onReloadData() {
        findViewById<View>(R.id.view_error).gone()
        mainPresenter.getPokemon(POKEMON_COUNT)
    }

    companion object {
        const val POKEMON_COUNT = 20
    }
}
