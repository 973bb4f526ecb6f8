/*
 * Declares the RT6908S_21 chair on the long protocol over Bluetooth, configured only through
 * inherited properties.
 */
package com.rensadex.module.device.technology.long_

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType

/**
 * RT6908S 21款
 * <br/>
 * protocolType: Long
 * <br/>
 * chairTag: 06
 * <br/>
 * connectType: Ble
 * <br/>
 * lock:
 * <br/>
 */
class RT6908S_21: LongChair() {
    init {
        // The displayed title keeps a space and a suffix, while title uses the underscore form of
        // the class name.
        showTitle = "RT6908S 21款"
        title = "RT6908S_21"
        deviceName = ""
        bleName = "RT6908S-21"
        deviceTag = DeviceTag.CHAIR_6
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.LONG
    }
}
