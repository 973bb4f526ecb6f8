/*
 * Base class for button-controlled Bluetooth chairs. initDevice creates the sender, the receiver
 * and a producer that shares that sender; later calls cast those fields back, so initDevice must
 * run first. sendByProperty builds each command with the producer and sends it, powering the chair
 * on first when it is off.
 */
package com.rensadex.module.device.technology.normal

import android.os.Handler
import android.os.Looper
import com.rensadex.lib_base.ext.logd
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.base.BleDevice
import com.rensadex.module.device.function.order.consume.NormalBleOrderConsumer
import com.rensadex.module.device.function.order.produce.NormalOrderProducer
import com.rensadex.module.device.function.transmit.receive.NormalBleReceiver
import com.rensadex.module.device.function.transmit.send.NormalBleSender

/**
 * 功能描述：普通的按键控制型蓝牙转椅的控制类，都可继承该类
 */
abstract class NormalChair : BleDevice() {


    override fun initDevice() {
        super.initDevice()
        sender = NormalBleSender()
        receiver = NormalBleReceiver(NormalBleOrderConsumer())
        producer = NormalOrderProducer(sender as NormalBleSender)
    }

    override fun sendByProperty(property: String, value: Int, mode: String) {
        // A power switch request takes this branch even when the chair is off, so turning the
        // chair on never sends the switch command twice.
        if (ChairState.get().isChairOn.value!! || property == NormalConstant.CHAIR_SWITCH) {
            (sender as NormalBleSender).sendCommand((producer as NormalOrderProducer).produce(property, value, mode))
        } else {
            // 椅子未开机时先开机，延时后再发送目标指令
            logd("先发送开机指令",NormalConstant.SUBMIT_BUGLY)
            (sender as NormalBleSender).sendCommand((producer as NormalOrderProducer).produce(NormalConstant.CHAIR_SWITCH, 1, mode))
            // Looper.myLooper() returns the calling thread's Looper, so the caller needs one. The
            // method returns before this delayed send runs.
            Handler(Looper.myLooper()!!).postDelayed({(sender as NormalBleSender).sendCommand((producer as NormalOrderProducer).produce(property, value, mode))},500)
        }
        logd("发送了用户想要的控制指令：$property - $value",NormalConstant.SUBMIT_BUGLY)
    }

    override fun disconnectDevice() {
        super.disconnectDevice()
        (sender as NormalBleSender).onFinish()
    }

}
