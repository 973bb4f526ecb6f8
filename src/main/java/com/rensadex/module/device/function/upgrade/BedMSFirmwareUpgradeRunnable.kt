package com.rensadex.module.device.function.upgrade

import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.BedConstant
import com.rensadex.module.device.BedState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.BoardInfoBean
import com.rensadex.module.device.interfaces.FirmwareUpgradeListener
import com.rensadex.module.device.technology.StandardConstant

import java.io.File
import java.io.FileInputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Both the task that starts the upgrade and the SendResponseCallBack handed to every sendByCmd, so
 * all replies come back into onReceived of this same instance.
 */
class BedMSFirmwareUpgradeRunnable(
    val board: BoardInfoBean,
    filePath: String,
    val listener: FirmwareUpgradeListener
) : Runnable,
    SendResponseCallBack {

    ///////////////////////////////////////////////////////////////////////////
    // 公共定义
    ///////////////////////////////////////////////////////////////////////////
    var cmd: Int = board.firmware_id

    private val tag = "固件升级"

    private fun launchLog(target: Int, cmd: ByteArray) {
        logv("发送 target: $target cmd: ${cmd.contentToString()}", tag)
    }

    private fun receiveLog(target: Int, cmd: ByteArray, data: MutableList<Int>) {
        logv("收到 target: $target cmd: ${cmd.contentToString()} data: $data", tag)
    }

    ///////////////////////////////////////////////////////////////////////////
    // 拆包
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 分包的长度，由 0x5106 或 0x6002 获取
     */
    private var len = 0

    /**
     * 用于拆包
     */
    private val listTmp = ArrayList<FilePackage>()

    /**
     * 数组读取固件文件
     */
    private val byteArrayFile: ByteArray

    /**
     * 根据分包长度 [len] 拆包
     */
    private fun subcontract() {
        // Splits byteArrayFile into consecutive packages of len bytes, then flags and merges runs
        // of uniform packages. len must be positive, because Kotlin's step rejects 0. The callers
        // reach this only after a reply has set len above 0. Packages are only ever appended to
        // listTmp, so running this twice would duplicate them.
        val data = byteArrayFile
        /**
         * 最后一个字节的索引
         */
        val last = data.size - 1
        // With a 10-byte file and len 4, i takes the values 0, 4 and 8, which gives packages
        // [0,4), [4,8) and [8,10).
        for (i in 0..last step len) {
            /**
             * 是否超过了文件最大索引
             */
            val next = i + len > data.size
            // True only for the final package when the file size is not a multiple of len. In the
            // 10-byte example, i = 8 gives 8 + 4 > 10, so that package holds 2 bytes and ends at
            // data.size instead of i + len.
            if (next) {
                // Type 0 marks an ordinary package. The uniform-byte pass below may change it to
                // 1.
                val type = 0
                // 默认值
                val defData = 0x00.toByte()
                // 数据起始索引
                val dataStartIndex = i
                // 数据长度
                val dataLength = data.size - i
                // 数据结束索引，不包含
                val dataEndIndex = data.size
                listTmp.add(
                    FilePackage(
                        type,
                        defData,
                        dataStartIndex,
                        dataLength,
                        dataStartIndex,
                        dataEndIndex
                    )
                )
            } else {
                // Full-length package: it covers exactly len bytes, from i up to but not including
                // i + len.
                val type = 0
                // 默认值
                val defData = 0x00.toByte()
                // 数据起始索引
                val dataStartIndex = i
                // 数据长度
                val dataLength = len
                // 数据结束索引，不包含
                val dataEndIndex = i + len
                listTmp.add(
                    FilePackage(
                        type,
                        defData,
                        dataStartIndex,
                        dataLength,
                        dataStartIndex,
                        dataEndIndex
                    )
                )
            }
        }
        /**
         * 处理默认数据：整包都是同一个字节时标记为默认值包
         */
        for (filePackage in listTmp) {
            // The package's first byte is the candidate fill value. The scan below stops at the
            // first byte that differs from it.
            val defData = data[filePackage.dataStartIndex]
            var curr = filePackage.dataStartIndex
            val currEnd = filePackage.dataEndIndex
            while (curr < currEnd) {
                // For a package of bytes FF FF FF, curr advances to currEnd. For FF 00 FF, the
                // scan stops at the second byte.
                if (defData == data[curr]) {
                    curr++
                } else {
                    break
                }
            }
            // curr reached the end only if every byte matched the first one, so the package is
            // flagged type 1 and remembers that byte in defData.
            if (curr >= currEnd) {
                filePackage.type = 1
                filePackage.defData = defData
            }
        }

        /**
         * 合并数据
         */
        var index = 0
        // The loop bound is re-read on every pass because merging shrinks listTmp. With three
        // consecutive type-1 FF packages of 256 bytes each, the first absorbs the second (length
        // 512), index is held back, then the first absorbs the third (length 768), leaving one
        // package.
        while (index < listTmp.size - 1) {
            val currFilePackage = listTmp[index]
            val nextFilePackage = listTmp[index + 1]
            /**
             * 如果连续的两段数据  都是默认值  并且与上一段数据一样；则合并两个数据
             */
            if (currFilePackage.type == 1 &&
                nextFilePackage.type == 1 &&
                currFilePackage.defData == nextFilePackage.defData
            ) {
                // Only length grows; dataStartIndex and dataEndIndex of the kept package keep
                // their values.
                currFilePackage.length += nextFilePackage.length
                listTmp.remove(nextFilePackage)
                // Cancels the index++ below, so the same package is compared again with its new
                // neighbour and runs of any length collapse.
                index--
            }
            index++
        }

        logv("根据长度 [$len] 分包：" + "[listTmp: $listTmp; listTmpSize: ${listTmp.size}]", tag)

    }

    /**
     * Passes false to isSendLooper, then picks the first stage. Boards whose nwm_model is neither
     * FIRMWARE_MAIN nor FIRMWARE_INTERFACE begin with enter-upgrade-mode 0x6008; main and
     * interface boards go straight to enter-boot 0x6000. Each stage sends its command at once and
     * then starts its resend loop.
     */
    override fun run() {
        Single.get().connectDevice.isSendLooper(false)
        if (board.nwm_model != BedConstant.FIRMWARE_MAIN && board.nwm_model != BedConstant.FIRMWARE_INTERFACE) {
            logv("升级的固件：${board.nwm_model}", tag)
            launchCmd0x6008()
            loop0x6008()
        } else {
            logv("升级的固件：${board.nwm_model}", tag)
            launchCmd0x6000()
            loop0x6000()
        }
    }

    /**
     * The checks are independent ifs, not else-if, so a reply whose bytes match more than one
     * constant would reach every matching handler. checkCmd accepts both the command as sent and
     * its reply form.
     */
    override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
        /** 进入升级模式指令 */
        if (checkCmd(cmd, BedConstant.CMD_UPGRADE_START)) {
            receive0x6008(data)
        }
        /** 进 boot 指令 */
        if (checkCmd(cmd, BedConstant.CMD_UPGRADE_PROGRESS_1)) {
            receive0x6000(data)
        }
        /** 查询状态指令 */
        if (checkCmd(cmd, BedConstant.CMD_UPGRADE_PROGRESS_2)) {
            receive0x6001(data)
        }
        /** 查询状态指令 */
        if (checkCmd(cmd, BedConstant.CMD_UPGRADE_PROGRESS_3)) {
            receive0x6002(data)
        }
        /** 获取版本信息 */
        if (checkCmd(cmd, StandardConstant.GET_VERSION_INFO_CMD)) {
            receive0x5106(data)
        }
        /** 擦除指令 */
        if (checkCmd(cmd, BedConstant.CMD_UPGRADE_PROGRESS_4)) {
            receive0x6003(data)
        }
        /** 写入指令 */
        if (checkCmd(cmd, BedConstant.CMD_UPGRADE_PROGRESS_5)) {
            receive0x6004(data)
        }
        /** 升级 CRC 校验指令 */
        if (checkCmd(cmd, BedConstant.CMD_UPGRADE_PROGRESS_6)) {
            receive0x6006(data)
        }
        /** 退出 Boot 指令 */
        if (checkCmd(cmd, BedConstant.CMD_UPGRADE_PROGRESS_7)) {
            receive0x6007(data)
        }
        /** 退出升级模式指令 */
        if (checkCmd(cmd, BedConstant.CMD_UPGRADE_STOP)) {
            receive0x6009(data)
        }
        /** 查询版本指令 */
        if (checkCmd(cmd, StandardConstant.ALL_VERSION_CMD)) {
            receive0x2003(data)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 进入升级模式指令：0x6008
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 进入升级模式指令：0x6008 发送时间
     */
    private var timeOutMillis0x6008 = 0L

    /**
     * 进入升级模式指令：0x6008 协程
     */
    private val coroutineScope0x6008: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * 进入升级模式指令：0x6008
     */
    private fun launchCmd0x6008() {
        logv("发送进升级模式指令：0x6008", tag)
        // 0x6008 goes to target 1, not to this.cmd (board.firmware_id) like the boot-stage
        // commands.
        Single.get().connectDevice.sendByCmd(
            target = 1,
            cmd = BedConstant.CMD_UPGRADE_START,
            data = listOf(0x00, 0x00),
            sendResponseCallBack = this
        )
        // loop0x6008 compares against this stamp to decide whether to resend; receive0x6008 resets
        // it to 0.
        timeOutMillis0x6008 = System.currentTimeMillis()
    }

    /**
     * 发送 21 次 0x6008
     * 开启协程发送指令
     */
    private fun loop0x6008() {
        // Each turn resends only if more than 4 s have passed since the last send, and each resend
        // uses up one of 0x15 (21) tries. After a 4 s delay the elapsed time is normally just over
        // 4000 ms, so in practice this resends about once per turn.
        coroutineScope0x6008.launch {
            var count = 0x15
            while (isActive) {
                val flag = System.currentTimeMillis() - timeOutMillis0x6008 > 4000L
                if (flag) {
                    launchCmd0x6008()
                    count -= 0x01
                }
                /**
                 * 发送 21 次后依然没有接受到回复，
                 * 取消发送，停止发送循环，通知界面固件升级失败
                 */
                if (count == 0x00) {
                    logv("0x6008 发送 \$21 次", tag)
                    Single.get().connectDevice.isSendLooper(false)
                    listener.onError(
                        board = board, message = "更新失败。请检查按摩通电、蓝牙是否正常。"
                    )
                    cancel()
                }

                // A bleConnectState of 1 or 2 lets the loop continue. Any other value, including
                // null, reports an error and cancels this stage.
                when (val connectState = BedState.get().bleConnectState.value) {
                    1, 2 -> {

                    }
                    else -> {
                        logv("connectState: $connectState", tag)
                        Single.get().connectDevice.isSendLooper(false)
                        listener.onError(
                            board = board,
                            message = "更新失败。请检查按摩通电、蓝牙是否正常。"
                        )
                        cancel()
                    }
                }
                // Besides pacing, this delay is the point where a cancelled coroutine actually
                // stops.
                delay(4000L)
            }
        }
    }

    /**
     * 是否仍在等待 0x6008 的成功回复
     */
    private var switch0x6008 = true

    /**
     * 当收到指令 [BedConstant.CMD_UPGRADE_START] 时，调用这个方法
     * [data] 数据
     */
    private fun receive0x6008(data: List<Int>) {
        logv("收到进升级模式指令：0x6008 [data: $data]", tag)
        // Locks on the runnable, the same lock used by loop0x6004 and by the success branch of
        // receive0x6004.
        synchronized(this) {
            /**
             * 当返回成功时则停止发送，
             * 开启发送下条指令的协程
             */
            val flag = data.firstOrNull() == 0 && switch0x6008
            if (flag) {
                switch0x6008 = false
                timeOutMillis0x6008 = 0L
                // Cancelling the whole scope ends loop0x6008. Any later launch in this scope
                // starts already cancelled.
                coroutineScope0x6008.cancel()
                /**
                 * 发送下条指令
                 */
                launchCmd0x6000()
                loop0x6000()
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 进 boot 指令：0x6000
    ///////////////////////////////////////////////////////////////////////////

    /**
     * for loop 0x6000 发送时间
     */
    private var timeOutMillis0x6000 = 0L

    /**
     * for loop 0x6000 协程对象
     */
    private val coroutineScope0x6000: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * 进 boot 指令：0x6000
     */
    private fun launchCmd0x6000() {
        logv("发送进 boot 指令：0x6000", tag)
        // From this stage on, commands go to this.cmd, which starts as board.firmware_id.
        Single.get().connectDevice.sendByCmd(
            target = this.cmd,
            cmd = BedConstant.CMD_UPGRADE_PROGRESS_1,
            data = listOf(0x00, 0x00),
            sendResponseCallBack = this
        )
        timeOutMillis0x6000 = System.currentTimeMillis()
    }

    /**
     * 开始协程，发送 0x6000
     */
    private fun loop0x6000() {
        // Unlike 0x6008, there is no retry limit here. It resends every 4 s until a success reply
        // arrives or the connection state drops.
        coroutineScope0x6000.launch {
            while (isActive) {
                val flag = System.currentTimeMillis() - timeOutMillis0x6000 > 4000L
                if (flag) {
                    launchCmd0x6000()
                }

                when (val connectState = BedState.get().bleConnectState.value) {
                    1, 2 -> {

                    }
                    else -> {
                        logv("connectState: $connectState", tag)
                        Single.get().connectDevice.isSendLooper(false)
                        listener.onError(
                            board = board,
                            message = "更新失败。请检查按摩通电、蓝牙是否正常。"
                        )
                        cancel()
                    }
                }

                delay(4000L)
            }
        }
    }

    /**
     * 是否仍在等待 0x6000 的成功回复
     */
    private var switch0x6000 = true

    /**
     * 收到 进 boot 指令：0x6000
     */
    private fun receive0x6000(data: List<Int>) {
        logv("收到 进 boot 指令：0x6000 [data: $data]", tag)
        // Same one-shot pattern as receive0x6008: a 0 first byte while switch0x6000 is set
        // advances to the status query 0x6001.
        val flag0x6000Success = data.firstOrNull() == 0 && switch0x6000
        if (flag0x6000Success) {
            switch0x6000 = false
            timeOutMillis0x6000 = 0L
            coroutineScope0x6000.cancel()
            /**
             * 发送下条指令的代码
             */
            launchCmd0x6001()
            loop0x6001()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 查询状态指令：0x6001
    ///////////////////////////////////////////////////////////////////////////
    /**
     * loop0x6001 上次发送指令时间
     */
    private var timeOutMillis0x6001 = 0L

    /**
     * loop0x6001 协程对象
     */
    private val coroutineScope0x6001: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * 延时一秒发送查询状态指令
     */
    private fun loop0x6001() {
        // Checks every second and allows 0x32 (50) resends, about 50 s, before reporting "升级失败".
        // The connection check below can end the stage earlier.
        coroutineScope0x6001.launch {
            var count = 0x32
            while (isActive) {
                val flag = System.currentTimeMillis() - timeOutMillis0x6001 > 1 * 1000L
                if (flag) {
                    logv("超过一秒发送 0x6001", tag)
                    launchCmd0x6001()
                    count -= 0x01
                }
                /**
                 * 发送 50 次后依然没有接受到回复，
                 * 取消发送，
                 * 通知界面固件升级失败
                 */
                if (count == 0x00) {
                    listener.onError(
                        board = board,
                        message = "升级失败"
                    )
                    cancel()
                }

                when (val connectState = BedState.get().bleConnectState.value) {
                    1, 2 -> {

                    }
                    else -> {
                        logv("connectState: $connectState", tag)
                        Single.get().connectDevice.isSendLooper(false)
                        listener.onError(
                            board = board,
                            message = "更新失败。请检查按摩通电、蓝牙是否正常。"
                        )
                        cancel()
                    }
                }

                delay(1 * 1000L)
            }
        }
    }

    /**
     * 结束阶段每秒检查并重发查询状态指令 0x6001，
     * 连接异常时重新检查固件
     */
    private fun loop0x6001End() {
        // Runs in its own scope, coroutineScope0x6001End, but shares timeOutMillis0x6001 with
        // loop0x6001. On connection loss it calls upgrade?.checkFirmware() instead of onError.
        coroutineScope0x6001End.launch {
            while (isActive) {
                val flag = System.currentTimeMillis() - timeOutMillis0x6001 > 1 * 1000L
                if (flag) {
                    launchCmd0x6001()
                }
                when (val connectState = BedState.get().bleConnectState.value) {
                    1, 2 -> {

                    }
                    else -> {
                        logv("connectState: $connectState", tag)
                        Single.get().connectDevice.isSendLooper(false)

                        Single.get().connectDevice.upgrade?.checkFirmware()

                        cancel()
                    }
                }
                delay(1 * 1000L)
            }
        }
    }

    /**
     * 发送查询状态指令：0x6001
     */
    private fun launchCmd0x6001() {
        // The status query carries an empty payload.
        logv("发送查询状态指令：0x6001", tag)
        Single.get().connectDevice.sendByCmd(
            target = this.cmd,
            cmd = BedConstant.CMD_UPGRADE_PROGRESS_2,
            data = listOf(),
            sendResponseCallBack = this
        )
        timeOutMillis0x6001 = System.currentTimeMillis()
    }

    /**
     * loop0x6001End 协程对象
     */
    private val coroutineScope0x6001End: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * 为 false 时按结束阶段处理 0x6001 的回复
     */
    private var switch0x6001End = true

    /**
     * 是否仍在等待 0x6001 的回复
     */
    private var switch0x6001 = true

    /**
     * 当收到 0x6001 返回第 1 个字节为 0 时进入下一步
     *
     * [data] 数据
     */
    private fun receive0x6001(data: List<Int>) {
        logv("收到查询状态指令：0x6001 [data: $data]", tag)
        /**
         * 写入与擦除 0x6001 校验
         */
        if (!switch0x6001End) {
            logv("0x6001End", tag)
            val flag = data.firstOrNull() == 1 && switch0x6001
            /**
             * 当返回成功时则停止发送，
             * 开启发送下条指令的协程
             */
            if (flag) {
                switch0x6001 = false
                timeOutMillis0x6001 = 0L
                coroutineScope0x6001End.cancel()
                logv("取消 loop0x6001End", tag)
                // Re-arms switch0x5106 and sets switch0x5106End false, so receive0x5106 takes its
                // closing branch instead of starting the erase stage.
                switch0x5106 = true
                switch0x5106End = false
                launchCmd0x5106()
                loop0x5106End()
            }
        } else {
            // Initial phase: a first byte of 0 means the board answered the status query, and the
            // next step is reading the package length through 0x5106.
            val flag = data.firstOrNull() == 0 && switch0x6001
            /**
             * 当返回成功时则停止发送，
             * 开启发送下条指令的协程
             */
            if (flag) {
                switch0x6001 = false
                timeOutMillis0x6001 = 0L
                coroutineScope0x6001.cancel()
                logv("取消 loop0x6001", tag)
                launchCmd0x5106()
                loop0x5106()
            }
        }


    }

    ///////////////////////////////////////////////////////////////////////////
    // 查询状态指令：0x6002
    ///////////////////////////////////////////////////////////////////////////
    /**
     * loop0x6002 上次发送指令时间
     */
    private var timeOutMillis0x6002: Long = 0L

    /**
     * loop0x6002 协程对象
     */
    private val coroutineScope0x6002: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * 延时一秒发送查询状态指令
     */
    private fun loop0x6002() {
        // Polls every second with no retry limit. On connection loss it calls checkFirmware
        // instead of reporting an error.
        coroutineScope0x6002.launch {
            while (isActive) {
                val flag = System.currentTimeMillis() - timeOutMillis0x6002 > 1 * 1000L
                if (flag) {
                    launchCmd0x6002()
                }
                when (val connectState = BedState.get().bleConnectState.value) {
                    1, 2 -> {

                    }
                    else -> {
                        logv("connectState: $connectState", tag)
                        Single.get().connectDevice.isSendLooper(false)

                        Single.get().connectDevice.upgrade?.checkFirmware()

                        cancel()
                    }
                }
                delay(1 * 1000L)
            }
        }
    }

    /**
     * 发送查询状态指令：0x6002
     */
    private fun launchCmd0x6002() {
        logv("发送查询状态指令：0x6002", tag)
        // Sent to target 0x01 with an eight-byte zero payload. Only a 60-byte reply is treated as
        // an answer.
        Single.get().connectDevice.sendByCmd(
            target = 0x01,
            cmd = BedConstant.CMD_UPGRADE_PROGRESS_3,
            data = listOf(0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00),
            sendResponseCallBack = this
        )
        timeOutMillis0x6002 = System.currentTimeMillis()
    }


    /**
     * 是否仍在等待 0x6002 的回复
     */
    private var switch0x6002 = true

    /**
     * 当收到回复指令 [BedConstant.CMD_UPGRADE_PROGRESS_3] 时，
     * 第 57 与 58 字节为分包的长度 [len]
     * @param data MutableList<Int>
     */
    private fun receive0x6002(data: List<Int>) {
        // The length is little-endian in data[56] (low) and data[57] (high). For example, 0x00 and
        // 0x01 give 256. A zero value leaves len at whatever an earlier reply set.
        if (data.size == 60) {
            val packageLen = ((data[56] and 0xFF) or ((data[57] and 0xFF) shl 8)) and 0xFFFF
            if (packageLen > 0) {
                len = packageLen
            }
        }
        logv("收到查询状态指令 0x6002：分包长度 len: $len, dataSize: ${data.size} [data: $data]", tag)

        /**
         * 当返回数据长度既然为 60 时停止发送，
         * 开启发送下条指令的协程
         */
        val flag = data.size == 60 && len > 0 && switch0x6002
        // Advancing needs a 60-byte reply and a positive len, because subcontract, reached after
        // the erase reply, cannot split by 0.
        if (flag) {
            switch0x6002 = false
            timeOutMillis0x6002 = 0L
            coroutineScope0x6002.cancel()
            /**
             * 发送下条指令
             */
            launchCmd0x6003()
            loop0x6003()
        }

        /**
         * 未收到
         */
        val flag2 = data.size != 60
        // A reply of any other length triggers an immediate resend, separate from any loop timer.
        if (flag2) {
            /**
             * 重新发送
             */
            launchCmd0x6002()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 获取分包长度：0x5106
    ///////////////////////////////////////////////////////////////////////////
    /**
     * loop 0x5106 上次发送时间
     */
    private var timeOutMillis0x5106: Long = 0L

    /**
     * loop 0x5106 协程
     */
    private val coroutineScope0x5106: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * loop0x5106End 协程对象，升级完成后查询版本信息
     */
    private val coroutineScope0x5106End: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * 查询版本指令：0x5106
     */
    private fun launchCmd0x5106() {
        // Uses GET_VERSION_INFO_CMD. Its 60-byte reply supplies both the boot version and the
        // package length len.
        logv("发送查询长度指令：0x5106", tag)
        Single.get().connectDevice.sendByCmd(
            target = this.cmd,
            cmd = StandardConstant.GET_VERSION_INFO_CMD,
            data = listOf(),
            sendResponseCallBack = this
        )
        timeOutMillis0x5106 = System.currentTimeMillis()
    }

    /**
     * for loop 0x5106
     */
    private fun loop0x5106() {
        // Same pattern as loop0x6008: a check every 4 s, up to 21 resends, then onError with
        // "更新失败".
        coroutineScope0x5106.launch {
            var count = 0x15
            while (isActive) {
                val flag = System.currentTimeMillis() - timeOutMillis0x5106 > 4000L
                if (flag) {
                    launchCmd0x5106()
                    count -= 0x01
                }
                if (count == 0x00) {
                    logv("count: $count, 升级失败", tag)
                    Single.get().connectDevice.isSendLooper(false)

                    listener.onError(board = board, message = "更新失败")

                    cancel()
                }
                when (val connectState = BedState.get().bleConnectState.value) {
                    1, 2 -> {

                    }
                    else -> {
                        logv("connectState: $connectState", tag)
                        Single.get().connectDevice.isSendLooper(false)
                        listener.onError(
                            board = board,
                            message = "更新失败。请检查按摩通电、蓝牙是否正常。"
                        )
                        cancel()
                    }
                }
                delay(4000L)
            }
        }
    }

    /**
     * Resend loop for the closing version query after exit boot. It shares timeOutMillis0x5106
     * with loop0x5106 but uses its own scope, because coroutineScope0x5106 was already cancelled
     * when the erase stage began.
     */
    private fun loop0x5106End() {
        coroutineScope0x5106End.launch {
            var count = 0x15
            while (isActive) {
                val flag = System.currentTimeMillis() - timeOutMillis0x5106 > 4000L
                if (flag) {
                    launchCmd0x5106()
                    count -= 0x01
                }
                if (count == 0x00) {
                    logv("count0x5106End: $count, 升级失败", tag)
                    Single.get().connectDevice.isSendLooper(false)

                    listener.onError(board = board, message = "升级失败")

                    cancel()
                }
                when (val connectState = BedState.get().bleConnectState.value) {
                    1, 2 -> {

                    }
                    else -> {
                        logv("connectState: $connectState", tag)
                        Single.get().connectDevice.isSendLooper(false)
                        listener.onError(
                            board = board,
                            message = "更新失败。请检查按摩通电、蓝牙是否正常。"
                        )
                        cancel()
                    }
                }
                delay(4000L)
            }
        }
    }

    /**
     * 为 false 时按升级结束阶段处理 0x5106 的回复
     */
    private var switch0x5106End = true

    /**
     * 是否仍在等待 0x5106 的回复
     */
    private var switch0x5106 = true

    /**
     * 获取版本信息指令 [StandardConstant.GET_VERSION_INFO_CMD] 回应
     * 第 39 与 40 个字节为分包长度 [len]
     * 第 36 个字节为 Boot 编号
     * 第 33 与 34 个字节为 Boot 版本号，次版本号不足两位时补 0，例如
     *   2 与 2 拼接为 2.02
     *   1 与 0x1e（30）拼接为 1.30
     * @param data MutableList<Int>
     */
    private fun receive0x5106(data: List<Int>) {
        logv("收到查询长度指令 0x5106: dataSize: ${data.size}[data: $data]", tag)
        // The fields are read only from a 60-byte reply. Shorter replies go straight to the resend
        // checks below.
        if (data.size == 60) {
            /**
             * boot 编号
             */
            val deviceAddr = data[35]
            /**
             * 版本号
             */
            val majorStr = data[32]
            val minorStr = data[33]
            val minorRealStr = if (minorStr < 10) "0$minorStr" else "$minorStr"
            val version = "$majorStr.$minorRealStr"

            logv("deviceAddr: $deviceAddr, version: $version", tag)

            // Little-endian length in data[38] (low) and data[39] (high). For example, 0x00 and
            // 0x02 give 512. A zero value keeps the previous len.
            val packageLen = ((data[38] and 0xFF) or ((data[39] and 0xFF) shl 8)) and 0xFFFF
            if (packageLen > 0) {
                len = packageLen
            }
        }
        logv("分包长度 len: $len", tag)
        /**
         * 判断是不是 0x5106
         */
        if (switch0x5106End) {
            logv("0x5106", tag)
            /**
             * 当返回数据长度既然为 60 时停止发送，
             * 开启发送下条指令的协程
             */
            val flag = data.size == 60 && len > 0 && switch0x5106
            // Needs len > 0, just like receive0x6002, because the erase reply splits the file by
            // len right away.
            if (flag) {
                switch0x5106 = false
                timeOutMillis0x5106 = 0L
                coroutineScope0x5106.cancel()
                /**
                 * 发送下条指令
                 */
                launchCmd0x6003()
                loop0x6003()
            }
            /**
             * 未收到
             */
            val flag2 = data.size != 60
            if (flag2) {
                /**
                 * 重新发送
                 */
                launchCmd0x5106()
            }
        } else {
            logv("0x5106End", tag)
            /**
             * 当返回数据长度既然为 60 时停止发送，
             * 开启发送下条指令的协程
             */
            val flag = data.size == 60 && switch0x5106
            // The closing phase needs only a 60-byte reply, because len is no longer used after
            // writing.
            if (flag) {
                /**
                 * 关闭 5106：
                 * 主板延迟 2 秒后通知完成；
                 * 子板直接通知完成
                 */
                if (board.nwm_model == BedConstant.FIRMWARE_MAIN) {
                    switch0x5106 = false
                    timeOutMillis0x5106 = 0L
                    logv("主板取消 loop5106", tag)
                    coroutineScope0x5106End.cancel()

                    // runBlocking holds the thread that delivered this reply for 2 s before
                    // onFinish. No further replies are handled on that thread in the meantime.
                    runBlocking {
                        logv("主板升级成功，结束", tag)
                        delay(2000L)
                        listener.onFinish(
                            board = board
                        )
                    }
                } else {
                    switch0x5106 = false
                    timeOutMillis0x5106 = 0L
                    logv("子板取消 loop5106", tag)
                    coroutineScope0x5106End.cancel()
                    logv("退出成功，升级成功", tag)
                    // Boards other than FIRMWARE_MAIN report completion as soon as the reply
                    // arrives.
                    listener.onFinish(
                        board = board
                    )
                }
            }
            /**
             * 未收到
             */
            val flag2 = data.size != 60
            // An incomplete reply, one that is not 60 bytes, is resent at once, in either phase.
            if (flag2) {
                /**
                 * 重新发送
                 */
                launchCmd0x5106()
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 擦除指令：0x6003
    ///////////////////////////////////////////////////////////////////////////
    /**
     * loop0x6003 上次发送指令时间
     */
    private var timeOutMillis0x6003: Long = 0L

    /**
     * loop0x6003 协程对象
     */
    private val coroutineScope0x6003: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * 每 4 秒检查一次，超时则重发擦除指令：0x6003
     */
    private fun loop0x6003() {
        // No retry limit. It resends every 4 s until a 0 reply arrives or the connection state
        // drops.
        coroutineScope0x6003.launch {
            while (isActive) {
                val flag = System.currentTimeMillis() - timeOutMillis0x6003 > 4000L
                if (flag) {
                    launchCmd0x6003()
                }
                when (val connectState = BedState.get().bleConnectState.value) {
                    1, 2 -> {

                    }
                    else -> {
                        logv("connectState: $connectState", tag)
                        Single.get().connectDevice.isSendLooper(false)
                        listener.onError(
                            board = board,
                            message = "更新失败。请检查按摩通电、蓝牙是否正常。"
                        )
                        cancel()
                    }
                }
                delay(4000L)
            }
        }
    }

    /**
     * Sends the erase command with an empty payload and stamps its time for loop0x6003.
     */
    private fun launchCmd0x6003() {
        logv("发送擦除指令：0x6003", tag)
        Single.get().connectDevice.sendByCmd(
            target = this.cmd,
            cmd = BedConstant.CMD_UPGRADE_PROGRESS_4,
            data = listOf(),
            sendResponseCallBack = this
        )
        timeOutMillis0x6003 = System.currentTimeMillis()
    }

    /**
     * 是否仍在等待 0x6003 的成功回复
     */
    private var switch0x6003 = true

    /**
     * A first byte of 0 ends erasing, splits the file and sends the package at count, which is
     * still 0 here. A first byte of 1 resends the erase command at once. switch0x6003 keeps
     * subcontract to a single run, since listTmp is never cleared.
     */
    private fun receive0x6003(data: List<Int>) {
        logv("收到擦除指令：0x6003 [data: $data]", tag)
        /**
         * 当返回成功 [data[0] == 0] 时，调用写入方法：[writeFirmware]，
         * 当失败 [data[0] == 1] 时，重复发送指令
         */
        val flag = data.firstOrNull() == 0 && switch0x6003
        if (flag) {
            switch0x6003 = false
            timeOutMillis0x6003 = 0L
            coroutineScope0x6003.cancel()
            /**
             * 1、根据刚才定义好的分包长度进行拆包
             */
            subcontract()
            /**
             * 2、发送写入指令
             */
            writeFirmware(count)
            // Started after the first write has already been sent and stamped, so its first turn
            // does not send that package again.
            loop0x6004()
        }
        if (data.firstOrNull() == 1) {
            launchCmd0x6003()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 写入指令：0x6004
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 用于拆包发送，发到哪里了，对标listTmp索引
     */
    private var count = 0

    /**
     * 是否已全部写入
     */
    private var writeSuccess = false

    /**
     * writeFirmware 最新发送时间
     */
    private var timeOutMillis: Long = 0L

    /**
     * loop0x6004 协程对象
     */
    private val coroutineScope0x6004: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * 开启发送写入指令的协程
     */
    private fun loop0x6004() {
        // Resends the current package when more than 1 s has passed without an acknowledgement. It
        // holds the runnable's lock, so count and writeSuccess cannot change halfway through a
        // check.
        coroutineScope0x6004.launch {
            while (isActive) {
                /**
                 * 超过一秒时间，重复发一次
                 */
                synchronized(this@BedMSFirmwareUpgradeRunnable) {
                    val flag = System.currentTimeMillis() - timeOutMillis > 1 * 1000L
                    if (flag && !writeSuccess) {
                        // Uses count, the index of the package still waiting for its
                        // acknowledgement. receive0x6004 advances it only after a success code.
                        writeFirmware(count)
                    }
                }
                when (val connectState = BedState.get().bleConnectState.value) {
                    1, 2 -> {

                    }
                    else -> {
                        logv("connectState: $connectState", tag)
                        Single.get().connectDevice.isSendLooper(false)
                        listener.onError(
                            board = board,
                            message = "更新失败。请检查按摩通电、蓝牙是否正常。"
                        )
                        cancel()
                    }
                }
                delay(1 * 1000L)
            }
        }
    }

    /**
     * 根据[index]发送对应索引下的固件升级指令
     */
    private fun writeFirmware(index: Int) {
        // Throws IndexOutOfBoundsException if index is outside listTmp. The package bytes come
        // from FilePackage.toByteArray applied to the whole file.
        logv("发送写入指令：0x6004 [index: $index]", tag)
        val filePackage = listTmp[index]
        Single.get().connectDevice.sendByCmd(
            target = this.cmd,
            cmd = BedConstant.CMD_UPGRADE_PROGRESS_5,
            data = ByteUtil.bytesToList(filePackage.toByteArray(byteArrayFile)),
            sendResponseCallBack = this
        )
        // Every write, whether first send or resend, refreshes the stamp that loop0x6004 checks.
        timeOutMillis = System.currentTimeMillis()
    }

    /**
     * 当收到指令 [BedConstant.CMD_UPGRADE_PROGRESS_5] 时，调用这个方法
     * @param data MutableList<Int>
     */
    private fun receive0x6004(data: List<Int>) {
        logv("收到写入指令：0x6004 [data: $data]", tag)
        /**
         * 全部写入后不再处理写入回复
         */
        if (!writeSuccess) {
            // An empty reply gives null, which matches none of the codes and falls to the else
            // branch, so the current package is sent again.
            val code = data.firstOrNull()
            /** 指令完成 */
            val flag17 = code == 0
            /** 返回 7 也按成功处理 */
            val flag16 = code == 7
            val flagxx = code == 7

            /** 对于 0x6004 错误回复需要重复发指令 */
            val flag15 = code == 15
            /** 分包超时 */
            val flag14 = code == 14
            /** 一次收到的数据个数为 0 或大于 8 个字节 */
            val flag13 = code == 13
            /** PosBuf 长度错误 */
            val flag12 = code == 12
            /** 升级包小于 0x10（16）个字节 */
            val flag11 = code == 11
            /** 升级包接收超时 */
            val flag10 = code == 10
            /** 升级包 Crc 校验失败 */
            val flag9 = code == 9
            /** 升级包数据包总和超过缓冲区 */
            val flag8 = code == 8

            when {
                // Codes 0 and 7 both acknowledge the package at count. With 10 packages, the first
                // acknowledgement reports progress 1/10 and sends package 1. The acknowledgement
                // for package 9 reports 10/10 and ends writing.
                flag17 || flag16 || flagxx -> synchronized(this) {
                    val next = count + 1
                    listener.onProgress(
                        progress = next.toLong(),
                        max = listTmp.size.toLong(),
                        hint = "请不要离开升级界面"
                    )
                    // count takes the value of this if-expression: next while packages remain,
                    // otherwise 0 after the reset below.
                    count = if (next < listTmp.size) {
                        /**
                         * 发送 List[count] 数据
                         */
                        writeFirmware(next)
                        next
                    } else {
                        /**
                         * 1、写入完毕，重置索引并停止写入循环
                         * 2、开始循环发送 CRC 校验指令 0x6006
                         */
                        count = 0
                        timeOutMillis = 0L
                        // Stops the timed resend before writeSuccess is set. Both happen under the
                        // same lock that loop0x6004 takes.
                        coroutineScope0x6004.cancel()
                        writeSuccess = true
                        // The CRC stage sends immediately from its own loop; no separate first
                        // send comes before it.
                        loop0x6006()
                        count
                    }
                }


                // Each listed error code resends the same package without advancing count. The
                // else branch does the same for any other code.
                flag15 || flag14 || flag13 ||
                        flag12 || flag11 || flag10 ||
                        flag9 || flag8 -> {
                    writeFirmware(count)
                }

                else -> {
                    /**
                     * 其他错误，重发当前包
                     */
                    writeFirmware(count)
                }
            }
        } else {
            // Once writeSuccess is true, late or duplicate write replies are only logged, so count
            // and progress stay as they are.
            logv("写入完成", tag)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 升级 CRC 校验指令：0x6006
    ///////////////////////////////////////////////////////////////////////////
    /**
     * [0x6006] 协程对象
     */
    private val coroutineScope0x6006: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * 每500ms发送一次升级 CRC 校验指令：[BedConstant.CMD_UPGRADE_PROGRESS_6]
     */
    private fun loop0x6006() {
        // Unlike the other loops, this one sends on every turn without checking a timestamp and
        // does not watch the connection state. With 0x15 tries and a 500 ms gap, the 21st send
        // reports an error, about 10 s after the first.
        coroutineScope0x6006.launch {
            var count = 0x15
            while (isActive) {
                launchCmd0x6006()
                count -= 0x01
                if (count == 0x00) {
                    logv("0x6006 发送 \$21 次", tag)
                    Single.get().connectDevice.isSendLooper(false)
                    listener.onError(
                        board = board, message = "更新失败。请检查按摩通电、蓝牙是否正常。"
                    )
                    cancel()
                }
                delay(500L)
            }
        }
    }

    /**
     * Sends no timestamp, because loop0x6006 paces itself by its delay alone.
     */
    private fun launchCmd0x6006() {
        logv("发送校验指令：0x6006", tag)
        Single.get().connectDevice.sendByCmd(
            target = this.cmd,
            cmd = BedConstant.CMD_UPGRADE_PROGRESS_6,
            data = listOf(),
            sendResponseCallBack = this
        )
    }

    /**
     * 收到指令 [BedConstant.CMD_UPGRADE_PROGRESS_6]，
     * 调用这个方法
     * @param data MutableList<Int>
     */
    /**
     * 是否仍在等待 0x6006 的回复
     */
    private var switch0x6006 = true

    /**
     * A first byte of 0 stops the CRC loop and sends exit boot once. A first byte of 1 stops it
     * and reports "升级失败". Any other value leaves the loop running. The shared switch lets only the
     * first of these outcomes happen.
     */
    private fun receive0x6006(data: List<Int>) {
        logv("收到校验指令：0x6006 [data: $data]", tag)
        /**
         * 当返回成功 [data[0] == 0] 时，取消循环发送并调用[launchCmd0x6007]，
         * 当失败 [data[0] == 1] 时，取消循环发送并通知升级失败
         */
        if (data.firstOrNull() == 0 && switch0x6006) {
            switch0x6006 = false
            coroutineScope0x6006.cancel()
            /**
             * 发送退出 boot 指令
             */
            launchCmd0x6007()
        }
        if (data.firstOrNull() == 1 && switch0x6006) {
            switch0x6006 = false
            logv("校验失败，升级失败", tag)
            coroutineScope0x6006.cancel()
            listener.onError(
                board = board,
                message = "升级失败"
            )
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 退出 Boot 模式指令：0x6007
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 退出 Boot 模式指令：0x6007
     */
    private fun launchCmd0x6007() {
        // Sent once with no resend loop. Repeats come only from receive0x6007 when a reply is not
        // 0.
        logv("发送退出 boot 指令：0x6007", tag)
        Single.get().connectDevice.sendByCmd(
            target = this.cmd,
            cmd = BedConstant.CMD_UPGRADE_PROGRESS_7,
            data = listOf(),
            sendResponseCallBack = this
        )
    }

    /**
     * 收到退出 Boot 模式指令：0x6007 的时候
     * 需要发送一下获取 Boot 的版本号
     * @param data MutableList<Int>
     */
    private var switch0x6007 = true

    /**
     * A reply whose first byte is not 0, including an empty one, resends exit boot while the stage
     * is still pending. The first 0 reply moves on to the closing version query.
     */
    private fun receive0x6007(data: List<Int>) {
        logv("收到退出 boot 指令：0x6007 [data: $data]", tag)
        if (data.firstOrNull() != 0) {
            if (switch0x6007) launchCmd0x6007()
            return
        }
        if (!switch0x6007) return
        switch0x6007 = false
        /**
         * 发送获取版本信息指令：0x5106
         */
        switch0x5106 = true
        // Puts receive0x5106 into its closing branch. The re-armed switch0x5106 lets that branch
        // act once more, even though the normal 0x5106 stage already cleared it.
        switch0x5106End = false
        launchCmd0x5106()
        loop0x5106End()
    }

    ///////////////////////////////////////////////////////////////////////////
    // 退出升级模式指令：0x6009
    ///////////////////////////////////////////////////////////////////////////
    /**
     * loop0x6009 协程对象
     */
    private val coroutineScope0x6009: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * 每秒检查一次，超时则重发退出升级模式指令
     */
    private fun loop0x6009() {
        // Resends the exit-upgrade-mode command whenever more than 1 s has passed since the last
        // send, with no retry limit.
        coroutineScope0x6009.launch {
            while (isActive) {
                val flag = System.currentTimeMillis() - timeOutMillis0x6009 > 1 * 1000L
                if (flag) {
                    launchCmd0x6009()
                }
                when (val connectState = BedState.get().bleConnectState.value) {
                    1, 2 -> {

                    }
                    else -> {
                        logv("connectState: $connectState", tag)
                        Single.get().connectDevice.isSendLooper(false)
                        listener.onError(
                            board = board,
                            message = "更新失败。请检查按摩通电、蓝牙是否正常。"
                        )
                        cancel()
                    }
                }
                delay(1 * 1000L)
            }
        }
    }

    /**
     * 退出升级模式指令：0x6009
     */
    private fun launchCmd0x6009() {
        logv("发送退出升级模式指令：0x6009", tag)
        // Like 0x6008, this command goes to target 0x01 rather than to the board's own target.
        Single.get().connectDevice.sendByCmd(
            target = 0x01,
            cmd = BedConstant.CMD_UPGRADE_STOP,
            data = listOf(),
            sendResponseCallBack = this
        )
        timeOutMillis0x6009 = System.currentTimeMillis()
    }

    /**
     * 退出升级模式指令：0x6009 上次发送时间
     */
    private var timeOutMillis0x6009: Long = 0L

    /**
     * 是否仍在等待 0x6009 的成功回复
     */
    private var switch0x6009 = true

    /**
     * 收到退出升级模式指令：0x6009 的回复
     * @param data MutableList<Int>
     */
    private fun receive0x6009(data: List<Int>) {
        // A 0 reply while the stage is pending blocks this thread for 2 s and then reports
        // onFinish.
        logv("收到退出升级模式指令：0x6009 [data: $data]", tag)
        /**
         * 当返回成功 [data[0] == 0] 时延时 2 秒后通知升级完成
         */
        val flag = data.firstOrNull() == 0 && switch0x6009
        if (flag) {
            switch0x6009 = false
            timeOutMillis0x6009 = 0L
            coroutineScope0x6009.cancel()
            runBlocking {
                delay(2000L)
                logv("退出成功，升级成功", tag)
                listener.onFinish(
                    board = board
                )
            }
        }
        /**
         * 当返回不为 0 时，重新发送该指令
         */
        if (data.firstOrNull() != 0) {
            // A non-zero or empty reply resends at once, even after success has already been
            // handled.
            launchCmd0x6009()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 查询版本指令：0x2003
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 查询版本指令：0x2003
     */
    private fun launchCmd0x2003() {
        // Sent from receive0x2003 when a version reply comes back empty.
        logv("发送查询版本指令：0x2003", tag)
        Single.get().connectDevice.sendByCmd(
            target = this.cmd,
            cmd = StandardConstant.ALL_VERSION_CMD,
            data = listOf(),
            sendResponseCallBack = this
        )
    }

    /**
     * A non-empty reply is only logged. An empty one asks again, with no limit on repeats.
     */
    private fun receive0x2003(data: List<Int>) {
        logv("收到查询版本指令：0x2003 [data: $data] 结束", tag)
        if (data.isEmpty()) {
            launchCmd0x2003()
        }
    }

    /*************************************** boolean method **************************************/

    private fun checkCmd(cmd: ByteArray?, cmd2: ByteArray): Boolean {
        // contentEquals on a nullable array is false when cmd is null, since cmd2 is not null, so
        // a null command matches nothing. A reply matches either the command as sent or its reply
        // form from receivedCMD.
        val flag0 = cmd.contentEquals(receivedCMD(cmd2))
        val flag = cmd.contentEquals(cmd2)
        return when {
            flag0 -> {
                return true
            }
            flag -> {
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * 回复项的指令是原指令首字节最高位置 1
     * @return ByteArray
     */
    private fun receivedCMD(cmd: ByteArray): ByteArray {
        // Works on a copy so that the shared command constant passed as cmd2 is not modified. For
        // a first byte of 0x12, the reply form starts with 0x92.
        val bytes = cmd.copyOf(cmd.size)
        bytes[0] = (bytes[0].toInt() or 0x80).toByte()
        return bytes
    }

    /**
     * Runs after all the property initializers above, since it comes last, and fills byteArrayFile
     * before run can be called. A missing file throws from the constructor. The buffer is sized
     * from available() and filled by a single read call.
     */
    init {
        val file = File(filePath)
        val fileInputStream = FileInputStream(file)
        val buffer = ByteArray(fileInputStream.available())
        fileInputStream.read(buffer)
        byteArrayFile = buffer
    }
}
