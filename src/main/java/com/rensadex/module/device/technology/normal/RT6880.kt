/*
 * Sets up the RT6880 as a Bluetooth, NORMAL-protocol chair with no Wi-Fi setup; commands go
 * through NormalChair.
 */
package com.rensadex.module.device.technology.normal

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType

/**
 * 功能描述：普通的按键控制型蓝牙转椅
 */
class RT6880 : NormalChair() {

    init {
        showTitle = "RT6880"
        title = "RT6880"
        deviceName = ""
        // Two comma-separated names. The tag CHAIR_6 below is the same one RT6039S uses.
        bleName = "6880,RT6880"
        deviceTag = DeviceTag.CHAIR_6
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.NORMAL
    }

}
