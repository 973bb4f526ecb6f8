/*
 * Keeps track of every activity started through startScreen, so closeScreens can take them down in
 * reverse order when a test ends.
 */
package com.rensadex.intelligence

import android.app.Activity
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * Lives for the whole JVM, not for one test. closeScreens empties it, so each test tears down only
 * its own screens.
 */
private val started = mutableListOf<ActivityController<*>>()

/** Starts [screen] as the system does (create to resume), kept for [closeScreens]. */
fun <T : Activity> startScreen(screen: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(screen, intent).setup().also { started += it }.get()

/** Destroys the screens a test started, so none goes on observing the app's shared state in later tests. */
fun closeScreens() {
    // Newest screens go first. runCatching keeps one failing teardown from stopping the rest, and
    // the clear that follows prevents any screen from being destroyed twice.
    started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    started.clear()
}
