/*
 * Configures the A60Pro chair through its init block alone, with two upgradable boards. With no
 * overrides, its function list and music switch come from StandardChair.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType

class A60Pro : StandardChair() {

    init {
        showTitle = "A60Pro"
        title = "A60Pro"
        deviceName = ""
        bleName = "A60Pro,A60PRO"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        // The only model here that sets this field to 0 explicitly.
        isPausedDialog = 0
        isStrengthHideClose = true
        isLongAirAdjust = true
        isUpgradeSupported = true
        mCanUpgradeBoards = listOf("RT_Main", "RT_UpCore")
    }

}
