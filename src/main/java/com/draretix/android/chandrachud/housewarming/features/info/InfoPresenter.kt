/*
 * Supplies the info screen's fixed content: when the view is ready it sends two image URLs, and
 * each click handler sends one profile URL. Every method checks attachment before calling the view
 * through the nullable mvpView.
 */
package com.draretix.android.chandrachud.housewarming.features.info

import com.draretix.android.chandrachud.housewarming.data.DataManager
import com.draretix.android.chandrachud.housewarming.features.base.BasePresenter

import javax.inject.Inject

class InfoPresenter @Inject constructor(private val dataManager: DataManager) : BasePresenter<InfoView>() {

    fun onViewReady() {
        checkViewAttached()
        mvpView?.showKishoreImage("https://photos.example/profiles/person-a.jpg")
        mvpView?.showChandrachudhImage("https://photos.example/profiles/person-b.jpg")
    }

    fun onKishoreClicked() {
        checkViewAttached()
        mvpView?.showUrl("https://profiles.example/in/person-a/")
    }

    fun onChandrachudhClicked() {
        checkViewAttached()
        mvpView?.showUrl("https://profiles.example/in/person-b/")
    }
}
