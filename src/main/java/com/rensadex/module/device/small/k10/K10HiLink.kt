/*
 * Defines the K10-HiLink model by setting its titles, Bluetooth name and classification at
 * construction, and inherits the K10 series transport and command handling.
 */
package com.rensadex.module.device.small.k10

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType

class K10HiLink : K10SeriesDevice() {
    init {
        showTitle = "K10-HiLink"
        title = "K10-HiLink"
        deviceName = ""
        bleName = "Hi-Rensadex,K10-HiLink"

        deviceTag = DeviceTag.SMALL_NECK
        connectType = ConnectType.BLUE
        protocolType = ProtocolType.SMALL
    }
}
