/*
 * Answers whether the device is online, using the application context so callers need none of
 * their own.
 */
package com.rensadex.lib_base.util

import android.content.Context
import android.net.ConnectivityManager
import com.rensadex.lib_base.base.BaseApplication

object NetworkUtils {

    /** True when there is an active, connected network. */
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = BaseApplication.CONTEXT.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no network, which reads as false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
