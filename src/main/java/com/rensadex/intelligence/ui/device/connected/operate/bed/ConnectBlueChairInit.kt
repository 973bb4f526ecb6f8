/*
 * Init callback: runs initDevice on the connected device, then sets the BLE connection value to 2
 * after 100 ms.
 */
package com.rensadex.intelligence.ui.device.connected.operate.bed

import android.os.Handler
import android.os.Looper
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single

/**
 * 连接蓝牙init
 **/
class ConnectBlueChairInit : () -> Unit {

    override fun invoke() {
        Single.get().connectDevice.run {
            initDevice()
        }
        // This needs a looper on the calling thread, or the !! throws.
        Handler(Looper.myLooper()!!).postDelayed({
            DeviceConnectManagerUtil.setBleConnectValue(2)
        }, 100)
    }
}
