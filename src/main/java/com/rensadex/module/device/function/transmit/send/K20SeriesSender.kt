/*
 * Same queued 500 ms send loop as the K10 sender, but the checksum byte is the plain byte sum, and
 * the packet is logged before it is queued. When the queue empties, the loop refills it with a
 * fixed five-byte frame. sendData is public here, so callers can also queue packets directly.
 * onFinish cancels the loop permanently, and pauseLooper does nothing.
 */
package com.rensadex.module.device.function.transmit.send

import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.lib_ble.Ble
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class K20SeriesSender: BleSender {
    private var scope: CoroutineScope? = null
    /**
     * Accessed from callers and from the loop coroutine, always inside synchronized on this list.
     */
    private val sendDataPool = ArrayList<ByteArray>()
    init {
        startLoop(500L)
    }

    override fun sendCommand(datas: List<Int>, callback: SendResponseCallBack?) {
        sendData(datas)
    }

    fun sendData(datas: List<Int>) {
        // An empty list is dropped without queuing anything.
        if (datas.isEmpty()) return
        val temp = datas.toMutableList()
        val data = ByteUtil.intsToBytes(temp.toIntArray())
        val dataPackage:ByteArray = getSmallCrc(data)
        synchronized(sendDataPool) { sendDataPool.add(dataPackage) }
    }

    private fun getSmallCrc(data: ByteArray): ByteArray {
        var sum: Byte = 0
        val newData:ByteArray = ByteArray(data.size + 1)
        var index:Int = 0
        for (b in data) {
            newData[index] = b
            sum = (sum + b).toByte()
            index++
        }
        // 校验值为累加和
        val int = sum.toInt() and 0xFF
        // Example with the idle frame: 0xFE + 0x06 + 0x01 + 0x00 + 0x05 = 0x10A, which is kept as
        // 0x0A and appended as the sixth byte.
        newData[data.size] = int.toByte()
        logv("校验数据包："+ ByteUtil.formatHexString(newData, true), "发送参数")
        return newData
    }



    private fun startLoop(period: Long) {
        // 按 period 周期循环发送
        val corotineScope = CoroutineScope(Dispatchers.IO)
        corotineScope.launch {
            while (isActive) {
                try {
                    // Dequeue under the lock, then write outside it so senders are not held up by
                    // the Bluetooth call.
                    val data = synchronized(sendDataPool) { sendDataPool.removeFirstOrNull() }
                    if (data != null) {
                        Ble.get().setData(data)
                    }
                    // Refilling only when the queue is empty means real commands are always sent
                    // before the next idle frame.
                    if (synchronized(sendDataPool) { sendDataPool.isEmpty() }) {
                        sendData(
                            mutableListOf(
                                0xFE,
                                0x06,
                                0x01,
                                0x00,
                                0x05
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Rethrowing lets cancellation from onFinish stop the loop.
                    if (e is CancellationException) throw e
                }
                delay(period)
            }
        }
        scope = corotineScope
    }


    override fun onFinish() {
        if (scope != null) {
            scope?.cancel()
        }
        scope = null
    }
    override fun pauseLooper(enable: Boolean) {}
}
