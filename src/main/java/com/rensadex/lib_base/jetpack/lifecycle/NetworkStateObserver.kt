/*
 * Keeps NetInfo's connection flag current. Every onCreate of an observed owner writes the present
 * state. One ConnectivityManager callback per Application context then posts later changes.
 */
package com.rensadex.lib_base.jetpack.lifecycle

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.rensadex.lib_base.base.BaseApplication
import com.rensadex.lib_base.util.NetworkUtils

/**
 * One shared observer for the screens' lifecycles. The first onCreate in an application registers a
 * network callback that posts every change to NetInfo; each onCreate posts the current state.
 */
class NetworkStateObserver private constructor() : DefaultLifecycleObserver {
    /**
     * Holds the Application context the callback was registered in. The identity comparison lets a
     * new Application, as in a fresh test, register again, while repeated onCreate calls do not.
     */
    private var registeredIn: Context? = null

    override fun onCreate(owner: LifecycleOwner) {
        // setValue requires the main thread, which is where lifecycle callbacks arrive.
        NetInfo.get().netConnectState.value = NetworkUtils.isConnected()
        if (registeredIn === BaseApplication.CONTEXT) return
        registeredIn = BaseApplication.CONTEXT
        val manager = BaseApplication.CONTEXT.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // An empty NetworkRequest matches every network.
        manager.registerNetworkCallback(NetworkRequest.Builder().build(), object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // postValue is used because network callbacks arrive off the main thread.
                NetInfo.get().netConnectState.postValue(true)
            }

            override fun onLost(network: Network) {
                // Losing one network can leave another still connected, so the state is read again
                // instead of being set to false.
                NetInfo.get().netConnectState.postValue(NetworkUtils.isConnected())
            }
        })
    }

    companion object {
        private val instance by lazy { NetworkStateObserver() }
        fun get() = instance
    }
}
