/*
 * Declares the A60 chair on the long protocol over Bluetooth, with upgrades enabled and three
 * boards listed as upgradable.
 */
package com.rensadex.module.device.technology.long_

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType

/**
 * A60
 */
class A60: LongChair() {
    init {
        showTitle = "A60"
        title = "A60"
        deviceName = ""
        bleName = "A60"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.LONG
        // LongChair.initDevice checks this flag before powering the chair on and reading its local
        // version.
        isUpgradeSupported = true
        isLinUserInterface = true
        mCanUpgradeBoards = listOf("RT_Main", "RT_UpCore", "RT_UserInterface")
    }
}
