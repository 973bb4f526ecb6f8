/*
 * Lifecycle-aware service whose only behavior is a LocationObserver bound to its lifecycle, with
 * an empty callback.
 */
package com.rensadex.intelligence.service

import androidx.lifecycle.LifecycleService
import com.rensadex.lib_base.jetpack.lifecycle.LocationObserver

class RensadexService: LifecycleService() {

    init {
        lifecycle.addObserver(LocationObserver(this) { })
    }
}
