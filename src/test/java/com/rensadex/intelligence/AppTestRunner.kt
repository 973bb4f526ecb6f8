/*
 * A Robolectric runner that starts the local back-end server once per JVM, before any test's
 * application is built. It also keeps the standin.server package out of Robolectric's
 * instrumenting class loader, so every sandbox uses the same server classes and the one running
 * instance.
 */
package com.rensadex.intelligence

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import standin.server.BackendServer

/**
 * Robolectric with the back-end stand-in up before the app is built: the server runs once per JVM,
 * outside the sandbox (its package is shared with it, so tests read the same server).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    /**
     * Reading the lazy property here starts the server while the runner is constructed, before
     * Robolectric creates the application under test.
     */
    init {
        server
    }

    /**
     * doNotAcquirePackage makes the sandbox loader hand standin.server to the parent loader.
     * Without it, each sandbox would load its own copy of the server classes, separate from the
     * instance started here.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("standin.server")
            .build()

    companion object {
        val server: BackendServer by lazy { BackendServer.startLocal() }
    }
}
