/*
 * Robolectric tests of the Pokémon list and detail screens, run against StubServer. Each test
 * starts the stubs before building an activity, so the interceptor is already in ApiModule when
 * the app's client is made. Responses arrive on another thread, so the tests wait with waitUntil.
 * The expected names and stat values depend on the data file PokeApiStub serves.
 */
package com.draretix.android.chandrachud.housewarming.features.main

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.draretix.android.chandrachud.housewarming.R
import com.draretix.android.chandrachud.housewarming.features.detail.DetailActivity
import com.draretix.android.chandrachud.housewarming.features.detail.widget.StatisticView
import com.draretix.android.chandrachud.housewarming.startStubs
import com.draretix.android.chandrachud.housewarming.waitUntil

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class PokemonTest {

    /**
     * Only rows currently attached to the RecyclerView are read, and each one must be a TextView.
     */
    private fun listedNames(activity: MainActivity): List<String> {
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler_pokemon)
        return (0 until recycler.childCount).map { (recycler.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun listsTheNames_andATapShowsThatPokemonWithOneStatisticViewPerStat() {
        val server = startStubs()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { listedNames(main).isNotEmpty() }
        assertEquals(listOf("bulbasaur", "ivysaur", "charmander", "squirtle"), listedNames(main))
        assertEquals(View.GONE, main.findViewById<View>(R.id.progress).visibility)

        // Index 2 is the third row, charmander in the order checked above.
        main.findViewById<RecyclerView>(R.id.recycler_pokemon).getChildAt(2).performClick()
        val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val stats = detail.findViewById<LinearLayout>(R.id.layout_stats)
        waitUntil { stats.childCount > 0 }
        server.stop()
        assertEquals("charmander", detail.findViewById<TextView>(R.id.text_name).text.toString())
        assertEquals(6, stats.childCount)
        val speed = stats.getChildAt(5) as StatisticView
        assertEquals("speed", speed.nameText!!.text.toString())
        assertEquals(65, speed.statProgress!!.progress)
    }

    @Test
    fun anUnreachableServerShowsTheErrorView_andReloadListsOnceItIsUp() {
        val port = startStubs().run { stop(); port }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val errorView = main.findViewById<View>(R.id.view_error)
        waitUntil { errorView.visibility == View.VISIBLE }

        // A new server on that same port, which the installed interceptor already targets, lets
        // the reload succeed.
        val server = StubServer(port)
        main.findViewById<View>(R.id.button_reload).performClick()
        waitUntil { listedNames(main).isNotEmpty() }
        server.stop()
        assertEquals(View.GONE, errorView.visibility)
        assertEquals(4, listedNames(main).size)
    }

    @Test
    fun anUnknownPokemonShowsTheError() {
        val server = startStubs()
        // PokeApiStub answers 404 for a name its data doesn't hold, and the screen must show that
        // as its error view.
        val intent = DetailActivity.getStartIntent(RuntimeEnvironment.getApplication(), "missingno")
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        waitUntil { detail.findViewById<View>(R.id.view_error).visibility == View.VISIBLE }
        server.stop()
    }
}
