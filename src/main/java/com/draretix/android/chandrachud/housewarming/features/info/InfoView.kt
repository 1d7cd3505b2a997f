/*
 * This contract lets InfoPresenter load two images and open a link, passing only plain URL
 * strings.
 */
package com.draretix.android.chandrachud.housewarming.features.info

import com.draretix.android.chandrachud.housewarming.features.base.MvpView

interface InfoView : MvpView {
    fun showUrl(url: String)

    fun showKishoreImage(imageUrl: String)

    fun showChandrachudhImage(imageUrl: String)
}
