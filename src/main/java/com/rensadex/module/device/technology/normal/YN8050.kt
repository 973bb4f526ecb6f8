/*
 * Sets up the YN8050 as a Bluetooth, NORMAL-protocol chair with no Wi-Fi setup; commands go
 * through NormalChair.
 */
package com.rensadex.module.device.technology.normal

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType

/**
 * YN8050 按摩椅类
 */
class YN8050 : NormalChair() {

    init {
        showTitle = "YN8050"
        title = "YN8050"
        deviceName = ""
        // Two comma-separated names, the second after a space. Tag CHAIR_YN is shared with YN8080.
        bleName = "8050, YN8050"
        deviceTag = DeviceTag.CHAIR_YN
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.NORMAL
    }

}
