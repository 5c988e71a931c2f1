/*
 * Follows the app's chain of activities from the launcher intent. Each activity is built and
 * resumed, given time on the main looper, and asked for the next intent it started, until one
 * starts none. The last activity's window is then drawn into a PNG, and the texts it shows are
 * printed.
 */
package com.velsator.mobile.a2a

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The host's part of starting the app, as Android does it: Robolectric creates the manifest's
 * Application, then this starts the manifest's launcher activity (and each activity the app starts
 * from there), lets the app run for `start.seconds` (5), writes the screen to
 * target/start/screen.png and prints the texts on it. The README's start command runs it; it is
 * not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        println("stand-in server: ${useStandInServer()}")
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        // With the default of 5, runMainLooper gets 50.
        val seconds = System.getProperty("start.seconds", "5").toLong()
        // The loop assumes the package has a launch intent; only then is activity set when the
        // loop ends.
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            println("starting ${type.simpleName}")
            activity = Robolectric.buildActivity(type, intent).setup().get()
            runMainLooper(seconds.toInt() * 10)
            intent = shadowOf(activity).nextStartedActivity
        }
        // setup() has laid out the decor view, so its width and height give the bitmap's size.
        val root = activity!!.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start/screen.png").absoluteFile
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $png")
        root.shownTexts().forEach { println("text: $it") }
    }
}
