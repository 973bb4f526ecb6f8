/*
 * Lets the MS bed send commands over Bluetooth or over the network, and tears down each channel.
 * initDevice builds the Bluetooth sender, receiver, producer and upgrade objects. initWiFiDevice
 * builds the network versions for one mac. Both run the base initDevice only while
 * mFunctionConfigMap is empty, so calling both does not run it twice. sendByProperty picks a
 * channel from the shared BedState values. Each disconnect method closes its own channel and falls
 * back to a full disconnectDevice when the other channel's value is not 2.
 */
package com.rensadex.module.device.bed.ms

import com.rensadex.lib_ble.Ble
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.BedState
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.base.BleDevice
import com.rensadex.module.device.function.order.consume.msconsume.BedMSBleOrderConsumer
import com.rensadex.module.device.function.order.consume.msconsume.BedMsNetOrderConsumer
import com.rensadex.module.device.function.order.produce.msproduce.BedMSOrderProducer
import com.rensadex.module.device.function.order.produce.msproduce.BedMsNetOrderProducer
import com.rensadex.module.device.function.transmit.receive.msreceiver.BedMSBleReceiver
import com.rensadex.module.device.function.transmit.receive.msreceiver.BedMsNetOrderReceiver
import com.rensadex.module.device.function.transmit.send.BleSender
import com.rensadex.module.device.function.transmit.send.NetSender
import com.rensadex.module.device.function.transmit.send.mssender.BedMSBleSender
import com.rensadex.module.device.function.transmit.send.mssender.BedMsNetSender
import com.rensadex.module.device.function.upgrade.msupgrade.BedMSBleUpgrade
import com.rensadex.module.device.function.upgrade.msupgrade.BedMsNetUpgrade

import kotlin.UninitializedPropertyAccessException

abstract class BedMSDevice : BleDevice() {
    override fun initDevice() {
        if (mFunctionConfigMap.isEmpty()) {
            super.initDevice()
        }
        initBleDevice()
    }

    private fun initBleDevice() {
        sender = BedMSBleSender()
        receiver = BedMSBleReceiver(BedMSBleOrderConsumer())
        producer = BedMSOrderProducer(sender as BleSender)
        upgrade = BedMSBleUpgrade()
        // upgrade was assigned on the line above, so the !! cannot fail here; the firmware check
        // runs only for models that set isUpgradeSupported.
        if (isUpgradeSupported) {
            upgrade!!.checkFirmware()
        }
    }

    /**
     * Builds only the network objects and leaves the Bluetooth ones as they are; the same mac is
     * given to both the sender and the receiver.
     */
    fun initWiFiDevice(mac: String) {
        if (mFunctionConfigMap.isEmpty()) {
            super.initDevice()
        }
        wifiSender = BedMsNetSender(mac)
        wifiReceiver = BedMsNetOrderReceiver(mac,BedMsNetOrderConsumer())
        wifiProducer = BedMsNetOrderProducer(wifiSender as NetSender)
        wifiUpgrade = BedMsNetUpgrade()
    }


    // Maps app property names to the network command names
    private val cmdMap: MutableMap<String, String> = mutableMapOf(
        "PowerState" to "BedSwitch",
        "intelligenceMode" to "ProgramMode",
        "MusicEnjoyMode" to "ProgramMode",
        "ManualVibratePart" to "ProgramMode",
        "SettingVolume" to "VolSet",
        "VibratePart" to "PartArea",
        "SettingVibrate" to "MassageLevel",
        "SettingDuration" to "RunTime",
        "ManualVibrateMode" to "MassageMode",
        "MusicBleSwitch" to "BtSwitch",
        "Pair" to "RemoteState",
        "Play" to "WorkPause",
        "Pause" to "WorkPause",
        "SettingMassageSide" to "LrState",
        "SettingTempDuration" to "TempRunTime"
    )


    override fun sendByProperty(property: String, value: Int, mode: String) {
        var mValue = value
        try {
            // Bluetooth is preferred; the network is used only when Bluetooth is not connected
            if (BedState.get().bleConnectState.value != 2) {
                // If neither connection state is 2, the command is dropped with no error or
                // callback.
                if (BedState.get().wifiOnlineState.value != 2) {
                    return
                }
                // A property missing from cmdMap is still sent, with an empty command name.
                val command: String = cmdMap[property] ?: ""
                val times = arrayListOf("SettingDuration", "SettingTempDuration")
                if (times.contains(property)) {
                    // Durations become whole multiples of 300 by integer division, so 1800 becomes
                    // 6 and 1799 becomes 5.
                    mValue /= 5 * 60
                } else if ("Play".contains(property)) {
                    // Play always sends 0, while Pair and Pause always send 1, whatever value the
                    // caller passed.
                    mValue = 0
                } else if (arrayListOf("Pair", "Pause").contains(property)) {
                    mValue = 1
                }
                (wifiSender as BedMsNetSender).sendCommand(command, mValue, null)
                return
            }
            (sender as BleSender).sendCommand((producer as BedMSOrderProducer).produce(property, mValue, mode))
        } catch (e: UninitializedPropertyAccessException) {
            // Reached when sender, producer or the network objects were used before being set; the
            // whole device is disconnected.
            disconnectDevice()
            e.printStackTrace()
        }
    }

    override fun sendByCmd(
        target: Int,
        cmd: ByteArray,
        datas: List<Int>,
        callback: SendResponseCallBack?
    ) {
        // Raw commands go only over Bluetooth; when its value is not 2 the call returns and the
        // callback is never invoked.
        if (DeviceConnectManagerUtil.getBleConnectValue() != 2) return
        (sender as BedMSBleSender).sendCommand((producer as BedMSOrderProducer).produceByCmd(target, cmd, datas), callback)
    }

    /**
     * Forwards enable to the Bluetooth sender's looper; a failed cast or call is only printed.
     */
    override fun isSendLooper(enable: Boolean) {
        try {
            (sender as BedMSBleSender).pauseLooper(enable)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Intentionally left empty for this device.
     */
    override fun checkLocalProgram() {
    }

    override fun disconnectDevice() {
        super.disconnectDevice()
        try {
            (sender as BedMSBleSender).onFinish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This is a separate try block, so a failure while stopping the Bluetooth sender does not
        // skip closing the network receiver and sender.
        try {
            (wifiReceiver as BedMsNetOrderReceiver).onFinish()
            (wifiSender as BedMsNetSender).onFinish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun disconnectBleDevice() {
        super.disconnectBleDevice()
        Ble.get().disconnect()
        // While the network value is 2, only the Bluetooth sender is stopped so network sending
        // keeps working; otherwise everything is torn down.
        if (DeviceConnectManagerUtil.getWiFiConnectValue() == 2) {
            try {
                (sender as BedMSBleSender).onFinish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            disconnectDevice()
        }
    }


    override fun disconnectWifiDevice() {
        super.disconnectWifiDevice()
        if (DeviceConnectManagerUtil.getBleConnectValue() == 2) {
            // The WiFi value is reset to 0 before the network parts are closed, while Bluetooth
            // stays up.
            DeviceConnectManagerUtil.setWiFiConnectValue(0)
            try {
                (wifiReceiver as BedMsNetOrderReceiver).onFinish()
                (wifiSender as BedMsNetSender).onFinish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            disconnectDevice()
        }
    }

}
