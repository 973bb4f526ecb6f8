/*
 * Link kinds a device has; BleDevice treats BLUE_AND_WIFI specially on disconnect.
 */
package com.rensadex.module.device.base

enum class ConnectType {
    BLUE, WIFI, BLUE_AND_WIFI
}
