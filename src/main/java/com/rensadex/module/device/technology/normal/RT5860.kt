/*
 * Sets up the RT5860 as a Bluetooth chair on the NORMAL protocol, with no Wi-Fi setup and tag
 * CHAIR_5; sending and receiving come from NormalChair.
 */
package com.rensadex.module.device.technology.normal

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType

/**
 * 功能描述：普通的按键控制型蓝牙转椅
 */
class RT5860 : NormalChair() {

    init {
        showTitle = "RT5860"
        title = "RT5860"
        deviceName = ""
        bleName = "RT5860"
        deviceTag = DeviceTag.CHAIR_5
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.NORMAL
    }

}
