package com.rensadex.intelligence

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import com.clj.fastble.BleManager
import com.clj.fastble.SimulatedBleDevice
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.lib_base.util.CrcUtil
import com.rensadex.lib_ble.Ble
import com.rensadex.lib_ble.BlueType
import com.rensadex.lib_ble.BluetoothItem
import com.rensadex.lib_net.constant.token
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.BleDevice
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.shadows.ShadowLooper

/**
 * Plays a standard-protocol chair on the FastBle stand-in: takes the frames the app writes and
 * answers each with [answer] (cmd, payload) -> reply payload, or no reply for null.
 */
class TestChair(private val name: String, private val mac: String = "A4:C1:38:00:00:01") : SimulatedBleDevice {

    /** Frames received: command (0x0243...) and payload. */
    val frames = CopyOnWriteArrayList<Pair<Int, List<Int>>>()

    /** The state the chair reports to the 0x2001 query (122 bytes, byte 109: massage time 10 min). */
    val state = MutableList(122) { 0 }.also { it[109] = 10 }

    var answer: (Int, List<Int>) -> List<Int>? = { cmd, payload ->
        when (cmd) {
            0x2001 -> if (payload.isEmpty()) state else null    // 状态查询
            0x0242, 0x0243 -> listOf(0)                      // 写入/体验程序包: 成功
            0x0247 -> List(8 + 4 * 5) { 0 }                  // 本地程序: 全部空闲
            else -> null
        }
    }

    private var notifier: SimulatedBleDevice.Notifier? = null
    private var buffer = byteArrayOf()

    override fun getName() = name
    override fun getMac() = mac

    override fun getServices(): List<BluetoothGattService> = listOf(
        BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(BluetoothGattCharacteristic(UUID.fromString("0734594a-a8e7-4b1a-a6b1-cd5243059a57"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ))
            addCharacteristic(BluetoothGattCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        })

    override fun onNotify(serviceUuid: String, characteristicUuid: String, notifier: SimulatedBleDevice.Notifier?): Boolean {
        this.notifier = notifier
        return true
    }

    override fun onWrite(serviceUuid: String, characteristicUuid: String, data: ByteArray): Boolean {
        buffer += data
        while (buffer.size >= 11) {
            val start = (0 until buffer.size - 1).firstOrNull { buffer[it] == 0x55.toByte() && buffer[it + 1] == 0xAA.toByte() } ?: break
            val length = (buffer[start + 7].toInt() and 0xFF) or ((buffer[start + 8].toInt() and 0xFF) shl 8)
            if (buffer.size < start + length + 11) break
            val frame = buffer.copyOfRange(start, start + length + 11).map { it.toInt() and 0xFF }
            buffer = buffer.copyOfRange(start + length + 11, buffer.size)
            val cmd = (frame[6] shl 8) or frame[5]
            val payload = frame.subList(9, 9 + length)
            frames.add(cmd to payload)
            answer(cmd, payload)?.let { send(cmd, it) }
        }
        return true
    }

    /** Notifies a frame from the chair to the app (target 0x03, the app's address). */
    fun send(cmd: Int, payload: List<Int>) {
        val head = listOf(0x55, 0xAA, 0x03, 0x01, 0, cmd and 0xFF, cmd shr 8, payload.size and 0xFF, payload.size shr 8)
        notifier?.send(CrcUtil.setParamCRC((head + payload).map { it.toByte() }.toByteArray()))
    }

    /** Connects [device] to this chair the way BleConnectActivity does and leaves it connected (state 2). */
    fun connect(device: BleDevice) {
        BleManager.getInstance().addDevice(this)
        Single.get().connectDevice = device
        var connected = false
        val bd = com.clj.fastble.data.BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac), name, mac, -60, null)
        Ble.get().connect(BluetoothItem(BlueType.LE, bd), {}, { throw AssertionError("connect fail: $it") }, { connected = true },
            true, device)
        waitFor { connected }
        device.deviceName = name
        device.mac = mac
        device.initDevice()
        DeviceConnectManagerUtil.bleConnectValue = 2
    }

    fun disconnect() {
        BleManager.getInstance().removeDevice(this)
        ShadowLooper.idleMainLooper()
    }
}

/** Logs in the way the app keeps its login: the token in memory and in the preference FlashActivity reads. */
fun AppTest.logIn(phone: String = "13800000000"): String {
    server.addUser(phone)
    token = server.login(phone)
    RensadexApplication.CONTEXT.putSpValue("user_tokenrelease", token)
    return token
}

/** Runs the main looper (and its clock) until [done] holds, failing after [seconds]. */
fun waitFor(seconds: Int = 15, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}
