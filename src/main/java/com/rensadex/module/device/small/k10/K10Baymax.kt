/*
 * Defines the K10-Baymax model by setting its display titles, Bluetooth name and device
 * classification at construction; sending, receiving and disconnect handling come from
 * K20SeriesDevice.
 */
package com.rensadex.module.device.small.k10

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.small.k20.K20SeriesDevice

class K10Baymax : K20SeriesDevice() {
    init {
        showTitle = "K10-Baymax"
        title = "K10-Baymax"
        deviceName = ""
        bleName = "K10-Baymax,1068"

        deviceTag = DeviceTag.SMALL_NECK
        connectType = ConnectType.BLUE
        protocolType = ProtocolType.SMALL
        isHaveCollect=true
    }
}
