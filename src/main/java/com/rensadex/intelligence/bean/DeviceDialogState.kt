package com.rensadex.intelligence.bean

/**
 * 设备页面的状态
 */
data class DeviceDialogState(val state: Int)
