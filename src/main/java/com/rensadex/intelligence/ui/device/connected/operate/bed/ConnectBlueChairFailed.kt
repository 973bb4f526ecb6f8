/*
 * Failure callback for the chair link; sets the BLE connection value to 4 whatever exception, or
 * null, is passed.
 */
package com.rensadex.intelligence.ui.device.connected.operate.bed

import com.clj.fastble.exception.BleException
import com.rensadex.module.device.DeviceConnectManagerUtil

class ConnectBlueChairFailed : (BleException?) -> Unit {
    override fun invoke(p1: BleException?) {
        DeviceConnectManagerUtil.setBleConnectValue(4)
    }
}
