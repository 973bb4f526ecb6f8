package com.rensadex.intelligence

import androidx.startup.InitializationProvider
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import standin.server.BackendServer

/**
 * Base of the tests that start the app: Robolectric has built the Application from the manifest;
 * this does the host's remaining part, the androidx.startup provider (ProcessLifecycleOwner, which
 * lets ApplicationObserver start Koin), and stops Koin after each test.
 */
@RunWith(AppTestRunner::class)
abstract class AppTest {

    val server: BackendServer get() = AppTestRunner.server

    @Before
    fun startHost() {
        // The first test's provider moves ProcessLifecycleOwner (one per JVM) to CREATED; later apps
        // reach ApplicationObserver when they add it, and Koin is already up.
        if (KoinContextHandler.getOrNull() == null)
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.rensadex.intelligence.androidx-startup")
    }

    @After
    fun stopHost() {
        stopKoin()
    }
}
