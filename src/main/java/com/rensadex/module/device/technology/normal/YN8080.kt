/*
 * Sets up the YN8080 as a Bluetooth, NORMAL-protocol chair under tag CHAIR_YN, with no Wi-Fi
 * setup; its commands are handled by NormalChair.
 */
package com.rensadex.module.device.technology.normal

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType

/**
 * 功能描述：YN8080 普通蓝牙按摩椅
 */
class YN8080 : NormalChair() {

    init {
        showTitle = "YN8080"
        title = "YN8080"
        // Both names go into deviceName; bleName is not assigned here.
        deviceName = "YN8080, RT8080"
        deviceTag = DeviceTag.CHAIR_YN
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.NORMAL
    }

}
