/*
 * Wraps a BleDevice with its type and a mutable connecting flag.
 */
package com.rensadex.lib_ble

import com.clj.fastble.data.BleDevice

data class BluetoothItem(val type: BlueType = BlueType.UNKNOWN, val bleDevice: BleDevice, var connecting: Boolean = false)

/**
 * Codes 0–3 map in order; any other code gives UNKNOWN.
 */
fun parseBluetoothType(type: Int): BlueType = when (type) {
    0 -> BlueType.UNKNOWN
    1 -> BlueType.CLASSIC
    2 -> BlueType.LE
    3 -> BlueType.DUAL
    else -> BlueType.UNKNOWN
}
