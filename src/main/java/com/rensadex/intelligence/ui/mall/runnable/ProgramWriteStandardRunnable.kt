/*
 * Cuts the input to at most 4096 bytes and splits it into 128-byte PROGRAM_WRITE_T packages
 * carrying type, localId, offset, total length, msgId and a CRC-16 of the whole data. Each package
 * is sent with CMD_TRY_PRO. run builds the full list first, then polls every 50 ms. An
 * acknowledged package, where the reply starts with 0 and sets wroteIndex to writingIndex,
 * triggers the next send. A package unacknowledged for 4 seconds is resent, and 21 seconds without
 * progress fails. writePackage and its reply callback share writingIndex and wroteIndex with the
 * polling loop.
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

class ProgramWriteStandardRunnable(var type: Int, var localId: Int, var msgId: Int, var allData: ByteArray, var listener: BurnListener) : Runnable {

    val SEND_SIZE = 128
    private var packages: ArrayList<PROGRAM_WRITE_T>? = null
    private var isAllWitten = false
    private var lastWriteFileTime: Long = 0
    private var writingIndex = 0
    private var wroteIndex = -1

    override fun run() {

        try {

            // The cap here is 4096 bytes, and the CRC and total length cover only the kept bytes.
            if(allData.size>4096){
                val copyBytes = ByteArray(4096)
                System.arraycopy(allData, 0, copyBytes, 0, copyBytes.size)
                logv("!!!!!!!!!!下载数据超长 从长度"+allData.size+"截取到4096!!!!!!!!!!!!", "程序商城-程序写入");
                allData = copyBytes
            }
            // Ceiling division, for example exactly 4096 bytes gives 32 packages with no
            // remainder, while 4000 bytes gives 31 plus one of 32 bytes.
            var maxCount = allData.size / SEND_SIZE
            if (allData.size % SEND_SIZE > 0) maxCount++

            logv("总包数："+maxCount, "程序商城-程序写入");
            logv("数据总大小："+allData.size, "程序数据处理");
            // This single CRC is put into every package.
            val crc = CrcUtil.crc_16_CCITT_False(allData, allData.size)

            packages = ArrayList();
            for (i in 0 until maxCount) {
                // Only the last chunk can be shorter than 128 bytes.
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
                logv("数据整包后数据："+packages!![i].toByte().size, "程序数据处理");

            }
        } catch (e: Exception) {
            // A failure while building packages stops the run before any send.
            listener.onFail("下载失败"+e.message)
            return
        }
        try {
            var startTime: Long = System.currentTimeMillis();
            while (!Thread.currentThread().isInterrupted && !isAllWitten) {
                // False on the first pass, because wroteIndex is -1 against writingIndex 0. The
                // 4-second check below makes the first send of package 0, as lastWriteFileTime
                // starts at 0.
                if (wroteIndex == writingIndex) { //上一包写入完成后发送下一包
                    // Each acknowledgement restarts the 21-second window for the next package.
                    startTime = System.currentTimeMillis()
                    writePackage(writingIndex + 1);
                    continue;
                }
                // Resends the current package. writePackage refreshes lastWriteFileTime, so the
                // next resend waits another 4 seconds.
                if (System.currentTimeMillis() - lastWriteFileTime > 4000) {
                    writePackage(writingIndex);
                }
                // Failure is reported once and the run ends without calling onCompleted.
                if (System.currentTimeMillis() - startTime > 21 * 1000) {
                    listener.onFail("下载失败");
                    return;
                }

                try {
                    Thread.sleep(50);
                } catch (e: InterruptedException) {
                    e.printStackTrace();
                    // Setting the flag again lets the while condition end the loop.
                    Thread.currentThread().interrupt();
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            listener.onFail("下载失败"+e.message)
        }
    }

    /**
     * Reaching the package count marks the transfer done and calls onCompleted instead of sending.
     * Each real send first reports progress.
     */
    private fun writePackage(pIndex: Int) {
        writingIndex = pIndex;
        lastWriteFileTime = System.currentTimeMillis();
        if (pIndex >= packages!!.size) {
            isAllWitten = true
            listener.onCompleted()
            return
        }
        listener.onProgress(pIndex, packages?.size!!)
        // Unlike ProgramWriteRunnable, which sends PROGRAM_WRITE_T data with CMD_WRITE_PRO, these
        // packages go out with CMD_TRY_PRO.
        Single.get().connectDevice.sendByCmd(
            1,
            ChairConstant.CMD_TRY_PRO,
            ByteUtil.bytesToList(packages!![pIndex].toByte()),
            object : SendResponseCallBack {
                override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
                    // Only a non-empty reply whose first value is 0 advances wroteIndex. Any other
                    // reply waits for the 4-second resend.
                    if (data.isNotEmpty() && data[0] == 0) {
                        logv("第 " + pIndex + " 写入完成", "程序商城-程序写入");
                        wroteIndex = pIndex;
                    }
                }
            })
    }
}
