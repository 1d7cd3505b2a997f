/*
 * Drives a detail screen by turning view events into calls on an attached DetailMvpView, and runs
 * two data requests through DataManager. Each request is composed with SchedulerUtils.ioToMain and
 * registered with addSubscription, so its callbacks update the view on the main thread. The two
 * ride flows go in a fixed order: a book click asks the view for location permission, the grant
 * callback asks it for the last known location, and the fetched-location callback finishes the
 * flow. Most handlers call checkViewAttached before touching the view.
 */
package com.draretix.android.chandrachud.housewarming.features.detail

import android.location.Location

import com.draretix.android.chandrachud.housewarming.data.DataManager
import com.draretix.android.chandrachud.housewarming.features.base.BasePresenter
import com.draretix.android.chandrachud.housewarming.injection.ConfigPersistent
import com.draretix.android.chandrachud.housewarming.util.rx.scheduler.SchedulerUtils

import javax.inject.Inject

import timber.log.Timber

@ConfigPersistent
class DetailPresenter @Inject constructor(private val dataManager: DataManager) : BasePresenter<DetailMvpView>() {

    fun getPokemon(name: String) {
        checkViewAttached()
        // Progress is shown before subscribing, and both the success and error callbacks hide it,
        // so the indicator clears however the request ends.
        mvpView?.showProgress(true)

        addSubscription(dataManager.getPokemon(name)
                .compose(SchedulerUtils.ioToMain())
                .subscribe({ pokemon ->
                    mvpView?.apply {
                        showProgress(false)
                        showPokemon(pokemon)

                        // Each stat goes to the view as its own call after the whole item is
                        // shown, so an empty stats list shows the item with no stat rows.
                        pokemon.stats.forEach { statistic ->
                            showStat(statistic)
                        }
                    }
                }, { throwable ->
                    mvpView?.apply {
                        showProgress(false)
                        showError(throwable)
                    }
                }))
    }

    fun onContactUsClicked() {
        checkViewAttached()
        mvpView?.showContactUsView()
    }

    fun onInfoClicked() {
        checkViewAttached()
        mvpView?.showInfoView()
    }

    fun onAddressCopyClicked() {
        checkViewAttached()
        mvpView?.copyAddressToClipboard()
    }

    fun onViewReady() {
        val mapUrl = "https://maps.googleapis.com/maps/api/staticmap?center=Brooklyn+Bridge,New+York,NY&zoom=13&size=600x300&maptype=roadmap" + "&markers=color:blue%7Clabel:S%7C40.702147,-74.015794&markers=color:green%7Clabel:G%7C40.711614,-74.012318" + "&markers=color:red%7Clabel:C%7C40.718217,-73.998284"
        val mapKey = "YOUR_GOOGLE_MAPS_API_KEY"
        // The key goes on as the last query parameter, after every marker parameter.
        val url = mapUrl + "&key=" + mapKey

        checkViewAttached()
        mvpView?.showLocationMap(url)
    }

    fun onNavByGoogleClicked() {
        // The coordinates stay as strings and reach the view unchanged.
        val locationLat = "12.880999"
        val locationLong = "80.205279"

        checkViewAttached()
        mvpView?.showGoogleMapsView(locationLat, locationLong)
    }

    fun onUberBookClicked() {
        checkViewAttached()
        mvpView?.getLocationPermissionForUber()
    }

    fun onLocationPermissionGrantedForUber() {
        checkViewAttached()
        mvpView?.getLastKnownLocationForUber()
    }

    fun onLocationFetchedForUber(location: Location) {
        Timber.v("Uber start location: ${location.latitude}, ${location.longitude}")

        checkViewAttached()
        mvpView?.showLoadingView()
        // The fixed coordinate pair goes first and the fetched device location second, as
        // latitude-longitude pairs.
        addSubscription(dataManager.getUberRidesAvailable(Pair(12.880999, 80.205279), Pair(location.latitude, location.longitude))
                .compose(SchedulerUtils.ioToMain())
                .subscribe({
                    // detachView disposes this request, so the view that asked is still attached here.
                    checkViewAttached()
                    mvpView?.hideLoadingView()
                    // The same two pairs go to the view, so the list is shown against exactly the
                    // coordinates the request used.
                    mvpView?.showUberRidesList(it.prices, Pair(12.880999, 80.205279), Pair(location.latitude, location.longitude))

                    Timber.v(it.toString())
                }, {
                    // Failures are logged with their throwable before the loading view is hidden
                    // and the error is shown.
                    Timber.e(it, "Failed get uber rides")
                    mvpView?.hideLoadingView()
                    mvpView?.showError(it)
                }))
    }

    fun onOlaBookClicked() {
        checkViewAttached()
        mvpView?.getLocationPermissionForOla()
    }

    fun onLocationPermissionGrantedForOla() {
        checkViewAttached()
        mvpView?.getLastKnownLocationForOla()
    }

    fun onLocationFetchedForOla(location: Location) {
        Timber.v("Ola start location: ${location.latitude}, ${location.longitude}")

        // No request is made here, and both pairs go straight to the view in the same fixed-first
        // order as the other ride flow.
        mvpView?.showOlaAppWithLocation(Pair(12.880999, 80.205279), Pair(location.latitude, location.longitude))
    }
}
