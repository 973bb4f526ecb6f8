/*
 * Queues command frames for the T20 series chair and writes them over BLE from a coroutine loop on
 * the IO dispatcher, one frame every 500 ms. sendData appends a one-byte additive checksum and
 * adds the frame to a synchronized list. Whenever the list is empty after a tick, the loop queues
 * a fixed frame, so a frame still goes out each period.
 */
package com.rensadex.module.device.function.transmit.send

import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.lib_ble.Ble
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * @description t20系列按摩椅 ble-发送指令
 */
class T20SeriesSender : BleSender {

    private var scope: CoroutineScope? = null
    /**
     * Only the loop removes entries, so the size check it makes still holds when it calls
     * removeFirst.
     */
    private val sendDataPool: MutableList<ByteArray> = Collections.synchronizedList(mutableListOf<ByteArray>())

    init {
        startLoop(500)
    }


    /**
     * This sender does not use the callback.
     */
    override fun sendCommand(datas: List<Int>, callback: SendResponseCallBack?) {
        sendData(datas)
    }

    fun sendData(datas: List<Int>) {
        // An empty list queues nothing, not even a checksum byte.
        if (datas.isEmpty()) return
        sendDataPool.add(getSmallCrc(ByteUtil.intsToBytes(datas.toMutableList().toIntArray())))
    }

    private fun getSmallCrc(data: ByteArray): ByteArray {
        val result = ByteArray(data.size + 1)
        var sum: Byte = 0

        for (i in data.indices) {
            result[i] = data[i]
            // Byte addition wraps, so the checksum is the byte sum modulo 256: FE 06 01 00 05 sums
            // to 266, which gives 0x0A.
            sum = (sum + data[i]).toByte()
        }

        val crc: Byte = (sum.toInt() and 0xFF).toByte()

        result[result.size - 1] = crc
        logv("校验数据包：" + ByteUtil.formatHexString(result, true), "发送参数")
        return result
    }

    private fun startLoop(period: Long) {
        scope = scope?.let {
            it
        } ?: CoroutineScope(Dispatchers.IO)
        scope!!.launch {
            while (isActive) {// 利用isActive控制协程的状态
                try {
                    if (sendDataPool.size > 0) {
                        Ble.get().setData(sendDataPool.removeFirst())
                    }
                    if (sendDataPool.isEmpty()) {
                        sendData(listOf(0xFE, 0x06, 0x01, 0x00, 0x05))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (e is CancellationException) {// 捕获取消异常并重新抛出
                        throw e
                    }
                }

                delay(period)
            }
        }
    }

    override fun onFinish() {
        scope?.cancel()
        scope = null
    }

    /**
     * Does nothing, so the polling in this sender cannot be paused.
     */
    override fun pauseLooper(enable: Boolean) {

    }
}
