/*
 * Declares the RT6810S_PRO chair, which takes all transport and command handling from LongChair
 * and only sets its identity and tags.
 */
package com.rensadex.module.device.technology.long_

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType

/**
 * RT6810S-PRO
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
class RT6810S_PRO: LongChair() {
    init {
        showTitle = "RT6810S_PRO"
        title = "RT6810S_PRO"
        deviceName = ""
        // Holds both RT6810S_PRO and RT6810S in one comma-separated string.
        bleName = "RT6810S_PRO,RT6810S"
        deviceTag = DeviceTag.CHAIR_6
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.LONG
    }
}
