/*
 * Pairs a list of property readings with a request identifier string.
 */
package com.rensadex.lib_net.bean

data class DevicePropertyBean(
    val properties: List<Property>,
    val requestId: String
)
