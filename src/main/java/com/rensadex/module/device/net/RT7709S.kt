/*
 * Configures the RT7709S. It matches RT7709 except for AP Wi-Fi configuration and an empty
 * deviceName, and it leaves isHaveShopProgram at whatever the NetChair base sets.
 */
package com.rensadex.module.device.net

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType

/**
 * 联网按摩椅AP配网
 */
class RT7709S : NetChair() {
    init {
        showTitle = "RT7709S"
        title = "RT7709S"
        deviceName = ""
        mac = ""
        bleName = ""
        deviceTag = DeviceTag.CHAIR_7
        connectType = ConnectType.WIFI
        configType = WifiConfigType.AP
        protocolType = ProtocolType.IOT
        isUpgradeSupported = true
        mCanUpgradeBoards = listOf("main", "userInterface")
    }
}
