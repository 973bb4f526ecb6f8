/*
 * Carries a device's online status as an unparsed string.
 */
package com.rensadex.lib_net.bean

data class DeviceOnlineBean(
    val status: String
)
