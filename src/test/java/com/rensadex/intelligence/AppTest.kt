/*
 * Each test gets a fresh Application, but Koin, ProcessLifecycleOwner, BleManager and
 * DebouncingUtils' map are JVM-wide. startHost and stopHost bracket every test so that state is
 * handed over cleanly. The open list, filled by lifecycle callbacks, is what stopHost closes.
 */
package com.rensadex.intelligence

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.startup.InitializationProvider
import com.blankj.utilcode.util.DebouncingUtils
import com.clj.fastble.BleManager
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import standin.server.BackendServer

/**
 * Base of the tests that start the app: Robolectric has built the Application from the manifest;
 * this does the host's remaining part, the androidx.startup provider (ProcessLifecycleOwner, which
 * lets ApplicationObserver start Koin). After each test it closes the screens left open (so their own
 * clean-up stops what they started), drops the BLE links and stops Koin.
 */
@RunWith(AppTestRunner::class)
abstract class AppTest {

    /**
     * The server is read from the runner, so every test class shares one.
     */
    val server: BackendServer get() = AppTestRunner.server

    /**
     * Holds activities created and not yet destroyed, in creation order.
     */
    private val open = mutableListOf<Activity>()

    @Before
    fun startHost() {
        (RuntimeEnvironment.getApplication() as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { open += a }
            override fun onActivityDestroyed(a: Activity) { open -= a }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
        })
        // The first test's provider moves ProcessLifecycleOwner (one per JVM) to CREATED; later apps
        // reach ApplicationObserver when they add it, and Koin is already up.
        if (KoinContextHandler.getOrNull() == null)
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.rensadex.intelligence.androidx-startup")
    }

    @After
    fun stopHost() {
        // Activities are closed newest first, so each screen is destroyed before the one below it.
        // A copy is iterated because destroy removes the entry from open. runCatching keeps one
        // failing teardown from stopping the rest.
        for (a in open.toList().reversed()) runCatching { ActivityController.of(a).pause().stop().destroy() }
        BleManager.getInstance().destroy()
        // Runs the main-thread work that those destroys and the BLE shutdown posted.
        ShadowLooper.idleMainLooper()
        // Clears DebouncingUtils' private static map by reflection, so click timings from this
        // test cannot carry into the next.
        DebouncingUtils::class.java.getDeclaredField("KEY_MILLIS_MAP").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // Each app's report timer (never cancelled) may first reach ReportUtil after this test, while
        // Koin is stopped, and its companion takes its repository from Koin: it is loaded while Koin is up.
        if (KoinContextHandler.getOrNull() != null) runCatching { ReportUtil.repository }
        // Koin's context is global, not per Application, so it is stopped here and the next test's
        // app can start its own.
        stopKoin()
    }
}
