/*
 * Operations the presenter calls on the screen: show the ride list, and open the ride app for one
 * product on the stored route.
 */
package com.draretix.android.chandrachud.housewarming.features.uberrides

import com.draretix.android.chandrachud.housewarming.data.model.UberRide
import com.draretix.android.chandrachud.housewarming.features.base.MvpView

interface UberRidesListView: MvpView {

    fun showRideList(uberRides: MutableList<UberRide>)

    fun showUberAppWithProduct(productId: String, startLat: String, startLong: String, endLat: String, endLong: String)

}
