/*
 * Configures the RT7709 Wi-Fi chair with the IoT protocol and SL Wi-Fi configuration. Upgrades are
 * enabled for the main and userInterface boards, there is no shop program, and mac and bleName
 * start empty.
 */
package com.rensadex.module.device.net

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType

/**
 * 联网按摩椅
 */
class RT7709 : NetChair() {
    init {
        showTitle = "RT7709"
        title = "RT7709"
        deviceName = "7709"
        mac = ""
        bleName = ""
        deviceTag = DeviceTag.CHAIR_7
        connectType = ConnectType.WIFI
        configType = WifiConfigType.SL
        protocolType = ProtocolType.IOT
        isUpgradeSupported = true
        isHaveShopProgram = false
        mCanUpgradeBoards = listOf("main", "userInterface")
    }
}
