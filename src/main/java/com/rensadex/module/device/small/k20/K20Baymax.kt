/*
 * Defines the K20-Baymax model by setting its titles, Bluetooth name and neck classification at
 * construction, and inherits the K20 series transport and command handling.
 */
package com.rensadex.module.device.small.k20

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType

class K20Baymax : K20SeriesDevice() {
    init {
        showTitle = "K20-Baymax"
        title = "K20"
        deviceName = ""
        bleName = "K20"

        deviceTag = DeviceTag.SMALL_NECK
        connectType = ConnectType.BLUE
        protocolType = ProtocolType.SMALL
        isHaveCollect=true
    }
}
