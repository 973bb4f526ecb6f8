/*
 * Declares the YN8800 chair, whose name string also lists RT8800, with strength intensity and the
 * isLinUserInterface flag on but upgrades off.
 */
package com.rensadex.module.device.technology.long_

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType

/*  YN8800, RT8800,  */
class YN8800: LongChair() {
    init {
        showTitle = "YN8800"
        title = "YN8800"
        deviceName = ""
        bleName = "YN8800,RT8800"
        deviceTag = DeviceTag.CHAIR_YN
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.LONG
        isStrengthModeIntensity = true
        isLinUserInterface = true
        // With this false, LongChair.initDevice skips the power-on and local version steps.
        isUpgradeSupported = false
        mCanUpgradeBoards = listOf("RT_Main", "RT_Leg", "RT_UpCore", "RT_DownCore")
    }

}
