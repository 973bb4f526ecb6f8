package com.rensadex.module.device.bean

import com.rensadex.module.device.base.BaseDevice

/**
 * Groups devices under a title. SupportDevice fills the list.
 */
data class DeviceGroup(val title: String, val deviceList: MutableList<BaseDevice>)
