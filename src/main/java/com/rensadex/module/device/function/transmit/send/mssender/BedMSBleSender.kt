/*
 * Queues byte command frames for a bed over BLE and drains them from a background coroutine.
 * Callers pass int lists: sendData stamps a rolling index into element 4, converts the list to
 * bytes, runs it through CrcUtil.setParamCRC and appends the frame to the pool. The loop started
 * at construction sends at most one pooled frame per pass to the connected device and, while
 * looping is on, refills an empty pool with a fixed frame. Adding to the pool and taking from it
 * both hold the instance lock.
 */
package com.rensadex.module.device.function.transmit.send.mssender

import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.lib_base.util.CrcUtil
import com.rensadex.lib_ble.Ble
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.BedConstant
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.BleDevice
import com.rensadex.module.device.bed.BedMSConstant
import com.rensadex.module.device.function.transmit.send.BleSender
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class BedMSBleSender: BleSender {

    /**
     * 待发送命令缓存池
     */
    private val sendDataPool: MutableList<ByteArray> = mutableListOf()

    /**
     * Owns the sending coroutine so that onFinish can cancel it.
     */
    private var scope: CoroutineScope? = null

    /**
     * Rolling frame index kept in 1..255 while it is stamped; starting at 1, the first frame
     * carries 1 and the counter moves to 2.
     */
    var wrIndexNum = 1
    // 是否开启循环发送,默认开启
    var isLoop:Boolean = true
    var interval: Long = 450L

    /**
     * Runs after the fields above are set, so the loop starts with 450 ms; changing interval later
     * does not affect the loop already running.
     */
    init { startLoop(interval) }

    override fun sendCommand(datas: List<Int>, callback: SendResponseCallBack?) {
         sendData(datas,callback)
    }

    /**
     * 发送数据
     */
    @Synchronized
    private fun sendData(datas: List<Int>, callback: SendResponseCallBack? = null) {
        // 自增操作
        if (wrIndexNum == 0) wrIndexNum += 1
        // Keeps only the low 8 bits so the index fits in one byte.
        wrIndexNum = wrIndexNum and 0xFF
        // 修改idx
        val tranArray = datas.toMutableList()
        // Requires the caller's list to have at least five elements; element 4 is overwritten with
        // the index.
        tranArray[4] = wrIndexNum
        wrIndexNum += 1
        val sendBytes = ByteUtil.intsToBytes(tranArray.toIntArray())
        // 生成指令
        val crcSendBytes = CrcUtil.setParamCRC(sendBytes)
        logv("生成之后需要发送的指令，放入数据池之前：${ByteUtil.bytesToHexString(crcSendBytes)}}","发送数据")
        if (callback != null){
            // Registers the callback on the shared Ble instance before the frame is queued, so it
            // is in place before the frame goes out.
            Ble.get().setOnResponseCallback(callback)
        }
        // 放入缓存池
        sendDataPool.add(crcSendBytes)
    }

    private fun startLoop(interval: Long) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            while (isActive) {
                try {
                    if (sendDataPool.size > 0) {
                        // The removal is locked on the same monitor as sendData, so the pool is
                        // not modified from two threads at once.
                        Ble.get().setData(synchronized(this@BedMSBleSender) { sendDataPool.removeFirst() }, Single.get().connectDevice as BleDevice)
                    }
                    if (sendDataPool.isEmpty()&&isLoop){
                        // The fixed frame leaves its index at 0x00; sendData fills it in like any
                        // other command.
                        sendData(
                            listOf(
                                BedConstant.HEADER[0],
                                BedConstant.HEADER[1],
                                BedConstant.TAGET_ADDRESS_BED_BLE,
                                BedConstant.LOCAL_ADDRESS,
                                0x00,
                                BedMSConstant.cmd[1].toInt(),
                                BedMSConstant.cmd[0].toInt(),
                                0x02,
                                0x00, 0x00, 0x00,
                            ))
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    // Rethrown so that cancelling the scope ends the loop instead of being
                    // swallowed with other errors.
                    if (e is CancellationException) throw e
                }
                // With looping off, queued frames are sent one after another without the interval
                // wait.
                if (isLoop){
                    delay(interval)
                }else{
                    delay(0)
                }
            }
        }
        this.scope = scope
    }

    override fun onFinish() {
        // Cancelling stops the loop; frames still in the pool are not sent.
        scope?.cancel()
        scope = null
    }

    override fun pauseLooper(enable: Boolean) {
           // false stops both the fixed-frame refill and the wait between passes.
           isLoop = enable
    }
}
