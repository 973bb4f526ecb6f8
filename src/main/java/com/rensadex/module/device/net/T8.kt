/*
 * Configures the T8 Wi-Fi IoT chair with SL configuration under the CHAIR_T tag. Its shown title
 * is T80, while title and deviceName are T8, and upgrade support is not set here.
 */
package com.rensadex.module.device.net

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType

class T8 : NetChair() {
    init {
        showTitle = "T80"
        title = "T8"
        deviceName = "T8"
        mac = ""
        bleName = ""
        deviceTag = DeviceTag.CHAIR_T
        connectType = ConnectType.WIFI
        configType = WifiConfigType.SL
        protocolType = ProtocolType.IOT
        isHaveShopProgram = false
    }
}
