/*
 * Base for Wi-Fi IoT chairs. initIoTDevice builds a NormalNetSender and a receiver for a MAC, then
 * initDevice adds the upgrade and a producer wrapping that same sender, so initIoTDevice must come
 * first. sendByProperty sends through that sender with the stored callback, and disconnectDevice
 * closes the receiver and sender after the base disconnect.
 */
package com.rensadex.module.device.net

import android.os.Handler
import android.os.Looper
import com.rensadex.lib_ble.callbacks.IoTSendCallback
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.base.NetDevice
import com.rensadex.module.device.function.order.consume.NormalNetOrderConsumer
import com.rensadex.module.device.function.order.produce.NormalNetOrderProducer
import com.rensadex.module.device.function.transmit.receive.NormalNetOrderReceiver
import com.rensadex.module.device.function.transmit.send.NormalNetSender
import com.rensadex.module.device.function.upgrade.NormalNetUpgrade

abstract class NetChair : NetDevice() {
    var callBack: IoTSendCallback? = null

    fun initIoTDevice(mac: String) {
        sender = NormalNetSender(mac)
        receiver = NormalNetOrderReceiver(
            mac,
            NormalNetOrderConsumer()
        )
        initDevice()
    }

    override fun initDevice() {
        super.initDevice()
        upgrade = NormalNetUpgrade()
        // This cast throws unless sender is already a NormalNetSender.
        producer = NormalNetOrderProducer(sender as NormalNetSender)
    }

    fun addCallback(cb: IoTSendCallback?) {
        // A null argument keeps the current callback rather than clearing it.
        cb?.let {
            this.callBack = it
        }
    }

    fun removeCallback() {
        callBack?.let {
            this.callBack = null
        }
    }

    /**
     * 需要座位开机是一个基础条件,在所有的指令发送之前
     * */
    override fun sendByProperty(property: String, value: Int, mode: String) {
        val chairPauseVal = ChairState.get().chairPause.value
        // While ChairPause is 1, any command except ChairPause or ChairSwitch posts pauseHandle
        // true but is still sent.
        if (chairPauseVal != null && chairPauseVal == 1 && property != "ChairPause" && property != "ChairSwitch") {
            ChairState.get().pauseHandle.postValue(true)
        }

        val isOn = ChairState.get().isChairOn.value!!
        // When the chair is off, ChairSwitch 1 goes first and the requested command follows 2000
        // ms later.
        if (!isOn && property != "ChairSwitch") {
            (sender as NormalNetSender).sendCommand("ChairSwitch", 1, callBack)
            // Needs a Looper on the calling thread; otherwise myLooper() is null and !! throws.
            Handler(Looper.myLooper()!!).postDelayed(
                {
                    (sender as NormalNetSender).sendCommand(property, value, callBack)
                },
                2000
            )
        } else {
            (sender as NormalNetSender).sendCommand(property, value, callBack)
        }
    }

    public override fun disconnectDevice() {
        super.disconnectDevice()
        (receiver as NormalNetOrderReceiver).onFinish()
        (sender as NormalNetSender).onFinish()
    }
}
