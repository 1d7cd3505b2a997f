/*
 * Fetches a limited list of names from DataManager for an attached MainMvpView. The view shows
 * progress until the result or the error arrives.
 */
package com.draretix.android.chandrachud.housewarming.features.main

import com.draretix.android.chandrachud.housewarming.data.DataManager
import com.draretix.android.chandrachud.housewarming.features.base.BasePresenter
import com.draretix.android.chandrachud.housewarming.injection.ConfigPersistent
import com.draretix.android.chandrachud.housewarming.util.rx.scheduler.SchedulerUtils

import javax.inject.Inject

@ConfigPersistent
class MainPresenter @Inject constructor(
    private val dataManager: DataManager
) : BasePresenter<MainMvpView>() {

    fun getPokemon(limit: Int) {
        // Call this only while a view is attached, because the check runs before any progress is
        // shown or any request is made.
        checkViewAttached()
        mvpView?.showProgress(true)
        // The subscription is handed to addSubscription rather than left untracked.
        addSubscription(dataManager.getPokemonList(limit)
                .compose(SchedulerUtils.ioToMain())
                .subscribe({ pokemons ->
                    mvpView?.apply {
                        showProgress(false)
                        showPokemon(pokemons)
                    }
                }, { error ->
                    mvpView?.apply {
                        showProgress(false)
                        showError(error)
                    }
                }))
    }

}
