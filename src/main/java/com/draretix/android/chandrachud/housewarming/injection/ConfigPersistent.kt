package com.draretix.android.chandrachud.housewarming.injection

import javax.inject.Scope

/**
 * One instance per ActivityComponent, that is per activity that asks for its component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigPersistent
