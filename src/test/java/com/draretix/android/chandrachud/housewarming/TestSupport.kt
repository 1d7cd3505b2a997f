/*
 * Helpers for the Robolectric tests. startStubs starts StubServer and installs its interceptor in
 * ApiModule. waitUntil polls a condition while draining the main looper.
 */
package com.draretix.android.chandrachud.housewarming

import android.os.Looper

import com.draretix.android.chandrachud.housewarming.injection.module.ApiModule

import org.robolectric.Shadows.shadowOf

import stubs.StubServer

/** Starts the stand-ins and points the app's client at them, before the app first builds it. */
fun startStubs(port: Int = 0): StubServer =
        StubServer(port).also { ApiModule.interceptor = StubServer.interceptor(it.port) }

/** Runs the main looper until the condition holds, while the app's io thread and the stand-ins work. */
fun waitUntil(condition: () -> Boolean) {
    // 200 rounds of 25 ms sleep make up the 5 s in the message, not counting the time spent idling
    // the looper.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(25)
    }
    throw AssertionError("condition not met within 5 s")
}
