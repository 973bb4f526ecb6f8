/*
 * Runs a firmware upgrade of one board over the chair connection as a blocking step sequence on
 * the calling thread. The steps are: read the file, wait for the chair to switch off, enter
 * upgrade mode, reach the bootloader, read its info, split the file into packets, erase, write,
 * verify, leave the bootloader and leave upgrade mode. run sends each request through
 * Single.get().connectDevice with this object as the callback. onReceived turns each reply into
 * the flag or value that the matching run loop polls. Most steps repeat their request on a fixed
 * interval until the flag changes, the thread is interrupted or a time limit passes. The outcome
 * is reported once from the finally block, through onError when errorCode is nonzero and through
 * onFinish otherwise.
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

/**
 * Passes itself to every sendByCmd call, so replies come back through onReceived on whatever
 * thread the connection uses, while run polls the resulting fields.
 */
class FirmwareUpgradeRunnable(
    val board: BoardInfoBean,
    val filePath: String,
    val listener: FirmwareUpgradeListener
) : Runnable, SendResponseCallBack {
    /**
     * Set from each CMD_UPGRADE_PROGRESS_2 reply: state 0 sets the boot flag and state 1 sets the
     * app flag. Any other state clears both, so the query keeps repeating. run seeds the boot flag
     * from board.isOnBootLoader.
     */
    var progress2_boot = false
    var progress2_app = false
    var progress1 = false

    /**
     * Filled by a CMD_UPGRADE_PROGRESS_3 reply; the bootloader-info loop in run ends only once
     * this holds an object whose type is non-null.
     */
    var progress3: BootloaderInfo? = null

    var progress4 = false

    var progress5 = false

    var progress6 = false
    /**
     * Holds the first byte of the verify reply. run resets it to 0x00 and checks it after the
     * verify loop, so a verify step that never got a reply still counts as passed.
     */
    var progress6_result = 0x00.toByte()

    /**
     * The whole firmware file read into memory; every packet built in run refers to offsets in
     * this array.
     */
    var fileByte: ByteArray? = null

    /**
     * Packets in write order, built after the bootloader info arrives; runs of identical fill
     * bytes are merged into single packets.
     */
    private val packages = ArrayList<FilePackage>()

    /**
     * Index of the packet last sent by writePackage; it reaches packages.size once all packets
     * have been written.
     */
    private var writeIndex = 0
    /**
     * Index of the packet last acknowledged. It starts at -1, so at the start it differs from
     * writeIndex 0 and the first packet goes out through the resend branch.
     */
    var writeSuccessIndex = -1
    private var writeCount = 0 //已发出的写入包数
    private var writeCountBefore = 0 //当前包首次发出前的写入包数
    private var writeReplyCount = 0 //已收到的写入回复数

    /**
     * onReceived also stores 2 here when the start reply carries a nonzero state, which keeps the
     * start loop sending.
     */
    var updateState: Byte = 0 // -1错误，0未开始，1成功

    /**
     * Total packet count, used as the progress maximum during writing and for the final progress
     * report.
     */
    var max = 0L
    /**
     * Starts at 0, so the first resend check in the write loop fires at once and sends packet 0.
     */
    private var lastWriteFileTime = 0L

    var progress7 = false
    /**
     * The steps run strictly in order. Each later step addresses the board in the mode the earlier
     * step reached, and the write step needs packages and the erase step to be done first.
     */
    override fun run() {
        // Any of the codes 1 to 5 makes the finally block call onError with errorMsg; 0 leads to
        // onFinish. Early returns set these two values and leave the reporting to finally.
        var errorCode = 0
        var errorMsg = ""
        // Becomes true once isSendLooper(false) has been called, so finally turns the looper back
        // on even when a later step fails or throws.
        var sendLooperOff = false
        try {
            if (!Thread.currentThread().isInterrupted) {
                // Clears the state left by an earlier run of the same object before any request
                // goes out. The write counters are not part of this reset.
                updateState = 0
                progress1 = false
                progress2_boot = board.isOnBootLoader
                progress2_app = false
                progress4 = false
                progress5 = false
                progress6 = false
                progress3 = null
                writeIndex = 0
                progress6_result = 0x00
                fileByte = null
                packages.clear()

                listener.onProgress(0, 0, "文件读取中")
                val file = File(filePath)
                // A missing file reports errorCode 1 and skips every step that follows.
                if (file.exists()) {
                    val fin = try {
                        FileInputStream(file)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        errorCode = 1
                        errorMsg = "文件不存在"
                        listener.onError(board, "文件不存在")
                        return
                    }
                    val bin = BufferedInputStream(fin)
                    // Sizes the buffer to the file length up front; the read loop then copies the
                    // stream in 10 KB chunks until read returns -1.
                    val output = ByteArrayOutputStream(file.length().toInt())
                    try {
                        val buf = ByteArray(1024 * 10)
                        var len: Int
                        while (bin.read(buf).also { len = it } != -1) {
                            output.write(buf, 0, len)
                        }
                        bin.close()
                    } catch (e: IOException) {
                        listener.onError(board, "固件升级")
                        e.printStackTrace()
                        errorCode = 5
                        errorMsg = "固件升级"
                        return
                    }

                    fileByte = output.toByteArray()


                    listener.onProgress(0, 0, "校验文件")

                    // Every board-level request after this point goes to firmware_id, while the
                    // upgrade start and stop requests go to address 1.
                    val targetAddress: Int = board.firmware_id

                    listener.onProgress(0, 0, "按摩椅复位中")
                    // 按摩椅未关闭也未处于状态 3 时，每 4 秒发送一次开关指令
                    while (!Thread.currentThread().isInterrupted) {
                        // Status 0 or a board already in the bootloader ends both waits. Status 3
                        // only stops the switch requests, and the next loop still waits for status
                        // 0.
                        if (ChairState.get().chairStatus.value == 0) {
                            break
                        }
                        if (ChairState.get().chairStatus.value == 3 || board.isOnBootLoader) {
                            break
                        }
                        Single.get().connectDevice.sendByProperty("ChairSwitch", 0)
                        try {
                            Thread.sleep(4000)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            // Restores the interrupt flag that sleep cleared, so the loop
                            // condition sees it and ends the loop.
                            Thread.currentThread().interrupt()
                        }
                    }
                    val currentTimeMillis = System.currentTimeMillis()
                    // Polls every 4 s until the status reads 0. After 180 s without that, it sends
                    // the switch command again on every pass.
                    while (ChairState.get().chairStatus.value != 0
                        && !Thread.currentThread().isInterrupted && !board.isOnBootLoader
                    ) {
                        if (System.currentTimeMillis() - currentTimeMillis > 180000) {
                            Single.get().connectDevice.sendByProperty("ChairSwitch", 0)
                        }
                        try {
                            Thread.sleep(4000)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            Thread.currentThread().interrupt()
                        }
                    }
                    // Turned off for the length of the upgrade and turned back on after writing.
                    // The finally block turns it on again as well.
                    Single.get().connectDevice.isSendLooper(false)
                    sendLooperOff = true
                    listener.onProgress(0, 0, "进入升级模式")
                    //1、开始升级
                    var index = 0
                    // Sends the start request to address 1 once a second until a reply sets
                    // updateState to 1.
                    while (!Thread.currentThread().isInterrupted && updateState != 0x01.toByte()) {
                        val data0 = listOf(0x01, 0x00)
                        Single.get().connectDevice.sendByCmd(
                            1,
                            ChairConstant.CMD_UPGRADE_START,
                            data0,
                            this
                        )

                        index++
                        try {
                            Thread.sleep(1000)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            Thread.currentThread().interrupt()
                        }
                        // The check comes after the increment, so up to 31 requests go out before
                        // updateState becomes -1. run carries on to the next step either way.
                        if (index > 30) {
                            updateState = -1
                            break
                        }
                    }
                    listener.onProgress(0, 0, "查询固件信息")
                    // If the thread was interrupted earlier, the flag is still set, so this
                    // uncaught sleep throws at once and the outer catch ends the run with
                    // errorCode 5.
                    Thread.sleep(1000)
                    //2、查询当前app还是boot模式
                    val progress2Time = System.currentTimeMillis()
                    // Asks the board every 500 ms whether it runs the application or the
                    // bootloader, until one of the two flags is set.
                    while (!Thread.currentThread().isInterrupted) {
                        if (progress2_boot || progress2_app) {
                            break
                        }
                        logv("子板: progress2_boot: $progress2_boot; progress2_app: $progress2_app", "A60")

                        val data = emptyList<Int>()
                        Single.get().connectDevice.sendByCmd(
                            targetAddress,
                            ChairConstant.CMD_UPGRADE_PROGRESS_2,
                            data,
                            this
                        )
                        // After 30 s without an answer, the run ends with errorCode 5 and finally
                        // reports the message.
                        if (System.currentTimeMillis() - progress2Time > 30000) {
                            errorCode = 5
                            errorMsg = "查询失败"
                            return
                        }
                        try {
                            Thread.sleep(500)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            Thread.currentThread().interrupt()
                        }
                    }
                    //3、跳转到bootloader模式
                    val progress2BootTime = System.currentTimeMillis()
                    // Only a board in application mode needs the jump. It is asked until progress1
                    // is set and then polled until it reports boot mode.
                    if (progress2_app) {
                        while (!Thread.currentThread().isInterrupted) {
                            if (progress1) {
                                break
                            }
                            val data1 = listOf(0x01, 0x00)
                            Single.get().connectDevice.sendByCmd(
                                targetAddress,
                                ChairConstant.CMD_UPGRADE_PROGRESS_1,
                                data1,
                                this
                            )
                            if (System.currentTimeMillis() - progress2BootTime > 60000) {
                                errorCode = 5
                                errorMsg = "请求跳转BootLoader超时"
                                return
                            }
                            try {
                                Thread.sleep(500)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                Thread.currentThread().interrupt()
                            }
                        }

                        // The 30 s wait for boot mode starts only after the jump request was
                        // accepted. The jump request itself has its own 60 s limit.
                        val time = System.currentTimeMillis()
                        while (!Thread.currentThread().isInterrupted) {
                            if (progress2_boot) {
                                break
                            }
                            logv("子板: progress2_boot: $progress2_boot", "A60")
                            val data = emptyList<Int>()
                            Single.get().connectDevice.sendByCmd(
                                targetAddress,
                                ChairConstant.CMD_UPGRADE_PROGRESS_2,
                                data,
                                this
                            )
                            if (System.currentTimeMillis() - time > 30000) {
                                errorCode = 2
                                errorMsg = "进入BootLoader超时"
                                listener.onError(board, "进入BootLoader超时")
                                return
                            }
                            try {
                                Thread.sleep(500)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                Thread.currentThread().interrupt()
                            }
                        }
                    } else {
                        // A board already in the bootloader gets one start request at
                        // targetAddress, with no wait for its reply.
                        listener.onProgress(0, 0, "查询固件信息")
                        val data1 = listOf(0x01, 0x00)
                        Single.get().connectDevice.sendByCmd(
                            targetAddress,
                            ChairConstant.CMD_UPGRADE_START,
                            data1,
                            this
                        )
                    }

                    Thread.sleep(1000)
                    //获取bootloader信息
                    listener.onProgress(0, 0, "查询固件信息")
                    val progress3Time = System.currentTimeMillis()
                    while (!Thread.currentThread().isInterrupted) {
                        // Requests the bootloader info every 500 ms with eight zero bytes until a
                        // parsed reply is stored, for at most 20 s.
                        if (progress3?.type != null) {
                            break
                        }
                        val data2 = listOf(0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00)
                        Single.get().connectDevice.sendByCmd(
                            targetAddress,
                            ChairConstant.CMD_UPGRADE_PROGRESS_3,
                            data2,
                            this
                        )
                        if (System.currentTimeMillis() - progress3Time > 20000) {
                            errorCode = 5
                            errorMsg = "查询BootLoader信息超时"
                            return
                        }
                        try {
                            Thread.sleep(500)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            Thread.currentThread().interrupt()
                        }
                    }
                    listener.onProgress(0, 0, "查询固件信息")
                    // Not null here, because the loop above exits normally only once progress3 has
                    // a type. An interrupt makes this throw, and the outer catch records errorCode
                    // 5.
                    val progress3Data = progress3!!
                    logd(
                        "目标地址：${targetAddress}；总数：；单包最大长度：${progress3Data.maxDataPktLen}",
                        "升级步骤"
                    )
                    packages.clear()
                    // Cuts the file into chunks of maxDataPktLen bytes at address appAddrStart
                    // plus the offset. With 1000 bytes and a length of 256, offsets 0, 256 and 512
                    // give full packets, and 768 gives a last packet of 232 bytes ending at 1000.
                    // A step of 0 makes Kotlin throw, which ends the run with errorCode 5.
                    for (i in fileByte!!.indices step progress3Data.maxDataPktLen) {
                        if (i + progress3Data.maxDataPktLen > fileByte!!.size) {
                            packages.add(
                                FilePackage(
                                    typeNormal,
                                    0,
                                    progress3Data.appAddrStart + i,
                                    fileByte!!.size - i,
                                    i,
                                    fileByte!!.size
                                )
                            )
                        } else {
                            packages.add(
                                FilePackage(
                                    typeNormal,
                                    0,
                                    progress3Data.appAddrStart + i,
                                    progress3Data.maxDataPktLen,
                                    i,
                                    i + progress3Data.maxDataPktLen
                                )
                            )
                        }
                    }
                    // Marks a packet as typeSame when every byte in its range equals the first
                    // one, and keeps that byte in defData.
                    for (i in packages.indices) {
                        val filePackage = packages[i]
                        val startFlag = fileByte!![filePackage.dataStartIndex]
                        var isSame = true
                        for (j in filePackage.dataStartIndex until filePackage.dataEndIndex) {
                            if (startFlag != fileByte!![j]) {
                                isSame = false
                                break
                            }
                        }
                        if (isSame) {
                            filePackage.type = typeSame
                            filePackage.defData = startFlag
                        }
                    }
                    var n = 0
                    // Joins neighbouring typeSame packets with equal defData by adding the length
                    // of the next packet and removing it. n-- then rechecks the same packet
                    // against its new neighbour, so three 256-byte runs of one value become a
                    // single packet of length 768.
                    while (n < packages.size - 1) {
                        val filePackage = packages[n]
                        val nextFilePackage = packages[n + 1]
                        if (filePackage.type == typeSame && nextFilePackage.type == typeSame && filePackage.defData == nextFilePackage.defData) {
                            filePackage.length += nextFilePackage.length
                            packages.remove(nextFilePackage)
                            n--
                        }
                        n++
                    }

                    //5、擦除固件程序
                    listener.onProgress(0, 0, "擦除固件程序")
                    // Repeats the erase request every second until it succeeds, the thread is
                    // interrupted or 30 s pass.
                    val progress4Time = System.currentTimeMillis()
                    while (!Thread.currentThread().isInterrupted) {
                        if (progress4) {
                            break
                        }
                        val data3 = emptyList<Int>()
                        Single.get().connectDevice.sendByCmd(
                            targetAddress,
                            ChairConstant.CMD_UPGRADE_PROGRESS_4,
                            data3,
                            this
                        )
                        if (System.currentTimeMillis() - progress4Time > 30000) {
                            errorCode = 5
                            errorMsg = "擦除固件程序超时"
                            return
                        }
                        try {
                            Thread.sleep(1000)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            Thread.currentThread().interrupt()
                        }
                    }
                    //6、写入数据
                    max = packages.size.toLong()
                    listener.onProgress(0, max, "开始升级")
                    // Reset each time a packet is acknowledged, so the 30 s limit applies to each
                    // packet and not to the whole write.
                    var startWriteTime = System.currentTimeMillis()
                    while (!Thread.currentThread().isInterrupted) {
                        if (progress5) {
                            break
                        }
                        if (writeSuccessIndex >= 0) {
                            listener.onProgress(
                                writeSuccessIndex.toLong(),
                                max,
                                "请不要离开升级界面"
                            )
                        }
                        // The last packet sent was acknowledged, so the next one goes out at once.
                        // continue skips the sleep, and the next pass finds the new packet still
                        // in flight.
                        if (writeSuccessIndex == writeIndex) {
                            startWriteTime = System.currentTimeMillis()
                            writePackage(writeIndex + 1, targetAddress)
                            continue
                        } else {
                            // Resends the packet still in flight when 3 s have passed since the
                            // last send of any packet.
                            if (System.currentTimeMillis() - lastWriteFileTime > 3000) {
                                writePackage(writeIndex, targetAddress)
                            }
                            // Thirty seconds without an acknowledgement for the current packet
                            // ends the run with errorCode 5.
                            if (System.currentTimeMillis() - startWriteTime > 30000) {
                                errorCode = 5
                                errorMsg = "写入超时，请重试"
                                return
                            }
                        }
                        try {
                            Thread.sleep(50)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            Thread.currentThread().interrupt()
                        }
                    }

                    // Writing is done, so the looper is turned back on before the verify and exit
                    // steps.
                    Single.get().connectDevice.isSendLooper(true)

                    Thread.sleep(4000)
                    //7、校验
                    var progress6Index = 0
                    // Sends the verify request every 500 ms until a reply arrives, for at most 11
                    // requests.
                    while (!Thread.currentThread().isInterrupted) {
                        if (progress6) {
                            break
                        }
                        progress6Index++
                        val data3 = emptyList<Int>()
                        Single.get().connectDevice.sendByCmd(
                            targetAddress,
                            ChairConstant.CMD_UPGRADE_PROGRESS_6,
                            data3,
                            this
                        )
                        // Without a reply the verify step is skipped and the exit steps still run.
                        if (progress6Index > 10) {
                            break //跳过校验
                        }
                        try {
                            Thread.sleep(500)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            Thread.currentThread().interrupt()
                        }
                    }
                    // Only a reply whose first byte is nonzero fails the run here, with errorCode
                    // 3.
                    if (progress6_result != 0x00.toByte()) {
                        errorCode = 3
                        errorMsg = "校验失败"
                        return
                    }
                    Thread.sleep(3000)
                    //自动退出boot模式
                    val progress7Time = System.currentTimeMillis()
                    // Asks the board every 500 ms to leave the bootloader until a reply with state
                    // 0 arrives, for at most 30 s.
                    while (!Thread.currentThread().isInterrupted) {
                        if (progress7) {
                            break
                        }
                        val data3 = emptyList<Int>()
                        Single.get().connectDevice.sendByCmd(
                            targetAddress,
                            ChairConstant.CMD_UPGRADE_PROGRESS_7,
                            data3,
                            this
                        )
                        if (System.currentTimeMillis() - progress7Time > 30000) {
                            errorCode = 5
                            errorMsg = "退出BootLoader超时"
                            return
                        }
                        try {
                            Thread.sleep(500)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            Thread.currentThread().interrupt()
                        }
                    }

                    //退出升级模式
                    listener.onProgress(0, 0, "退出升级模式")
                    index = 0
                    // Sends the stop request to address 1 every 500 ms until a stop reply sets
                    // updateState back to 0. A start step that succeeded left it at 1.
                    while (!Thread.currentThread().isInterrupted && updateState != 0x00.toByte()) {
                        val data2 = emptyList<Int>()
                        Single.get().connectDevice.sendByCmd(
                            1,
                            ChairConstant.CMD_UPGRADE_STOP,
                            data2,
                            this
                        )

                        // After 61 requests without such a reply, errorCode 4 is set, and finally
                        // reports it through onError.
                        index++
                        if (index > 60) {
                            errorCode = 4
                            updateState = -1
                            break
                        }
                        try {
                            Thread.sleep(500)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                            Thread.currentThread().interrupt()
                        }
                    }
                    Thread.sleep(2000)
                } else {
                    errorCode = 1
                    errorMsg = "文件不存在"
                    listener.onError(board, "文件不存在")
                }
            }
        } catch (e: Exception) {
            errorCode = 5
            e.printStackTrace()
        } finally {
            // Runs after every return and exception in run, so the looper and the single outcome
            // report do not depend on where the steps stopped.
            if (sendLooperOff) {
                Single.get().connectDevice.isSendLooper(true)
            }
            // Codes 1 to 5 are the only failure codes that run sets, so 0 leads to onFinish and a
            // final progress of max out of max.
            if (errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 4 || errorCode == 5) {
                listener.onError(board, errorMsg)
            } else {
                listener.onFinish(board)
                listener.onProgress(max, max, "升级完成")
            }
        }
    }


    /**
     * Finds the command that a reply answers, using checkCmd for both the plain and the
     * 0x80-flagged form. It then updates the field the matching run loop polls. A short data list
     * throws inside the try and is only printed, so the field keeps its old value and run simply
     * asks again.
     */
    override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
        try {
            // State 0 stores 1, which ends the start loop; any other state stores 2, and the loop
            // keeps sending.
            if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_START)) {
                val state = data[0]
                logd("进入升级模式：${state == 0x00}", "升级步骤")
                updateState = (if (state == 0x00) 0x01 else 0x02).toByte()
            } else if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_STOP)) {
                val state = data[0]
                logd("退出升级模式：${state == 0x00}", "升级步骤")
                // Only state 0 changes updateState, which ends the stop loop in run.
                if (state == 0x00) {
                    updateState = 0x00.toByte()
                }
            } else if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_1)) {
                val state = data[0]
                logd("子板进入BootLoader：${state == 0x00}", "升级步骤")
                progress1 = state == 0x00
            } else if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_2)) {
                val state = data[0]
                logd("查询BootLoader：$state", "升级步骤")
                progress2_app = state == 0x01
                progress2_boot = state == 0x00
            } else if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_3)) {
                logd("获取BootLoader信息：$data", "升级步骤")

                // Bytes 0 to 15 hold the name. Trailing zero entries are dropped, so a name of
                // five nonzero bytes followed by eleven zeros gives a length of five, and all
                // zeros give an empty name.
                var bootLoaderNameLength = 15
                while (bootLoaderNameLength >= 0 && data[bootLoaderNameLength] == 0) {
                    bootLoaderNameLength--
                }
                val cmdBA = ByteUtil.listToBA(data)
                val value = ByteUtil.listToBA(data)
                val bootLoaderName =
                    String(value, 0, bootLoaderNameLength + 1, Charsets.UTF_8)
                // Two bytes in little-endian order: entries 0x34 at 0x10 and 0x12 at 0x11 give
                // 0x1234.
                val bootLoaderVersion =
                    ((data[0x10] and 0xFF) or ((data[0x11] and 0xFF) shl 8)) and 0xFFFF
                val bootLoaderType = data[0x12].toByte()
                val productId = data[0x13].toByte()
                val reserved = ByteArray(12)
                System.arraycopy(cmdBA, 0x14, reserved, 0, reserved.size)
                // Each address is four little-endian bytes built the same way; and -0x1 keeps all
                // 32 bits. The reply must hold at least 0x3C entries, or this parse throws and the
                // info query is repeated.
                val bootLoaderAddrStart =
                    ((data[0x20] and 0xFF) or ((data[0x21] and 0xFF) shl 8) or
                            ((data[0x22] and 0xFF) shl 16) or ((data[0x23] and 0xFF) shl 24)) and -0x1
                val bootLoaderAddrEnd =
                    ((data[0x24] and 0xFF) or ((data[0x25] and 0xFF) shl 8) or
                            ((data[0x26] and 0xFF) shl 16) or ((data[0x27] and 0xFF) shl 24)) and -0x1
                val appAddrStart =
                    ((data[0x28] and 0xFF) or ((data[0x29] and 0xFF) shl 8) or
                            ((data[0x2A] and 0xFF) shl 16) or ((data[0x2B] and 0xFF) shl 24)) and -0x1
                val appAddrEnd =
                    ((data[0x2C] and 0xFF) or ((data[0x2D] and 0xFF) shl 8) or
                            ((data[0x2E] and 0xFF) shl 16) or ((data[0x2F] and 0xFF) shl 24)) and -0x1
                val checkStart =
                    ((data[0x30] and 0xFF) or ((data[0x31] and 0xFF) shl 8) or
                            ((data[0x32] and 0xFF) shl 16) or ((data[0x33] and 0xFF) shl 24)) and -0x1
                val checkEnd =
                    ((data[0x34] and 0xFF) or ((data[0x35] and 0xFF) shl 8) or
                            ((data[0x36] and 0xFF) shl 16) or ((data[0x37] and 0xFF) shl 24)) and -0x1
                val maxPktLength =
                    ((data[0x38] and 0xFF) or ((data[0x39] and 0xFF) shl 8)) and 0xFFFF
                // The two bytes at 0x3A are passed to BootloaderInfo as raw bytes, without being
                // combined here.
                val maxDataPktLength = ByteArray(2)
                System.arraycopy(cmdBA, 0x3A, maxDataPktLength, 0, maxDataPktLength.size)
                progress3 = BootloaderInfo(
                    bootLoaderName,
                    bootLoaderVersion,
                    bootLoaderType,
                    productId,
                    reserved,
                    bootLoaderAddrStart,
                    bootLoaderAddrEnd,
                    appAddrStart,
                    appAddrEnd,
                    checkStart,
                    checkEnd,
                    maxPktLength,
                    maxDataPktLength
                )
                // Overrides the parsed start address, so each packet address built in run equals
                // the packet's offset in the file.
                progress3!!.appAddrStart = 0
            } else if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_4)) {
                val state = data[0]
                logd("擦出结果：$state", "升级步骤")
                progress4 = state == 0x00
            } else if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_5)) {
                logd("写入返回：" + data[0], "升级步骤")
                // Replies come in the order of the writes and name no package, so one numbered at
                // or below writeCountBefore answers a package already credited and is dropped.
                if (++writeReplyCount > writeCountBefore && (data[0] == 0 || data[0] == 5)) {
                    // Only reply codes 0 and 5 acknowledge the packet. Any other code leaves
                    // writeSuccessIndex behind writeIndex, so run resends the packet after 3 s.
                    writeSuccessIndex = writeIndex
                }
            } else if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_6)) {
                val cmdBA = ByteUtil.listToBA(data)
                logd("校验结果：" + ByteUtil.formatHexString(cmdBA, true), "升级步骤")
                // Any verify reply ends the verify loop; the result byte decides pass or fail.
                progress6 = true
                progress6_result = data[0].toByte()
            } else if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_7)) {
                logd("进入app模式结果：" + data[0], "升级步骤")
                // Only state 0 ends the exit-bootloader loop in run.
                progress7 = data[0] == 0x00
            }
        }catch (e : Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sends the packet at index to addr and records it as in flight. At or past the end of
     * packages, it sends nothing and sets progress5, which ends the write loop.
     */
    private fun writePackage(index: Int, addr: Int) {
        // Moving to a new packet saves the count of sends so far. Example: packet 1 is sent and
        // then resent, so writeCount is 3. The first reply counts as 2 and is accepted.
        // writePackage(2) sets writeCountBefore to 3, so the late reply, counted as 3, is dropped.
        if (index != writeIndex) writeCountBefore = writeCount
        writeIndex = index
        lastWriteFileTime = System.currentTimeMillis()
        // Calls with index equal to writeIndex are resends; they update the send time and count
        // but leave writeCountBefore alone.
        if (index >= packages.size) {
            progress5 = true
        } else {
            val filePackage = packages[index]
            logd(
                "写入对象：" + addr + "：索引：" + index + "\n " +
                        ByteUtil.formatHexString(
                            filePackage.toByteArray(fileByte),
                            true
                        ), "升级步骤"
            )
            writeCount++
            Single.get().connectDevice.sendByCmd(
                addr,
                ChairConstant.CMD_UPGRADE_PROGRESS_5,
                ByteUtil.bytesToList(filePackage.toByteArray(fileByte)),
                this
            )
        }
    }


    /**
     * Accepts a reply whose command bytes equal the request as sent or equal it with bit 0x80 set
     * in the first byte.
     */
    private fun checkCmd(cmd: ByteArray?, cmd2: ByteArray): Boolean {
        if (cmd.contentEquals(receivedCMD(cmd2))) {
            return true
        } else if (cmd.contentEquals(cmd2)) {
            return true
        }
        return false
    }

    /**
     * Works on a copy so that the shared command constants keep their first byte unchanged.
     */
    private fun receivedCMD(cmd: ByteArray): ByteArray {
        val bytes = cmd.clone()
        bytes[0] = (0x80 or bytes[0].toInt()).toByte()
        return bytes
    }

    companion object {
        /**
         * typeNormal packets carry file bytes, and typeSame packets are runs of the single byte
         * kept in defData.
         */
        private const val typeNormal = 0
        private const val typeSame = 1
    }
}
