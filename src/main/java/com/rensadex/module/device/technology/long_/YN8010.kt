/*
 * Declares the YN8010 chair for the long protocol over Bluetooth, relying on LongChair for all
 * command and connection behaviour.
 */
package com.rensadex.module.device.technology.long_

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType

class YN8010: LongChair() {
    init {
        showTitle = "YN8010"
        title = "YN8010"
        deviceName = ""
        bleName = "YN8010"
        // Shares DeviceTag.CHAIR_YN with YN8050_21 and YN8800.
        deviceTag = DeviceTag.CHAIR_YN
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.LONG
    }


}
