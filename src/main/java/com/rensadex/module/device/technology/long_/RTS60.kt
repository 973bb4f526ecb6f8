/*
 * Declares the RTS60 chair, shown as S60, for the long protocol over Bluetooth with upgrades
 * turned off.
 */
package com.rensadex.module.device.technology.long_

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType

/*   RTS60 */
class RTS60: LongChair() {
    init {
        showTitle = "S60"
        title = "S60"
        deviceName = ""
        bleName = "RTS60"
        deviceTag = DeviceTag.CHAIR_S
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.LONG
        // LongChair.initDevice reads this flag, so no power-on or version query happens for this
        // model.
        isUpgradeSupported = false
        mCanUpgradeBoards = listOf("RT_Main", "RT_Leg", "RT_UpCore", "RT_DownDriver")
    }
}
