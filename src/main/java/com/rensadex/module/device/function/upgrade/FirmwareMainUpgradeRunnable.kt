/*
 * Runs a firmware upgrade of one board over the chair connection on a worker thread. run() powers
 * the chair off and loads the firmware file into memory. It then gets the board into its
 * bootloader, reads the bootloader info, splits the image into packages, erases, writes every
 * package, confirms and switches back to the application. Most steps send a command through
 * Single.get().connectDevice with this object as the reply callback, then block until onReceived
 * turns the reply into a true/false result in the one-slot writeData queue. The bootloader info
 * reply is instead stored in progress3, which run() polls, and outcomes reach the caller only
 * through the listener.
 */
package com.rensadex.module.device.function.upgrade

import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.BoardInfoBean
import com.rensadex.module.device.bean.BootloaderInfo
import com.rensadex.module.device.interfaces.FirmwareUpgradeListener
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Arrays
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * Serves both as the Runnable for the upgrade thread and as the SendResponseCallBack for device
 * replies; since run() blocks in take() until a reply is put, onReceived must arrive on another
 * thread, and the two share the fields below.
 */
class FirmwareMainUpgradeRunnable(val board: BoardInfoBean, val filePath: String, val listener: FirmwareUpgradeListener) : Runnable, SendResponseCallBack {

    var fileByte: ByteArray? = null //文件字节
    /**
     * Package count after merging, set just before writing; it is the total passed to onProgress
     * and stays 0 if the upgrade fails before that point.
     */
    var max: Long = 0

    var updateState: Byte = 0//升级模式

    var progress1 = false //是否已进入升级模式
    var progress2_app = false//是否已回到APP程序中
    private var writeIndex: Int = 0//当前需要写入的位置
    var progress2_boot = false //是否在bootLoader中
    var progress3: BootloaderInfo? = null//BootLoader信息
    var progress4 = false //是否加载完成
    var progress5 = false//是否升级完成
    var progress6 = false//是否确认升级完成
    var progress7 = false//boot2App处理的操作是否已完成
    var progress6_result: Byte =
            -1//当前写入的错误代码
    private val packages = ArrayList<FilePackage>() //分包之后的结果集
    /**
     * -1 means no write in progress; writeBin sets it to 0 for the first package and back to -1
     * after the last, and onReceived reports writeSuccessIndex + 1 as the packages done.
     */
    var writeSuccessIndex: Int = -1 //当前需要写入成功的位置
    /**
     * Capacity 1 makes this a hand-off between onReceived and the upgrade thread. Each command
     * sent expects one reply put here, and the sender blocks in take() until it arrives. take()
     * has no time limit; writeBin waits at most 3 seconds per package and then fails the upgrade.
     */
    var writeData = ArrayBlockingQueue<Boolean>(1)

    /**
     * 固件升级流程：查询并进入bootloader -> 获取BootLoader信息 -> 分包 -> 擦除 -> 写入 -> 确认升级 -> 进入App程序
     * */
    override fun run() {

        var resCode = 0// 升级结果返回码
        var errorMsg = ""

        Single.get().connectDevice.isSendLooper(false)
        val runningState = ChairState.get().runningState.value
        logv("runningState: $runningState", "A60")

        // State 1 gets one switch-off command; states 2 and 3 get a second one after a one-second
        // pause; any other state, including null, sends nothing.
        if (runningState != null && runningState == 1) {
            //关闭座椅
            Single.get().connectDevice.sendByProperty("ChairSwitch", 0)
            logv("1: 关机", "A60")
        }
        if (runningState != null && runningState == 2 || runningState != null && runningState == 3) {
            Single.get().connectDevice.sendByProperty("ChairSwitch", 0)
            logv("2,3: 关机", "A60")
            runBlocking {
                delay(1000)
            }
            Single.get().connectDevice.sendByProperty("ChairSwitch", 0)
            logv("2,3: 关机", "A60")
        }

        try {
            //状态复位
            updateState = 0
            progress1 = false
            // Starts from the board's reported bootloader state instead of false.
            progress2_boot = board.isOnBootLoader
            progress2_app = false
            progress4 = false
            progress5 = false
            progress6 = false
            progress3 = null
            writeIndex = 0
            progress6_result = 0
            fileByte = null
            packages.clear()
            listener.onProgress(0, 0, "文件读取中")
            //文件获取
            val file = File(filePath)
            if (!file.exists()) {
                errorMsg = "文件不存在"
                resCode = 1
                listener.onError(board, errorMsg)
                return
            }
            try {
                val fileStream = FileInputStream(file)
                val inStream = BufferedInputStream(fileStream)
                // The file length only sizes the output buffer; length is then reused to hold the
                // byte count each read returns.
                var length = file.length().toInt()
                val outStream = ByteArrayOutputStream(length)
                try {
                    val sbyte = ByteArray(1024 * 10)
                    while ((inStream.read(sbyte).also { length = it }) != -1) {
                        outStream.write(sbyte, 0, length)
                    }
                    inStream.close()
                } catch (e: IOException) {
                    errorMsg = "固件升级"
                    resCode = 1
                    listener.onError(board, errorMsg)
                    e.printStackTrace()
                    return
                }
                fileByte = outStream.toByteArray()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                errorMsg = "文件不存在"
                resCode = 1
                listener.onError(board, errorMsg)
                return
            }

            listener.onProgress(0, 0, "校验文件")

            //设置目标地址
            val targetAddr = board.firmware_id
            listener.onProgress(0, 0, "主板目标地址：$targetAddr")

            //查询升级信息
            listener.onProgress(0, 0, "查询固件信息")
            inquire()
            val start = System.currentTimeMillis()
            // Re-sends the bootloader info query every second until onReceived has stored
            // progress3 with a non-null type; after 10 seconds it returns with code 2 and the
            // finally block reports the error.
            while (!Thread.currentThread().isInterrupted) {
                if (progress3 != null && progress3!!.type != null) {
                    break
                }
                val list = listOf(0, 0, 0, 0, 0, 0, 0, 0)
                Single.get().connectDevice
                        .sendByCmd(1, ChairConstant.CMD_UPGRADE_PROGRESS_3, list, this)
                if (System.currentTimeMillis() - start > 10000) {
                    errorMsg = "查询BootLoader信息超时"
                    resCode = 2
                    return
                }
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    logv(
                            "0x6002 " + e.toString() + "--" + e.printStackTrace(),
                            "A60"
                    )
                }
            }
            listener.onProgress(0, 0, "查询固件信息")
            //固件文件拆包
            packages.clear()

            // Steps through the file in strides of maxDataPktLen, with addresses appAddrStart plus
            // offset. Example: 1000 bytes with a limit of 256 give offsets 0, 256, 512 and 768;
            // the last has 768 + 256 > 1000, so its length is 232 and its end index 1000. A limit
            // of 0 makes fromClosedRange throw, which ends as code 5.
            IntProgression.fromClosedRange(0, fileByte!!.size - 1, progress3!!.maxDataPktLen).forEach {
                if (it + progress3!!.maxDataPktLen > fileByte!!.size) {
                    packages.add(FilePackage(0, 0.toByte(), progress3!!.appAddrStart + it, fileByte!!.size - it, it, fileByte!!.size))
                } else {
                    packages.add(FilePackage(0,0.toByte(), progress3!!.appAddrStart + it, progress3!!.maxDataPktLen, it, it + progress3!!.maxDataPktLen))
                }
            }
            //全为0X00或0XFF的只保留一个数据包
            packages.forEach {
                // A package becomes type 1 when every byte in it equals its first byte, whatever
                // that value is, and that byte is kept as defData.
                val data = fileByte!![it.dataStartIndex]
                var diff = false
                for (i in it.dataStartIndex until it.dataEndIndex) {
                    if (data != fileByte!![i]) {
                        diff = true
                        break
                    }
                }
                if (!diff) {
                    it.type = 1
                    it.defData = data
                }
            }
            //全为0X00或0XFF的数据包如果连续超过1包合并一包
            var i = 0
            // Merges runs of type-1 packages with the same fill byte into the first of the run by
            // adding their lengths; i-- cancels the i++ so the grown package is compared with its
            // new neighbour. Example: three 256-byte 0xFF packages at 4, 5 and 6 become one
            // package at 4 with length 768.
            while (i < packages.size - 1) {
                val pkg = packages[i]
                val next = packages[i + 1]
                if (pkg.type == 1 && next.type == 1 && pkg.defData == next.defData) {
                    pkg.length += next.length
                    packages.remove(next)
                    i--
                }
                i++
            }
            //擦除固件程序
            listener.onProgress(0, 0, "擦除固件程序")
            erase()
            max = packages.size.toLong()
            listener.onProgress(0, max, "开始升级")
            //写入BIN文件
            writeBin()
            //确认升级
            confirmUpgrade()
            // Waits for the confirm reply; boot2App is sent without waiting, and its reply is only
            // logged.
            if (writeData.take()) {
                //进入App程序
                boot2App()
            } else {
                errorMsg = "确认升级失败"
                resCode = 4
            }
        } catch (e: Exception) {
            // Any exception, including erase failure and write timeout thrown as IOException, ends
            // as code 5.
            resCode = 5
            errorMsg = "固件升级异常"
            e.printStackTrace()
            logv(
                    "固件升级异常 " + e.toString() + "--" + e.printStackTrace(),
                    "A60"
            )
        } finally {
            logv("resCode: $resCode", "A60")
            // Codes 1–5 (5 is an exception) go to onError. Only 0 goes to onFinish and full
            // progress.
            if (resCode == 1 || resCode == 2 || resCode == 3 || resCode == 4 || resCode == 5) {
                listener.onError(board, errorMsg)
            } else {
                listener.onFinish(board)
                listener.onProgress(max, max, "升级完成")
            }
        }

    }

    /**
     * Called for each reply. For commands 1, 2, 4 and 6 it puts true when the status data[0] is 0,
     * otherwise false; put blocks while the previous result is still unread. An empty data list is
     * ignored, so a waiting thread gets no result for it. Parse errors, such as a reply shorter
     * than the offsets read, are caught and logged here and never reach run().
     */
    override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
        if (data.isEmpty()) {
            return
        }
        try {
            if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_1)) {
                if (data[0] == 0) {
                    writeData.put(true)
                } else {
                    writeData.put(false)
                }
            } else if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_2)) {
                if (data[0] == 0) {
                    writeData.put(true)
                } else {
                    writeData.put(false)
                }
            } else if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_3)) {
                // Bytes 0 to 15 hold the hardware info text; trailing zero bytes are trimmed by
                // finding the last non-zero index, so all-zero text gives an empty string.
                var index = 15
                while (index >= 0) {
                    if (data[index] != 0)
                        break
                    index--
                }
                val dataBs = ByteUtil.listToBA(data)
                val byteData = ByteUtil.listToBA(data)
                val hardInfo = String(byteData, 0, index + 1)
                // Multi-byte fields are little-endian, lowest byte first; for example data[16] =
                // 0x34 and data[17] = 0x12 give 0x1234.
                val hardVersion = ((data[16].toInt() and 0xFF) or
                        ((data[17].toInt() and 0xFF) shl 8)) and 0xFFFF
                val bootVersion = data[18].toByte()
                val bootModeVersion = data[19].toByte()
                val uintId = ByteArray(12)
                System.arraycopy(dataBs, 20, uintId, 0, 12)
                // Offsets 32, 36, 40, 44, 48 and 52 each hold a 4-byte little-endian value;
                // masking with 0xFFFFFFFF.toInt(), which is -1, leaves the Int unchanged, so
                // values of 0x80000000 and above come out negative.
                val appCrc32 = ((data[32].toInt() and 0xFF) or
                        ((data[33].toInt() and 0xFF) shl 8) or
                        ((data[34].toInt() and 0xFF) shl 16) or
                        ((data[35].toInt() and 0xFF) shl 24)) and 0xFFFFFFFF.toInt()

                val appAddrStart = ((data[36].toInt() and 0xFF) or
                        ((data[37].toInt() and 0xFF) shl 8) or
                        ((data[38].toInt() and 0xFF) shl 16) or
                        ((data[39].toInt() and 0xFF) shl 24)) and 0xFFFFFFFF.toInt()

                val appAddrEnd = ((data[40].toInt() and 0xFF) or
                        ((data[41].toInt() and 0xFF) shl 8) or
                        ((data[42].toInt() and 0xFF) shl 16) or
                        ((data[43].toInt() and 0xFF) shl 24)) and 0xFFFFFFFF.toInt()

                val appCodeLen = ((data[44].toInt() and 0xFF) or
                        ((data[45].toInt() and 0xFF) shl 8) or
                        ((data[46].toInt() and 0xFF) shl 16) or
                        ((data[47].toInt() and 0xFF) shl 24)) and 0xFFFFFFFF.toInt()

                val appVersion = ((data[48].toInt() and 0xFF) or
                        ((data[49].toInt() and 0xFF) shl 8) or
                        ((data[50].toInt() and 0xFF) shl 16) or
                        ((data[51].toInt() and 0xFF) shl 24)) and 0xFFFFFFFF.toInt()

                val bootProtocalVersion = (data[52].toInt() and 0xFF or
                        ((data[53].toInt() and 0xFF) shl 8) or
                        ((data[54].toInt() and 0xFF) shl 16) or
                        ((data[55].toInt() and 0xFF) shl 24)) and 0xFFFFFFFF.toInt()

                // This two-byte value is the package size run() splits the file by; bytes 58 and
                // 59 are copied unparsed into maxBuf.
                val maxDataPktLen = (data[56].toInt() and 0xFF or
                        ((data[57].toInt() and 0xFF) shl 8)) and 0xFFFF
                var maxBuf = ByteArray(2)
                logv("最大数据包长度：$maxDataPktLen", "A60")
                logv("最大数据包：$data", "A60")
                System.arraycopy(dataBs, 58, maxBuf, 0, 2)
                progress3 = BootloaderInfo(hardInfo, hardVersion, bootVersion, bootModeVersion, uintId, appCrc32, appAddrStart, appAddrEnd, appCodeLen, appVersion, bootProtocalVersion, maxDataPktLen, maxBuf)
                // Overrides the reported start address, so each package address equals its offset
                // in the file.
                progress3!!.appAddrStart = 0
            } else if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_4)) {
                if (data[0] == 0) {
                    writeData.put(true)
                    //擦除
                } else {
                    //擦除失败
                    writeData.put(false)
                }
            } else if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_5)) {
                logd("writeData: ${writeSuccessIndex + 1}", "A60")

                // Status 0, 5 and 7 all count as a successful write. offer waits up to 3 seconds
                // for the slot instead of blocking like put, and drops the result if the slot
                // stays full.
                if (data[0] == 0 || data[0].toInt() == 5 || data[0].toInt() == 7) {
                    listener.onProgress((writeSuccessIndex + 1).toLong(), max, "请不要离开升级界面")
                    writeData.offer(true, 3, TimeUnit.SECONDS)
                } else {
                    writeData.offer(false, 3, TimeUnit.SECONDS)
                }

            } else if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_6)) {
                logv("confirmUpgrade：${data[0]}", "A60")
                //校验成功
                if (data[0] == 0) {
                    writeData.put(true)
                } else {
                    writeData.put(false)
                }
            } else if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_7)) {
                // Only logged; run() does not wait for this reply.
                logv("boot2App: ${data[0]}", "A60")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logv(
                    "解析出现异常 " + e.toString() + "---" + e.printStackTrace(),
                    "A60"
            )
        }

    }

    /**
     * 查询是否已进入bootloader，未进入时发送进入命令，最多查询60次
     * */
    private fun inquire() {
        //判断是否已进入boot
        var check = false
        // Each round sends the bootloader query and waits for its result. Until an
        // enter-bootloader command has been acknowledged, each failed query is followed by that
        // command and a wait for its reply; after that, rounds only query. Rounds are 3 seconds
        // apart, and after 60 failures the method returns normally, leaving the info query in
        // run() to time out.
        for (i in 0 until 60) {
            Single.get().connectDevice.sendByCmd(1, ChairConstant.CMD_UPGRADE_PROGRESS_2, emptyList(), this)
            //阻塞线程
            val inquireState = writeData.take()
            logv("inquireState: $inquireState", "A60")
            if (inquireState) {
                return
            }
            if (!check) {
                enterBoot()
                val bootState = writeData.take()
                check = bootState
                logv("bootState: $bootState", "A60")
            }
            if (i < 59) Thread.sleep(3000)
        }
    }

    private fun enterBoot() {
        val list = listOf(1, 0)
        Single.get().connectDevice.sendByCmd(1, ChairConstant.CMD_UPGRADE_PROGRESS_1, list, this)
    }

    /**
     * 擦除，最多尝试5次
     * */
    private fun erase() {
        // Returns on the first successful erase; throws after five failed attempts 20 ms apart.
        for (i in 0 until 5) {
            val list = emptyList<Int>()
            Single.get().connectDevice
                    .sendByCmd(1, ChairConstant.CMD_UPGRADE_PROGRESS_4, list, this)
            val eraseState = writeData.take()
            logv("eraseState: $eraseState", "A60")
            if (eraseState) {
                return
            }
            if (i < 4) Thread.sleep(20)
        }
        throw IOException("擦除失败")
    }

    /**
     * 写入BIN文件，失败的数据包重新写入
     * */
    private fun writeBin() {
        // Stop-and-wait: only one package is in flight. A false reply re-sends the same package
        // with no retry limit, and no reply within 3 seconds throws, which run() reports as code
        // 5.
        while (true) {
            if (writeSuccessIndex == -1) {
                writeSuccessIndex = 0
                writePackage(writeSuccessIndex, 1)
            } else {
                val writeState = writeData.poll(3, TimeUnit.SECONDS) ?: throw IOException("写入超时")
                logv("writeState: $writeState", "A60")
                if (writeState == true) {
                    writeSuccessIndex += 1
                    if (writeSuccessIndex < packages.size) {
                        writePackage(writeSuccessIndex, 1)
                    } else {
                        // Reset so a later write starts again from package 0.
                        writeSuccessIndex = -1
                        break
                    }
                } else {
                    writePackage(writeSuccessIndex, 1)
                }
            }
        }
        return
    }

    /**
     * Sends the bytes FilePackage.toByteArray builds from fileByte; addr is the target given to
     * sendByCmd, and writeBin always passes 1.
     */
    private fun writePackage(index: Int, addr: Int) {
        val pkgData = packages[index]
        Single.get().connectDevice.sendByCmd(addr, ChairConstant.CMD_UPGRADE_PROGRESS_5, ByteUtil.bytesToList(pkgData.toByteArray(fileByte)), this)
    }

    /**
     * 确认升级
     * */
    private fun confirmUpgrade() {
        val list = emptyList<Int>()
        Single.get().connectDevice.sendByCmd(1, ChairConstant.CMD_UPGRADE_PROGRESS_6, list, this)
    }

    /**
     * 进入App程序
     * */
    private fun boot2App() {
        val list = emptyList<Int>()
        Single.get().connectDevice.sendByCmd(1, ChairConstant.CMD_UPGRADE_PROGRESS_7, list, this)
    }

    /**
     * A reply matches either the command as sent or its receivedCMD form, so both reach the same
     * branch in onReceived.
     */
    private fun checkCmd(cmd: ByteArray?, cmd2: ByteArray): Boolean {
        if (Arrays.equals(cmd, receivedCMD(cmd2))) {
            return true
        } else if (Arrays.equals(cmd, cmd2)) {
            return true
        }
        return false
    }

    private fun receivedCMD(cmd: ByteArray): ByteArray {
        // Works on a copy so the caller's array keeps its value, then sets the top bit of the
        // first byte; a first byte of 0x12 becomes 0x92.
        val returnCMD = Arrays.copyOf(cmd, cmd.size)
        returnCMD[0] = (returnCMD[0].toInt() or 0x80).toByte()
        return returnCMD
    }

}
