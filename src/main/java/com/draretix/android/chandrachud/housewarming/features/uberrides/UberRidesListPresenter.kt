/*
 * Holds the ride list and route coordinates supplied by the view, and turns a row selection into a
 * request to open the ride app with those coordinates.
 */
package com.draretix.android.chandrachud.housewarming.features.uberrides

import com.draretix.android.chandrachud.housewarming.data.DataManager
import com.draretix.android.chandrachud.housewarming.data.model.UberRide
import com.draretix.android.chandrachud.housewarming.features.base.BasePresenter

import javax.inject.Inject

class UberRidesListPresenter
@Inject constructor(
        private val dataManager: DataManager
): BasePresenter<UberRidesListView>() {

    // These are set only by onViewReady, so calling onUberRideSelected first would throw on the
    // uninitialized lateinit fields.
    private lateinit var uberRides: ArrayList<UberRide>
    private lateinit var startLat: String
    private lateinit var startLong: String
    private lateinit var endLat: String
    private lateinit var endLong: String

    fun onViewReady(uberRides: ArrayList<UberRide>, startLat: String,
                    startLong: String, endLat: String, endLong: String) {

        this.uberRides = uberRides
        this.startLat = startLat
        this.startLong = startLong
        this.endLat = endLat
        this.endLong = endLong

        checkViewAttached()
        mvpView?.showRideList(uberRides)
    }

    fun onUberRideSelected(productId: String) {
        checkViewAttached()
        // The ?. call does nothing when mvpView is null.
        mvpView?.showUberAppWithProduct(productId, startLat, startLong, endLat, endLong)
    }

}
