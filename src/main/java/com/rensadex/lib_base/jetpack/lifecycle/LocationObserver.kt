/*
 * Ties network location requests to an owner's lifecycle. Requests start when the owner is created
 * and stop when it is destroyed. Each fix goes straight to onLocation.
 */
package com.rensadex.lib_base.jetpack.lifecycle

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Network location updates (at most one a minute) go to onLocation from onCreate to onDestroy of
 * the owner, when the fine location permission is granted.
 */
class LocationObserver(private val context: Context, private val onLocation: (Location) -> Unit) :
    DefaultLifecycleObserver {

    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * A single listener instance is kept, so removeUpdates refers to exactly the registration that
     * onCreate made.
     */
    private val listener = object : LocationListener {
        override fun onLocationChanged(location: Location) = onLocation(location)
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(owner: LifecycleOwner) {
        // Only fine location is checked. Without it nothing is requested and onLocation never
        // fires, and no error is reported.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            // The minimum time is 60000 ms and the minimum distance is 0 m, so updates are limited
            // by time alone. The main Looper delivers onLocation on the UI thread.
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60_000L, 0f, listener, Looper.getMainLooper())
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // This runs whether or not onCreate registered the listener.
        manager.removeUpdates(listener)
    }
}
