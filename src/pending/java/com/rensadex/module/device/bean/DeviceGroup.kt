package com.rensadex.module.device.bean

import com.rensadex.module.device.base.BaseDevice

/**
 * Groups devices under a title. This type exposes the list as read-only.
 */
data class DeviceGroup(val title: String, val deviceList: List<BaseDevice>)
