/*
 * Starts a BLE connection to the chosen device, with connected, failed and init callbacks that
 * each report a connection value through DeviceConnectManagerUtil.
 */
package com.rensadex.intelligence.ui.device.connected.operate.bed

import com.clj.fastble.data.BleDevice
import com.rensadex.lib_ble.Ble
import com.rensadex.lib_ble.BluetoothItem
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single

class ConnectBlueChairCallback : (BleDevice?) -> Unit {

    override fun invoke(device: BleDevice?) {
        // With no device, the value goes straight to 0 and no connect is attempted.
        if (device == null) {
            DeviceConnectManagerUtil.setBleConnectValue(0)
            return
        }

        Ble.get().connect(
            BluetoothItem(
                Ble.get().getDeviceType(device.device),
                device, true),
            ConnectBlueChairConnected(),
            ConnectBlueChairFailed(),
            ConnectBlueChairInit(), true,
            Single.get().connectDevice as com.rensadex.module.device.base.BleDevice
        )
    }
}
