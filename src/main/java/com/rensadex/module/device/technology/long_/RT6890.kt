/*
 * Declares the RT6890 chair for the long protocol over Bluetooth; its sending, receiving and
 * upgrade channels come from LongChair.initDevice.
 */
package com.rensadex.module.device.technology.long_

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType

/**
 * RT6890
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
class RT6890: LongChair() {
    init {
        showTitle = "RT6890"
        title = "RT6890"
        deviceName = ""
        // A single name, unlike the comma-separated lists in some sibling classes.
        bleName = "RT6890"
        // Shares DeviceTag.CHAIR_6 with RT6810S_PRO and RT6908S_21.
        deviceTag = DeviceTag.CHAIR_6
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.LONG
    }
}
