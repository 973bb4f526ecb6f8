/*
 * Base for Bluetooth devices. Inbound bytes go to the receiver cast as a BleReceiver, and a
 * disconnect updates the shared BLE state before tearing the link down.
 */
package com.rensadex.module.device.base

import com.rensadex.lib_ble.callbacks.DataListener
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.function.transmit.receive.BleReceiver

abstract class BleDevice : BaseDevice(), DataListener {


    override fun checkLocalProgram() {}
    override fun isSendLooper(enable: Boolean) {}
    override fun sendByCmd(
        target: Int,
        cmd: ByteArray,
        datas: List<Int>,
        callback: SendResponseCallBack?
    ) {
    }

    override fun onDisconnect(isActive: Boolean, isBleException: Boolean) {
        // Reports 0 for an active disconnect and 3 otherwise. BLUE_AND_WIFI devices then call
        // disconnectBleDevice; all others call disconnectDevice.
        DeviceConnectManagerUtil.setBleConnectValue(if (isActive) 0 else 3)
        if (connectType == ConnectType.BLUE_AND_WIFI) {
            disconnectBleDevice()
        }else{
            disconnectDevice()
        }
    }

    override fun refresh(data: ByteArray) {
        // A failed cast or a parse exception is caught and only printed, so it never propagates to
        // the caller.
        try {
            (receiver as BleReceiver).parseOriginData(data)

        }catch(e:Exception){
            e.printStackTrace()
        }
    }

    fun receive(datas: ByteArray) {
    }
}
