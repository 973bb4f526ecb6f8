/*
 * Declares the YN8050_21 chair for the long protocol over Bluetooth; every behaviour comes from
 * LongChair.
 */
package com.rensadex.module.device.technology.long_

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType

class YN8050_21: LongChair() {
    init {
        showTitle = "YN8050_21"
        title = "YN8050_21"
        deviceName = ""
        // Lists YN8050-21 and YN8050 in one comma-separated string.
        bleName = "YN8050-21,YN8050"
        deviceTag = DeviceTag.CHAIR_YN
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.LONG
    }


}
