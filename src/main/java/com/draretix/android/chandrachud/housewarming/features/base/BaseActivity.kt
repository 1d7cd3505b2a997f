/*
 * Base of every screen. It inflates the layout the subclass names before the subclass's own
 * onCreate code runs. It also hands out activity components built from the application's graph.
 */
package com.draretix.android.chandrachud.housewarming.features.base

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.draretix.android.chandrachud.housewarming.HousewarmingApplication
import com.draretix.android.chandrachud.housewarming.injection.component.ActivityComponent

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
    }

    /**
     * Called from onCreate before any subclass code there has run, so it can depend only on state
     * such as the intent.
     */
    abstract fun layoutId(): Int

    fun activityComponent(): ActivityComponent =
            (application as HousewarmingApplication).appComponent.activityComponent()
}
