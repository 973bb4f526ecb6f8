/*
 * Sets up the RT8600S as a Bluetooth, NORMAL-protocol chair with no Wi-Fi setup and tag CHAIR_8;
 * its commands are handled by NormalChair.
 */
package com.rensadex.module.device.technology.normal

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType

/**
 * 功能描述：普通的按键控制型蓝牙转椅
 */
class RT8600S : NormalChair() {

    /**
     * Runs after the parent constructors, so these values replace any set there.
     */
    init {
        showTitle = "RT8600S"
        title = "RT8600S"
        deviceName = ""
        bleName = "RT8600S"
        deviceTag = DeviceTag.CHAIR_8
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.NORMAL
    }

}
