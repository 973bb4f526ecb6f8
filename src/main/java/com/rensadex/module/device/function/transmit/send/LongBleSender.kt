/*
 * Queues commands after stamping a rolling sequence number into byte 4 and appending a CRC from
 * CrcUtil. A coroutine on the IO dispatcher drains the queue every 250 ms. While isLoop is true,
 * an empty queue is refilled with a polling frame built from LongConstant.cmd. The constructor
 * starts the loop and posts a local-program query one second later on the calling thread's Looper.
 * It therefore must run on a thread that has a Looper, or myLooper()!! throws. pauseLooper toggles
 * polling, and onFinish cancels the loop for good.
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
import com.rensadex.module.device.technology.LongConstant
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LongBleSender : BleSender {

    private var scope: CoroutineScope? = null
    /**
     * Sequence counter shared by all queued packets and read and written only inside the pool
     * lock; it starts at 1.
     */
    var wrIndexNum = 0x01
    var isLoop = true
    /**
     * Read only once, at construction; changing it later does not change the loop period.
     */
    var interval = 250L
    private val sendDataPool = ArrayList<ByteArray>()
    /**
     * Order matters: the loop must already be running so the delayed query posted here gets
     * drained.
     */
    init {
        startLoop(interval)  //启动线程
        //启动循环请求后获取一次本地模式
        Handler(Looper.myLooper()!!).postDelayed({
            getLocalPrograms()
        }, 1000)
    }

    override fun sendCommand(datas: List<Int>, callback: SendResponseCallBack?) {
        sendData(datas,callback)
    }


    private fun sendData(datas: List<Int>, callback: SendResponseCallBack? = null) {
        // The whole build runs under the lock, so sequence numbers increase in the same order the
        // packets enter the queue.
        synchronized(sendDataPool) {
        if (wrIndexNum == 0) wrIndexNum = 1
        wrIndexNum = wrIndexNum and 0xFF
        val list = datas.toMutableList()
        // Every command list needs at least five entries, because byte 4 is overwritten here; the
        // caller's value at that index is discarded.
        list[4] = wrIndexNum++
        val byteArray = ByteUtil.intsToBytes(list.toIntArray())
        val dataPackage = CrcUtil.setParamCRC(byteArray)
        // The callback is installed on the shared Ble instance when the packet is queued, not when
        // it is written, and it replaces any earlier callback.
        if (callback != null) {
            Ble.get().setOnResponseCallback(callback)
        }
        sendDataPool.add(dataPackage)
        }
    }


    private fun startLoop(period: Long) {
        val corotineScope = CoroutineScope(Dispatchers.IO)
        corotineScope.launch {
            while (isActive) {
                try {
                    val data = synchronized(sendDataPool) { sendDataPool.removeFirstOrNull() }
                    if (data != null) {
                        logv("循环发送数据"+ByteUtil.toHex(data),"LongFirmwareUpgradeRunnable")
                        Ble.get().setData(data)
                    }
                    // The polling frame has 11 entries; its 0x00 at index 4 is a placeholder for
                    // the sequence number.
                    if (synchronized(sendDataPool) { sendDataPool.isEmpty() } && isLoop) {
                        sendData(
                            mutableListOf(
                                ChairConstant.HEADER[0],ChairConstant.HEADER[1].toInt(),
                                0x01, ChairConstant.LOCAL_ADDRESS, 0x00,
                                //功能码
                                LongConstant.cmd[1].toInt(),
                                LongConstant.cmd[0].toInt(),
                                //数据长度
                                0x02,
                                //数据
                                0x00, 0x00, 0x00
                            )

                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (e is CancellationException) throw e
                }
                // While polling is paused, there is no period wait between iterations, so queued
                // commands go out back to back.
                if (isLoop) delay(period)else delay(0)
            }
        }
        scope = corotineScope
    }

    /**
     * 获取本地模式的程序
     */
    fun getLocalPrograms() {
        // Nine-entry query frame; index 4 is again replaced by the sequence number in sendData.
        sendData(mutableListOf(
            ChairConstant.HEADER[0],ChairConstant.HEADER[1].toInt(),
            0x01,
            ChairConstant.LOCAL_ADDRESS,
            0x00,
            ChairConstant.CMD_QUERY_LOCAL_PRO[1].toInt(),
            ChairConstant.CMD_QUERY_LOCAL_PRO[0].toInt(),
            0x00,
            0x00))
    }

    override fun onFinish() {
        if (scope != null) {
            scope?.cancel()
        }
        scope = null
    }
    override fun pauseLooper(enable: Boolean) {
       // false stops the idle polling frames and the period wait; true restores both.
       isLoop=enable
    }
}
