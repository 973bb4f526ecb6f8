/*
 * Configures the A58Plus chair with only identity, connection, protocol and upgrade fields. It
 * overrides no methods, so its function list and music switch behaviour come unchanged from
 * StandardChair.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType

class A58Plus : StandardChair() {

    init {
        showTitle = "A51"
        title = "A58Plus"
        deviceName = ""
        // Holds two spellings, joined by a comma.
        bleName = "A58 Plus,A58Plus"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        isUpgradeSupported = true
        mCanUpgradeBoards = listOf("RT_Main", "RT_UpCore")
    }




}
