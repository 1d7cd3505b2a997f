/*
 * Screen that lists the ride options passed in its launching intent and opens the ride app for the
 * one the user books. On creation it injects and attaches the presenter, reads the rides and the
 * pickup and drop-off coordinates from the extras, and hands them to the presenter, which calls
 * back into showRideList. A row's book button goes through the adapter's listener to the
 * presenter, which calls showUberAppWithProduct with the stored coordinates. That method opens a
 * deep link when the com.ubercab package is installed, and a store page otherwise.
 */
package com.draretix.android.chandrachud.housewarming.features.uberrides

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.draretix.android.chandrachud.housewarming.R
import com.draretix.android.chandrachud.housewarming.data.model.UberRide
import com.draretix.android.chandrachud.housewarming.features.base.BaseActivity

import javax.inject.Inject

class UberRidesListActivity: BaseActivity(), UberRidesListView {

    @Inject
    lateinit var presenter: UberRidesListPresenter

    override fun layoutId(): Int = R.layout.activity_uber_rides

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first, because the presenter is a lateinit field that throws until
        // it is set.
        activityComponent().inject(this)

        // Attached before onViewReady so the presenter can call back into this view during that
        // call.
        presenter.attachView(this)

        // get arguments from bundle
        val uberRides = intent.getParcelableArrayListExtra<UberRide>(KEY_UBER_RIDES)
        // The four coordinates stay strings and are pasted unchanged into the deep link later.
        val startLat = intent.getStringExtra(KEY_START_LAT)
        val startLong = intent.getStringExtra(KEY_START_LONG)
        val endLat = intent.getStringExtra(KEY_END_LAT)
        val endLong = intent.getStringExtra(KEY_END_LONG)

        presenter.onViewReady(uberRides, startLat, startLong, endLat, endLong)
    }


    override fun showRideList(uberRides: MutableList<UberRide>) {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_uber_rides)
        // The anonymous listener only forwards the product id, so the presenter, not the adapter,
        // keeps the coordinates.
        recyclerView.adapter = UberRidesListAdapter(uberRides,
                object: UberRideSelectListener {
                    override fun onUberRideSelected(productId: String) {
                        presenter.onUberRideSelected(productId)
                    }
                })

        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.divider_ride_list)
        dividerItemDecoration.setDrawable(drawable!!)
        recyclerView.addItemDecoration(dividerItemDecoration)

        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = linearLayoutManager
    }


    override fun showUberAppWithProduct(productId: String, startLat: String, startLong: String, endLat: String, endLong: String) {
        try {
            // Throws NameNotFoundException when the package is not installed, which leads to the
            // store fallbacks below.
            packageManager.getPackageInfo("com.ubercab", PackageManager.GET_ACTIVITIES)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("uber://?client_id=YOUR_UBER_CLIENT_ID&action=setPickup&pickup[latitude]=$startLat&pickup[longitude]=$startLong&dropoff[latitude]=$endLat&dropoff[longitude]=$endLong&product_id=$productId")))
        } catch (e: PackageManager.NameNotFoundException) {
            try {
                // An ActivityNotFoundException here means no app handles market: links, so the web
                // store page is opened instead.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ubercab")))
            } catch (ex: android.content.ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.ubercab")))
            }
        }

    }


    companion object {
        /**
         * Extra names the launching code must use when it fills the intent that onCreate reads.
         */
        const val KEY_UBER_RIDES = "KEY_UBER_RIDES"
        const val KEY_START_LAT = "KEY_START_LAT"
        const val KEY_START_LONG = "KEY_START_LONG"
        const val KEY_END_LAT = "KEY_END_LAT"
        const val KEY_END_LONG = "KEY_END_LONG"
    }
}
