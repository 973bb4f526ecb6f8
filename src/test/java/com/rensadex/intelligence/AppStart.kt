/*
 * Walks the app's start-up flow under Robolectric. It launches FlashActivity and keeps launching
 * whatever activity the current one started. It then dumps the final screen's visible texts and a
 * PNG of its decor view. The main looper is idled in virtual time between steps so that delayed
 * posts run.
 */
package com.rensadex.intelligence

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rensadex.intelligence.ui.FlashActivity
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command (not a test: surefire runs only *Test classes): starts the app from
 * its launcher FlashActivity, follows the screens it starts, prints the texts of the screen it
 * reaches and saves a screenshot to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {

    @Test
    fun start() {
        println("back end stand-in: ${server.url}")
        // setup() takes the activity through create, start and resume.
        var activity: android.app.Activity = Robolectric.buildActivity(FlashActivity::class.java).setup().get()
        // Runs tasks posted up to 3 seconds ahead, so delayed launches from the screen happen now.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        while (true) {
            // nextStartedActivity removes the intent it returns, so each started screen is
            // followed once. The walk ends at a screen that started none.
            val next = shadowOf(activity).nextStartedActivity ?: break
            // Building from the intent itself passes its extras on to the new screen.
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        }
        // Let work on other threads (image loads, requests) land before the screen is drawn.
        repeat(40) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        val root = activity.window.decorView
        println("screen: ${activity.javaClass.name}")
        println("texts: ${texts(root)}")
        // createBitmap throws on a zero size, which a view that was never laid out would give, so
        // each side is at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        File("target").mkdirs()
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screen.png")
    }

    /**
     * Walks depth-first in child order. isShown drops views hidden themselves or through an
     * ancestor, and TextView subclasses such as Button count as texts.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
