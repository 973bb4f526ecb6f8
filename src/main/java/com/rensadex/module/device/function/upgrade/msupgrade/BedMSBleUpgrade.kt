/*
 * Queries the firmware state and version of each board in the connected device's
 * mCanUpgradeBoards, downloads firmware files, and starts upgrades. checkFirmware or
 * checkFirmwareAndGetLocalVersion sends a progress query to address 1. If that reply is 0, the
 * 0x6007 and stop commands follow, and their replies come back through this object's onReceived.
 * When checkFirmwareAndVersion is set, the stop reply triggers getLocalVersion. getLocalVersion
 * fills mapFirmwareState from the state replies, and the version replies read that map before
 * publishing a BoardInfoBean into ChairInfo's mSubBoardMap. Downloads run through downloadx on the
 * main dispatcher, and upgrades run BedMSFirmwareUpgradeRunnable on the IO dispatcher.
 */
package com.rensadex.module.device.function.upgrade.msupgrade

import androidx.lifecycle.MutableLiveData
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_ble.Ble
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.BoardInfoBean
import com.rensadex.module.device.bean.File
import com.rensadex.module.device.function.upgrade.BedMSFirmwareUpgradeRunnable
import com.rensadex.module.device.function.upgrade.BleUpgrade
import com.rensadex.module.device.interfaces.FileDownloadListener
import com.rensadex.module.device.interfaces.FirmwareUpgradeListener
import com.rensadex.module.device.technology.StandardConstant
import kotlin.experimental.or
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import zlc.season.downloadx.State
import zlc.season.downloadx.core.DownloadTask
import zlc.season.downloadx.download

class BedMSBleUpgrade : BleUpgrade, SendResponseCallBack {
    /**
     * Only checkFirmwareAndGetLocalVersion sets this, and receive0x6009 clears it after one
     * version read, so after a plain checkFirmware the stop reply reads no versions.
     */
    private var checkFirmwareAndVersion = false
    private val tag = BedMSBleUpgrade::class.java.simpleName
    /**
     * Maps each replying board address to 0 or 1. receive0x5106 reads it, so the state replies
     * must arrive before the version replies for a board to show "0.00".
     */
    private val mapFirmwareState = mutableMapOf<Int, Int>()

    private fun launchLog(target: Int, cmd: ByteArray) {
        logv("发送 target: $target cmd: ${cmd.contentToString()}", tag)
    }

    private fun receiveLog(target: Int, cmd: ByteArray?, data: List<Int>) {
        logv("收到 target: $target cmd: ${cmd.contentToString()} data: $data", tag)
    }

    /**
     * Only a first reply byte of 0 sends the follow-up commands. Any other value ends the check
     * here.
     */
    override fun checkFirmware() {
        Single.get().connectDevice.sendByCmd(1,
            ChairConstant.CMD_UPGRADE_PROGRESS_2,
            listOf(),
            object : SendResponseCallBack {
                override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
                    receiveLog(target, cmd, data)
                    if (data[0] == 0) {

                        launchCmd0x6007()
                        launchCmd0x6009()
                    }
                }

            })


        launchLog(1, ChairConstant.CMD_UPGRADE_PROGRESS_2)

    }

    /**
     * Differs from checkFirmware in two ways: the stop reply goes on to read versions, and a first
     * reply byte of 1 reads the versions at once.
     */
    fun checkFirmwareAndGetLocalVersion() {
        checkFirmwareAndVersion = true
        Single.get().connectDevice.sendByCmd(1,
            ChairConstant.CMD_UPGRADE_PROGRESS_2,
            listOf(),
            object : SendResponseCallBack {
                override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
                    receiveLog(target, cmd, data)
                    if (data[0] == 0) {

                        launchCmd0x6007()
                        // Puts 500 ms between the two sends by blocking whichever thread delivers
                        // this callback.
                        Thread.sleep(500)
                        launchCmd0x6009()
                    } else if (data[0] == 1) {
                        getLocalVersion()
                    }
                }

            })


        launchLog(1, ChairConstant.CMD_UPGRADE_PROGRESS_2)

    }

    private fun launchCmd0x6007() {
        Single.get().connectDevice.sendByCmd(1,
            ChairConstant.CMD_UPGRADE_PROGRESS_7,
            listOf(),
            this)
        launchLog(1, ChairConstant.CMD_UPGRADE_PROGRESS_7)
    }

    private fun launchCmd0x6009() {
        Single.get().connectDevice.sendByCmd(1,
            ChairConstant.CMD_UPGRADE_STOP,
            listOf(),
            this)
        launchLog(1, ChairConstant.CMD_UPGRADE_STOP)
    }

    /**
     * clear() changes the map in place without notifying LiveData observers. They next see it when
     * updateData assigns a value. All state queries are sent before any version query.
     */
    override fun getLocalVersion() {
        mapFirmwareState.clear()
        ChairInfo.get().mSubBoardMap.value?.clear()
        queryFirmwareState()
        queryFirmwareVersion()
    }


    private fun queryFirmwareState() {
        // getBoardAddr sends a model it doesn't know to address 0.
        for (model in Single.get().connectDevice.mCanUpgradeBoards) {
            Single.get().connectDevice.sendByCmd(getBoardAddr(model),
                ChairConstant.CMD_UPGRADE_PROGRESS_2,
                listOf(),
                this)
            launchLog(getBoardAddr(model), ChairConstant.CMD_UPGRADE_PROGRESS_2)
        }
    }

    private fun queryFirmwareVersion() {
        for (model in Single.get().connectDevice.mCanUpgradeBoards) {
            Single.get().connectDevice.sendByCmd(getBoardAddr(model),
                StandardConstant.GET_VERSION_INFO_CMD,
                listOf(),
                this)
            launchLog(getBoardAddr(model), StandardConstant.GET_VERSION_INFO_CMD)

        }
    }

    /**
     * Only the first file of the board is used. Its path is set before the download starts, and
     * upgradeItem later reads that path.
     */
    override fun downRemoteItem(board: BoardInfoBean, path: String, listener: FileDownloadListener) {
        val file: File = board.files!![0]
        val fileName = file.origin_name
        val filePath: String = path + "/" + file.origin_name
        val fileSize: Int = file.size
        val fileUrl: String = file.url
        board.files[0].path = filePath
        var downloadSuccess = true

        var downloadTask: DownloadTask ?= null
        CoroutineScope(Dispatchers.Main).launch {
            downloadTask = download(fileUrl, fileName, path)
            downloadTask!!.apply {
                state(500).onEach { state ->
                    val progress = state.progress.percent().toInt()
                    listener.onDownloadProgress(state.progress.downloadSize.toInt(),
                        fileSize,
                        progress.toString() + "%"
                    )
                    when {
                        state is State.Failed -> {
                            listener.onDownloadFail(board)
                        }
                        // downloadSuccess lets a repeated Succeed state report success only the
                        // first time.
                        state is State.Succeed && downloadSuccess -> {
                            // Report success only once
                            downloadSuccess = false
                            listener.onDownloadSuccess(board)
                        }
                        else -> {
                            // Progress states and any repeated Succeed land here and are only
                            // logged.
                            loge("error -> state: $state", "示例科技")
                        }
                    }
                }.launchIn(this@launch)
            }.start()
        }


    }

    override fun stopUpgradeItem(board: BoardInfoBean) {
    }

    override fun upgradeItem(board: BoardInfoBean, listener: FirmwareUpgradeListener) {
        // Depends on downRemoteItem having already set this path for the same board.
        val filePath: String = board.files!![0].path
        CoroutineScope(Dispatchers.IO).launch {
            BedMSFirmwareUpgradeRunnable(board, filePath, listener).run()
        }
    }

    /**
     * The four checks are independent. A reply matches a command either exactly or with the high
     * bit of its first byte set.
     */
    override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
        receiveLog(target, cmd, data)

        if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_7)) {
            receive0x6007(data)
        }
        if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_STOP)) {
            receive0x6009(data)
        }
        if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_2)) {
            receive0x6001(target, data)
        }
        if (checkCmd(cmd, StandardConstant.GET_VERSION_INFO_CMD)) {
            receive0x5106(data)
        }

    }

    private fun receive0x6007(packet: List<Int>) {
    }

    private fun receive0x6009(packet: List<Int>) {
        if (checkFirmwareAndVersion) {
            getLocalVersion()
            checkFirmwareAndVersion = false
        }

    }

    private fun receive0x6001(target: Int, packet: List<Int>) {
        // A reply of 0 stores 0, and any other value stores 1, keyed by the replying address.
        if (packet[0] == 0) {
            mapFirmwareState[target] = 0
        } else {
            mapFirmwareState[target] = 1
        }
    }

    private fun receive0x5106(packet: List<Int>) {
        if (packet.isEmpty()) {
            return
        }

        // Fixed offsets: byte 32 is the major version, byte 33 the minor version padded to two
        // digits, and byte 35 the board address. For example, 32=1 and 33=5 give "1.05", and 33=12
        // gives "1.12".
        val num1 = packet[32]
        val num2 = if (packet[33] < 10) "0${packet[33]}" else packet[33].toString()
        // A board whose firmware state is 0 reports no usable version
        val version =
            if (mapFirmwareState[packet[35]] == 0) "0.00" else "$num1.$num2"
        // Device id is stored little-endian in bytes 36 and 37
        val deviceId: Int =
            packet[37].and(0xFF) shl 8 or packet[36].and(0xFF) and 0xFFFF
        logv("设备Id:$deviceId,data[35]=${packet[35]},${getBoardNameByAddr(packet[35])}", "固件升级")
        for (model in Single.get().connectDevice.mCanUpgradeBoards) {
            // Only a board whose address matches a model in mCanUpgradeBoards is published.
            if (model == getBoardModelByAddr(packet[35]) || getBoardAddr(model) == packet[35]) {
                val boardInfo = BoardInfoBean(
                    device_id = deviceId.toString(),
                    nwm_model = model,
                    firmware_id = packet[35],
                    title = getBoardNameByAddr(packet[35]),
                    local_ver = version,
                )
                updateData(boardInfo)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun updateData(bean: BoardInfoBean) {
        // Reuses the current map instance when there is one. Assigning value at the end notifies
        // observers.
        val value = ChairInfo.get().mSubBoardMap.value ?: mutableMapOf()
        for (s in Single.get().connectDevice.mCanUpgradeBoards) {
            // The bean is stored under its model name only while that model is still in
            // mCanUpgradeBoards.
            if (s == bean.nwm_model) {
                value[bean.nwm_model] = bean
            }
        }
        (ChairInfo.get().mSubBoardMap as MutableLiveData<MutableMap<String, BoardInfoBean>>).value = value

    }

    /**
     * If cmd is null, both contentEquals calls compare it with a non-null array and return false.
     */
    private fun checkCmd(cmd: ByteArray?, cmd2: ByteArray): Boolean {
        if (cmd.contentEquals(receivedCMD(cmd2))) {
            return true
        }
        if (cmd.contentEquals(cmd2)) {
            return true
        }
        return false
    }

    // A response carries the request command with the high bit of the first byte set
    private fun receivedCMD(cmd: ByteArray): ByteArray {
        // Copies the array so the shared constant keeps its value. For example, a first byte of
        // 0x60 becomes 0xE0.
        val copyCmd = cmd.copyOf()
        copyCmd[0] = copyCmd[0] or 0x80.toByte()
        return copyCmd
    }


    override fun removeCallback() {
        // Removes whatever response callback is registered on the Ble singleton, not only this
        // object.
        Ble.get().setOnResponseCallback(null)
    }

    private fun getBoardAddr(model: String): Int {
        // Both leg models share address 160. Any model not listed maps to 0.
        return when (model) {
            "RT_Main" -> 1
            "RT_UserInterface", "RT_AI_ESP_UI_0F_B000" -> 15
            "RT_Leg", "RT_LeftLeg" -> 160
            "RT_RightLeg" -> 163
            "RT_UpCore" -> 164
            "RT_DownCore" -> 166
            "RT_ArmKey" -> 175
            "RT_ECG_C4" -> 196
            else -> 0
        }
    }


    private fun getBoardModelByAddr(model: Int): String {
        // This is not an exact inverse of getBoardAddr. Address 162 also gives "RT_Leg", address
        // 15 gives only "RT_UserInterface", and an unknown address gives "".
        return when (model) {
            1 -> "RT_Main"
            15 -> "RT_UserInterface"
            160, 162 -> "RT_Leg"
            163 -> "RT_RightLeg"
            164 -> "RT_UpCore"
            166 -> "RT_DownCore"
            175 -> "RT_ArmKey"
            196 -> "RT_ECG_C4"
            else -> ""
        }
    }

    private fun getBoardNameByAddr(model: Int): String {
        // Uses the same address keys as getBoardModelByAddr. An unknown address gives an empty
        // title.
        return when (model) {
            1 -> "主板"
            15 -> "用户接口板"
            160, 162 -> "小腿"
            163 -> "右小腿"
            164 -> "上机芯"
            166 -> "下机芯"
            175 -> "扶手按键板"
            196 -> "心电检测板"
            else -> ""

        }
    }
}
