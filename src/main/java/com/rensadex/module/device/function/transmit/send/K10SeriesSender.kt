/*
 * Turns integer command lists into byte packets with a one-byte checksum and queues them. A
 * coroutine on the IO dispatcher then writes one packet to the Bluetooth layer every 500 ms. The
 * loop starts when the object is constructed and runs until onFinish cancels its scope. Whenever
 * the queue is empty after a write, the loop queues a fixed frame built from SmallConstant values,
 * so every tick has a packet to send. sendCommand ignores its callback, and pauseLooper does
 * nothing.
 */
package com.rensadex.module.device.function.transmit.send

import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.lib_ble.Ble
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.small.SmallConstant
import java.util.concurrent.CancellationException
import kotlin.experimental.inv
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class K10SeriesSender : BleSender {

    private var scope: CoroutineScope? = null
    /**
     * Shared between callers and the loop coroutine; every read and write happens inside
     * synchronized on this list.
     */
    private val sendDataPool = ArrayList<ByteArray>()
    init {
        startLoop(500L)
    }
    override fun sendCommand(datas: List<Int>, callback: SendResponseCallBack?) {
        sendData(datas)
    }
    private fun sendData(datas: List<Int>) {
        // An empty list queues nothing at all, not even a checksum byte.
        if (datas.isEmpty()) return
        val temp = datas.toMutableList()
        val data = ByteUtil.intsToBytes(temp.toIntArray())
        val dataPackage = getSmallCrc(data)
        synchronized(sendDataPool) { sendDataPool.add(dataPackage) }
    }

    /**
     * 获取crc验证的数据流
     */
    private fun getSmallCrc(data: ByteArray): ByteArray {
        var sum: Byte = 0
        val newData = ByteArray(data.size + 1)
        var index = 0
        for (b in data) {
            newData[index] = b
            // The sum wraps modulo 256 through toByte.
            sum = (sum + b).toByte()
            index++
        }
        val bt = 1
        // 校验值为累加和取反加一
        val int = (sum.inv() + bt) and 0xFF
        newData[data.size] = int.toByte()
        return newData
    }

    private fun startLoop(period: Long) {
        // 按 period 周期循环发送
        val corotineScope = CoroutineScope(Dispatchers.IO)
        corotineScope.launch {
            while (isActive) {
                try {
                    // The packet is taken under the lock but written outside it, so callers are
                    // not blocked during the Bluetooth write.
                    val data = synchronized(sendDataPool) { sendDataPool.removeFirstOrNull() }
                    if (data != null) {
                        Ble.get().setData(data)
                    }
                    if (synchronized(sendDataPool) { sendDataPool.isEmpty() }) {
                        sendData(
                            mutableListOf(
                                SmallConstant.header[1],SmallConstant.header[0],
                                0x06,
                                SmallConstant.localAddress,
                                 0x00,
                                0x00,
                                0x00
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Cancellation is rethrown so that onFinish actually ends the while loop
                    // instead of being logged and swallowed.
                    if (e is CancellationException) throw e
                }
                delay(period)
            }
        }
        scope = corotineScope
    }

    /**
     * startLoop is only called from init, so the loop cannot restart after this; commands queued
     * later are never written.
     */
    override fun onFinish() {
        if (scope != null) {
            scope?.cancel()
        }
        scope = null
    }
    override fun pauseLooper(enable: Boolean) {}
}
