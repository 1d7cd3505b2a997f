/*
 * Callbacks through which the detail presenter drives its activity, for both the Pokemon screen
 * and the venue screen with its ride booking.
 */
package com.draretix.android.chandrachud.housewarming.features.detail

import com.draretix.android.chandrachud.housewarming.data.model.Pokemon
import com.draretix.android.chandrachud.housewarming.data.model.Statistic
import com.draretix.android.chandrachud.housewarming.data.model.UberRide
import com.draretix.android.chandrachud.housewarming.features.base.MvpView

/**
 * Pairs are (latitude, longitude).
 */
interface DetailMvpView : MvpView {

    fun showPokemon(pokemon: Pokemon)

    fun showStat(statistic: Statistic)

    fun showProgress(show: Boolean)

    fun showError(error: Throwable)

    fun showContactUsView()

    fun showInfoView()

    fun copyAddressToClipboard()

    fun showLocationMap(url: String)

    fun showGoogleMapsView(lat: String, long: String)

    /**
     * In the activity, a granted permission leads to the matching presenter grant callback, while
     * a location lookup calls onLocationFetched only when a fix exists.
     */
    fun getLocationPermissionForUber()

    fun getLastKnownLocationForUber()

    fun showLoadingView()

    fun hideLoadingView()

    fun showUberRidesList(uberRides: List<UberRide>, destination: Pair<Double, Double>, pickup: Pair<Double, Double>)

    fun getLocationPermissionForOla()

    fun getLastKnownLocationForOla()

    fun showOlaAppWithLocation(destination: Pair<Double, Double>, pickup: Pair<Double, Double>)
}
