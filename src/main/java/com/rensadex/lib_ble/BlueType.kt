/*
 * Classifies a Bluetooth device as classic, low-energy, both, or unknown.
 */
package com.rensadex.lib_ble

enum class BlueType {
    UNKNOWN, CLASSIC, LE, DUAL,
}
