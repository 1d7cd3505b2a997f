/*
 * Sets up the whole process: logging goes to Timber's debug tree only in debug builds, and one
 * dependency graph is built that every activity reaches through appComponent.
 */
package com.draretix.android.chandrachud.housewarming

import android.app.Application

import com.draretix.android.chandrachud.housewarming.injection.component.AppComponent
import com.draretix.android.chandrachud.housewarming.injection.component.DaggerAppComponent

import timber.log.Timber

class HousewarmingApplication : Application() {

    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        if (BuildConfig.DEBUG) Timber.plant(Timber.DebugTree())
        appComponent = DaggerAppComponent.create()
    }
}
