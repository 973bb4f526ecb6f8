/*
 * Declares the RT8630 chair on the long protocol over Bluetooth, one of three classes here, with
 * RT8900 and YN8800, that turn on isStrengthModeIntensity.
 */
package com.rensadex.module.device.technology.long_

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType

/**
 * RT8630
 * <br/>
 * protocolType: Long
 * <br/>
 * chairTag: 08
 * <br/>
 * connectType: Ble
 * <br/>
 * lock: 6036
 * <br/>
 */
class RT8630: LongChair() {
    init {
        showTitle = "RT8630"
        title = "RT8630"
        deviceName = ""
        // The second comma-separated name matches the lock value in the class comment.
        bleName = "RT8630,6036"
        deviceTag = DeviceTag.CHAIR_8
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.LONG
        isStrengthModeIntensity = true
    }
}
