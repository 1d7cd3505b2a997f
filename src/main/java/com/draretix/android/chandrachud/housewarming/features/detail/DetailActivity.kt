/*
 * Serves two screens chosen by the intent: with EXTRA_POKEMON_NAME it shows that Pokemon's sprite
 * and stats, otherwise the venue with its map and action buttons. The activity forwards clicks to
 * the presenter, which calls back through DetailMvpView. Booking a ride is a chain of callbacks:
 * the presenter asks for location permission, and the grant is reported back. The presenter then
 * asks for the last known location, and the fix leads to the Uber list or the Ola app.
 */
package com.draretix.android.chandrachud.housewarming.features.detail

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.draretix.android.chandrachud.housewarming.R
import com.draretix.android.chandrachud.housewarming.data.model.Pokemon
import com.draretix.android.chandrachud.housewarming.data.model.Statistic
import com.draretix.android.chandrachud.housewarming.data.model.UberRide
import com.draretix.android.chandrachud.housewarming.features.base.BaseActivity
import com.draretix.android.chandrachud.housewarming.features.common.ErrorView
import com.draretix.android.chandrachud.housewarming.features.contactus.ContactUsActivity
import com.draretix.android.chandrachud.housewarming.features.detail.widget.StatisticView
import com.draretix.android.chandrachud.housewarming.features.info.InfoActivity
import com.draretix.android.chandrachud.housewarming.features.uberrides.UberRidesListActivity
import com.draretix.android.chandrachud.housewarming.util.gone
import com.draretix.android.chandrachud.housewarming.util.visible

import javax.inject.Inject

import timber.log.Timber

/**
 * The venue's screen, or a Pokemon's when started with EXTRA_POKEMON_NAME.
 */
class DetailActivity : BaseActivity(), DetailMvpView, ErrorView.ErrorListener {

    /**
     * Filled by the inject call in onCreate; reading it before then throws, as for any unset
     * lateinit.
     */
    @Inject lateinit var presenter: DetailPresenter

    /**
     * Read from the intent on every access rather than stored; it is null in venue mode.
     */
    private val pokemonName: String? get() = intent.getStringExtra(EXTRA_POKEMON_NAME)

    /**
     * Chosen before any view exists. Every findViewById below must find its id in the layout of
     * the current mode.
     */
    override fun layoutId(): Int = if (pokemonName == null) R.layout.activity_detail else R.layout.activity_pokemon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        // Attached before any presenter call, because the presenter answers through this view.
        presenter.attachView(this)

        val name = pokemonName
        if (name != null) {
            // Pokemon mode wires the reload panel and starts the load, and the return skips the
            // venue setup below.
            findViewById<ErrorView>(R.id.view_error).errorListener = this
            presenter.getPokemon(name)
            return
        }
        // In venue mode each button forwards its click to the matching presenter method.
        presenter.onViewReady()
        findViewById<View>(R.id.btn_nav_google).setOnClickListener { presenter.onNavByGoogleClicked() }
        findViewById<View>(R.id.btn_uber).setOnClickListener { presenter.onUberBookClicked() }
        findViewById<View>(R.id.btn_ola).setOnClickListener { presenter.onOlaBookClicked() }
        findViewById<View>(R.id.btn_copy_address).setOnClickListener { presenter.onAddressCopyClicked() }
        findViewById<View>(R.id.btn_contact_us).setOnClickListener { presenter.onContactUsClicked() }
        findViewById<View>(R.id.btn_info).setOnClickListener { presenter.onInfoClicked() }
    }

    override fun showPokemon(pokemon: Pokemon) {
        findViewById<TextView>(R.id.text_name).text = pokemon.name
        // Glide fetches the sprite asynchronously and sets it into the image once loaded.
        Glide.with(this).load(pokemon.sprites.frontDefault).into(findViewById<ImageView>(R.id.image_pokemon))
    }

    override fun showStat(statistic: Statistic) {
        // Each call appends one new row, and nothing here clears layout_stats, so rows build up
        // for as many calls as are made.
        val statisticView = StatisticView(this)
        statisticView.setStat(statistic)
        findViewById<LinearLayout>(R.id.layout_stats).addView(statisticView)
    }

    override fun showProgress(show: Boolean) {
        findViewById<View>(R.id.progress).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showError(error: Throwable) {
        Timber.e(error, "There was a problem retrieving the data")
        // Venue mode shows a short toast, while Pokemon mode shows the error panel, whose reload
        // button leads to onReloadData.
        if (pokemonName == null) Toast.makeText(this, R.string.error_message, Toast.LENGTH_SHORT).show()
        else findViewById<View>(R.id.view_error).visible()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onReloadData() {
        findViewById<View>(R.id.view_error).gone()
        // Reachable only in Pokemon mode, the only mode that sets the error panel's listener, so
        // pokemonName is non-null here.
        presenter.getPokemon(pokemonName!!)
    }

    override fun showContactUsView() = startActivity(Intent(this, ContactUsActivity::class.java))

    override fun showInfoView() = startActivity(Intent(this, InfoActivity::class.java))

    override fun copyAddressToClipboard() {
        val address = getString(R.string.venue_address)
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The address serves as both the clip's label and its text.
        clipboard.primaryClip = ClipData.newPlainText(address, address)
        Toast.makeText(this, R.string.address_copied, Toast.LENGTH_SHORT).show()
    }

    override fun showLocationMap(url: String) {
        Glide.with(this).load(url).into(findViewById<ImageView>(R.id.image_map))
    }

    override fun showGoogleMapsView(lat: String, long: String) {
        // For lat 12.9 and long 77.6 the URI becomes google.navigation:q=12.9,77.6, which asks for
        // navigation to that point.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$lat,$long")))
    }

    /**
     * Both ride providers share one permission flow and differ only in the request code, which
     * later picks the presenter callback.
     */
    override fun getLocationPermissionForUber() = requestLocationPermission(REQUEST_LOCATION_UBER)

    override fun getLocationPermissionForOla() = requestLocationPermission(REQUEST_LOCATION_OLA)

    private fun requestLocationPermission(requestCode: Int) {
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        // If the permission is already granted, the flow continues at once, with no dialog, as if
        // the request had been answered yes.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            onLocationPermissionGranted(requestCode)
        } else {
            // The answer arrives in onRequestPermissionsResult with this same request code.
            ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only one permission is requested, so the first result decides. An empty result, as when
        // the request is cancelled, makes firstOrNull return null and counts as denied.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            onLocationPermissionGranted(requestCode)
        } else {
            Toast.makeText(this, R.string.location_permission_denied, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onLocationPermissionGranted(requestCode: Int) {
        // Any code other than REQUEST_LOCATION_UBER takes the Ola branch.
        if (requestCode == REQUEST_LOCATION_UBER) presenter.onLocationPermissionGrantedForUber()
        else presenter.onLocationPermissionGrantedForOla()
    }

    override fun getLastKnownLocationForUber() {
        // With no known location, the toast in lastKnownLocation is all that happens and the
        // presenter is not called.
        lastKnownLocation()?.let { presenter.onLocationFetchedForUber(it) }
    }

    override fun getLastKnownLocationForOla() {
        lastKnownLocation()?.let { presenter.onLocationFetchedForOla(it) }
    }

    /**
     * The newest fix any enabled provider holds, or null after telling the user there is none.
     */
    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Every enabled provider is asked, providers with no fix drop out, and the newest fix
        // wins: a GPS fix at time 2000 beats a network fix at time 1500.
        val location = locationManager.getProviders(true)
                .mapNotNull { locationManager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        // The result is null when no provider is enabled or no provider holds a fix.
        if (location == null) Toast.makeText(this, R.string.location_unavailable, Toast.LENGTH_SHORT).show()
        return location
    }

    /**
     * These and showProgress drive the same progress view.
     */
    override fun showLoadingView() = showProgress(true)

    override fun hideLoadingView() = showProgress(false)

    override fun showUberRidesList(uberRides: List<UberRide>, destination: Pair<Double, Double>, pickup: Pair<Double, Double>) {
        // Coordinates travel as strings under separate keys, pickup as the start and destination
        // as the end. The rides go as an ArrayList copy, which putParcelableArrayListExtra
        // requires.
        startActivity(Intent(this, UberRidesListActivity::class.java)
                .putParcelableArrayListExtra(UberRidesListActivity.KEY_UBER_RIDES, ArrayList(uberRides))
                .putExtra(UberRidesListActivity.KEY_START_LAT, pickup.first.toString())
                .putExtra(UberRidesListActivity.KEY_START_LONG, pickup.second.toString())
                .putExtra(UberRidesListActivity.KEY_END_LAT, destination.first.toString())
                .putExtra(UberRidesListActivity.KEY_END_LONG, destination.second.toString()))
    }

    /**
     * Opens the Ola app if it is installed, else the Play Store app, else the Play Store web page.
     */
    override fun showOlaAppWithLocation(destination: Pair<Double, Double>, pickup: Pair<Double, Double>) {
        try {
            // Throws NameNotFoundException when the Ola package is not installed, which sends
            // control to the store fallbacks.
            packageManager.getPackageInfo(OLA_PACKAGE, PackageManager.GET_ACTIVITIES)
            // The deep link carries pickup as lat and lng and destination as drop_lat and
            // drop_lng.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("olacabs://app/launch?lat=${pickup.first}&lng=${pickup.second}" +
                    "&drop_lat=${destination.first}&drop_lng=${destination.second}&utm_source=YOUR_OLA_UTM_SOURCE&landing_page=bk")))
        } catch (e: PackageManager.NameNotFoundException) {
            try {
                // If no app handles the market scheme, startActivity throws
                // ActivityNotFoundException and the web page opens instead.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$OLA_PACKAGE")))
            } catch (ex: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$OLA_PACKAGE")))
            }
        }
    }

    companion object {
        /**
         * Whether this extra is present, not its value, selects Pokemon mode.
         */
        const val EXTRA_POKEMON_NAME = "EXTRA_POKEMON_NAME"
        private const val OLA_PACKAGE = "com.olacabs.customer"
        /**
         * These codes route a permission answer back to the provider that asked for it.
         */
        private const val REQUEST_LOCATION_UBER = 1
        private const val REQUEST_LOCATION_OLA = 2

        /**
         * Builds the intent for Pokemon mode; venue mode starts without the extra.
         */
        fun getStartIntent(context: Context, pokemonName: String): Intent =
                Intent(context, DetailActivity::class.java).putExtra(EXTRA_POKEMON_NAME, pokemonName)
    }
}
