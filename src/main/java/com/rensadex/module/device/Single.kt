/*
 * Holds the process-wide current device in a lazily built singleton. connectDevice falls back to
 * lastConnectDevice when it is unset. The checks below gate user actions on that device being set,
 * on the connection state and on the chair state.
 */
package com.rensadex.module.device

import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.base.BaseDevice

class Single private constructor() {
    companion object {

        @Volatile
        private var INSTANCE: Single? = null
        fun get(): Single {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside the lock stops two threads from each creating one.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Single().also {
                    logv("init single", "Single")
                    INSTANCE = it
                }
            }
        }
    }

    private var _connectDevice: BaseDevice? = null
    var connectDevice: BaseDevice
        @Synchronized
        get() {
            // When unset, the getter adopts lastConnectDevice and keeps it. If both are null it
            // throws UninitializedPropertyAccessException, so callers check isDeviceInitialized
            // first.
            val temp = if (_connectDevice != null) _connectDevice!! else {
                _connectDevice = lastConnectDevice
                    ?: throw UninitializedPropertyAccessException("connectDevice is not initialized")
                _connectDevice!!
            }
            return temp
        }
        @Synchronized
        set(value) {
            _connectDevice = value
        }

    var lastConnectDevice: BaseDevice? = null

    /**
     *  connectDevice is set and the connect state contains the connected value.
     */
    fun isConnectDeviceInitialized(): Boolean {
        return isDeviceInitialized() && DeviceConnectManagerUtil.connectStateIsContainValue(2)
    }

    /**
     *  connectDevice is initializaed , not null
     */
    fun isDeviceInitialized(): Boolean {
        var isInitialized: Boolean
        try {
            // Only the backing field is checked, so this returns false even when lastConnectDevice
            // is set and the getter would succeed.
            isInitialized =  if (_connectDevice != null) true else false
        } catch (e: Exception) {
             isInitialized = false
        }
        return isInitialized
    }

    val createUser: Boolean get() {
        // Both checks call isConnectDeviceInitialized first, so connectDevice is read only after
        // the backing field is non-null, and the getter cannot throw.
        return isConnectDeviceInitialized() &&
                connectDevice!!.isCanCheckoutUser &&
                ChairState.get().aimTest.value == 1
    }

    val bodyAdjust: Boolean get() {
        return isConnectDeviceInitialized() &&
                ChairState.get().demandAdjust.value == 1 &&
                connectDevice!!.isCanCheckoutUser
    }
}
