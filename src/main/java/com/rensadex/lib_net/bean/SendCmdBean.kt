package com.rensadex.lib_net.bean

/**
 * Answer to setDeviceProperty; like DevicePropertyBean it carries the request id. Nothing reads it.
 */
data class SendCmdBean(
    val requestId: String?
)
