/*
 * Holds one process-wide LiveData of connection state that screens observe. The lazy companion
 * creates the single instance on the first get.
 */
package com.rensadex.lib_base.jetpack.lifecycle

import androidx.lifecycle.MutableLiveData

/**
 * App-wide network state; NetworkStateObserver keeps netConnectState current.
 */
class NetInfo private constructor() {
    /** true while a network is connected. */
    val netConnectState = MutableLiveData<Boolean>()

    companion object {
        private val instance by lazy { NetInfo() }
        fun get() = instance
    }
}
