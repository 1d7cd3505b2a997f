/*
 * Robolectric tests of the venue detail screen. Each test gets a fresh DetailActivity taken
 * through setup, clicks a view and checks what the click produced: the activity's shadow, the
 * clipboard, the latest toast or the model Glide was given. Robolectric starts no activity itself,
 * so the contact and info screens are built by hand from the intent the click recorded. The last
 * test detaches the presenter's view and expects the presenter's next call to throw.
 */
package com.draretix.android.chandrachud.housewarming.features.detail

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View

import com.draretix.android.chandrachud.housewarming.R
import com.draretix.android.chandrachud.housewarming.features.contactus.ContactUsActivity
import com.draretix.android.chandrachud.housewarming.features.info.InfoActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {

    private lateinit var activity: DetailActivity

    @Before
    fun setUp() {
        // setup runs create, start and resume, so views are inflated and their listeners set
        // before a test clicks.
        activity = Robolectric.buildActivity(DetailActivity::class.java).setup().get()
    }

    /** The model of the request that Glide holds for the view (Glide 3 keeps it in the view's tag). */
    private fun glideModel(view: View): Any? =
            view.tag.let { request -> request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request) }

    /**
     * nextStartedActivity removes the oldest recorded intent from the shadow's queue, so each call
     * returns the next one, or null when none is left.
     */
    private fun clickAndGetStartedIntent(id: Int): Intent {
        activity.findViewById<View>(id).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun venueMapIsRequestedWithItsKey() {
        val url = glideModel(activity.findViewById(R.id.image_map)) as String
        // Only the start of the URL and the key at its end are checked, so the map parameters
        // between them can change without failing this test.
        assertTrue(url, url.startsWith("https://maps.googleapis.com/maps/api/staticmap?"))
        assertTrue(url, url.endsWith("&key=YOUR_GOOGLE_MAPS_API_KEY"))
    }

    @Test
    fun navigateOpensGoogleMapsNavigationToTheVenue() {
        val intent = clickAndGetStartedIntent(R.id.btn_nav_google)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The same coordinates are the drop point in RideBookingTest's Ola link.
        assertEquals("google.navigation:q=12.880999,80.205279", intent.dataString)
    }

    @Test
    fun copyAddressPutsTheAddressOnTheClipboardAndSaysSo() {
        activity.findViewById<View>(R.id.btn_copy_address).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(activity.getString(R.string.venue_address), clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(activity.getString(R.string.address_copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun contactUsOpensItsScreen_whichDialsTheHosts() {
        val intent = clickAndGetStartedIntent(R.id.btn_contact_us)
        assertEquals(ContactUsActivity::class.java.name, intent.component!!.className)

        val contactUs = Robolectric.buildActivity(ContactUsActivity::class.java, intent).setup().get()
        contactUs.findViewById<View>(R.id.btn_call).performClick()
        val dial = shadowOf(contactUs).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Only the tel scheme is checked, so the number dialled can change without failing this
        // test.
        assertEquals("tel", dial.data!!.scheme)
    }

    @Test
    fun infoOpensItsScreen_withBothProfileImages_andEachRowOpensItsProfile() {
        val intent = clickAndGetStartedIntent(R.id.btn_info)
        assertEquals(InfoActivity::class.java.name, intent.component!!.className)

        val info = Robolectric.buildActivity(InfoActivity::class.java, intent).setup().get()
        assertEquals("https://photos.example/profiles/person-a.jpg", glideModel(info.findViewById(R.id.profile_image_kishore)))
        assertEquals("https://photos.example/profiles/person-b.jpg", glideModel(info.findViewById(R.id.profile_image_chandradhudh)))
        // Each click is checked before the next one, so the two started intents are read in the
        // order they were queued.
        info.findViewById<View>(R.id.lyt_kishore).performClick()
        assertEquals("https://profiles.example/in/person-a/", shadowOf(info).nextStartedActivity.dataString)
        info.findViewById<View>(R.id.lyt_chandrachud).performClick()
        assertEquals("https://profiles.example/in/person-b/", shadowOf(info).nextStartedActivity.dataString)
    }

    @Test
    fun presenterRefusesCallsWithoutAnAttachedView() {
        activity.presenter.detachView()
        // assertThrows accepts any RuntimeException subclass, so this test does not fix which
        // exception the presenter throws.
        assertThrows(RuntimeException::class.java) { activity.presenter.onInfoClicked() }
    }
}
