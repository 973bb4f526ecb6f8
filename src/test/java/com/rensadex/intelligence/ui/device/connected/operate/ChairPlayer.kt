/*
 * Simulates a chair, bed or neck device over the FastBle seam. onWrite either passes each write to
 * framing or reassembles 55 AA frames across writes and checks their CRC. It then routes frames by
 * command: the status command applies the asset's key codes to status and answers with a status
 * frame. Other commands are logged and handed to answer, which keepPrograms, answerData or a test
 * may replace. Tests read status, received, commands and frames to check what the app did. The
 * companion's factories preset the command, sizes, apply rules and framing for each kind of
 * device.
 */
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
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Plays a chair or bed of the 55 AA protocol on the FastBle seam: answers each frame of its status
 * command with a status frame, and applies the key codes of its command asset (a frame of cmdLength
 * data bytes) to that status.
 */
class ChairPlayer(
    private val name: String, private val mac: String, asset: String, private val cmd: Int,
    private val cmdLength: Int, statusSize: Int, private val apply: (IntArray, String, Int) -> Unit
) : SimulatedBleDevice {

    /**
     * Mutated by the apply lambda on each key and read whole by each status frame; tests may also
     * write bytes directly.
     */
    val status = IntArray(statusSize)
    /** Every property/value the chair received, in order. */
    val received = mutableListOf<Pair<String, Int>>()
    /** Every frame of another command (program writes...) the chair received: command and data bytes. */
    val commands = CopyOnWriteArrayList<Pair<Int, ByteArray>>()
    /**
     * Read from the asset once, at construction. The hex "command" strings become numeric codes,
     * and for a duplicate code associate keeps the last entry.
     */
    private val keys: Map<Long, Pair<String, Int>> =
        JsonParser.parseString(File("src/main/assets/command/$asset").readText()).asJsonArray.associate {
            val o = it.asJsonObject
            o["command"].asString.toLong(16) to (o["property"].asString to o["value"].asInt)
        }
    /** Answers the frames of the other commands (upgrade, versions): (target board, command, data) -> frames to notify back. */
    var answer: (Int, Int, List<Int>) -> List<ByteArray> = { _, _, _ -> emptyList() }
    /** The programs the chair holds (after [keepPrograms]): local id (240-244, or 245 tried) to service id. */
    val programs = ConcurrentSkipListMap<Int, Int>()
    /**
     * Holds bytes of a frame split across writes until its full length has arrived.
     */
    private var buffer = byteArrayOf()
    /**
     * Null until the app enables notify; until then every send is dropped by the safe calls.
     */
    private var notifier: SimulatedBleDevice.Notifier? = null
    /** Every frame the app wrote, as written. */
    val frames: MutableList<ByteArray> = java.util.concurrent.CopyOnWriteArrayList()
    /**
     * For chairs whose frames are not 55 AA: takes each written frame and returns the frame to
     * notify back, or null. Unset, frames are read as 55 AA.
     */
    var framing: ((ByteArray) -> ByteArray?)? = null
    /** How many of the next notify requests the chair refuses. */
    var refuseNotify = 0

    override fun getName() = name
    override fun getMac() = mac

    /**
     * One primary service, with the notify characteristic the app subscribes to and a write
     * characteristic for its frames.
     */
    override fun getServices(): List<BluetoothGattService> = listOf(
        BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(BluetoothGattCharacteristic(UUID.fromString(NOTIFY), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0))
            addCharacteristic(BluetoothGattCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_WRITE, 0))
        }
    )

    /**
     * Only NOTIFY can be subscribed. A null notifier is never refused, so disabling notify always
     * clears it.
     */
    override fun onNotify(serviceUuid: String, characteristicUuid: String, notifier: SimulatedBleDevice.Notifier?): Boolean {
        if (characteristicUuid != NOTIFY) return false
        if (notifier != null && refuseNotify > 0) { refuseNotify--; return false }
        this.notifier = notifier
        return true
    }

    override fun onWrite(serviceUuid: String, characteristicUuid: String, data: ByteArray): Boolean {
        frames += data
        // With framing set, the 55 AA buffer is bypassed and each write is answered on its own.
        framing?.let { a -> a(data)?.let { notifier?.send(it) }; return true }
        buffer += data
        // The nine header bytes plus two trailing check bytes make 11, the size of a frame with no
        // data.
        while (buffer.size >= 11) {
            // The data length is little-endian at bytes 7 and 8. For example, length 2 means a
            // 13-byte frame.
            val length = (buffer[7].toInt() and 0xFF) or ((buffer[8].toInt() and 0xFF) shl 8)
            if (buffer.size < length + 11) break
            val frame = buffer.copyOfRange(0, length + 11)
            buffer = buffer.copyOfRange(length + 11, buffer.size)
            // A frame failing the check is dropped with no reply, and parsing goes on with the
            // remaining bytes.
            if (CrcUtil.isPassCRC(frame, 2)) take(frame, length)
        }
        return true
    }

    private fun take(frame: ByteArray, length: Int) {
        // The command is little-endian at bytes 5 and 6. Byte 2 is passed on as the target board.
        val frameCmd = (frame[5].toInt() and 0xFF) or ((frame[6].toInt() and 0xFF) shl 8)
        if (frameCmd != cmd) {
            commands += frameCmd to frame.copyOfRange(9, 9 + length)
            answer(frame[2].toInt() and 0xFF, frameCmd, (0 until length).map { frame[9 + it].toInt() and 0xFF }).forEach { notifier?.send(it) }
            return
        }
        // Frames of another length get a status frame without touching status. A cmdLength frame
        // whose code is not in the asset returns before sending anything.
        if (length == cmdLength) {
            // The command bytes are the asset's code, low byte first.
            val code = (0 until length).fold(0L) { acc, i -> acc or ((frame[9 + i].toLong() and 0xFF) shl (8 * i)) }
            val key = keys[code] ?: return
            received += key
            apply(status, key.first, key.second)
        }
        notifier?.send(statusFrame())
    }

    /** Applies the asset's one-byte key [code] to the status, as a chair takes a key; a code the asset lacks is ignored. */
    fun press(code: Int) {
        // Masking takes a signed byte to its unsigned code. A frame byte 0x83 arrives as -125 and
        // looks up 0x83.
        val key = keys[code.toLong() and 0xFF] ?: return
        received += key
        apply(status, key.first, key.second)
    }

    /** A frame of board [from] answering [cmd] with [data]: the reply form of the command has its high bit set. */
    fun reply(from: Int, cmd: Int, data: List<Int>): ByteArray {
        // For example, cmd 0x6004 is written as 0x04 then 0xE0 (0x60 with the high bit set). Data
        // values are truncated to a byte.
        val head = byteArrayOf(0x55, 0xAA.toByte(), 0x03, from.toByte(), 0x00, cmd.toByte(), ((cmd shr 8) or 0x80).toByte(), data.size.toByte(), (data.size shr 8).toByte())
        return CrcUtil.setParamCRC(head + ByteArray(data.size) { data[it].toByte() })
    }

    /**
     * Answers as a chair that keeps programs: a local-program query (0x0247) with a bit per held slot
     * and each slot's service id from byte 8; program-write packages (0x0242, 0x0243: a 16-byte header
     * of type, local id, offset, total size, service id) with 0, keeping the program once its last
     * package lands; a clean (0x0241) with 0, dropping the slot.
     */
    fun keepPrograms() = answerData { command, d ->
        fun short(d: ByteArray, i: Int) = (d[i].toInt() and 0xFF) or ((d[i + 1].toInt() and 0xFF) shl 8)
        when (command) {
            0x0247 -> ByteArray(28).also { out ->
                programs.filterKeys { it in 240..244 }.forEach { (local, sid) ->
                    out[0] = (out[0].toInt() or (1 shl (local - 240))).toByte()
                    for (b in 0..3) out[8 + 4 * (local - 240) + b] = (sid shr (8 * b)).toByte()
                }
            }
            0x0242, 0x0243 -> {
                // The program is kept once offset plus the package's payload past its 16-byte
                // header reaches the total size. The service id joins the shorts at 8 (low) and 10
                // (high).
                if (short(d, 4) + d.size - 16 >= short(d, 6)) programs[short(d, 2)] = short(d, 8) or (short(d, 10) shl 16)
                byteArrayOf(0)
            }
            0x0241 -> { programs.remove(short(d, 2)); byteArrayOf(0) }
            else -> null
        }
    }

    /** Answers each frame of another command with the data [block] gives (null: no answer), in a frame of the same command. */
    fun answerData(block: (Int, ByteArray) -> ByteArray?) {
        // Unlike reply, these frames keep the command as received, without the high bit, and
        // always come from board 1.
        answer = { _, command, data -> block(command, ByteArray(data.size) { data[it].toByte() })?.let { listOf(frame(command, it)) } ?: emptyList() }
    }

    private fun frame(command: Int, data: ByteArray): ByteArray {
        val head = byteArrayOf(0x55, 0xAA.toByte(), 0x03, 0x01, 0x00, command.toByte(), (command shr 8).toByte(), data.size.toByte(), (data.size shr 8).toByte())
        return CrcUtil.setParamCRC(head + data)
    }

    private fun statusFrame(): ByteArray {
        // Each status value is truncated to its low byte.
        val head = byteArrayOf(0x55, 0xAA.toByte(), 0x03, 0x01, 0x00, cmd.toByte(), (cmd shr 8).toByte(), status.size.toByte(), (status.size shr 8).toByte())
        return CrcUtil.setParamCRC(head + ByteArray(status.size) { status[it].toByte() })
    }

    companion object {
        /** A standard chair: 0x2001 polls and two-byte commands, a 122-byte status. */
        fun standard(name: String, mac: String = "C0:00:00:00:00:39") = ChairPlayer(name, mac, "Standard.json", 0x2001, 2, 122) { status, property, value ->
            when (property) {
                "ChairSwitch" -> {
                    status[24] = if (value == 1) 3 else 0
                    // Switching off also clears the program byte.
                    if (value == 0) status[16] = 0
                }
                "ProgramAuto" -> {
                    status[16] = value
                    // The high nibble of byte 24 is kept and the low nibble set to 3, the same
                    // value ChairSwitch 1 gives.
                    status[24] = (status[24] and 0xF0) or 3
                    // 1200 seconds, little-endian: 0xB0 in byte 2 and 0x04 in byte 3.
                    status[2] = (20 * 60) and 0xFF
                    status[3] = (20 * 60) shr 8
                }
                "SettingStrength3D", "AutoIntensity" -> status[120] = (status[120] and 0x07.inv()) or value
                "ChairPause" -> status[24] = (status[24] and 0x20.inv()) or (value shl 5)
                "Sleep" -> status[101] = (status[101] and 0x10.inv()) or (value shl 4)
                "SettingZeroGravity" -> status[32] = (status[32] and 0x03.inv()) or value
                "SettingVolume" -> status[108] = (status[108] and 0x0F.inv()) or value
                "SettingRgb" -> status[119] = (status[119] and 0x08.inv()) or (value shl 3)
                // The foot roller: bit 0 on, bits 1-3 its speed.
                "SettingSpeedWheel" -> status[35] = (value shl 1) or (if (value > 0) 1 else 0)
                // The shoulder, back, waist and hip speeds: three bits each from bit 3 of bytes 120-121.
                "SettingMassageSpeedAreaAll" -> {
                    // 0x1248 has bits 3, 6, 9 and 12 set, so multiplying copies the three-bit
                    // value into each field. Value 5 gives 0x5B68: 0x68 in byte 120 beside its
                    // kept low three bits, and 0x5B in byte 121 beside its kept bit 7.
                    status[120] = (status[120] and 0x07) or ((value * 0x1248) and 0xF8)
                    status[121] = (status[121] and 0x80) or ((value * 0x1248) shr 8)
                }
            }
        }

        /** An MS bed: 0x2301 polls and four-byte commands, a 54-byte status. */
        fun bed(name: String, mac: String = "C0:00:00:00:05:00") = ChairPlayer(name, mac, "BedMS.json", 0x2301, 4, 54) { status, property, value ->
            when (property) {
                "PowerState" -> status[6] = (status[6] and 0x04.inv()) or (value shl 2)
                "intelligenceMode" -> { status[0] = value; status[2] = 1800 and 0xFF; status[3] = 1800 shr 8 }
                "SettingVolume" -> status[12] = value
                "SettingVibrate" -> status[16] = value
                "MusicBleSwitch" -> status[48] = (status[48] and 0x04.inv()) or (value shl 2)
            }
        }

        /** A long-technology A60: 0x0224 polls and two-byte commands, a 36-byte status. */
        fun long(name: String) = ChairPlayer(name, "C0:00:00:00:00:60", "Long.json", 0x0224, 2, 36) { status, property, value ->
            when (property) {
                "ChairSwitch" -> status[6] = if (value == 1) 2 else 0
                "ProgramAuto" -> { status[12] = value; status[3] = (20 * 60) shr 8; status[4] = (20 * 60) and 0xFF }
                "SettingHeatBack" -> status[2] = (status[2] and 0x38.inv()) or (value shl 3)
                "SettingMassageTime" -> { status[3] = (value * 60) shr 8; status[4] = (value * 60) and 0xFF }
                "ChairPause" -> status[14] = value
            }
        }

        /**
         * A normal-technology chair: takes F0 83 key check F1 and answers each with its 15-byte
         * status between F0 and check, F1.
         */
        fun normal(name: String) = ChairPlayer(name, "C0:00:00:00:68:80", "Normal.json", 0, 1, 15) { status, property, value ->
            when (property) {
                "ChairSwitch" -> status[7] = if (value == 1) 2 else 0
                "ProgramAuto" -> { status[13] = value shl 2; status[4] = (20 * 60) / 128; status[5] = (20 * 60) % 128 }
                "SettingZeroGravity" -> status[10] = (value and 1) shl 6
                // Only the whole body: bit 4 of the air area field (bits 2..6).
                "AirBag" -> status[12] = if (value == 1) 16 shl 2 else 0
                "SettingSpeedWheel" -> status[6] = value shl 5
            }
        }.apply {
            // Only a five-byte frame starting F0 is taken as a key, at byte 2. Every write gets
            // the 17-byte reply, which carries status[1..14] at the same indices and never sends
            // status[0]. The check at 15 is computed while byte 15 is still 0.
            framing = { frame ->
                if (frame.size == 5 && frame[0] == 0xF0.toByte()) press(frame[2].toInt())
                val out = ByteArray(17) { if (it in 1..14) status[it].toByte() else 0 }
                out[0] = 0xF0.toByte(); out[16] = 0xF1.toByte()
                out.also { it[15] = CrcUtil.getNormalCheckSum(it) }
            }
        }

        /**
         * A K10-series neck device: takes AA 55 mode 03 key 00 00 check (mode 06: a poll), answers
         * 55 AA switch mode-1 strength heat voice time(2) check; the check makes the bytes sum to 0.
         */
        fun k10(name: String, mac: String = "C0:00:00:00:10:01") = ChairPlayer(name, mac, "Small.json", 0, 1, 7) { status, property, value ->
            when (property) {
                "ChairSwitch" -> { status[0] = value; status[5] = (15 * 60 * value) shr 8; status[6] = (15 * 60 * value) and 0xFF }
                "PulseMode" -> status[1] = value - 1
                "PulseStrength" -> status[2] = value
            }
        }.apply {
            // An eight-byte frame whose byte 2 is not 0x06 is taken as a key, at byte 4. The reply
            // is 55 AA and status[0..6], then the negated sum, so the ten bytes add to 0 modulo
            // 256.
            framing = { frame ->
                if (frame.size == 8 && frame[2].toInt() != 0x06) press(frame[4].toInt())
                val out = byteArrayOf(0x55, 0xAA.toByte()) + ByteArray(7) { status[it].toByte() }
                out + (-out.sum()).toByte()
            }
        }

        /**
         * A K20-series neck device: takes FE mode 01 key check (FE 06 01 00 05 check: a poll), the
         * check the bytes' sum; while on it answers FE 00 00 mode-2 strength heat voice min sec check.
         */
        fun k20(name: String) = ChairPlayer(name, "C0:00:00:00:20:01", "Small.json", 0, 1, 7) { status, property, value ->
            when (property) {
                "ChairSwitch" -> { status[0] = value; status[5] = 15 * value }
                "PulseMode" -> status[1] = value - 2
            }
        }.apply {
            // Any five-byte frame is a key, at byte 3. While status[0] is 0 the reply is null and
            // nothing is notified. When on, status[1..6] follow FE 00 00, then their byte sum.
            framing = { frame ->
                if (frame.size == 5) press(frame[3].toInt())
                if (status[0] == 1) {
                    val out = byteArrayOf(0xFE.toByte(), 0, 0) + ByteArray(6) { status[it + 1].toByte() }
                    out + out.sum().toByte()
                } else null
            }
        }

        /**
         * A T20 waist device: takes frames as the K20 and answers FE 00 00 strength vibration heat
         * voice 00 time(2); its switch key toggles.
         */
        fun t20(name: String) = ChairPlayer(name, "C0:00:00:00:20:20", "Small.json", 0, 1, 10) { status, property, _ ->
            if (property == "ChairSwitch") {
                // The value is ignored: each switch key flips status[0] and sets 15 minutes or 0
                // in seconds, big-endian at 8 and 9.
                status[0] = 1 - status[0]
                status[8] = (15 * 60 * status[0]) shr 8; status[9] = (15 * 60 * status[0]) and 0xFF
            }
        }.apply {
            // Every write is answered, with status[3..9] after FE 00 00 and no check byte.
            framing = { frame ->
                if (frame.size == 5) press(frame[3].toInt())
                byteArrayOf(0xFE.toByte(), 0, 0) + ByteArray(7) { status[it + 3].toByte() }
            }
        }

        /**
         * The one characteristic onNotify accepts.
         */
        const val NOTIFY = "0734594a-a8e7-4b1a-a6b1-cd5243059a57"
    }
}

/** Disconnects the app from [player] and forgets it, then drops the device singletons. */
fun unplug(player: SimulatedBleDevice) {
    if (Single.get().isDeviceInitialized()) Single.get().connectDevice.disconnectDevice()
    BleManager.getInstance().removeDevice(player)
    ShadowLooper.idleMainLooper()
    resetDeviceState()
}

/** Drops the process-wide device singletons (connected device, chair state), so later tests start unconnected. */
fun resetDeviceState() {
    // Sets each object's static INSTANCE field to null by reflection, so the next get() in a later
    // test builds a new one.
    for (name in listOf("com.rensadex.module.device.Single", "com.rensadex.module.device.ChairState", "com.rensadex.module.device.ChairInfo", "com.rensadex.module.device.BedState")) {
        Class.forName(name).getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }
}

/** Connects the device titled [title] to [player] as the app's connect screens do (Ble.connect, then initDevice and state 2). */
fun connectAsTheApp(player: ChairPlayer, title: String) {
    BleManager.getInstance().addDevice(player)
    val device = SupportDevice.support.first { it.title == title }
    Single.get().connectDevice = device
    // A BleDevice for the player's mac with a fixed -60 RSSI and no scan record.
    val bleDevice = BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(player.mac), player.name, player.mac, -60, null)
    var connected = false
    // A screen of an earlier test may still clear Ble's queue (its delayed notify and success steps)
    // while this connects: then the link is dropped and made again.
    for (attempt in 1..3) {
        // A connect failure throws at once; success mirrors the app's connect screens by
        // initialising the device and setting state 2.
        Ble.get().connect(BluetoothItem(bleDevice = bleDevice), {}, { throw AssertionError(it.toString()) }, {
            device.mac = player.mac
            device.bleMac = player.mac
            device.initDevice()
            DeviceConnectManagerUtil.bleConnectValue = 2
            connected = true
        }, true, device as com.rensadex.module.device.base.BleDevice)
        // waitFor throws when it times out; runCatching turns that into another attempt after
        // dropping every link.
        if (runCatching { waitFor(4000) { connected } }.isSuccess) return
        BleManager.getInstance().disconnectAllDevice()
        ShadowLooper.idleMainLooper()
    }
    // Reached only after all three attempts time out.
    throw AssertionError("${player.name} did not connect")
}

/** Runs the main looper (and the app's IO threads) until [condition] holds. */
fun waitFor(timeoutMs: Long = 8000, condition: () -> Boolean) {
    // The timeout is wall-clock time, while each round advances the main looper by 100 ms.
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The short real sleep gives the app's background threads time to post their results.
        Thread.sleep(20)
    }
}
