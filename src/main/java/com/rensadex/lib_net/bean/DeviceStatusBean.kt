/*
 * Wraps a list of StatusInfo entries in a single object.
 */
package com.rensadex.lib_net.bean

data class DeviceStatusBean(
    val statusInfo: List<StatusInfo>
)
