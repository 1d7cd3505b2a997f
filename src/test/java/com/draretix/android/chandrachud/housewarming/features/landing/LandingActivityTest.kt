/*
 * One Robolectric test of the landing screen. After setup it moves the main looper's clock on by
 * two seconds. It then checks that the texts are visible, the reveal layout is gone and the fab is
 * at full scale, and that tapping the fab starts DetailActivity and finishes this screen.
 */
package com.draretix.android.chandrachud.housewarming.features.landing

import android.os.Looper
import android.view.View

import com.draretix.android.chandrachud.housewarming.R
import com.draretix.android.chandrachud.housewarming.features.detail.DetailActivity

import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LandingActivityTest {

    @Test
    fun revealBringsBackTextsAndFab_andFabOpensDetail() {
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        // Only work due within these 2 s runs, so anything delayed longer would still be pending
        // when the checks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        for (id in listOf(R.id.textView, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5)) {
            assertEquals(View.VISIBLE, activity.findViewById<View>(id).visibility)
        }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.reveal_layout).visibility)
        val fab = activity.findViewById<View>(R.id.fab_next)
        assertEquals(View.VISIBLE, fab.visibility)
        assertEquals(1f, fab.scaleX)

        fab.performClick()
        assertEquals(DetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
