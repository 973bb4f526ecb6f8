/*
 * Sets up a Bluetooth chair that talks the standard protocol, and sends control requests through
 * the standard sender, receiver, order producer and upgrade helper. initDevice must run before
 * anything else, because every other method casts sender and producer to the standard types it
 * assigns. sendByProperty sends up to two extra commands before the requested one: power-on when
 * the chair is off, and kid-lock release. It also posts a pause notice when the chair is paused.
 * The other overrides hand their work straight to the sender.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.BleDevice
import com.rensadex.module.device.function.order.consume.StandardBleOrderConsumer
import com.rensadex.module.device.function.order.produce.StandardOrderProducer
import com.rensadex.module.device.function.transmit.receive.StandardBleReceiver
import com.rensadex.module.device.function.transmit.send.StandardBleSender
import com.rensadex.module.device.function.upgrade.StandardBleUpgrade

abstract class StandardChair : BleDevice(){
    override fun initDevice(){
        super.initDevice()
        sender = StandardBleSender()
        receiver = StandardBleReceiver(StandardBleOrderConsumer())
        // The producer takes the sender created just above, so this line has to come after that
        // assignment.
        producer = StandardOrderProducer(sender as StandardBleSender)
        upgrade = StandardBleUpgrade()
        // When upgrades are supported and the chair reports off, a ChairSwitch value 1 goes out
        // before the firmware check.
        if (isUpgradeSupported){
            if (!ChairState.get().isChairOn.value!!){
                Single.get().connectDevice.sendByProperty("ChairSwitch",1)
            }
            upgrade!!.checkFirmware()
        }
    }

    override fun sendByProperty(property: String, value:Int, mode:String) {
        // While either Single flag is set, the request is dropped with no command and no log.
        if (Single.get().createUser || Single.get().bodyAdjust){
            return
        }

        //未开机时先发送开机指令
        if (!ChairState.get().isChairOn.value!! && property != "ChairSwitch") {
            // The power-on uses the caller's mode. A ChairSwitch request skips this step, so
            // ChairSwitch 0 on an off chair sends only that command.
            logd("先发送开机指令","荣泰智能")
            (sender as StandardBleSender).sendCommand((producer as StandardOrderProducer).produce("ChairSwitch", 1, mode))
        }

        //处于暂停状态时通知暂停处理
        if (ChairState.get().chairPause.value != null && ChairState.get().chairPause.value == 1 && property != "ChairPause" && property != "ChairSwitch"){
            // This only posts the notice; the user's command is still sent below.
            ChairState.get().pauseHandle.postValue(true)
        }

        //主动关闭童锁
        if (Single.get().connectDevice.isKidLockedOperable && ChairState.get().kidLockSta.value != null && ChairState.get().kidLockSta.value == 1){
            (sender as StandardBleSender).sendCommand((producer as StandardOrderProducer).produce("KidLockSta", 0,"00"))
            // The unlock always uses mode "00", whatever the caller passed. The send order is
            // power-on, then unlock, then the user command.
            logd("关闭了童锁","荣泰智能")
        }

        //用户要发送的命令
        (sender as StandardBleSender).sendCommand((producer as StandardOrderProducer).produce(property,value, mode))
        logd("发送了用户想要的控制指令：$property - $value","荣泰智能")
    }

    /**
     * This is the only send path that passes a response callback through.
     */
    override fun sendByCmd(target:Int, cmd:ByteArray, datas:List<Int>, callback: SendResponseCallBack?){
        (sender as StandardBleSender).sendCommand((producer as StandardOrderProducer).produceByCmd(target, cmd, datas),callback)
    }

    override fun checkLocalProgram() {
        (sender as StandardBleSender).getLocalPrograms()
    }

    override fun isSendLooper(enable: Boolean) {
        (sender as StandardBleSender).pauseLooper(enable)
    }

    override fun disconnectDevice() {
        // The base disconnect runs first, and only then is the sender finished.
        super.disconnectDevice()
        (sender as StandardBleSender).onFinish()
    }
}
