/*
 * Runs a firmware upgrade for one board as a fixed chain of command-and-reply steps over the
 * device connection. Each command is sent with this object as its response callback. onReceived
 * turns each reply into a one-entry map keyed by the code its step checks for, and hands it
 * through a single-slot queue to the step method waiting on the thread that runs run(). Step 4's
 * reply sets the package size. Step 5's success splits the file into packages, marking packages
 * whose bytes are all equal, and step 6 then sends them one at a time. The first failing step sets
 * failed and calls onError, which stops the remaining steps.
 */
package com.rensadex.module.device.function.upgrade

import com.alibaba.fastjson.JSON
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.ChairConstant.Companion.CMD_UPGRADE_PROGRESS_1
import com.rensadex.module.device.ChairConstant.Companion.CMD_UPGRADE_PROGRESS_2
import com.rensadex.module.device.ChairConstant.Companion.CMD_UPGRADE_PROGRESS_3
import com.rensadex.module.device.ChairConstant.Companion.CMD_UPGRADE_PROGRESS_4
import com.rensadex.module.device.ChairConstant.Companion.CMD_UPGRADE_PROGRESS_5
import com.rensadex.module.device.ChairConstant.Companion.CMD_UPGRADE_PROGRESS_6
import com.rensadex.module.device.ChairConstant.Companion.CMD_UPGRADE_PROGRESS_7
import com.rensadex.module.device.ChairConstant.Companion.CMD_UPGRADE_START
import com.rensadex.module.device.ChairConstant.Companion.CMD_UPGRADE_STOP
import com.rensadex.module.device.ChairConstant.Companion.FIRMWARE_INTERFACE
import com.rensadex.module.device.ChairConstant.Companion.FIRMWARE_MAIN
import com.rensadex.module.device.ChairConstant.Companion.checkCmd
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.BoardInfoBean
import com.rensadex.module.device.interfaces.FirmwareUpgradeListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import java.io.FileInputStream
import java.util.Arrays
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Needs a thread that may block for a long time: the steps wait on the queue for up to 10 seconds
 * per poll, steps 7 to 9 wait with no limit, and init sleeps for a second.
 */
class LongFirmwareUpgradeRunnable(
    val board: BoardInfoBean,
    filePath: String,
    val listener: FirmwareUpgradeListener
) :
    Runnable, SendResponseCallBack {

    private val TAG = this::class.java.simpleName

    /**
     * Steps 2 to 8 are sent to this firmware_id, while steps 1 and 9 are sent to address 1.
     */
    private val target = board.firmware_id //目标板子

    /**
     * Written only when onReceived gets a 60-value 0x6002 reply, and read by subcontract once
     * step5's erase succeeds.
     */
    private var len = 0 //分包大小

    private val listTmp = ArrayList<FilePackage>() //分包列表

    /**
     * run checks this before each step, so the first failing step is the only one that reaches
     * onError.
     */
    private var failed = false //已报告异常

    /**
     * The whole file is read into memory when the object is built, with the array sized by
     * available(), so construction fails if the path cannot be opened.
     */
    private val byteArrayFile = FileInputStream(filePath).run {
        ByteArray(this.available()).also { this.read(it) }
    }

    /**
     * Each entry maps one reply code to whether that reply reported success. Replies are not tied
     * to a particular send, so a late reply to an earlier attempt can be read by a later poll.
     */
    private val result = ArrayBlockingQueue<Map<String, Boolean>>(1)

    // 1: 无结果或失败需重试, 0: 成功, -1: 不是该步骤的结果
    private fun checkStep(map: Map<String, Boolean>?, key: String) =
        if (map == null) 1 else if (!map.containsKey(key)) -1 else if (map.getValue(key)) 0 else 1

    /**
     * Called once, from step5, and needs the len set by step4; Kotlin's step rejects a len of 0
     * with an exception. Example: a 10-byte file with len 4 gives packages starting at 0, 4 and 8,
     * and the last one holds 2 bytes. An empty file gives no packages, which writePackage later
     * reports as an error.
     */
    private fun subcontract() {
        for (i in 0..byteArrayFile.size - 1 step len) {
            if ((i + len) > byteArrayFile.size) {
                listTmp.add(
                    FilePackage(0, 0, i, byteArrayFile.size - i, i, byteArrayFile.size)
                )
            } else {
                listTmp.add(
                    FilePackage(0, 0, i, len, i, i + len)
                )
            }
        }
        // A package becomes type 1 with defData set when every byte in its range equals its first
        // byte. return@forEach moves on to the next package as soon as one byte differs.
        listTmp.apply {
            forEach {
                val defByte = byteArrayFile[it.dataStartIndex]
                for (i in it.dataStartIndex until it.dataEndIndex) {
                    if (defByte != byteArrayFile[i]) {
                        return@forEach
                    }
                }
                it.type = 1
                it.defData = defByte
            }
        }.also {
            //合并相邻的同值包
            var i = 0
            while (i < it.size - 1) {
                val tmp1 = it[i]
                val tmp2 = it[i + 1]
                // Neighbouring type-1 packages with the same fill byte are merged: the first grows
                // by the second's length and the second is removed. i is held back so the grown
                // package is compared with its new neighbour. Example: three 4-byte packages of
                // one byte end as a single package of length 12, while the first package's start
                // and end indexes stay unchanged.
                if (tmp1.type == 1 && tmp2.type == 1) {
                    if (tmp1.defData == tmp2.defData) {
                        tmp1.length += tmp2.length
                        it.remove(tmp2)
                        i--
                    }
                }
                i++
            }
            logv("根据长度 [${len}] 分包", TAG)
        }
    }

    /**
     * 根据运行状态发送关机
     */
    fun init() {
        logv("target: ${target}", TAG)
        //停止循环发送
        Single.get().connectDevice.isSendLooper(false)
        //判断运行状态
        val state = ChairState.get().runningState.value
        logv("runningState: $state", TAG)
        // State 1 gets one ChairSwitch 0. States 2 and 3 get it twice, one second apart, and
        // runBlocking blocks the calling thread for that second. Any other state sends nothing.
        when (state) {
            1 -> {
                Single.get().connectDevice.sendByProperty("ChairSwitch", 0).also {
                    logv("1: 关机", TAG)
                }
            }
            2, 3 -> {
                Single.get().connectDevice.sendByProperty("ChairSwitch", 0).also {
                    logv("2,3: 关机", TAG)
                    runBlocking { delay(1000L) }
                    Single.get().connectDevice.sendByProperty("ChairSwitch", 0).also {
                        logv("2,3: 关机", TAG)
                    }
                }
            }
        }
    }

    override fun run() {
        init()
        logv("target: ${board.nwm_model}", TAG)
        // FIRMWARE_MAIN and FIRMWARE_INTERFACE boards skip step1 and step9, so their run ends at
        // step8, which calls onFinish only when target is 1. Other boards are wrapped in step1 and
        // step9, and step9 calls onFinish on its own success.
        if (board.nwm_model == FIRMWARE_MAIN || board.nwm_model == FIRMWARE_INTERFACE) {
            step2()
            if (!failed) step3()
            if (!failed) step4()
            //分包
            if (!failed) step5()
            if (!failed) step6()
            if (!failed) step7()

            if (!failed) step8()
        } else {
            step1()
            if (!failed) step2()
            if (!failed) step3()
            if (!failed) step4()
            //分包
            if (!failed) step5()
            if (!failed) step6()
            if (!failed) step7()
            if (!failed) step8()

            if (!failed) step9()
        }
    }

    /**
     * 步骤1: 进入升级模式
     */
    private fun step1() {
        // Each pass sends once and counts down whatever comes back, so there are at most 21 sends,
        // and a reply to another command (-1) still uses up a pass. A success returns early, so
        // leaving the loop means count is 0 and the step has failed.
        var count = 21 //重试次数

        while (count > 0) {
            // Sent to address 1, not to target, as step9 also is.
            Single.get().connectDevice.sendByCmd(
                1, CMD_UPGRADE_START, listOf(0, 0), this
            )
            count--
            logv("step1 进入升级模式, count: $count", TAG)
            // Waits at most 3 seconds; a timeout gives null, which checkStep treats as a retry.
            val rec = result.poll(3, TimeUnit.SECONDS)
            when (checkStep(rec, "0x6008")) {
                0 -> {
                    //成功
                    return
                }
                1 -> {
                    //重试
                    logv("step1 again", TAG)
                }
                else -> {
                    logv("0x6008 ignore ${JSON.toJSONString(rec)}", TAG)
                }
            }
        }
        if (count == 0) {
            logv("step1 error", TAG)
            failed = true
            listener.onError(board, "") //异常
        }
    }

    /**
     * 步骤2: 从boot重启进入bootloader
     */
    private fun step2() {
        var count = 21 //重试次数
        //------------------------------第2步--------------------------------
        while (count > 0) {
            // Same 21-send retry loop as step1, but sent to target and checked against 0x6000.
            Single.get().connectDevice.sendByCmd(
                target, CMD_UPGRADE_PROGRESS_1, listOf(0, 0), this
            )
            count--
            logv("step2 enter bootloader, count: $count", TAG)
            val rec = result.poll(3, TimeUnit.SECONDS)
            when (checkStep(rec, "0x6000")) {
                0 -> {
                    //成功
                    return
                }
                1 -> {
                    //重试
                    logv("step2 again", TAG)
                }
                else -> {
                    logv("0x6000 ignore ${JSON.toJSONString(rec)}", TAG)
                }
            }
        }
        if (count == 0) {
            logv("step2 error", TAG)
            failed = true
            listener.onError(board, "") //异常
        }
    }

    /**
     * 步骤3: 查询是否在bootloader
     */
    private fun step3() {
        var count = 21 //重试次数
        //------------------------------第3步--------------------------------

        while (count > 0) {
            // Asks whether the board is now in bootloader, with the same retry rules as step2.
            Single.get().connectDevice.sendByCmd(
                target, CMD_UPGRADE_PROGRESS_2, emptyList(), this
            )
            count--
            logv("step3 查询状态, count: $count", TAG)
            val rec = result.poll(3, TimeUnit.SECONDS)
            when (checkStep(rec, "0x6001")) {
                0 -> {
                    //成功
                    return
                }
                1 -> {
                    //重试
                    logv("step3 again", TAG)
                }
                else -> {
                    logv("0x6001 ignore ${JSON.toJSONString(rec)}", TAG)
                }
            }
        }

        if (count == 0) {
            logv("step3 error", TAG)
            failed = true
            listener.onError(board, "") //异常
        }
    }

    /**
     * 步骤4: 获取数据长度
     */
    private fun step4() {

        var count = 21 //重试次数
        //------------------------------第4步--------------------------------

        while (count > 0) {
            Single.get().connectDevice.sendByCmd(
                target,
                CMD_UPGRADE_PROGRESS_3,
                listOf(0, 0, 0, 0, 0, 0, 0, 0),
                this
            )
            count--
            logv("step4 查询长度, count: $count", TAG)
            // Waits up to 10 seconds. A true 0x6002 reply means onReceived has already stored the
            // package size in len, which step5 relies on.
            val rec = result.poll(10, TimeUnit.SECONDS)
            when (checkStep(rec, "0x6002")) {
                0 -> {
                    //成功
                    return
                }
                1 -> {
                    //重试
                    logv("step4 again", TAG)
                }
                else -> {
                    logv("0x6002 ignore ${JSON.toJSONString(rec)}", TAG)
                }
            }
        }
        if (count == 0) {
            logv("step4 error", TAG)
            failed = true
            listener.onError(board, "") //异常
        }
    }

    /**
     * 步骤5: 擦除内存
     */
    private fun step5() {
        var count = 21 //重试次数
        //------------------------------第5步--------------------------------

        while (count > 0) {
            Single.get().connectDevice.sendByCmd(
                target, CMD_UPGRADE_PROGRESS_4, emptyList(), this
            )
            count--
            logv("step5 擦除, count: $count", TAG)
            val rec = result.poll(10, TimeUnit.SECONDS)
            when (checkStep(rec, "0x6003")) {
                0 -> {
                    //成功 开启分包
                    subcontract()
                    return
                }
                1 -> {
                    //重试
                    logv("step5 again", TAG)
                }
                else -> {
                    logv("0x6003 ignore ${JSON.toJSONString(rec)}", TAG)
                }
            }
        }

        if (count == 0) {
            logv("step5 error", TAG)
            failed = true
            listener.onError(board, "") //异常
        }
    }

    /**
     * 步骤6: 开始发送数据包
     */
    private fun step6() {
        //开始打包
        var index = 0
        // Counts sends of the current package that have no reply yet; it starts at 1 for the write
        // just above.
        var owed = 1 //当前包未回复的发送次数
        var stale = 0 //已成功包的迟到回复
        writePackage(index)
        // At this point failed can only have been set by an empty package list.
        if (failed) return

        // There is no retry cap here. A timeout or failed reply resends the same package, while a
        // reply to another command just waits again. index counts acknowledged packages, so
        // progress runs from 1 to listTmp.size. Replies come in the order of the sends and name no
        // package, so those still owed for a package already acknowledged are dropped.
        while (true) {
            val rec = result.poll(2, TimeUnit.SECONDS)
            logv("0x6004: map: ${JSON.toJSONString(rec)}", TAG)
            // While stale is positive, any 0x6004 reply is dropped whether it reports success or
            // failure; a null poll falls through to checkStep.
            if (stale > 0 && rec?.containsKey("0x6004") == true) {
                stale--
                continue
            }
            when (checkStep(rec, "0x6004")) {
                0 -> {
                    //index 已成功，已发包给板子
                    index++
                    stale += owed - 1
                    owed = 1
                    logv("0x6004: $index write success", TAG)
                    listener.onProgress(
                        index.toLong(),
                        listTmp.size.toLong(),
                        "请不要离开升级界面"
                    )
                    if (index < listTmp.size) {
                        logv("0x6004: start write next, $index", TAG)
                        writePackage(index) //发下一包
                        continue
                    } else {
                        //跳出
                        logv("0x6004: write success", TAG)
                        break
                    }
                }
                1 -> {
                    //重试
                    logv("0x6004: try again index, $index", TAG)
                    // Only a timeout raises owed. A failure reply answers one send and this resend
                    // adds one, so the number of unanswered sends stays the same.
                    if (rec == null) owed++
                    writePackage(index) //否则重发
                    continue
                }
                else -> {
                    // Replies to other commands neither move index nor cause a resend; the loop
                    // just polls again.
                    logv("0x6004 ignore ${JSON.toJSONString(rec)}", TAG)
                }
            }
        }
    }

    /**
     * Sends listTmp[index], built by FilePackage.toByteArray from the file bytes, as the
     * CMD_UPGRADE_PROGRESS_5 payload; step6 keeps index in range. The empty check is what stops
     * the upgrade for a file that gave no packages.
     */
    private fun writePackage(index: Int) {
        if (listTmp.isEmpty()) {
            logv("step6 error, writePackage: listTmp is null", TAG)
            failed = true
            listener.onError(board, "") //异常
            return
        }
        //说明没问题，发下一个包
        val filePackage = listTmp[index]
        Single.get().connectDevice.sendByCmd(
            target, CMD_UPGRADE_PROGRESS_5,
            ByteUtil.bytesToList(filePackage.toByteArray(byteArrayFile)),
            this
        )
        logv("send next package, index: $index", TAG)
    }

    /**
     * 步骤7: 校验
     */
    private fun step7() {
        var count = 21 //重试次数

        while (count > 0) {
            Single.get().connectDevice.sendByCmd(target, CMD_UPGRADE_PROGRESS_6, emptyList(), this)
            count--
            logv("step7 校验, count: $count", TAG)
            // take has no time limit, so this step blocks until some reply arrives.
            val rec = result.take()
            logv("0x6006: map: ${JSON.toJSONString(rec)}", TAG)
            when (checkStep(rec, "0x6006")) {
                0 -> {
                    //成功
                    return
                }
                // Unlike the other steps, a failed check ends the upgrade at once instead of
                // retrying.
                1 -> {
                    logv("step7 again", TAG)
                    failed = true
                    listener.onError(board, "") //异常
                    return
                }
                else -> {
                    logv("0x6006 ignore ${JSON.toJSONString(rec)}", TAG)
                }
            }
        }

        if (count == 0) {
            logv("step7 error", TAG)
            failed = true
            listener.onError(board, "") //异常
        }
    }

    /**
     * 步骤8: 退出bootloader
     */
    private fun step8() {
        var count = 21 //重试次数

        while (count > 0) {
            Single.get().connectDevice.sendByCmd(
                target, CMD_UPGRADE_PROGRESS_7, emptyList(), this
            )
            count--
            logv("step8 退出 bootloader, count: $count", TAG)
            // Also blocks until a reply arrives.
            val rec = result.take()
            when (checkStep(rec, "0x6007")) {
                0 -> {
                    //成功
                    if (target == 1) {
                        listener.onFinish(board)
                    }
                    return
                }
                1 -> {
                    //重试
                    logv("step8 again", TAG)
                }
                else -> {
                    logv("0x6007 ignore ${JSON.toJSONString(rec)}", TAG)
                }
            }
        }

        if (count == 0) {
            logv("step8 error", TAG)
            failed = true
            listener.onError(board, "") //异常
        }
    }

    /**
     * 步骤9: 退出升级模式
     */
    private fun step9() {
        var count = 21 //重试次数

        while (count > 0) {
            // Success here is where boards other than FIRMWARE_MAIN and FIRMWARE_INTERFACE get
            // onFinish.
            Single.get().connectDevice.sendByCmd(1, CMD_UPGRADE_STOP, emptyList(), this)
            count--
            logv("step9 退出升级模式, count: $count", TAG)
            val rec = result.take()
            when (checkStep(rec, "0x6009")) {
                0 -> {
                    //成功
                    listener.onFinish(board)
                    return
                }
                1 -> {
                    //重试
                    logv("step9 again", TAG)
                }
                else -> {
                    logv("0x6009 ignore ${JSON.toJSONString(rec)}", TAG)
                }
            }
        }

        if (count == 0) {
            logv("step9 error", TAG)
            failed = true
            listener.onError(board, "") //异常
        }
    }

    /**
     * Handles every reply to a command sent with this as callback. Each reply is keyed by the code
     * its step checks for and added to result; data[0] == 0 means success unless noted otherwise.
     * The target parameter hides the field and is only logged.
     */
    override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
        logv("收到 target: $target, cmd: ${Arrays.toString(cmd)}, data: $data", TAG)
        when {
            checkCmd(cmd, CMD_UPGRADE_START) -> {
                val field = data[0] == 0
                logv("rec 0x6008: $field", TAG)
                result.add(mapOf("0x6008" to field))
            }
            checkCmd(cmd, CMD_UPGRADE_PROGRESS_1) -> {
                val field = data[0] == 0
                logv("rec 0x6000: $field", TAG)
                result.add(mapOf("0x6000" to field))
            }
            checkCmd(cmd, CMD_UPGRADE_PROGRESS_2) -> {
                val field = data[0] == 0
                logv("rec 0x6001: $field", TAG)
                result.add(mapOf("0x6001" to field))
            }
            checkCmd(cmd, CMD_UPGRADE_PROGRESS_3) -> {
                //解析长度
                if (data.size == 60) {
                    // The size is little-endian, from positions 56 (low) and 57 (high). Example:
                    // 0x00 and 0x02 give 512.
                    len = (data[56] and 0xff or (data[57] and 0xff shl 8)) and 0xFFFF
                    logv("rec 0x6002: $data", TAG)
                    result.add(mapOf("0x6002" to true))
                } else {
                    logv("rec 0x6002: data error, $data", TAG)
                    result.add(mapOf("0x6002" to false))
                }
            }
            checkCmd(cmd, CMD_UPGRADE_PROGRESS_4) -> {
                val field = data[0] == 0
                logv("rec 0x6003: $data", TAG)
                result.add(mapOf("0x6003" to field))
            }
            checkCmd(cmd, CMD_UPGRADE_PROGRESS_5) -> {
                // Package replies also count as success when data[0] is 5 or 7.
                val field = data[0] == 0 || data[0] == 5 || data[0] == 7
                logv("rec 0x6004: $field", TAG)
                result.add(mapOf("0x6004" to field))
            }
            checkCmd(cmd, CMD_UPGRADE_PROGRESS_6) -> {
                val field = data[0] == 0
                logv("rec 0x6006: $field", TAG)
                result.add(mapOf("0x6006" to field))
            }
            checkCmd(cmd, CMD_UPGRADE_PROGRESS_7) -> {
                val field = data[0] == 0
                logv("rec 0x6007: $field", TAG)
                result.add(mapOf("0x6007" to field))
            }
            checkCmd(cmd, CMD_UPGRADE_STOP) -> {
                val field = data[0] == 0
                logv("rec 0x6009: $field", TAG)
                result.add(mapOf("0x6009" to field))
            }
            else -> {
                // Unknown commands put nothing in result, so the waiting step sees a timeout, or
                // keeps waiting in steps 7 to 9.
                logv("onReceived error: $target: Int, $cmd: ByteArray?, $data: List<Int>", TAG)
            }
        }
    }
}
