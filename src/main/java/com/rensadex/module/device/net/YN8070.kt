/*
 * Configures the YN8070 Wi-Fi IoT chair with SL configuration under the CHAIR_YN tag. It uses one
 * string for showTitle, title and deviceName and leaves the upgrade and shop flags unset.
 */
package com.rensadex.module.device.net

import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType

class YN8070 : NetChair() {
    init {
        showTitle = "YN8070"
        title = "YN8070"
        deviceName = "YN8070"
        mac = ""
        bleName = ""
        deviceTag = DeviceTag.CHAIR_YN
        connectType = ConnectType.WIFI
        configType = WifiConfigType.SL
        protocolType = ProtocolType.IOT
    }
}
