/*
 * Plays through the app's real start in one Robolectric test and saves a screenshot of each screen
 * it reaches. start opens the launcher intent, then moves the main looper clock on one second at a
 * time until the application records a newly started activity. That activity is passed to show,
 * which builds it, draws it and saves the image. The run stops at the home web screen, after step
 * 10, or when 30 seconds pass with nothing new started.
 */
package com.bravirex.hellotranslator

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The README's start command: starts the manifest's launcher activity under Robolectric, lets the
 * start run (App.onCreate, welcome, home), prints each activity that comes to the top and saves a
 * screenshot of each into the folder `screenshots` (or -Dscreenshots=DIR).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val dir = File(System.getProperty("screenshots", "screenshots")).apply { mkdirs() }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = show(launch, dir, 1)
        for (step in 2..10) {
            var next: Intent? = null
            // This loop idles at most 30 one-second steps. nextStartedActivity is null until
            // something has been started, so continue keeps waiting and break takes the first
            // intent that appears.
            for (second in 0 until 30) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                next = shadowOf(app).nextStartedActivity ?: continue
                break
            }
            if (next == null) break
            activity = show(next, dir, step)
            if (activity is com.bravirex.hellotranslator.activity.HomeWebActivity) break
        }
        println("Top activity: ${activity.javaClass.name}")
    }

    private fun show(intent: Intent, dir: File, step: Int): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        // A width or height of 0 would make createBitmap throw, so each side is at least 1 pixel.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The step number comes first, so the files sort in start order: step 3 with
        // HomeWebActivity gives 3-HomeWebActivity.png.
        val file = File(dir, "$step-${cls.simpleName}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Activity on top: ${cls.name} (screenshot $file)")
        return activity
    }
}
