/*
 * Each activity goes through Robolectric's full lifecycle, the main looper is run forward until
 * pending work settles, and animations are ended. The decor view is then drawn into a bitmap at
 * 360 by 640 dp and xhdpi, which comes to 720 by 1280 pixels.
 */
package com.draretix.android.chandrachud.housewarming

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RenderNode
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import java.io.File
import java.time.Duration

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app in its host, outside the test suite (the README's start command): with the
 * stand-ins running, it launches each launcher activity of the manifest through the manifest's
 * Application and writes a picture of what its screen shows to target/<activity>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {

    @Test
    fun start() {
        // The server must be up first, because activities such as the list screen start loading in
        // onCreate.
        val server = startStubs()
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Each matching activity is drawn in turn; with no match, no file is written.
        for (info in app.packageManager.queryIntentActivities(launcher, 0)) {
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(info.activityInfo.name) as Class<Activity>
            // setup drives create, start, resume and visible, so layout has run and view sizes are
            // known before drawing.
            val activity = Robolectric.buildActivity(activityClass, Intent(launcher).setClass(app, activityClass)).setup().get()
            val view = activity.window.decorView
            settle()
            // The host has no render thread to run animators such as the landing's reveal: end them as it would.
            endRenderThreadAnimations(view)
            settle()
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/${activityClass.simpleName}.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("${activityClass.simpleName}: wrote ${file.path}")
        }
        server.stop()
    }

    /**
     * Twenty rounds of 100 ms of looper time plus 50 ms of real sleep: two seconds of virtual time
     * and one of wall time, letting background replies post back and be handled.
     */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    private fun endRenderThreadAnimations(view: View) {
        (View::class.java.getDeclaredField("mRenderNode").apply { isAccessible = true }.get(view) as RenderNode).endAllAnimators()
        // Recurses through the whole tree, so the animators of every descendant end too.
        if (view is ViewGroup) (0 until view.childCount).forEach { endRenderThreadAnimations(view.getChildAt(it)) }
    }
}
