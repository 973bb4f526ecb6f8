/*
 * Routes reads and writes of connection state to the bed or chair store. Each call picks the store
 * by checking whether the currently connected device is tagged BED_MS. Beds keep separate Wi-Fi
 * and BLE values, while chairs keep one connectState that serves both the Wi-Fi and BLE accessors.
 * Setters post values, value getters fall back to 0 or false on any exception, and the property
 * forms call through to the functions.
 */
package com.rensadex.module.device

import androidx.lifecycle.MutableLiveData
import com.rensadex.module.device.base.DeviceTag

object DeviceConnectManagerUtil {

    // Property forms of the getters/setters below, as most callers use them.
    var bleConnectValue: Int
        @JvmName("bleConnectValueGet") get() = getBleConnectValue()
        @JvmName("bleConnectValueSet") set(value) = setBleConnectValue(value)
    val bleConnectLiveData: MutableLiveData<Int> @JvmName("bleConnectLiveDataGet") get() = getBleConnectLiveData()
    val connectLiveData: MutableList<MutableLiveData<Int>> @JvmName("connectLiveDataGet") get() = getConnectLiveData()
    val connectState: Boolean @JvmName("connectStateGet") get() = getConnectState()

    fun setBleConnectValue(value: Int) {
        // postValue applies the value later on the main thread, so a read right after this call
        // may still return the old value.
        try {
            if (Single.get().connectDevice.deviceTag == DeviceTag.BED_MS) {
                BedState.get().bleConnectState.postValue(value)
            } else {
                ChairState.get().connectState.postValue(value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getBleConnectValue(): Int {
        // Stays 0 when the LiveData has no value yet or when the lookup fails, because the
        // exception is caught and this default is returned.
        var connectValue = 0
        try {
            connectValue =
                if (Single.get().connectDevice.deviceTag == DeviceTag.BED_MS) {
                    BedState.get().bleConnectState.value!!
                } else {
                    ChairState.get().connectState.value!!
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return connectValue
    }

    fun setWiFiConnectValue(value: Int) {
        try {
            if (Single.get().connectDevice.deviceTag == DeviceTag.BED_MS) {
                BedState.get().wifiOnlineState.postValue(value)
            } else {
                ChairState.get().connectState.postValue(value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getWiFiConnectValue(): Int {
        var connectValue = 0
        try {
            connectValue =
                if (Single.get().connectDevice.deviceTag == DeviceTag.BED_MS) {
                    BedState.get().wifiOnlineState.value!!
                } else {
                    ChairState.get().connectState.value!!
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return connectValue
    }

    fun getConnectLiveData(): MutableList<MutableLiveData<Int>> {
        // Bed devices give two entries, Wi-Fi then BLE; chairs give one entry, the shared
        // connectState.
        val liveDataList: MutableList<MutableLiveData<Int>> = mutableListOf()
        if (Single.get().connectDevice.deviceTag == DeviceTag.BED_MS) {
            liveDataList.add(BedState.get().wifiOnlineState)
            liveDataList.add(BedState.get().bleConnectState)
        } else {
            liveDataList.add(ChairState.get().connectState)
        }
        return liveDataList
    }

    fun getBleConnectLiveData(): MutableLiveData<Int> {
        // This is not wrapped in try, so any exception from Single.get() reaches the caller.
        return if (Single.get().connectDevice.deviceTag == DeviceTag.BED_MS) {
            BedState.get().bleConnectState
        } else {
            ChairState.get().connectState
        }
    }

    fun getWiFiConnectLiveData(): MutableLiveData<Int> {
        return if (Single.get().connectDevice.deviceTag == DeviceTag.BED_MS) {
            BedState.get().wifiOnlineState
        } else {
            ChairState.get().connectState
        }
    }

    fun getConnectState(): Boolean {
        // True only when a watched state holds the value 2.
        return connectStateIsContainValue(2)
    }

    fun connectStateIsContainValue(value: Int): Boolean {
        var result = false
        try {
            result = if (Single.get().connectDevice.deviceTag == DeviceTag.BED_MS) {
                // For beds either state may match, but the Wi-Fi value is read first: if it is
                // null, the !! throws before BLE is checked, and the result stays false.
                if (BedState.get().wifiOnlineState.value!! == value
                    || BedState.get().bleConnectState.value!! == value
                ) {
                    true
                } else {
                    false
                }
            } else {
                ChairState.get().connectState.value!! == value
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

}
