package com.rensadex.intelligence.ui.device.connected.operate

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import com.clj.fastble.SimulatedBleDevice
import com.google.gson.JsonParser
import com.rensadex.lib_base.util.CrcUtil
import java.io.File
import java.util.UUID

/**
 * Plays a standard-protocol chair on the FastBle seam: answers the app's 0x2001 status polls with a
 * 122-byte status frame and applies the key codes of command/Standard.json to that status.
 */
class StandardChairPlayer(private val name: String, private val mac: String = "C0:00:00:00:00:39") : SimulatedBleDevice {

    val status = IntArray(122)
    /** Every property/value the chair received, in order. */
    val received = mutableListOf<Pair<String, Int>>()
    private val keys: Map<Int, Pair<String, Int>> =
        JsonParser.parseString(File("src/main/assets/command/Standard.json").readText()).asJsonArray.associate {
            val o = it.asJsonObject
            o["command"].asString.toInt(16) to (o["property"].asString to o["value"].asInt)
        }
    private var buffer = byteArrayOf()
    private var notifier: SimulatedBleDevice.Notifier? = null

    override fun getName() = name
    override fun getMac() = mac

    override fun getServices(): List<BluetoothGattService> = listOf(
        BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(BluetoothGattCharacteristic(UUID.fromString(NOTIFY), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0))
            addCharacteristic(BluetoothGattCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_WRITE, 0))
        }
    )

    override fun onNotify(serviceUuid: String, characteristicUuid: String, notifier: SimulatedBleDevice.Notifier?): Boolean {
        if (characteristicUuid != NOTIFY) return false
        this.notifier = notifier
        return true
    }

    override fun onWrite(serviceUuid: String, characteristicUuid: String, data: ByteArray): Boolean {
        buffer += data
        while (buffer.size >= 11) {
            val length = (buffer[7].toInt() and 0xFF) or ((buffer[8].toInt() and 0xFF) shl 8)
            if (buffer.size < length + 11) break
            val frame = buffer.copyOfRange(0, length + 11)
            buffer = buffer.copyOfRange(length + 11, buffer.size)
            if (CrcUtil.isPassCRC(frame, 2)) take(frame, length)
        }
        return true
    }

    private fun take(frame: ByteArray, length: Int) {
        val cmd = (frame[5].toInt() and 0xFF) or ((frame[6].toInt() and 0xFF) shl 8)
        if (cmd != 0x2001) return
        if (length == 2) {
            val key = keys[(frame[9].toInt() and 0xFF) or ((frame[10].toInt() and 0xFF) shl 8)] ?: return
            received += key
            apply(key.first, key.second)
        }
        notifier?.send(statusFrame())
    }

    private fun apply(property: String, value: Int) {
        when (property) {
            "ChairSwitch" -> {
                status[24] = if (value == 1) 3 else 0
                if (value == 0) status[16] = 0
            }
            "ProgramAuto" -> {
                status[16] = value
                status[24] = (status[24] and 0xF0) or 3
                status[2] = (20 * 60) and 0xFF
                status[3] = (20 * 60) shr 8
            }
            "SettingStrength3D", "AutoIntensity" -> status[120] = (status[120] and 0x07.inv()) or value
            "ChairPause" -> status[24] = (status[24] and 0x20.inv()) or (value shl 5)
        }
    }

    private fun statusFrame(): ByteArray {
        val head = byteArrayOf(0x55, 0xAA.toByte(), 0x03, 0x01, 0x00, 0x01, 0x20, 122, 0)
        return CrcUtil.setParamCRC(head + ByteArray(122) { status[it].toByte() })
    }

    companion object {
        const val NOTIFY = "0734594a-a8e7-4b1a-a6b1-cd5243059a57"
    }
}

/** Drops the process-wide device singletons (connected device, chair state), so later tests start unconnected. */
fun resetDeviceState() {
    for (name in listOf("com.rensadex.module.device.Single", "com.rensadex.module.device.ChairState", "com.rensadex.module.device.ChairInfo", "com.rensadex.module.device.BedState")) {
        Class.forName(name).getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }
}
