/*
 * Cuts the input to at most 2048 bytes, splits it into 256-byte PROGRAM_TRY_T packages and sends
 * them one at a time to the connected device with CMD_TRY_PRO. run first builds the whole package
 * list. It then polls: when the send callback sets wroteIndex equal to writingIndex, the next
 * package goes out; a package left unacknowledged for over 4 seconds is resent; 21 seconds without
 * progress ends in failure. writePackage reports progress and completion to the BurnListener.
 * writingIndex, wroteIndex and lastWriteFileTime are shared between the polling thread and the
 * reply callback.
 */
package com.rensadex.intelligence.ui.mall.runnable

import com.rensadex.intelligence.ui.mall.bean.PROGRAM_TRY_T
import com.rensadex.intelligence.ui.mall.interfaces.BurnListener
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.lib_base.util.CrcUtil
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.Single

class ProgramTryRunnable(var type: Int, var allData: ByteArray, var listener: BurnListener) : Runnable {

    private val SEND_SIZE = 256
    private var packages: ArrayList<PROGRAM_TRY_T>? = null
    private var writingIndex = 0
    private var wroteIndex = -1
    private var lastWriteFileTime: Long = 0
    private var isAllWitten = false
    override fun run() {
        try {
            // Only the first 2048 bytes of longer input are ever split and sent.
            if (allData.size > 2048) {
                val copyBytes = ByteArray(2048)
                System.arraycopy(allData, 0, copyBytes, 0, copyBytes.size)
                allData = copyBytes
            }
            // Ceiling division, for example 600 bytes gives 2 with remainder 88, so 3 packages.
            var maxCount = allData.size / SEND_SIZE
            if (allData.size % SEND_SIZE > 0) maxCount++
            CrcUtil.crc_16_CCITT_False(allData, allData.size)

            packages = ArrayList();
            for (i in 0 until maxCount) {
                // The last chunk holds only what is left, for example 88 bytes of the 600.
                val copyBytes = ByteArray(Math.min(SEND_SIZE, allData.size - SEND_SIZE * i))
                System.arraycopy(allData, SEND_SIZE * i, copyBytes, 0, copyBytes.size)
                // Each package is built from 9999, the chunk's byte offset in allData, the total
                // length, type and the chunk bytes.
                packages?.add(
                        PROGRAM_TRY_T(
                                9999,
                                (SEND_SIZE * i ).toInt(),
                                allData.size.toInt(),
                                type
                                ,copyBytes))


            }
        } catch (e: Exception) {
            // A failure while splitting is reported before anything has been sent.
            e.printStackTrace()
            listener.onFail("整包失败")
            return
        }
        try {
            var startTime: Long = System.currentTimeMillis();
            while (!Thread.currentThread().isInterrupted && !isAllWitten) {
                // wroteIndex starts at -1 and writingIndex at 0, so this is false at first.
                // Package 0 is actually sent by the 4-second check below, because
                // lastWriteFileTime starts at 0.
                if (wroteIndex == writingIndex) { //上一包写入完成后发送下一包

                    // The timeout restarts on each acknowledgement, so the 21 seconds apply per
                    // package rather than to the whole transfer.
                    startTime = System.currentTimeMillis()
                    writePackage(writingIndex + 1);
                    continue;
                }
                // Resends the same package, so within the 21-second limit a package may go out
                // several times.
                if (System.currentTimeMillis() - lastWriteFileTime > 4000) {
                    writePackage(writingIndex);
                }
                if (System.currentTimeMillis() - startTime > 21 * 1000) {
                    listener.onFail("写入超时")
                    return
                }

                try {
                    Thread.sleep(100);
                } catch (e: InterruptedException) {
                    e.printStackTrace();
                    // Restores the interrupt flag so the loop condition sees it and the loop
                    // exits.
                    Thread.currentThread().interrupt();
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            listener.onFail("发送失败")
        }
    }

    /**
     * The index and send time are recorded before the bounds check, so a call one past the last
     * package ends the loop through isAllWitten.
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
        Single.get().connectDevice.sendByCmd(1, ChairConstant.CMD_TRY_PRO, ByteUtil.bytesToList(packages!![pIndex].toByte()), object : SendResponseCallBack {
            override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
                // Only a non-empty reply starting with 0 counts as acknowledged. Any other reply
                // leaves wroteIndex unchanged, and the package is resent after 4 seconds.
                if (data.isNotEmpty() && data[0] == 0) {
                    logv("第：" + pIndex + "写入成功", "程序商城-程序体验写入");
                    wroteIndex = pIndex;
                }
            }
        })
    }
}
