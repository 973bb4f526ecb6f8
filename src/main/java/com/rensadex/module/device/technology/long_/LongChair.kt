/*
 * Base for chairs on the long protocol: initDevice wires a LongBleSender, a LongBleReceiver with
 * its order consumer, a LongOrderProducer over that sender and a LongBleUpgrade, then, when
 * upgrades are supported, powers the chair on if needed and asks for the local version. Each
 * override turns a property or raw command into a command through the producer and passes it to
 * the sender, casting both to their long types, so initDevice must run first. Shared ChairState
 * power and pause values steer sendByProperty.
 */
package com.rensadex.module.device.technology.long_

import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.BleDevice
import com.rensadex.module.device.function.order.consume.LongBleOrderConsumer
import com.rensadex.module.device.function.order.produce.LongOrderProducer
import com.rensadex.module.device.function.transmit.receive.LongBleReceiver
import com.rensadex.module.device.function.transmit.send.BleSender
import com.rensadex.module.device.function.transmit.send.LongBleSender
import com.rensadex.module.device.function.upgrade.LongBleUpgrade

abstract class LongChair: BleDevice() {
    /**
     * 设备初始化
     */
    override fun initDevice() {
        super.initDevice()
        try {
            // The sender comes first because the producer below is built on it.
            sender = LongBleSender() // 初始化发送通道
            receiver = LongBleReceiver(consumer = LongBleOrderConsumer()) // 初始化接收通道
            producer = LongOrderProducer(sender as BleSender) // 指令生成器
            upgrade = LongBleUpgrade() //升级通道
            /* 判断椅子是否支持升级 */
            if (isUpgradeSupported)  {
                /* 没开机就开机 */
                if (!ChairState.get().isChairOn.value!!) Single.get().connectDevice.sendByProperty("ChairSwitch", 1)
                /* 获取本地程序版本 */
                upgrade!!.getLocalVersion()
            }
        } catch (e: Exception) {
            // Any failure, including a null isChairOn value, is only printed, and the remaining
            // steps of the block are left undone.
            e.printStackTrace()
        }
    }

    /**
     * 自定义实现
     * @param property 属性名
     * @param value 属性值
     */
    override fun sendByProperty(property: String, value: Int, mode: String) {
        logv("chairState: ${ChairState.get().isChairOn.value}, property: $property", "A60")
        // If the chair is off, a ChairSwitch 1 command goes out before the requested one; for
        // example, sending Sleep while off sends ChairSwitch then Sleep.
        if (!ChairState.get().isChairOn.value!! && property != "ChairSwitch")
            (sender as LongBleSender).sendCommand(
                (producer as LongOrderProducer).produce("ChairSwitch", 1, mode)
            )
        // While chairPause is 1, any property other than ChairPause or ChairSwitch posts true to
        // pauseHandle before the command is sent.
        if (null != ChairState.get().chairPause.value && (ChairState.get().chairPause.value as Int) == 1 && property != "ChairPause" && property != "ChairSwitch") ChairState.get().pauseHandle.postValue(true)
        (sender as LongBleSender).sendCommand(
            (producer as LongOrderProducer).produce(property, value, mode)
        )
        // Builds the same command a second time, only for the log.
        logv("datas: ${(producer as LongOrderProducer).produce(property, value, mode)}", "LongChair")
    }

    /**
     * 自定义实现
     * @param target
     * @param cmd  指令
     * @param datas 参数值
     */
    override fun sendByCmd(
        target: Int,
        cmd: ByteArray,
        datas: List<Int>,
        callback: SendResponseCallBack?
    ) {
        (sender as LongBleSender).sendCommand((producer as LongOrderProducer).produceByCmd(target, cmd, datas), callback)
    }

    /**
     * 自定义实现
     */
    override fun checkLocalProgram() {
        (sender as LongBleSender).getLocalPrograms()
    }

    /**
     * The flag is passed straight to the sender's looper.
     */
    override fun isSendLooper(enable: Boolean) {
        (sender as LongBleSender).pauseLooper(enable)
    }

    override fun disconnectDevice() {
        super.disconnectDevice()
        (sender as LongBleSender).onFinish()
    }

}
