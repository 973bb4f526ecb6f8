/*
 * Queues command frames for a standard BLE chair and writes them one at a time through the Ble
 * singleton, from a coroutine loop on the IO dispatcher. sendData writes a rolling index into
 * position 4, passes the frame through CrcUtil.setParamCRC and appends it to sendDataPool. Each
 * tick the loop sends the oldest frame, and while isLoop is set it queues a poll frame whenever
 * the pool is empty. Both sides lock the instance monitor when they touch the pool. Construction
 * starts the loop and queues a local program query one second later.
 */
package com.rensadex.module.device.function.transmit.send

import android.os.Handler
import android.os.Looper
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.lib_base.util.CrcUtil
import com.rensadex.lib_ble.Ble
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.technology.StandardConstant
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * @description 标准ble-发送指令
 */
class StandardBleSender : BleSender {

    private var scope: CoroutineScope? = null
    var wrIndexNum = 1
    private val sendDataPool = mutableListOf<ByteArray>()
    var isLoop = true
    /**
     * Read only when init starts the loop, so later changes do not alter the running period.
     */
    var interval = 250L

    init {
        startLoop(interval)
        // Posts to the Looper of the constructing thread, so the object must be built on a thread
        // that has one; otherwise myLooper() is null and this throws.
        Handler(Looper.myLooper()!!).postDelayed({
            getLocalPrograms()
        }, 1000L)
    }

    override fun onFinish() {
        scope?.cancel()
        scope = null
    }

    override fun sendCommand(datas: List<Int>, callback: SendResponseCallBack?) {
        sendData(datas, callback)
    }

    @Synchronized
    private fun sendData(datas: List<Int>, callback: SendResponseCallBack? = null) {
        // The zero check runs before masking, so the 256 left after index 255 is written as 0
        // once, and counting then resumes at 1.
        if (wrIndexNum == 0) {
            wrIndexNum = 1
        }
        wrIndexNum = wrIndexNum and 0xFF
        // datas needs at least five entries, or set(4, …) throws.
        val tempD = datas.toMutableList().apply {
            set(4, wrIndexNum++)
        }
        val setParamCRC = CrcUtil.setParamCRC(
            ByteUtil.intsToBytes(
                tempD.toIntArray()
            )
        )
        logv("生成之后需要发送的指令，放入数据池之前：${ByteUtil.bytesToHexString(setParamCRC)}}", "发送数据")
        if (callback != null)
            // Replaces the callback held by Ble; a null callback leaves it untouched.
            Ble.get().setOnResponseCallback(callback)
        sendDataPool.add(setParamCRC)
    }

    private fun startLoop(period: Long) {
        scope = scope?.let {
            it
        } ?: CoroutineScope(Dispatchers.IO)
        scope!!.launch {
            while (isActive) {// 利用isActive控制协程的状态
                try {
                    val frame = synchronized(this@StandardBleSender) { sendDataPool.removeFirstOrNull() }
                    if (frame != null) {
                        Ble.get().setData(frame)
                    }
                    // With nothing pending, a poll frame is queued and goes out on the next tick.
                    if (synchronized(this@StandardBleSender) { sendDataPool.isEmpty() } && isLoop) {
                        sendData(
                            listOf(
                                ChairConstant.HEADER[0],
                                ChairConstant.HEADER[1],
                                1,
                                ChairConstant.LOCAL_ADDRESS,
                                0,
                               StandardConstant.cmd[1].toInt(),
                               StandardConstant.cmd[0].toInt(),
                                0,
                                0
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The broad catch would otherwise swallow cancellation and keep the loop alive
                    // after onFinish.
                    if (e is CancellationException) {// 捕获取消异常并重新抛出
                        throw e
                    }
                }
                // While polling is paused the loop skips the interval, so queued frames go out
                // back to back.
                if (isLoop) {
                    delay(period)
                } else
                    delay(0)
            }
        }
    }

    override fun pauseLooper(enable: Boolean) {
        isLoop = enable
    }

    fun getLocalPrograms() {
        sendData(
            listOf(
                ChairConstant.HEADER[0],
                ChairConstant.HEADER[1],
                1,
                ChairConstant.LOCAL_ADDRESS,
                0,
                ChairConstant.CMD_QUERY_LOCAL_PRO[1].toInt(),
                ChairConstant.CMD_QUERY_LOCAL_PRO[0].toInt(),
                0,
                0
            )
        )
    }

}
