/*
 * Drives one board's firmware upgrade as a chain of request and reply steps over Single's
 * connectDevice. Each step has a launchCmd method that sends a command and stamps a send time, a
 * loop coroutine that resends it and watches the connection, and a receive method that onReceived
 * calls on the reply. A receive method advances only once: it clears its switch flag, cancels its
 * own loop scope and starts the next step. The chain is 0x6008 (skipped for main and interface
 * boards), 0x6000, 0x6001, 0x5106, 0x6003 erase, 0x6004 packet writes, 0x6006, 0x6007, then 0x6001
 * and 0x5106 again. It ends with onFinish, either directly (main board) or after 0x6009.
 */
package com.rensadex.module.device.function.upgrade

import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.BoardInfoBean
import com.rensadex.module.device.interfaces.FirmwareUpgradeListener
import com.rensadex.module.device.technology.StandardConstant
import java.io.FileInputStream
import java.util.Arrays
import kotlin.experimental.or
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Runs on the thread that calls run(), and is also the reply callback passed to every sendByCmd,
 * so replies to all steps arrive through onReceived.
 */
class StandardFirmwareUpgradeRunnable(
    val board: BoardInfoBean, filePath: String, val listener: FirmwareUpgradeListener
) : Runnable, SendResponseCallBack {

    /**
     * Target passed to sendByCmd for most steps; launchCmd0x6008, launchCmd0x6002 and
     * launchCmd0x6009 send to target 1 instead.
     */
    var cmd: Int = board.firmware_id
    /**
     * The whole upgrade image, read once in init and sized by available(); subcontract slices it
     * and writeFirmware serialises packets out of it.
     */
    private val byteArrayFile: ByteArray

    private val tag = "固件升级"

    /**
     * Set from the 0x5106 reply (or the 0x6002 reply); it must be positive before subcontract
     * runs.
     */
    private var len = 0 // 分包长度

    init {
        // Runs in the constructor, so a missing or unreadable path fails while the object is being
        // created, before run() is called.
        val fileInputStream = FileInputStream(filePath)
        byteArrayFile = ByteArray(fileInputStream.available())
        fileInputStream.read(byteArrayFile)
    }

    /**
     * Set once the last packet has been acknowledged, after which receive0x6004 ignores further
     * 0x6004 replies.
     */
    private var writeSuccess = false
    /**
     * Packets built by subcontract; count indexes into it while writing, and its size is the total
     * reported to onProgress.
     */
    private val listTmp = mutableListOf<FilePackage>()
    /**
     * Splits byteArrayFile into packets of len bytes, marks packets whose bytes are all equal as
     * type 1 with that byte in defData, and merges neighbouring type-1 packets that share the same
     * byte.
     */
    private fun subcontract() {
        val indexMax = byteArrayFile.size - 1
        val step = len
        // Guards the stepped range below, which needs a positive step; len is still 0 if no
        // length-carrying reply has been handled yet.
        if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
        // 划分数据段
        for (i in 0..indexMax step step) {
            // Only the final slice can overrun; it is cut to the bytes left. For a 10-byte file
            // and len 4, the starts are 0, 4 and 8, giving lengths 4, 4 and 2. An empty file
            // yields no packets.
            if (i + len > byteArrayFile.size) {
                listTmp.add(
                    FilePackage(0, 0, i, byteArrayFile.size - i, i, byteArrayFile.size)
                )
            } else {
                listTmp.add(
                    FilePackage(0, 0, i, len, i, i + len)
                )
            }
        }
        // 校验
        for (i in listTmp.indices) {
            // A packet becomes type 1 only when the scan reaches its last index without a
            // mismatch. A one-byte packet qualifies at once because its first index is also its
            // last.
            val fp = listTmp[i]
            val def = byteArrayFile[fp.dataStartIndex]
            for (j in fp.dataStartIndex until fp.dataEndIndex) {
                if (def != byteArrayFile[j]) {
                    break
                } else if (j == fp.dataEndIndex - 1) {
                    fp.type = 1
                    fp.defData = def
                }
            }
        }
        // 合并
        var i = 0
        // When b is merged into a, a's length grows by b's length and b is removed. The index is
        // then stepped back, so the next pass compares a again with its new neighbour. Example:
        // three uniform packets of 0xFF and length 4 would collapse into one entry with length 12.
        while (i < listTmp.size - 1) {
            val a = listTmp[i]
            val b = listTmp[i + 1]
            if (a.type == 1 && b.type == 1) {
                if (a.defData == b.defData) {
                    a.length += b.length
                    listTmp.remove(b)
                    i--
                }
            }
            i++
        }
        logv("根据长度 [$len] 分包：[listTmp: $listTmp; listTmpSize: ${listTmp.size}]", tag)
    }

    /**
     * Index of the packet currently being written; shared by writeFirmware, receive0x6004 and
     * loop0x6004, and reset to 0 after the last packet.
     */
    private var count = 0
    /**
     * Stops receive0x6006 from starting a second 0x6007 loop while one is already running.
     */
    private var inLoop6007 = false


    private fun launchLog(target: Int, cmd: ByteArray) {
        logv("发送 target: $target cmd: ${Arrays.toString(cmd)}", tag)
    }

    private fun receiveLog(target: Int, cmd: ByteArray, data: List<Int>) {
        logv("收到 target: $target cmd: ${Arrays.toString(cmd)} data: $data", tag)
    }

    /**
     * Before any upgrade command, a runningState of 1 gets one ChairSwitch 0, and 2 or 3 get it
     * twice. Each send is followed by a 200 ms pause that blocks the calling thread. Any other
     * state sends nothing.
     */
    override fun run() {
        Single.get().run {
            val runningState = ChairState.get().runningState.value
            logv("runningState: $runningState", tag)
            when (runningState) {
                1 -> {
                    connectDevice.sendByProperty("ChairSwitch", 0)
                    logv("1: 关机", tag)
                    runBlocking { delay(200) }
                }
                2, 3 -> {
                    connectDevice.sendByProperty("ChairSwitch", 0)
                    logv("2,3: 关机", tag)
                    runBlocking { delay(200) }
                    logv("runningState: ${ChairState.get().runningState.value}", tag)
                    connectDevice.sendByProperty("ChairSwitch", 0)
                    logv("2,3: 关机", tag)
                    runBlocking { delay(200) }
                }
            }
        }
        logv("runningState: ${ChairState.get().runningState.value}", tag)
        // Turns the connection's send looper off before the upgrade traffic starts; every failure
        // and exit path turns it off again.
        Single.get().connectDevice.isSendLooper(false)
        // Main and interface boards start at the 0x6000 step; every other model first goes through
        // 0x6008, whose success also leads to 0x6000.
        if (board.nwm_model == ChairConstant.FIRMWARE_MAIN || board.nwm_model == ChairConstant.FIRMWARE_INTERFACE) {
            logv("升级的固件：${board.nwm_model}", tag)
            launchCmd0x6000()
            loop0x6000()
        } else {
            logv("升级的固件：${board.nwm_model}", tag)
            launchCmd0x6008()
            loop0x6008()
        }
    }

    /**
     * Matches the incoming command against each step, in both its plain form and its reply form
     * (see checkCmd). Checks are independent ifs, not else-ifs, so a command matching several
     * constants would reach several handlers.
     */
    override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
        if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_START)) { // 0x6008
            receive0x6008(data)
        }
        if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_1)) { // 0x6000
            receive0x6000(data)
        }
        if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_2)) { // 0x6001
            receive0x6001(data)
        }
        if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_3)) { // 0x6002
            receive0x6002(data)
        }
        if (checkCmd(cmd, StandardConstant.GET_VERSION_INFO_CMD)) { // 0x5106
            receive0x5106(data)
        }
        if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_4)) { // 0x6003
            receive0x6003(data)
        }
        if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_5)) { // 0x6004
            receive0x6004(data)
        }
        if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_6)) { // 0x6006
            receive0x6006(data)
        }
        if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_7)) { // 0x6007
            receive0x6007(data)
        }
        if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_STOP)) { // 0x6009
            receive0x6009(data)
        }
        if (checkCmd(cmd, StandardConstant.ALL_VERSION_CMD)) { // 0x2003
            receive0x2003(data)
        }
    }

    /**
     * Each step owns its own scope because cancel() on a CoroutineScope is permanent: a later
     * launch on a cancelled scope does not run. This is why the second 0x6001 and 0x5106 rounds
     * use separate End scopes.
     */
    private val coroutineScope0x6008 = CoroutineScope(Dispatchers.IO)
    private var switch0x6008 = true
    /**
     * The stamped send time is what the loop compares against to decide whether a resend is due.
     */
    private fun launchCmd0x6008() {
        logv("发送进升级模式指令：0x6008", tag)
        Single.get().connectDevice.sendByCmd(
            1, ChairConstant.CMD_UPGRADE_START, listOf(0, 0), this
        )
        timeOutMillis0x6008 = System.currentTimeMillis()
    }

    private var timeOutMillis0x6008 = 0L
    private fun loop0x6008() {
        coroutineScope0x6008.launch {
            var count0x6008 = 21
            while (isActive) {
                // The loop sleeps 4 s per pass, so a resend happens roughly every other pass or
                // every pass, depending on timing. After 21 resends the counter hits zero and the
                // upgrade is reported failed, roughly 84 s or more after the first send.
                if (System.currentTimeMillis() - timeOutMillis0x6008 > 4_000) {
                    launchCmd0x6008()
                    count0x6008--
                }
                if (count0x6008 == 0) {
                    logv("0x6008 发送 \$21 次", tag)
                    Single.get().connectDevice.isSendLooper(false)
                    listener.onError(board, "更新失败。请检查按摩椅通电、蓝牙是否正常。")
                    cancel()
                }
                // Any connectState other than 1 or 2 ends the step with onError. Cancelling the
                // running job makes the following delay throw, which ends the loop.
                ChairState.get().connectState.value.let {
                    if (it != 1 && it != 2) {
                        logv("connectState: $it", tag)
                        Single.get().connectDevice.isSendLooper(false)
                        listener.onError(board, "更新失败。请检查按摩椅通电、蓝牙是否正常。")
                        cancel()
                    }
                }
                delay(4_000)
            }
        }
    }

    private fun receive0x6008(data: List<Int>) {
        logv("收到进升级模式指令：0x6008 [data: $data]", tag)
        // The check-and-clear of switch0x6008 runs under the instance lock, so two replies handled
        // at once start the 0x6000 step only once.
        synchronized(this) {
            if (data[0] == 0 && switch0x6008) {
                switch0x6008 = false
                timeOutMillis0x6008 = 0L
                coroutineScope0x6008.cancel()
                launchCmd0x6000()
                loop0x6000()
            }
        }
    }

    /**
     * Sent with a two-zero payload to the board's own target; the reply handled by receive0x6000
     * needs data[0] == 0 to advance.
     */
    private fun launchCmd0x6000() {
        logv("发送进 boot 指令：0x6000", tag)
        logv("runningState: ${ChairState.get().runningState.value}", tag)
        Single.get().connectDevice.sendByCmd(
            cmd, ChairConstant.CMD_UPGRADE_PROGRESS_1, listOf(0, 0), this
        )
        timeOutMillis0x6000 = System.currentTimeMillis()
    }

    private val coroutineScope0x6000 = CoroutineScope(Dispatchers.IO)
    private var switch0x6000 = true
    private var timeOutMillis0x6000 = 0L
    /**
     * Has no retry limit: it resends about every 4 s until a good reply arrives or the connection
     * state leaves 1 and 2.
     */
    private fun loop0x6000() {
        coroutineScope0x6000.launch {
            while (isActive) {
                if (System.currentTimeMillis() - timeOutMillis0x6000 > 4_000) {
                    launchCmd0x6000()
                }
                ChairState.get().connectState.value.let {
                    if (it != 1 && it != 2) {
                        logv("connectState: $it", tag)
                        Single.get().connectDevice.isSendLooper(false)
                        listener.onError(board, "更新失败。请检查按摩椅通电、蓝牙是否正常。")
                        cancel()
                    }
                }
                delay(4_000)
            }
        }
    }

    /**
     * A nonzero first byte is ignored here, and the loop keeps resending; a repeat zero after the
     * first is ignored through switch0x6000.
     */
    private fun receive0x6000(data: List<Int>) {
        logv("收到 进 boot 指令：0x6000 [data: $data]", tag)
        if (data[0] == 0 && switch0x6000) {
            switch0x6000 = false
            timeOutMillis0x6000 = 0L
            coroutineScope0x6000.cancel()
            launchCmd0x6001()
            loop0x6001()
        }
    }

    /**
     * Two scopes serve the same 0x6001 query: the first before flashing, and the End one after
     * 0x6007.
     */
    private val coroutineScope0x6001 = CoroutineScope(Dispatchers.IO)
    private val coroutineScope0x6001End = CoroutineScope(Dispatchers.IO)
    private var switch0x6001 = true
    private var switch0x6001End = true
    private var timeOutMillis0x6001 = 0L
    /**
     * Resends when more than 1 s has passed since the last send, and fails after 50 resends. On
     * failure it only reports onError and does not touch the send looper, unlike the connection
     * check below.
     */
    private fun loop0x6001() {
        coroutineScope0x6001.launch {
            var count = 50 // 50 sec
            while (isActive) {
                if (System.currentTimeMillis() - timeOutMillis0x6001 > 1_000) {
                    logv("超过一秒发送 0x6001", tag)
                    launchCmd0x6001()
                    count--
                }
                if (count == 0) {
                    listener.onError(board, "升级失败")
                    cancel()
                }
                ChairState.get().connectState.value.let {
                    if (it != 1 && it != 2) {
                        logv("connectState: $it", tag)
                        Single.get().connectDevice.isSendLooper(false)
                        listener.onError(board, "更新失败。请检查按摩椅通电、蓝牙是否正常。")
                        cancel()
                    }
                }
                delay(1_000)
            }
        }
    }

    /**
     * Post-flash variant of loop0x6001 with no retry limit. On a dropped connection it calls
     * checkFirmware on the connection's upgrade object instead of reporting onError.
     */
    private fun loop0x6001End() {
        coroutineScope0x6001End.launch {
            while (isActive) {
                if (System.currentTimeMillis() - timeOutMillis0x6001 > 1_000) {
                    launchCmd0x6001()
                }
                ChairState.get().connectState.value.let {
                    if (it != 1 && it != 2) {
                        logv("connectState: $it", tag)
                        Single.get().connectDevice.isSendLooper(false)
                        Single.get().connectDevice.upgrade?.checkFirmware()
                        cancel()
                    }
                }
                delay(1_000)
            }
        }
    }

    private fun launchCmd0x6001() {
        logv("发送查询状态指令：0x6001", tag)
        Single.get().connectDevice.sendByCmd(
            cmd, ChairConstant.CMD_UPGRADE_PROGRESS_2, listOf(), this
        )
        timeOutMillis0x6001 = System.currentTimeMillis()
    }

    /**
     * switch0x6001End decides which phase a reply belongs to. Before flashing (true), data[0] == 0
     * leads to the first 0x5106 round. After 0x6007 has set it to false, only data[0] == 1
     * advances.
     */
    private fun receive0x6001(data: List<Int>) {
        logv("收到查询状态指令：0x6001 [data: $data]", tag)
        if (switch0x6001End) {
            if (data[0] == 0 && switch0x6001) {
                switch0x6001 = false
                timeOutMillis0x6001 = 0L
                coroutineScope0x6001.cancel()
                logv("取消 loop0x6001", tag)
                launchCmd0x5106()
                loop0x5106()
            }
        } else {
            logv("0x6001End", tag)
            if (data[0] == 1 && switch0x6001) {
                switch0x6001 = false
                timeOutMillis0x6001 = 0L
                coroutineScope0x6001End.cancel()
                logv("取消 loop0x6001End", tag)
                // Re-arms 0x5106 for its second round and flips it into End mode, so receive0x5106
                // finishes the upgrade rather than starting another erase.
                switch0x5106 = true
                switch0x5106End = false
                launchCmd0x5106()
                loop0x5106End()
            }
        }
    }

    private val coroutineScope0x6002 = CoroutineScope(Dispatchers.IO)
    private var switch0x6002 = true
    private var timeOutMillis0x6002 = 0L
    private fun launchCmd0x6002() {
        logv("发送查询状态指令：0x6002", tag)
        Single.get().connectDevice.sendByCmd(
            1, ChairConstant.CMD_UPGRADE_PROGRESS_3, listOf(0, 0, 0, 0, 0, 0, 0, 0), this
        )
        timeOutMillis0x6002 = System.currentTimeMillis()
    }

    /**
     * Unlike the other loops, it has no retry limit and, on a dropped connection, calls
     * checkFirmware rather than onError.
     */
    private fun loop0x6002() {
        coroutineScope0x6002.launch {
            while (isActive) {
                if (System.currentTimeMillis() - timeOutMillis0x6002 > 1_000) {
                    launchCmd0x6002()
                }
                ChairState.get().connectState.value.let {
                    if (it != 1 && it != 2) {
                        logv("connectState: $it", tag)
                        Single.get().connectDevice.isSendLooper(false)
                        Single.get().connectDevice.upgrade?.checkFirmware()
                        cancel()
                    }
                }
                delay(1_000)
            }
        }
    }

    private fun receive0x6002(data: List<Int>) {
        // Packet length is read little-endian from positions 56 and 57; for example, 0x00 at 56
        // and 0x02 at 57 give 512. This read happens before the size check below, so the reply
        // must have at least 58 entries.
        len = ((data[57] and 0xff) shl 8 or (data[56] and 0xff)) and 0xffff
        logv("收到查询状态指令 0x6002：分包长度 len: $len, dataSize: ${data.size} [data: $data]", tag)
        // Only a 60-entry reply advances to erase; any other size triggers an immediate resend
        // without waiting for the loop.
        if (data.size == 60) {
            if (switch0x6002) {
                switch0x6002 = false
                timeOutMillis0x6002 = 0L
                coroutineScope0x6002.cancel()
                launchCmd0x6003()
                loop0x6003()
            }
        } else {
            launchCmd0x6002()
        }
    }

    /**
     * switch0x5106End is true for the first round, before flashing, and false for the second
     * round, after 0x6007.
     */
    private val coroutineScope0x5106 = CoroutineScope(Dispatchers.IO)
    private val coroutineScope0x5106End = CoroutineScope(Dispatchers.IO)
    private var switch0x5106End = true
    private var switch0x5106 = true
    private fun launchCmd0x5106() {
        logv("发送查询长度指令：0x5106", tag)
        Single.get().connectDevice.sendByCmd(
            cmd, StandardConstant.GET_VERSION_INFO_CMD, listOf(), this
        )
        timeOutMillis0x5106 = System.currentTimeMillis()
    }

    private var timeOutMillis0x5106 = 0L
    /**
     * Same retry scheme as loop0x6008: about 4 s between resends and onError after 21 resends.
     */
    private fun loop0x5106() {
        coroutineScope0x5106.launch {
            var count0x5106 = 21
            while (isActive) {
                if (System.currentTimeMillis() - timeOutMillis0x5106 > 4_000) {
                    launchCmd0x5106()
                    count0x5106--
                }
                if (count0x5106 == 0) {
                    logv("count: $count0x5106, 升级失败", tag)
                    Single.get().connectDevice.isSendLooper(false)
                    listener.onError(board, "更新失败")
                    cancel()
                }
                ChairState.get().connectState.value.let {
                    if (it != 1 && it != 2) {
                        logv("connectState: $it", tag)
                        Single.get().connectDevice.isSendLooper(false)
                        listener.onError(board, "更新失败。请检查按摩椅通电、蓝牙是否正常。")
                        cancel()
                    }
                }
                delay(4_000)
            }
        }
    }

    /**
     * Second-round twin of loop0x5106, on its own scope because the first-round scope was already
     * cancelled.
     */
    private fun loop0x5106End() {
        coroutineScope0x5106End.launch {
            var count5106End = 21
            while (isActive) {
                if (System.currentTimeMillis() - timeOutMillis0x5106 > 4_000) {
                    launchCmd0x5106()
                    count5106End--
                }
                if (count5106End == 0) {
                    logv("count0x5106End: $count5106End, 升级失败", tag)
                    Single.get().connectDevice.isSendLooper(false)
                    listener.onError(board, "升级失败")
                    cancel()
                }
                ChairState.get().connectState.value.let {
                    if (it != 1 && it != 2) {
                        logv("connectState: $it", tag)
                        Single.get().connectDevice.isSendLooper(false)
                        listener.onError(board, "更新失败。请检查按摩椅通电、蓝牙是否正常。")
                        cancel()
                    }
                }
                delay(4_000)
            }
        }
    }

    private fun receive0x5106(data: List<Int>) {
        logv("收到查询长度指令 0x5106: dataSize: ${data.size}[data: $data]", tag)
        // Replies shorter than 40 entries are resent at once, since the fields read below reach up
        // to position 39.
        if (data.size < 40) {
            launchCmd0x5106()
            return
        }
        val deviceAddr: Int = data[35]
        // The minor part is zero-padded to two digits, so 1 and 5 become "1.05" and 1 and 12
        // become "1.12". This value is only logged.
        val version =
            "${data[32]}.${if (data[33] < 10) "0${data[33]}" else data[33].toString()}"
        logv("deviceAddr: $deviceAddr, version: $version", tag)
        // Little-endian length from positions 38 and 39; this len is the one subcontract uses when
        // the 0x6003 reply arrives.
        len = ((data[39] and 0xff) shl 8 or (data[38] and 0xff)) and 0xffff
        logv("分包长度 len: $len", tag)
        if (switch0x5106End) {
            logv("0x5106", tag)
            // Enough for the fields above is 40 entries, but only a reply of exactly 60 advances;
            // any other size is resent.
            if (data.size == 60) {
                if (switch0x5106) {
                    switch0x5106 = false
                    timeOutMillis0x5106 = 0L
                    coroutineScope0x5106.cancel()
                    launchCmd0x6003()
                    loop0x6003()
                }
            } else {
                launchCmd0x5106()
            }
        } else {
            logv("0x5106End", tag)
            if (data.size == 60) {
                if (switch0x5106) {
                    val lastCoroutineScope: CoroutineScope
                    // After flashing, a main board finishes here after a 2 s blocking pause. Every
                    // other model must still leave upgrade mode through 0x6009.
                    if (board.nwm_model == ChairConstant.FIRMWARE_MAIN) {
                        switch0x5106 = false
                        timeOutMillis0x5106 = 0L
                        lastCoroutineScope = coroutineScope0x5106End
                        logv("主板取消 loop5106", tag)
                        lastCoroutineScope.cancel()
                        runBlocking {
                            logv("主板升级成功，结束", tag)
                            delay(2_000)
                            listener.onFinish(board)
                        }
                    } else {
                        switch0x5106 = false
                        timeOutMillis0x5106 = 0L
                        lastCoroutineScope = coroutineScope0x5106End
                        logv("子板取消 loop5106", tag)
                        lastCoroutineScope.cancel()
                        logv("子板发送 0x6009 退出升级模式", tag)
                        launchCmd0x6009()
                        loop0x6009()
                    }
                }
            } else {
                launchCmd0x5106()
            }
        }
    }

    private val coroutineScope0x6003 = CoroutineScope(Dispatchers.IO)
    private var switch0x6003 = true
    private var timeOutMillis0x6003 = 0L
    private fun launchCmd0x6003() {
        logv("发送擦除指令：0x6003", tag)
        Single.get().connectDevice.sendByCmd(
            cmd, ChairConstant.CMD_UPGRADE_PROGRESS_4, listOf(), this
        )
        timeOutMillis0x6003 = System.currentTimeMillis()
    }

    private fun loop0x6003() {
        coroutineScope0x6003.launch {
            while (isActive) {
                if (System.currentTimeMillis() - timeOutMillis0x6003 > 4_000) {
                    launchCmd0x6003()
                }
                ChairState.get().connectState.value.let {
                    if (it != 1 && it != 2) {
                        logv("connectState: $it", tag)
                        Single.get().connectDevice.isSendLooper(false)
                        listener.onError(board, "更新失败。请检查按摩椅通电、蓝牙是否正常。")
                        cancel()
                    }
                }
                delay(4_000)
            }
        }
    }

    /**
     * Only a first zero reply starts writing; values other than 0 and 1 are ignored and left to
     * the loop's 4 s resend.
     */
    private fun receive0x6003(data: List<Int>) { // data[0] == 1 再发
        logv("收到擦除指令：0x6003 [data: $data]", tag)
        if (data[0] == 0) {
            if (switch0x6003) {
                switch0x6003 = false
                timeOutMillis0x6003 = 0L
                coroutineScope0x6003.cancel()
                // Packets are built only now, after erase succeeded, so len already holds the
                // value from the 0x5106 (or 0x6002) reply.
                subcontract()
                writeFirmware(count)
                loop0x6004()
            }
        }
        if (data[0] == 1) {
            launchCmd0x6003()
        }
    }

    private val coroutineScope0x6004 = CoroutineScope(Dispatchers.IO)
    /**
     * Serialises the indexed packet against the file bytes through FilePackage.toByteArray and
     * stamps the send time that loop0x6004 checks.
     */
    private fun writeFirmware(index: Int) {
        logv("发送写入指令：0x6004 [index: $index]", tag)
        val filePackage = listTmp[index]
        Single.get().connectDevice.sendByCmd(
            cmd, ChairConstant.CMD_UPGRADE_PROGRESS_5, ByteUtil.bytesToList(filePackage.toByteArray(byteArrayFile)), this
        )
        timeOutMillis0x6004 = System.currentTimeMillis()
    }

    private var timeOutMillis0x6004 = 0L
    private fun receive0x6004(data: List<Int>) { // 循环再发
        logv("收到写入指令：0x6004 [data: $data]", tag)
        if (!writeSuccess) {
            // Both 0 and 0x07 count as accepted; any other first byte rewrites the same packet.
            // Example with three packets: successive accepted replies report 1/3, 2/3 and 3/3. The
            // third one resets count, stops the resend loop and starts the 0x6006 loop.
            if (data[0] == 0 || data[0] == 0x07) {
                listener.onProgress((count + 1).toLong(), listTmp.size.toLong(), "请不要离开升级界面")
                if (count + 1 < listTmp.size) {
                    writeFirmware(++count)
                } else {
                    count = 0
                    timeOutMillis0x6004 = 0L
                    coroutineScope0x6004.cancel()
                    writeSuccess = true
                    loop0x6006()
                }
            } else {
                writeFirmware(count)
            }
        } else {
            logv("写入完成", tag)
        }
    }

    /**
     * Rewrites the current packet whenever more than 1 s passes without a new send. It has no
     * retry limit and stops on a dropped connection.
     */
    private fun loop0x6004() {
        coroutineScope0x6004.launch {
            while (isActive) {
                if (System.currentTimeMillis() - timeOutMillis0x6004 > 1_000) {
                    writeFirmware(count)
                }
                ChairState.get().connectState.value.let {
                    if (it != 1 && it != 2) {
                        logv("connectState: $it", tag)
                        Single.get().connectDevice.isSendLooper(false)
                        listener.onError(board, "更新失败。请检查按摩椅通电、蓝牙是否正常。")
                        cancel()
                    }
                }
                delay(1_000)
            }
        }
    }

    private val coroutineScope0x6006 = CoroutineScope(Dispatchers.IO)
    /**
     * Sends unconditionally every 500 ms rather than on a timeout. The 21st send drops the counter
     * to zero and fails the upgrade, about 10 s after the first.
     */
    private fun loop0x6006() {
        coroutineScope0x6006.launch {
            var count = 21
            while (isActive) {
                launchCmd0x6006()
                count--
                if (count == 0) {
                    logv("0x6006 发送 \$21 次", tag)
                    Single.get().connectDevice.isSendLooper(false)
                    listener.onError(board, "更新失败。请检查按摩椅通电、蓝牙是否正常。")
                    cancel()
                }
                delay(500)
            }
        }
    }

    private fun launchCmd0x6006() {
        logv("发送校验指令：0x6006", tag)
        Single.get().connectDevice.sendByCmd(
            cmd, ChairConstant.CMD_UPGRADE_PROGRESS_6, listOf(), this
        )
    }

    /**
     * Any first byte other than 0 or 1 is ignored while the loop keeps sending. A zero reply
     * cancels the loop each time it arrives.
     */
    private fun receive0x6006(data: List<Int>) {
        logv("收到校验指令：0x6006 [data: $data]", tag)
        if (data[0] == 0) {
            coroutineScope0x6006.cancel()
            // One device title gets a repeating 0x6007 loop; for all others a single 0x6007 is
            // sent with no retry.
            if (Single.get().connectDevice.title == "A70Plus2.0") {
                if (!inLoop6007) {
                    loop0x6007()
                }
            } else {
                launchCmd0x6007()
            }
        }
        if (data[0] == 1) {
            logv("校验失败，升级失败", tag)
            coroutineScope0x6006.cancel()
            listener.onError(board, "升级失败")
        }
    }

    private fun launchCmd0x6007() {
        logv("发送退出 boot 指令：0x6007", tag)
        Single.get().connectDevice.sendByCmd(
            cmd, ChairConstant.CMD_UPGRADE_PROGRESS_7, listOf(), this
        )
    }

    private val coroutineScope0x6007 = CoroutineScope(Dispatchers.IO)
    /**
     * Sends every 2 s with no timeout check; the 21st send fails the upgrade, about 40 s after the
     * first. Both exit paths clear inLoop6007 so a later 0x6006 reply could start it again.
     */
    private fun loop0x6007() {
        coroutineScope0x6007.launch {
            var count = 21
            inLoop6007 = true
            while (isActive) {
                launchCmd0x6007()
                count--
                if (count == 0) {
                    logv("0x6007 发送 \$20 次", tag)
                    Single.get().connectDevice.isSendLooper(false)
                    listener.onError(board, "更新失败。请检查按摩椅通电、蓝牙是否正常。")
                    cancel()
                    inLoop6007 = false
                }
                ChairState.get().connectState.value.let {
                    if (it != 1 && it != 2) {
                        logv("connectState: $it", tag)
                        Single.get().connectDevice.isSendLooper(false)
                        listener.onError(board, "更新失败。请检查按摩椅通电、蓝牙是否正常。")
                        cancel()
                        inLoop6007 = false
                    }
                }
                delay(2_000)
            }
        }
    }

    private var switch0x6007 = true
    /**
     * Any reply advances, whatever its data; later replies are dropped by switch0x6007.
     */
    private fun receive0x6007(data: List<Int>) {
        logv("收到退出 boot 指令：0x6007 [data: $data]", tag)
        if (!switch0x6007) return
        switch0x6007 = false
        coroutineScope0x6007.cancel()
        inLoop6007 = false
        // Switches receive0x6001 into its post-flash phase and re-arms switch0x6001, which the
        // first round cleared; without both, the second 0x6001 reply would be ignored.
        switch0x6001End = false
        switch0x6001 = true
        launchCmd0x6001()
        loop0x6001End()
    }

    private val coroutineScope0x6009 = CoroutineScope(Dispatchers.IO)
    private var switch0x6009 = true
    private var timeOutMillis0x6009 = 0L
    /**
     * Resends about every 1 s with no retry limit until receive0x6009 sees a zero reply or the
     * connection drops.
     */
    private fun loop0x6009() {
        coroutineScope0x6009.launch {
            while (isActive) {
                if (System.currentTimeMillis() - timeOutMillis0x6009 > 1_000) {
                    launchCmd0x6009()
                }
                ChairState.get().connectState.value.let {
                    if (it != 1 && it != 2) {
                        logv("connectState: $it", tag)
                        Single.get().connectDevice.isSendLooper(false)
                        listener.onError(board, "更新失败。请检查按摩椅通电、蓝牙是否正常。")
                        cancel()
                    }
                }
                delay(1_000)
            }
        }
    }

    private fun launchCmd0x6009() {
        logv("发送退出升级模式指令：0x6009", tag)
        Single.get().connectDevice.sendByCmd(
            1, ChairConstant.CMD_UPGRADE_STOP, listOf(), this
        )
        timeOutMillis0x6009 = System.currentTimeMillis()
    }

    private fun receive0x6009(data: List<Int>) {
        logv("收到退出升级模式指令：0x6009 [data: $data]", tag)
        // Only the first zero reply finishes the upgrade, after a 2 s pause that blocks the thread
        // delivering the reply. Later zeros are ignored and any nonzero reply triggers an
        // immediate resend.
        if (data[0] == 0 && switch0x6009) {
            switch0x6009 = false
            timeOutMillis0x6009 = 0L
            coroutineScope0x6009.cancel()
            runBlocking {
                delay(2_000)
                logv("退出成功，升级成功", tag)
                listener.onFinish(board)
            }
        }
        if (data[0] != 0) {
            launchCmd0x6009()
        }
    }

    private fun launchCmd0x2003() {
        logv("发送查询版本指令：0x2003", tag)
        Single.get().connectDevice.sendByCmd(
            cmd, StandardConstant.ALL_VERSION_CMD, listOf(), this
        )
    }

    /**
     * A non-empty reply is only logged and starts no further step.
     */
    private fun receive0x2003(data: List<Int>) { // 数据为空时重发
        logv("收到查询版本指令：0x2003 [data: $data] 结束", tag)
        if (data.isEmpty()) {
            launchCmd0x2003()
        }
    }

    /**
     * A null cmd matches neither form, so it never selects a handler.
     */
    private fun checkCmd(cmd: ByteArray?, cmd2: ByteArray): Boolean {
        if (Arrays.equals(cmd, receivedCMD(cmd2))) {
            return true
        }
        return Arrays.equals(cmd, cmd2)
    }

    // 应答指令：首字节最高位置 1
    private fun receivedCMD(cmd: ByteArray): ByteArray {
        val receivedCmd = Arrays.copyOf(cmd, cmd.size)
        // OR-ing with -128 (0x80) sets only the top bit of the first byte; for example, 0x60
        // becomes 0xE0 and a byte already at or above 0x80 is unchanged. The copy leaves the
        // passed constant untouched.
        receivedCmd[0] = (receivedCmd[0] or ((-128).toByte()))
        return receivedCmd
    }
}
