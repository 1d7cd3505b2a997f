/*
 * Robolectric tests of ride booking from the detail screen. They cover the Uber list fetched
 * through UberApiStub, the Ola deep link, a missing location fix or refused permission, the
 * adapter's duration text and UberRide's trip through a parcel. detailAt grants fine location and
 * sets the last known GPS fix before building DetailActivity, so a ride button can read that fix.
 * The Uber tests start the stubs first and then wait, since the request completes off the main
 * thread.
 */
package com.draretix.android.chandrachud.housewarming.features.uberrides

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.Parcel
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.draretix.android.chandrachud.housewarming.R
import com.draretix.android.chandrachud.housewarming.data.model.UberRide
import com.draretix.android.chandrachud.housewarming.features.detail.DetailActivity
import com.draretix.android.chandrachud.housewarming.startStubs
import com.draretix.android.chandrachud.housewarming.waitUntil

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RideBookingTest {

    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun detailAt(latitude: Double?, longitude: Double = 0.0): DetailActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A null latitude leaves the last known GPS location null, which is the no-fix case;
        // longitude is used only together with a latitude.
        val fix = latitude?.let { Location(LocationManager.GPS_PROVIDER).apply { this.latitude = it; this.longitude = longitude } }
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        return Robolectric.buildActivity(DetailActivity::class.java).setup().get()
    }

    /**
     * Only the duration varies between rides. It is in seconds, as the adapter test shows with
     * 5400 giving 1.50 hours.
     */
    private fun ride(duration: Int) = UberRide("uberGO", 1.5, "GO", "uber-go", 150, 120, duration, "₹120-150", "INR")

    @Test
    fun uberListsTheStandInsRides_andBookOpensTheStoreWithoutTheApp() {
        val server = startStubs()
        val detail = detailAt(12.97, 80.22)
        detail.findViewById<View>(R.id.btn_uber).performClick()
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.progress).visibility)
        // peek leaves the intent queued, so it is still there to be taken below.
        waitUntil { shadowOf(detail).peekNextStartedActivity() != null }
        server.stop()
        assertEquals(View.GONE, detail.findViewById<View>(R.id.progress).visibility)

        val intent = shadowOf(detail).nextStartedActivity
        assertEquals("12.97", intent.getStringExtra(UberRidesListActivity.KEY_START_LAT))
        assertEquals("80.22", intent.getStringExtra(UberRidesListActivity.KEY_START_LONG))
        val list = Robolectric.buildActivity(UberRidesListActivity::class.java, intent).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.recycler_uber_rides)
        // Three rows, one for each product UberApiStub prices.
        waitUntil { recycler.childCount == 3 }
        val row = recycler.getChildAt(0)
        assertEquals("uberGO", row.findViewById<TextView>(R.id.txt_ride_type).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.txt_ride_cost).text.startsWith("₹"))
        assertTrue(row.findViewById<TextView>(R.id.txt_ride_time).text.endsWith("mins."))

        row.findViewById<View>(R.id.btn_book_now).performClick()
        assertEquals("market://details?id=com.ubercab", shadowOf(list).nextStartedActivity.dataString)
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.ubercab" })
        row.findViewById<View>(R.id.btn_book_now).performClick()
        val uberLink = shadowOf(list).nextStartedActivity.dataString!!
        assertTrue(uberLink, uberLink.startsWith("uber://?client_id=YOUR_UBER_CLIENT_ID&action=setPickup&pickup[latitude]=12.97"))
        assertTrue(uberLink, uberLink.endsWith("&product_id=uber-go"))
    }

    @Test
    fun uberRequestThatFails_hidesTheLoadingAndSaysSo() {
        // The stubs are started and stopped at once, so the interceptor points at a closed port
        // and the request fails.
        startStubs().stop()
        val detail = detailAt(12.97, 80.22)
        detail.findViewById<View>(R.id.btn_uber).performClick()
        waitUntil { detail.findViewById<View>(R.id.progress).visibility == View.GONE }
        assertEquals(context.getString(R.string.error_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leavingWhileTheUberRequestRuns_dropsItsResult() {
        val errors = mutableListOf<Throwable>()
        // Collects errors sent to RxJavaPlugins.onError, which without a handler would go to the
        // thread's uncaught-exception handler; the test expects none.
        RxJavaPlugins.setErrorHandler { errors += it }
        // The request runs at once on the click; its result waits for the main looper.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val server = startStubs()
        // Called only for its permission and fix setup; the activity it builds is not used.
        detailAt(12.97, 80.22)
        val controller = Robolectric.buildActivity(DetailActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.btn_uber).performClick()
        // The activity is destroyed before the main looper idles, so the queued result arrives
        // after the screen is gone.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        // Reset comes before the assertions, so a failing assertion can't leave the changed
        // handlers in place for later tests.
        RxJavaPlugins.reset()
        assertEquals(listOf<Throwable>(), errors)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun olaOpensTheOlaAppWithPickupAndDrop() {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.olacabs.customer" })
        val detail = detailAt(12.97, 80.22)
        detail.findViewById<View>(R.id.btn_ola).performClick()
        val link = shadowOf(detail).nextStartedActivity.dataString!!
        // Pickup is the fix, and the drop point is the venue coordinates also used by the
        // navigation test.
        assertTrue(link, link.startsWith("olacabs://app/launch?lat=12.97&lng=80.22&drop_lat=12.880999&drop_lng=80.205279"))
    }

    @Test
    fun refusedPermissionOrNoFix_tellsTheUserAndStartsNothing() {
        val noFix = detailAt(null)
        noFix.findViewById<View>(R.id.btn_ola).performClick()
        assertEquals(context.getString(R.string.location_unavailable), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(noFix).nextStartedActivity)

        val refused = detailAt(12.97)
        // Permission is denied after the screen is built, so the click asks for it. The result is
        // fed in by hand because Robolectric shows no dialog.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        refused.findViewById<View>(R.id.btn_uber).performClick()
        val request = shadowOf(refused).lastRequestedPermission
        refused.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(context.getString(R.string.location_permission_denied), ShadowToast.getTextOfLatestToast())
        // The one started intent is the permission request itself, and the null after it shows the
        // denial started nothing else.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(refused).nextStartedActivity.action)
        assertNull(shadowOf(refused).nextStartedActivity)
    }

    @Test
    fun durationShowsHoursOnlyAboveOneHour() {
        val adapter = UberRidesListAdapter(listOf(ride(5400), ride(3600)), object : UberRideSelectListener {
            override fun onUberRideSelected(productId: String) {}
        })
        val times = (0..1).map { position ->
            adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, position) }.txtRideTime.text.toString()
        }
        // 5400 s is above an hour, so it shows as 5400/3600 = 1.50 hours. Exactly 3600 s is not
        // above an hour, so it shows as 60.00 minutes.
        assertEquals(listOf("1.50 hrs.", "60.00 mins."), times)
    }

    @Test
    fun ridesSurviveTheParcelOfTheIntent() {
        val rides = arrayListOf(ride(5400))
        val parcel = Parcel.obtain()
        Intent().putParcelableArrayListExtra(UberRidesListActivity.KEY_UBER_RIDES, rides).writeToParcel(parcel, 0)
        // Rewinds the parcel so reading starts where writing began.
        parcel.setDataPosition(0)
        // The extras class loader lets the unparcelled bundle find UberRide when the list is read.
        val intent = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(UberRide::class.java.classLoader) }
        assertEquals(rides, intent.getParcelableArrayListExtra<UberRide>(UberRidesListActivity.KEY_UBER_RIDES))
    }
}
