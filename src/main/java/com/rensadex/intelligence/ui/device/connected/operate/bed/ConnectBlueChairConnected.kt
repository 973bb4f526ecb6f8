/*
 * Connected callback for the chair link; sets the BLE connection value to 1.
 */
package com.rensadex.intelligence.ui.device.connected.operate.bed

import com.rensadex.module.device.DeviceConnectManagerUtil

class ConnectBlueChairConnected : () -> Unit {
    override fun invoke() {
        DeviceConnectManagerUtil.setBleConnectValue(1)
    }
}
