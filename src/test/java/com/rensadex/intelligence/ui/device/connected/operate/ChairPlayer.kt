package com.rensadex.intelligence.ui.device.connected.operate

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothAdapter
import com.clj.fastble.BleManager
import com.clj.fastble.SimulatedBleDevice
import com.clj.fastble.data.BleDevice
import com.rensadex.lib_ble.Ble
import com.rensadex.lib_ble.BluetoothItem
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.SupportDevice
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.google.gson.JsonParser
import com.rensadex.lib_base.util.CrcUtil
import java.io.File
import java.util.UUID

/**
 * Plays a chair or bed of the 55 AA protocol on the FastBle seam: answers each frame of its status
 * command with a status frame, and applies the key codes of its command asset (a frame of cmdLength
 * data bytes) to that status.
 */
class ChairPlayer(
    private val name: String, private val mac: String, asset: String, private val cmd: Int,
    private val cmdLength: Int, statusSize: Int, private val apply: (IntArray, String, Int) -> Unit
) : SimulatedBleDevice {

    val status = IntArray(statusSize)
    /** Every property/value the chair received, in order. */
    val received = mutableListOf<Pair<String, Int>>()
    private val keys: Map<Long, Pair<String, Int>> =
        JsonParser.parseString(File("src/main/assets/command/$asset").readText()).asJsonArray.associate {
            val o = it.asJsonObject
            o["command"].asString.toLong(16) to (o["property"].asString to o["value"].asInt)
        }
    /** Answers the frames of the other commands (upgrade, versions): (target board, command, data) -> frames to notify back. */
    var answer: (Int, Int, List<Int>) -> List<ByteArray> = { _, _, _ -> emptyList() }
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
        val frameCmd = (frame[5].toInt() and 0xFF) or ((frame[6].toInt() and 0xFF) shl 8)
        if (frameCmd != cmd) {
            answer(frame[2].toInt() and 0xFF, frameCmd, (0 until length).map { frame[9 + it].toInt() and 0xFF }).forEach { notifier?.send(it) }
            return
        }
        if (length == cmdLength) {
            // The command bytes are the asset's code, low byte first.
            val code = (0 until length).fold(0L) { acc, i -> acc or ((frame[9 + i].toLong() and 0xFF) shl (8 * i)) }
            val key = keys[code] ?: return
            received += key
            apply(status, key.first, key.second)
        }
        notifier?.send(statusFrame())
    }


    /** A frame of board [from] answering [cmd] with [data]: the reply form of the command has its high bit set. */
    fun reply(from: Int, cmd: Int, data: List<Int>): ByteArray {
        val head = byteArrayOf(0x55, 0xAA.toByte(), 0x03, from.toByte(), 0x00, cmd.toByte(), ((cmd shr 8) or 0x80).toByte(), data.size.toByte(), (data.size shr 8).toByte())
        return CrcUtil.setParamCRC(head + ByteArray(data.size) { data[it].toByte() })
    }

    private fun statusFrame(): ByteArray {
        val head = byteArrayOf(0x55, 0xAA.toByte(), 0x03, 0x01, 0x00, cmd.toByte(), (cmd shr 8).toByte(), status.size.toByte(), (status.size shr 8).toByte())
        return CrcUtil.setParamCRC(head + ByteArray(status.size) { status[it].toByte() })
    }

    companion object {
        /** A standard chair: 0x2001 polls and two-byte commands, a 122-byte status. */
        fun standard(name: String, mac: String = "C0:00:00:00:00:39") = ChairPlayer(name, mac, "Standard.json", 0x2001, 2, 122) { status, property, value ->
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

        /** An MS bed: 0x2301 polls and four-byte commands, a 54-byte status. */
        fun bed(name: String, mac: String = "C0:00:00:00:05:00") = ChairPlayer(name, mac, "BedMS.json", 0x2301, 4, 54) { status, property, value ->
            when (property) {
                "PowerState" -> status[6] = (status[6] and 0x04.inv()) or (value shl 2)
                "intelligenceMode" -> { status[0] = value; status[2] = 1800 and 0xFF; status[3] = 1800 shr 8 }
            }
        }

        const val NOTIFY = "0734594a-a8e7-4b1a-a6b1-cd5243059a57"
    }
}

/** Drops the process-wide device singletons (connected device, chair state), so later tests start unconnected. */
fun resetDeviceState() {
    for (name in listOf("com.rensadex.module.device.Single", "com.rensadex.module.device.ChairState", "com.rensadex.module.device.ChairInfo", "com.rensadex.module.device.BedState")) {
        Class.forName(name).getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }
}

/** Connects the device titled [title] to [player] as the app's connect screens do (Ble.connect, then initDevice and state 2). */
fun connectAsTheApp(player: ChairPlayer, title: String) {
    BleManager.getInstance().addDevice(player)
    val device = SupportDevice.support.first { it.title == title }
    Single.get().connectDevice = device
    val bleDevice = BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(player.mac), player.name, player.mac, -60, null)
    var connected = false
    Ble.get().connect(BluetoothItem(bleDevice = bleDevice), {}, { throw AssertionError(it.toString()) }, {
        device.mac = player.mac
        device.bleMac = player.mac
        device.initDevice()
        DeviceConnectManagerUtil.bleConnectValue = 2
        connected = true
    }, true, device as com.rensadex.module.device.base.BleDevice)
    waitFor { connected }
}

/** Runs the main looper (and the app's IO threads) until [condition] holds. */
fun waitFor(timeoutMs: Long = 8000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}
