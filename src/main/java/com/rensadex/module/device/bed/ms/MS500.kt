/*
 * Defines a concrete MS bed model. Its init block sets names, tag, Bluetooth-and-WiFi connection,
 * MS protocol, upgrade support and the boards that can be upgraded. It then uses the parent
 * initialization unchanged.
 */
package com.rensadex.module.device.bed.ms

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType

class MS500 : BedMSDevice() {
    init {
        showTitle = "MS500"
        title = "MS500"
        deviceName = ""
        bleName = "MS500"
        deviceTag = DeviceTag.BED_MS
        connectType = ConnectType.BLUE_AND_WIFI
        protocolType = ProtocolType.MS
        isUpgradeSupported = true
        isPausedDialog = 3
        mCanUpgradeBoards = listOf("RT_UserInterface", "userInterface")

    }

    override fun initDevice() {
        super.initDevice()
    }

}
