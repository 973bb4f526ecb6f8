/*
 * Cuts the input to at most 2048 bytes and splits it into 128-byte PROGRAM_WRITE_T packages. Each
 * package carries type, localId, its offset, the total length, msgId and a CRC-16 of the whole
 * data. The packages are sent one by one with CMD_WRITE_PRO. run builds every package first, then
 * polls every 50 ms: a reply whose first value is 0 advances wroteIndex, and that releases the
 * next package through writePackage. Silence for 4 seconds resends, and 21 seconds without an
 * acknowledgement fails. The index fields are written both by the polling thread and by the send
 * callback.
 */
package com.rensadex.intelligence.ui.mall.runnable

import com.rensadex.intelligence.ui.mall.bean.PROGRAM_WRITE_T
import com.rensadex.intelligence.ui.mall.interfaces.BurnListener
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.lib_base.util.CrcUtil
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.Single

class ProgramWriteRunnable(var type: Int, var localId: Int, var msgId: Int, var allData: ByteArray, var listener: BurnListener) : Runnable {

    val SEND_SIZE = 128
    private var packages: ArrayList<PROGRAM_WRITE_T>? = null
    private var writingIndex = 0
    private var wroteIndex = -1
    private var lastWriteFileTime: Long = 0
    private var isAllWitten = false
    override fun run() {

        try {

            // Bytes past 2048 are dropped, and the CRC and total length below describe only the
            // kept part.
            if(allData.size>2048){
                val copyBytes = ByteArray(2048)
                System.arraycopy(allData, 0, copyBytes, 0, copyBytes.size)
                logv("!!!!!!!!!!下载数据超长 从长度"+allData.size+"截取到2048!!!!!!!!!!!!", "程序商城-程序写入");
                allData = copyBytes
            }
            // Ceiling division, for example 300 bytes gives 2 with remainder 44, so 3 packages at
            // offsets 0, 128 and 256.
            var maxCount = allData.size / SEND_SIZE
            if (allData.size % SEND_SIZE > 0) maxCount++

            logv("总包数："+maxCount, "程序商城-程序写入");
            logv("数据总大小："+allData.size, "程序数据处理");
            // One CRC over all kept bytes goes into every package, so each package carries the
            // same value.
            val crc = CrcUtil.crc_16_CCITT_False(allData, allData.size)

            packages = ArrayList();
            for (i in 0 until maxCount) {
                // Normally 128 bytes, but the last chunk is shorter, for example 44 of the 300.
                val copyBytes = ByteArray(Math.min(SEND_SIZE, allData.size - SEND_SIZE * i))
                System.arraycopy(allData, SEND_SIZE * i, copyBytes, 0, copyBytes.size)
                packages?.add(
                    PROGRAM_WRITE_T(
                        type,
                        localId,
                        SEND_SIZE * i,
                        allData.size.toInt(),
                        msgId ,
                        crc.toInt(),
                        copyBytes))

                // Logs the encoded size of each package, which includes its header fields as well
                // as the chunk.
                logv("数据整包后数据："+packages!![i].toByte().size, "程序数据处理");
            }
        } catch (e: Exception) {
            // Split errors end the run before any package is sent.
            listener.onFail("下载失败"+e.message)
            return
        }
        try {
            var startTime: Long = System.currentTimeMillis();
            while (!Thread.currentThread().isInterrupted && !isAllWitten) {
                // Starts false because wroteIndex is -1 and writingIndex is 0. The first send of
                // package 0 comes from the 4-second check, since lastWriteFileTime starts at 0.
                if (wroteIndex == writingIndex) { //上一包写入完成后发送下一包
                    // The 21-second timeout counts from the latest acknowledgement, not from the
                    // start of the transfer.
                    startTime = System.currentTimeMillis()
                    writePackage(writingIndex + 1);
                    continue;
                }
                // Resends the current package after 4 seconds without an acknowledgement.
                // writePackage resets lastWriteFileTime, so resends come at most about every 4
                // seconds.
                if (System.currentTimeMillis() - lastWriteFileTime > 4000) {
                    writePackage(writingIndex);
                }
                // No acknowledgement within 21 seconds ends the run with onFail. onCompleted is
                // not called in that case.
                if (System.currentTimeMillis() - startTime > 21 * 1000) {
                    listener.onFail("下载失败");
                    return;
                }

                try {
                    Thread.sleep(50);
                } catch (e: InterruptedException) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
            }
        } catch (e: Exception) {
            // An exception here is printed and reported to the listener.
            e.printStackTrace()
            listener.onFail("下载失败"+e.message)
        }
    }

    /**
     * Calling this with the package count, one past the last index, is how completion is
     * signalled. onCompleted fires there instead of a send.
     */
    private fun writePackage(pIndex: Int) {
        writingIndex = pIndex;
        lastWriteFileTime = System.currentTimeMillis();
        if (pIndex >= packages!!.size) {
            isAllWitten = true
            listener.onCompleted()
            return
        }
        // Progress is the zero-based index of the package being sent, against the package count.
        listener.onProgress(pIndex, packages?.size!!)
        Single.get().connectDevice.sendByCmd(
            1,
            ChairConstant.CMD_WRITE_PRO,
            ByteUtil.bytesToList(packages!![pIndex].toByte()),
            object : SendResponseCallBack {
                override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
                    // A reply that is empty or starts with a nonzero value is ignored, leaving the
                    // retry timer to resend.
                    if (data.isNotEmpty() && data[0] == 0) {
                        logv("第 " + pIndex + " 写入完成", "程序商城-程序写入");
                        wroteIndex = pIndex;
                    }
                }
            })
    }
}
