/*
 * Root graph built from ApiModule, holding its singletons; each activityComponent call makes a new
 * child.
 */
package com.draretix.android.chandrachud.housewarming.injection.component

import com.draretix.android.chandrachud.housewarming.injection.module.ApiModule

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [ApiModule::class])
interface AppComponent {
    fun activityComponent(): ActivityComponent
}
