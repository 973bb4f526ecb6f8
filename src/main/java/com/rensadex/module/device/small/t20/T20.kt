/*
 * Defines the T20 model by setting its titles, Bluetooth name and waist classification at
 * construction, and inherits the T20 series transport handling.
 */
package com.rensadex.module.device.small.t20

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType

class T20 : T20SeriesDevice() {
    init {
        showTitle = "T20"
        title = "T20"
        deviceName = ""
        bleName = "T20"

        deviceTag = DeviceTag.SMALL_WAIST
        connectType = ConnectType.BLUE
        protocolType = ProtocolType.SMALL
        isHaveCollect=false
    }
}
