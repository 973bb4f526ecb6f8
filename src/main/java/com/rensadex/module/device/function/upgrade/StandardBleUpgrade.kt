/*
 * Runs firmware checks, downloads and upgrades for a chair's sub-boards over BLE. checkFirmware
 * and checkFirmwareAndGetLocalVersion ask the main board for its upgrade status. When the status
 * is 0, they send the progress-7 and stop commands; getLocalVersion then asks each upgradeable
 * board for its state and version. Replies sent with this object as callback arrive in onReceived,
 * which dispatches by command: state replies fill mapFirmwareState, and version replies build a
 * BoardInfoBean that is merged into ChairInfo's sub-board map. downRemoteItem must run before
 * upgradeItem, since it stores the local file path that upgradeItem reads.
 */
package com.rensadex.module.device.function.upgrade

import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_ble.Ble
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.BoardInfoBean
import com.rensadex.module.device.interfaces.FileDownloadListener
import com.rensadex.module.device.interfaces.FirmwareUpgradeListener
import com.rensadex.module.device.technology.StandardConstant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import zlc.season.downloadx.State
import zlc.season.downloadx.core.DownloadTask
import zlc.season.downloadx.download
import java.util.Arrays
import java.util.LinkedHashMap
import kotlin.experimental.or

/**
 * Serves as its own SendResponseCallBack, so every command sent with this as callback is answered
 * in onReceived. Between calls it keeps only the status map and the checkFirmwareAndVersion flag.
 */
class StandardBleUpgrade : BleUpgrade, SendResponseCallBack {

    private val tag = StandardBleUpgrade::class.java.simpleName

    /** <板子地址,升级状态>*/
    private val mapFirmwareState: MutableMap<Int, Int> = LinkedHashMap()

    override fun checkFirmware() {
        // Target 1 is the main board address, the same value getBoardAddr gives for RT_Main. The
        // reply goes to this anonymous callback, not to onReceived, so it never touches
        // mapFirmwareState.
        Single.get().connectDevice.sendByCmd(
            1,
            ChairConstant.CMD_UPGRADE_PROGRESS_2, listOf<Int>(), object : SendResponseCallBack {
                override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
                    receiveLog(target, cmd, data)
                    // Status 0 sends progress-7 and then stop; any other status ends the check
                    // with nothing more sent.
                    if (data[0] == 0) {
                        launchCmd0x6007()
                        launchCmd0x6009()
                    }
                }
            })
        launchLog(1, ChairConstant.CMD_UPGRADE_PROGRESS_2)
    }

    /**
     * Set by checkFirmwareAndGetLocalVersion and cleared when the stop reply arrives, so only that
     * entry point chains a version read after the stop command.
     */
    private var checkFirmwareAndVersion = false
    fun checkFirmwareAndGetLocalVersion() {
        checkFirmwareAndVersion = true
        Single.get().connectDevice.sendByCmd(
            1,
            ChairConstant.CMD_UPGRADE_PROGRESS_2, listOf(), object : SendResponseCallBack {
                override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
                    receiveLog(target, cmd, data)
                    // Status 0 sends progress-7, waits 500 ms, then sends stop. The stop reply
                    // reaches receive0x6009, which reads the versions because the flag is set.
                    if (data[0] == 0) {
                        launchCmd0x6007()
                        Thread.sleep(500)
                        launchCmd0x6009()
                    }else if(data[0]==1){
                        getLocalVersion()
                    }
                }
            })
        launchLog(1, ChairConstant.CMD_UPGRADE_PROGRESS_2)
    }

    private fun launchCmd0x6007() {
        Single.get().connectDevice.sendByCmd(
            1, ChairConstant.CMD_UPGRADE_PROGRESS_7,
            listOf<Int>(), this)
        launchLog(1, ChairConstant.CMD_UPGRADE_PROGRESS_7)
    }


    private fun launchCmd0x6009() {

        Single.get().connectDevice.sendByCmd(
            1,
            ChairConstant.CMD_UPGRADE_STOP, listOf<Int>(), this)
        launchLog(1, ChairConstant.CMD_UPGRADE_STOP)
    }


    private fun launchLog(target: Int, cmd: ByteArray?) {
        val cmdContent = Arrays.toString(cmd)
        logv("发送 target: $target" + " cmd: $cmdContent", tag)
    }

    private fun receiveLog(target: Int, cmd: ByteArray?, data: List<Int>) {
        val cmdContent = Arrays.toString(cmd)
        logv("收到 target: $target" + " cmd: $cmdContent" + " data: $data", tag)
    }

    /**
     * Both maps are cleared first, so boards that no longer answer drop out, and results then
     * arrive one by one through onReceived. State queries go out before version queries. Because
     * receive0x5106 reads mapFirmwareState, a board whose state reply has not arrived yet is shown
     * with its reported version.
     */
    override fun getLocalVersion() {
        mapFirmwareState.clear()
        ChairInfo.get().mSubBoardMap.value?.clear()
        queryFirmwareState()
        queryFirmwareVersion()
    }

    private fun queryFirmwareState() {
        // 获取固件升级状态
        for (item in Single.get().connectDevice.mCanUpgradeBoards) {
            Single.get().connectDevice.sendByCmd(
                getBoardAddr(item), ChairConstant.CMD_UPGRADE_PROGRESS_2,
                listOf<Int>(), this)
            launchLog(getBoardAddr(item), ChairConstant.CMD_UPGRADE_PROGRESS_2)
        }
    }

    private fun queryFirmwareVersion() {
        // 获取版本号
        for (item in Single.get().connectDevice.mCanUpgradeBoards) {
            Single.get().connectDevice.sendByCmd(
                getBoardAddr(item), StandardConstant.GET_VERSION_INFO_CMD,
                listOf<Int>(), this)
            launchLog(getBoardAddr(item), StandardConstant.GET_VERSION_INFO_CMD)
        }
    }

    /**
     * 下载固件文件到指定路径
     */
    override fun downRemoteItem(
        board: BoardInfoBean,
        path: String,
        listener: FileDownloadListener
    ) {
        val file = board.files!!.get(0)
        val fileName = file.origin_name
        val filePath = path + "/" + fileName
        val fileSize: Int = file.size
        val url: String = file.url
        // Stores the download target on the bean. upgradeItem reads this same field, so the
        // download has to come first.
        board.files!!.get(0).path = filePath
        lateinit var downloadTask: DownloadTask
        var isResponseListener = true
        // Uses the main dispatcher, so the listener callbacks run on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            downloadTask = download(this, url, fileName, path)
            // Emits the task state every 500 ms, and each emission reports progress: 1,536 of
            // 4,096 bytes is 37.5 percent, which truncates to "37%".
            downloadTask.state(500)
                .onEach { state ->
                    val percent = state.progress.percent()
                    val pr = percent.toInt()
                    listener.onDownloadProgress(
                        state.progress.downloadSize.toInt(),
                        fileSize,
                        "$pr%")
                    if (state is State.Failed) {
                        listener.onDownloadFail(board)
                    } else if (state is State.Succeed && isResponseListener) {
                        isResponseListener = false
                        listener.onDownloadSuccess(board)
                    } else {
                        // Any state other than Failed or the first Succeed is only logged.
                        loge("error -> state: $state", "示例科技")
                    }
                }
                .launchIn(this)
            downloadTask.start()
        }
    }

    /**
     * 升级
     */
    override fun upgradeItem(
        board: BoardInfoBean,
        listener: FirmwareUpgradeListener
    ) {
        // Reads the path that downRemoteItem stored on the first file entry.
        val path = board.files!!.get(0).path
        CoroutineScope(Dispatchers.IO).launch {
            // Calls run() directly inside the IO coroutine, so the upgrade work stays off the main
            // thread.
            StandardFirmwareUpgradeRunnable(board, path, listener).run()
        }
    }

    /**
     * 停止升级
     */
    override fun stopUpgradeItem(board: BoardInfoBean) {

    }

    /**
     * 蓝牙回调：收到指令时触发
     * @param target 板子
     * @param cmd 发送的指令
     * @param data 收到的数据
     */
    override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
        // Each check accepts the command either as sent or in reply form. The four checks are
        // separate ifs, not an else chain.
        receiveLog(target, cmd, data)
        if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_7)) {
            receive0x6007(data)
        }
        // 停止升级
        if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_STOP)) {
            receive0x6009(data)
        }
        // 升级状态
        if (checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_2)) {
            receive0x6001(target, data)
        }

        if (checkCmd(cmd, StandardConstant.GET_VERSION_INFO_CMD)) {
            receive0x5106(data)
        }

    }

    /**
     * 收到 停止升级 回调
     */
    private fun receive0x6009(data: List<Int>) {
        // Only a stop reply that follows checkFirmwareAndGetLocalVersion triggers the version
        // read. The flag is then cleared, so later stop replies do nothing.
        if (checkFirmwareAndVersion) {
            getLocalVersion()
            checkFirmwareAndVersion = false;
        }
    }

    /**
     * 收到 0x6007 回调，不做处理
     */
    private fun receive0x6007(data: List<Int>) {}

    /**
     * Keyed by the replying board's address, which receive0x5106 later looks up through data[35].
     */
    private fun receive0x6001(target: Int, data: List<Int>) {
        // 0 记为 0，其它值记为 1
        if (data[0] == 0) {
            mapFirmwareState[target] = 0
        } else {
            mapFirmwareState[target] = 1
        }
    }

    private fun receive0x5106(data: List<Int>) {
        if (data.isEmpty()) {
            return
        }
        // data[32] is the major version and data[33] is padded to two digits: 1 and 5 give "1.05",
        // while 1 and 12 give "1.12".
        val customerProductVersionA = data[32]
        val customerProductVersionB =
            if (data[33] < 10) "0" + data[33] else data[33].toString() + ""
        var customerProductVersion: String
        // A board whose last status was 0 shows "0.00". A board with no entry is not 0, so it
        // keeps the reported version.
        if (mapFirmwareState[data[35]] == 0) {
            customerProductVersion = "0.00"
        } else {
            customerProductVersion = "$customerProductVersionA.$customerProductVersionB"
        }
        // Kotlin infix operators evaluate left to right here, giving a 16-bit value with data[36]
        // as the low byte and data[37] as the high byte. For example, 0x34 and 0x12 give 0x1234,
        // which is 4660 and becomes the board card id.
        var hardwareVersion = (data[37] and 0xff shl 8 or (data[36] and 0xff)) and 0xffff
        logv("设备Id:$hardwareVersion,data[35]=${data[35]},${getBoardNameByAddr(data[35])}", "固件升级")
        // Bytes 52 to 55 become lowercase hex, two digits each, so 8, 1, 0, 10 give "0801000a".
        // The reply must hold at least 56 values.
        val appAddrEndlist=data.subList(52,56)
        var appAddrEnd=""
        appAddrEndlist.forEach {
            appAddrEnd=appAddrEnd+it.toString(16).padStart(2,'0')
        }
        logv("设备appAddrEnd:${appAddrEnd}", "固件升级")
        // 支持升级的板子
        for (item in Single.get().connectDevice.mCanUpgradeBoards) {
            // data[35] is the replying board's address. It is mapped back to a model, and a bean
            // is built only when that model is upgradeable.
            if (item == getBoardModelByAddr(data[35])) {

                val boardCardId = hardwareVersion.toString()

                val boardModel = getBoardModelByAddr(data[35])
                val boardName = getBoardNameByAddr(data[35])
                val boardAddr = data[35]
                val board = BoardInfoBean(
                    null, null, null, null,
                    boardAddr, boardCardId, false, null,
                    null, null, null, null, null,
                    boardModel, null, null, null, boardName,
                    null, null,null, customerProductVersion, 0, null,
                    false, false, appAddrEnd )

                updateData(board)
            }
        }
    }


    private fun updateData(bean: BoardInfoBean) {
        // Reuses the current map instance when there is one, so entries for other boards stay and
        // this board's entry is replaced by its model key.
        var ld: MutableMap<String, BoardInfoBean>? =
            ChairInfo.get().mSubBoardMap.value
        if (ld == null) {
            ld = LinkedHashMap<String, BoardInfoBean>()
        }
        for (item in Single.get().connectDevice.mCanUpgradeBoards) {
            if (item == bean.nwm_model) {
                ld[bean.nwm_model] = bean
            }
        }
        // Writes the map back as the holder's value, even when it is the same instance that was
        // just changed in place.
        ChairInfo.get().mSubBoardMap.value = ld
    }


    /**
     * True when cmd equals cmd2 or cmd2 in reply form; a null cmd matches neither.
     */
    private fun checkCmd(cmd: ByteArray?, cmd2: ByteArray): Boolean {

        // 收到
        if (cmd.contentEquals(receivedCMD(cmd2))) {
            return true
        }

        // 发送
        if (cmd.contentEquals(cmd2)) {
            return true
        }
        return false
    }

    private fun receivedCMD(cmd: ByteArray): ByteArray {
        // Works on a copy, so the shared command constant is never changed.
        val array = cmd.copyOf(cmd.size)
        // The reply form sets the top bit of the first byte, so 0x10 becomes 0x90.
        array[0] = (array[0] or 0x80.toByte())
        return array
    }

    override fun removeCallback() {
        Ble.get().setOnResponseCallback(null)
    }

    /**
    RobotBoardManage.RTBoardLeft = "RT_LeftLeg";  //0xA0
    RobotBoardManage.RTBoardRight = "RT_RightLeg" //0xA3
    RobotBoardManage.RTBoardMidTop = "RT_UpCore" ; //0xA4
    RobotBoardManage.RTBoardMidBottom = "RT_DownCore" ; //0x0A6

    RobotBoardManage.RTBoardArmKey = "RT_ArmKey" ; //0xAF
    RobotBoardManage.RTBoardMain = "RT_Main" ; //  Main：0X01
    RobotBoardManage.RTBoardUserInterface = "RT_UserInterface" ; // UserInterface：0X0F
    RobotBoardManage.RTBoardECG = "RT_ECG_C4" ; // ECG：0XC4
     */
    private fun getBoardAddr(model: String): Int {
        // Models not listed keep 0, which the query methods then use as the target address.
        var addr = 0

        when (model) {
            "RT_LeftLeg" ->  // 左小腿 0xA0
                addr = 160

            "RT_RightLeg" ->  // 右小腿 0xA3
                addr = 163

            "RT_Leg" ->  {// 小腿：RT7709Pro 为 0xA2，其它为 0xA0
                // One device title puts this model at 0xA2; every other title uses 0xA0.
                addr = if (Single.get().connectDevice.title == "RT7709Pro") 162 else 160
            }

            "RT_DownLeg" ->  // 下小腿 0xA0
                addr = 160

            "RT_UpCore" ->  // 上机芯 0xA4
                addr = 164

            "RT_DownCore" ->  // 下机芯 0xA6
                addr = 166

            "RT_ArmKey" ->  // 扶手按键板 0xAF
                addr = 175

            "RT_Main" ->  // 主板 0x01
                addr = 1

            "RT_UserInterface" -> //接口板
                addr = 0x0F
            "RT_AI_ESP_UI_0F_B000" ->  // 接口板
                addr = 0x0F
            "RT_ECG_C4" ->  // 心检板
                addr = 196
        }
        return addr
    }

    private fun getBoardNameByAddr(model: Int): String {
        // Unknown addresses return an empty name.
        var name = ""
        when (model) {
            // 左小腿 0xA0
            0xA0 -> when(Single.get().connectDevice.title) {
                "RT8800Max" -> name = "左小腿"
                "A60Max" -> name = "左小腿"
                "A70Max" -> name = "左小腿"
                "RT7709Pro" -> name = "下小腿"
                else -> {
                    name = "小腿"
                }
            }
            0xA3 ->  // 右小腿 0xA3
                name = "右小腿"

            0xA2 ->  // 上小腿 0xA2
                name = if (Single.get().connectDevice.title == "RT7709Pro") "上小腿" else "小腿"

            0xA4 ->  // 上机芯 0xA4
                name = "上机芯"

            0xA6 ->  // 下机芯 0xA6
                name = "下机芯"

            0xAF ->  // 扶手按键板 0xAF
                name = "扶手按键板"

            0xC4 ->  // 心电检测板 0xC4
                name = "心电检测板"

            0x01 ->  // 主板 0x01
                name = "主板"

            // 接口板
            0x0F -> name = "用户接口板"
        }
        return name
    }

    // 板子型号  Main：0X01  UserInterface：0X0F  ECG：0XC4

    private fun getBoardModelByAddr(model: Int): String {
        // Maps an address back to a model so replies can be matched against mCanUpgradeBoards.
        // Unknown addresses give an empty string, which matches no board.
        var name = ""

        when (model) {
            // 左小腿 0xA0
            0xA0 -> when(Single.get().connectDevice.title) {
                "RT8800Max" -> name = "RT_LeftLeg"
                "A60Max" -> name = "RT_LeftLeg"
                "A70Max" -> name = "RT_LeftLeg"
                "RT7709Pro" -> name = "RT_DownLeg"
                else -> {
                    name = "RT_Leg"
                }
            }
            0xA3 ->  // 右小腿 0xA3
                name = "RT_RightLeg"

            0xA2 ->  // 上小腿 0xA2
                name = "RT_Leg"

            0xA4 ->  // 上机芯 0xA4
                name = "RT_UpCore"

            0xA6 ->  // 下机芯 0xA6
                name = "RT_DownCore"

            0xAF ->  // 扶手按键板 0xAF
                name = "RT_ArmKey"

            0xC4 ->  // 心电检测板 0xC4
                name = "RT_ECG_C4"

            0x01 ->  // 主板 0x01
                name = "RT_Main"

            // 接口板
            0x0F -> name = if (Single.get().connectDevice.mCanUpgradeBoards.contains("RT_AI_ESP_UI_0F_B000")) "RT_AI_ESP_UI_0F_B000" else "RT_UserInterface"
        }
        return name
    }

}
