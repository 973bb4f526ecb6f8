/*
 * Declares the A60HiLink chair for the long protocol over Bluetooth, without setting the upgrade
 * flags that A60 sets.
 */
package com.rensadex.module.device.technology.long_

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType

class A60HiLink: LongChair() {
    init {
        showTitle = "A60HiLink"
        title = "A60HiLink"
        deviceName = ""
        // Two names sit in this one string, separated by a comma.
        bleName = "A60HILink,A60-HILINK"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.LONG
    }


}
