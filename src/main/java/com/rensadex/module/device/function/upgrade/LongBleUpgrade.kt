/*
 * Reads the firmware versions of a chair's boards over BLE, records them in a shared board map,
 * and downloads and installs firmware per board. Version queries go out through
 * Single.get().connectDevice.sendByCmd with this object as the reply callback, so replies come
 * back to onReceived, which picks a parser by command and, for 0x6002 replies, by target address.
 * Parsers turn 4-int records or fixed reply positions into BoardInfoBean entries keyed by board
 * model in ChairInfo.get().mSubBoardMap. An empty 0x0222 reply falls back to a 0x6001 request, and
 * a 0x6001 status of 0 triggers the 0x6002 queries. Upgrading takes two steps: downRemoteItem
 * stores the saved path on the board's first file, and upgradeItem later reads that path.
 */
package com.rensadex.module.device.function.upgrade

import com.alibaba.fastjson.JSON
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
import com.rensadex.module.device.technology.LongConstant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import zlc.season.downloadx.State
import zlc.season.downloadx.download

/**
 * Acts as its own SendResponseCallBack, so every command sent with `this` delivers its reply to
 * onReceived; checkFWMIsGD passes a separate callback instead.
 */
class LongBleUpgrade : BleUpgrade, SendResponseCallBack {
    /**
     * Captured once when the object is built, so a later reassignment of mCanUpgradeBoards is not
     * seen here; updateData and parseAllBoardInfo read the property again on each call.
     */
    val tempCanUpgradeList = Single.get().connectDevice.mCanUpgradeBoards
    /**
     * Holds the runnable of the most recent upgradeItem call; each new call replaces it.
     */
    var mRunnable: Runnable? = null
    var count = 0
    var isMainBoardError = false

    /**
     * 发送0x0222查询版本信息，并查询接口板版本信息
     */
    override fun getLocalVersion() {
        // The 0x0222 reply is routed to receive0x0222 and the target-15 reply to
        // receive0x6002IBoard.
        send0x0222()
        inquireIBoard()
    }

    /**
     * 发送0x0222查询版本信息
     */
    fun send0x0222() {
        // Address 1 is also the address the motherboard bean is built with.
        val target = 1
        Single.get().connectDevice.sendByCmd(
            target,
            LongConstant.GET_VERSION_INFO_CMD,
            listOf(),
            this
        )
    }

    /**
     * 查询接口板版本信息
     */
    fun inquireIBoard() {
        // Target 15 (0x0F) matches the interfaceBoard address; the eight zero ints are the
        // payload, and onReceived routes the reply by this target.
        Single.get().connectDevice.sendByCmd(
            15,
            ChairConstant.CMD_UPGRADE_PROGRESS_3,
            listOf(0, 0, 0, 0, 0, 0, 0, 0),
            this
        )
    }

    fun checkFWMIsGD(bMap: MutableMap<String, BoardInfoBean>) {
        // The map must already hold a FIRMWARE_MAIN entry, because bean!! in the callback throws
        // when it is missing; the reply needs at least 17 ints.
        val bean = bMap[ChairConstant.FIRMWARE_MAIN]
        Single.get().connectDevice.sendByCmd(
            1,
            ChairConstant.CMD_UPGRADE_PROGRESS_3,
            listOf(),
            object : SendResponseCallBack {
                override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
                    // A value at data[16] of 60 gives true, while 54 or 70 gives false.
                    bean!!.isGD = data[16] in 55..69
                    bMap[ChairConstant.FIRMWARE_MAIN] = bean
                    ChairInfo.get().mSubBoardMap.value = bMap
                    loge(
                        "版本信息 \n ${JSON.toJSONString(
                            ChairInfo.get().mSubBoardMap.value
                        )}", "A60固件升级"
                    )
                }
            })
    }

    /**
     * 获取所有板子的版本信息
     */
    fun getAllBoardInfo() {
        // Same request as send0x0222, but an exception thrown while sending is logged instead of
        // propagated.
        try {
            val target = 1
            Single.get().connectDevice.sendByCmd(
                target,
                LongConstant.GET_VERSION_INFO_CMD,
                listOf(), this
            )
        } catch (e: Exception) {
            loge("查询版本信息异常：${JSON.toJSONString(e.message)}", "A60固件升级")
        }
    }

    /**
     * 获取所有的 接口板信息，
     */
    fun getIBoardInfo() {
        // Same request as inquireIBoard, with send exceptions printed and logged instead of
        // propagated.
        try {
            Single.get().connectDevice.sendByCmd(
                15,
                ChairConstant.CMD_UPGRADE_PROGRESS_3,
                listOf(0, 0, 0, 0, 0, 0, 0, 0), this
            )
        } catch (e: Exception) {
            e.printStackTrace()
            loge("查询接口板信息：${JSON.toJSONString(e.message)}", "A60固件升级")
        }
    }

    /**
     * 回复接口板信息
     */
    private fun parseIBoardInfo(data: List<Int>) {
        // The `!!` throws when the map value is null; an empty map is swapped for a new one, while
        // a non-empty one is updated in place.
        val temp = if (ChairInfo.get().mSubBoardMap.value!!.isNotEmpty()) {
            ChairInfo.get().mSubBoardMap.value!!
        } else {
            mutableMapOf()
        }
        // Major comes from data[18] and minor from data[19], with the minor padded to two digits:
        // 3 and 7 give "3.07", and 3 and 12 give "3.12".
        val firmwareVersion =
            "${data[18]}.${if (data[19] < 10) "0${data[19]}" else data[19].toString()}"
        val nwmModel = LongConstant.getBoardModelByAddr(15)
        // Arguments are positional: the fifth is the address, the seventh isGD, the fourteenth the
        // model key, the eighteenth the name and the twenty-second the version.
        val bean = BoardInfoBean(
            null,
            null,
            null,
            null,
            15,
            "0",
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            nwmModel,
            null,
            null,
            null,
            LongConstant.getBoardNameByAddr(15),
            null,
            null,
            null,
            firmwareVersion,
            0,
            null,
            false,
            false,
            null
        )
        // Unlike updateData, this entry is stored without checking mCanUpgradeBoards.
        temp[LongConstant.getBoardModelByAddr(15)] = bean

        ChairInfo.get().mSubBoardMap.value = temp


        loge("查询接口板信息：${JSON.toJSONString(temp)}", "A60固件升级")
    }

    // 0x6002 查询主板信息
    fun getMainBoardInfo() {
        Single.get().connectDevice.sendByCmd(
            1,
            ChairConstant.CMD_UPGRADE_PROGRESS_3,
            listOf(0, 0, 0, 0, 0, 0, 0, 0), this
        )
    }

    /**
     * Uses the same map handling as parseIBoardInfo, but the version stays "0.00" and only isGD is
     * read, so the reply needs at least 17 ints.
     */
    private fun parseMainBoardInfo(target: Int, data: List<Int>) {
        val temp = if (ChairInfo.get().mSubBoardMap.value!!.isNotEmpty()) {
            ChairInfo.get().mSubBoardMap.value!!
        } else {
            mutableMapOf()
        }
        val nwmModel = LongConstant.getBoardModelByAddr(target)
        val isGD = data[16] in 55..69
        val bean = BoardInfoBean(
            null,
            null,
            null,
            null,
            target,
            "0",
            isGD,
            null,
            null,
            null,
            null,
            null,
            null,
            nwmModel,
            null,
            null,
            null,
            LongConstant.getBoardNameByAddr(target),
            null,
            null,
            null,
            "0.00",
            0,
            null,
            false,
            false,
            null
        )
        temp[LongConstant.getBoardModelByAddr(target)] = bean

        ChairInfo.get().mSubBoardMap.value = temp
    }

    override fun downRemoteItem(
        board: BoardInfoBean,
        path: String,
        listener: FileDownloadListener,
    ) {
        // This try covers only the setup before launch; exceptions thrown inside the launched
        // coroutine are not caught here.
        try {
            // Only the first file is used; a null list or an empty list throws and is caught
            // below.
            val tempFile = board.files!!

            val saveName = tempFile[0].origin_name
            // A path of "dir" and a name of "a.bin" give "dir/a.bin".
            val savePath = path + "/" + saveName
            val fileSize = tempFile[0].size
            val url = tempFile[0].url

            // Set before the download starts so upgradeItem can read it; it stays set even if the
            // download later fails.
            tempFile[0].path = savePath

            // Makes onDownloadSuccess fire at most once even when Succeed is emitted again;
            // onDownloadFail has no such guard.
            var isSucc = true

            CoroutineScope(Dispatchers.Main).launch {
                logv("url: $url; saveName: $saveName; path: $path", "A60")
                val task = download(url, saveName, path)
                task.state(100).onEach {
                    // Progress is reported for every emitted state, including Failed and Succeed;
                    // the percent is truncated, so 42.9 is shown as "42%".
                    val percent = it.progress.percent()
                    listener.onDownloadProgress(
                        it.progress.downloadSize.toInt(),
                        fileSize,
                        "${percent.toInt()}%"
                    )
                    when {
                        it is State.Failed -> {
                            listener.onDownloadFail(board)
                        }
                        it is State.Succeed && isSucc -> {
                            isSucc = false
                            listener.onDownloadSuccess(board)
                        }
                        else -> {
                            // Any other state lands here, including ordinary progress states and
                            // repeated Succeed emissions.
                            loge("error -> state: $it", "Acme")
                        }
                    }
                }.launchIn(this) // Launch in CoroutineScope.
                task.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logv("异常：${e.message}", tag = "Bin文件下载")
        }
    }

    override fun upgradeItem(
        board: BoardInfoBean,
        listener: FirmwareUpgradeListener,
    ) {
        try {
            // Reads the path that downRemoteItem stored, so the download must run first; a null
            // files list throws and is caught below.
            val mFilePath = board.files!![0].path
            CoroutineScope(Dispatchers.IO).launch {
                mRunnable =
                    LongFirmwareUpgradeRunnable(
                        board,
                        mFilePath,
                        listener
                    )
                // run() executes directly on the IO coroutine, which stays busy until the upgrade
                // returns; exceptions from run are not caught by the outer try.
                mRunnable?.run()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun stopUpgradeItem(board: BoardInfoBean) {
    }

    override fun removeCallback() {
        // Delegates to the shared Ble instance, detaching its response callback.
        Ble.get().removeResponseCallback()
    }

    private fun parseAllBoardInfo(data: List<Int>) {
        if (data.isEmpty()) {
            logv("数据为空", "A60固件升级")
            return
        }
        logv("${data.size}", "A60固件升级")
        // Replies shorter than 64 ints only log their size; the size must also be a multiple of 4,
        // or the last subList throws.
        if (data.size >= 64) {
            // A fresh map, so publishing it replaces the whole board map instead of merging with
            // earlier entries.
            val temp: MutableMap<String, BoardInfoBean> =
                mutableMapOf()
            for (i in 0 until data.size step 4) {
                val arr = data.subList(i, i + 4)
                val firmwareVersion =
                    "${arr[2]}.${if (arr[3] < 10) "0${arr[3]}" else arr[3].toString()}"

                // Kotlin infix calls share one precedence and group left to right, so this is
                // ((arr[1] and 0xffff) shl 8) or (arr[0] and 0xff); arr[0] = 0x22 and arr[1] =
                // 0x01 give 0x0122.
                val devAddr = arr[1] and 0xffff shl 8 or (arr[0] and 0xff)
                val addr = LongConstant.getDevAddrByDeviceId(devAddr and 0xffff)

                val canUpgrade = Single.get().connectDevice.mCanUpgradeBoards
                // A bean is added only when the board's model appears in the list; duplicate list
                // entries rewrite the same key.
                for (model in canUpgrade) {
                    if (model == LongConstant.getBoardModelByAddr(addr)) {
                        val bean = BoardInfoBean(
                            null,
                            null,
                            null,
                            null,
                            addr,
                            "0",
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            model,
                            null,
                            null,
                            null,
                            LongConstant.getBoardNameByAddr(addr),
                            null,
                            null,
                            null,
                            firmwareVersion,
                            0,
                            null,
                            false,
                            false,
                            null
                        )
                        if (model == ChairConstant.FIRMWARE_MAIN)
                            // isGD is read from the first int of the main board's record.
                            bean.isGD = arr[0] in 55..69
                        temp[model] = bean
                    }
                }
                // Published after every record once the map is non-empty, so observers may see a
                // partial map several times per reply.
                if (temp.isNotEmpty())
                    ChairInfo.get().mSubBoardMap.value = temp
            }
            logv("可升级子板：${JSON.toJSONString(ChairInfo.get().mSubBoardMap.value)}", "A60固件升级")
        }
    }

    override fun checkFirmware() {
    }

    /**
     * Replies under CMD_UPGRADE_PROGRESS_3 from any target other than 1 or 15, such as the
     * target-7 query in send0x6002, fall through without action.
     */
    override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
        // Matches the command in its sent form or its reply form (high bit set). A null cmd matches
        // no branch.
        when {
            ChairConstant.checkCmd(cmd, LongConstant.GET_VERSION_INFO_CMD) -> {
                receive0x0222(data)
            }
            ChairConstant.checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_2) -> {
                receive0x6001(data)
            }
            ChairConstant.checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_3) -> {
                when (target) {
                    1 -> receive0x6002MBoard(data)
                    15 -> receive0x6002IBoard(data)
                }
            }
        }
    }

    fun receive0x0222(data: List<Int>) {
        // An empty reply starts the chain send0x6001, receive0x6001, send0x6002 and then the
        // receive0x6002 handlers.
        if (data.isEmpty()) {
            send0x6001()
            return
        }
        // Each record is 4 ints: arr[1] is the board id and arr[2] and arr[3] the version; [0,
        // 0x07, 2, 5] becomes upperCalf("2.05").
        for (i in 0 until data.size step 4) {
            val arr = data.subList(i, i + 4)
            val version = "${arr[2]}.${if (arr[3] < 10) "0${arr[3]}" else arr[3].toString()}"
            logv("target: ${arr[1]}; version: $version", "嘻嘻嘻")
            // Unlisted ids are ignored. The id is not the bean's address: id 0x02 builds lowerCalf
            // at 0x04, 0x05 builds lowerMovement at 0x06, and 0x16 builds lowerControlPanel at
            // 0x13.
            when (arr[1]) {
                0x01 -> updateData(handControl(version))
                0x02 -> updateData(lowerCalf(version))
                0x03 -> updateData(movementDetectionBoard(version))
                0x04 -> updateData(armrestKeyBoard(version))
                0x05 -> updateData(lowerMovement(version))
                // For the main board, isGD is taken from the first int of its record and
                // tested against 55..59.
                0x06 -> updateData(
                    motherboard(
                        arr[0] in 55..59,
                        version
                    )
                )
                0x07 -> updateData(upperCalf(version))
                0x08 -> updateData(upperMovement(version))
                0x16 -> updateData(lowerControlPanel(version))
            }
        }
    }

    fun send0x6001() {
        // The reply comes back through onReceived to receive0x6001.
        Single.get().connectDevice.sendByCmd(1, ChairConstant.CMD_UPGRADE_PROGRESS_2, listOf(), this)
    }

    private fun receive0x6001(data: List<Int>) {
        logv("receive0x6001: $data", "嘻嘻嘻")
        if (data.isEmpty()) return
        // Only a first int of 0 continues to the 0x6002 queries; any other status ends the chain.
        if (data[0] == 0) {
            send0x6002()
        }
    }

    fun send0x6002() {
        // 依次向主板、接口板和地址7的板子发送0x6002
        Single.get().connectDevice.sendByCmd(1, ChairConstant.CMD_UPGRADE_PROGRESS_3, listOf(), this)
        // The main board query above sends an empty payload, while targets 15 and 7 each get eight
        // zero ints.
        Single.get().connectDevice.sendByCmd(
            15,
            ChairConstant.CMD_UPGRADE_PROGRESS_3,
            listOf(0, 0, 0, 0, 0, 0, 0, 0), this
        )

        Single.get().connectDevice.sendByCmd(
            7, ChairConstant.CMD_UPGRADE_PROGRESS_3,
            listOf(0, 0, 0, 0, 0, 0, 0, 0), this
        )
    }

    fun receive0x6002MBoard(data: List<Int>) {
        logv("receive0x6002MBoard: $data", "嘻嘻嘻")
        if (data.isEmpty()) return
        // Uses the range 55..69, wider than the 55..59 in receive0x0222; the version defaults to
        // "0.00", so a later arrival here overwrites a main board version taken from 0x0222.
        updateData(motherboard(data[16] in 55..69))
    }

    fun receive0x6002IBoard(data: List<Int>) {
        logv("receive0x6002IBoard: $data", "嘻嘻嘻")
        if (data.isEmpty()) return
        // Needs at least 20 ints; data[18] = 1 and data[19] = 5 give "1.05".
        updateData(interfaceBoard("${data[18]}.${if (data[19] < 10) "0${data[19]}" else data[19].toString()}"))
    }

    private fun updateData(bean: BoardInfoBean) {
        loge("updateData: bean, ${JSON.toJSONString(bean)}", "嘻嘻嘻")
        val canUpgrade = Single.get().connectDevice.mCanUpgradeBoards
        val value = ChairInfo.get().mSubBoardMap.value
        loge("updateData: temp, ${JSON.toJSONString(value)}", "嘻嘻嘻")
        // A null map starts fresh; otherwise the existing map is changed in place and then
        // assigned back.
        val temp = value ?: mutableMapOf()
        // The loop amounts to a membership test: the bean is stored under its model only if that
        // model is in mCanUpgradeBoards.
        for (model in canUpgrade) {
            if (model == bean.nwm_model) {
                temp[bean.nwm_model] = bean
            }
        }
        // Reassigned even when the bean was not stored.
        ChairInfo.get().mSubBoardMap.value = temp
    }

    /**
     * Builds the main board at address 0x01 under FIRMWARE_MAIN; it is the only factory here that
     * passes true in the twenty-fifth position.
     */
    private fun motherboard(
        isGD: Boolean,
        firmwareVersion: String = "0.00",
    ): BoardInfoBean {
        return BoardInfoBean(
            null,
            null,
            null,
            null,
            0x01,
            "0",
            isGD,
            null,
            null,
            null,
            null,
            null,
            null,
            ChairConstant.FIRMWARE_MAIN,
            null,
            null,
            null,
            "主板",
            null,
            null,
            null,
            firmwareVersion,
            0,
            null,
            true,
            false,
            null
        )
    }

    /**
     * Address 0x0F matches target 15, which inquireIBoard and send0x6002 query.
     */
    private fun interfaceBoard(
        firmwareVersion: String = "0.00",
    ): BoardInfoBean {
        return BoardInfoBean(
            null,
            null,
            null,
            null,
            0x0F,
            "0",
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            "RT_UserInterface",
            null,
            null,
            null,
            "用户接口板",
            null,
            null,
            null,
            firmwareVersion,
            0,
            null,
            false,
            false,
            null
        )
    }

    /**
     * "RT_Undefined" is also the model of movementDetectionBoard, armrestKeyBoard and upperCalf,
     * and updateData keys by model, so these four share one entry and the last one stored wins.
     */
    private fun handControl(
        firmwareVersion: String = "0.00",
    ): BoardInfoBean {
        return BoardInfoBean(
            null,
            null,
            null,
            null,
            0x0D,
            "0",
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            "RT_Undefined",
            null,
            null,
            null,
            "手控器",
            null,
            null,
            null,
            firmwareVersion,
            0,
            null,
            false,
            false,
            null
        )
    }

    /**
     * Built at address 0x04 under "RT_Leg" for board id 0x02.
     */
    private fun lowerCalf(
        firmwareVersion: String = "0.00",
    ): BoardInfoBean {
        return BoardInfoBean(
            null,
            null,
            null,
            null,
            0x04,
            "0",
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            "RT_Leg",
            null,
            null,
            null,
            "小腿",
            null,
            null,
            null,
            firmwareVersion,
            0,
            null,
            false,
            false,
            null
        )
    }

    /**
     * Built at address 0x02 under the shared "RT_Undefined" key for board id 0x03.
     */
    private fun movementDetectionBoard(
        firmwareVersion: String = "0.00",
    ): BoardInfoBean {
        return BoardInfoBean(
            null,
            null,
            null,
            null,
            0x02,
            "0",
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            "RT_Undefined",
            null,
            null,
            null,
            "机芯检测板类",
            null,
            null,
            null,
            firmwareVersion,
            0,
            null,
            false,
            false,
            null
        )
    }

    /**
     * Built at address 0x0A under the shared "RT_Undefined" key for board id 0x04.
     */
    private fun armrestKeyBoard(
        firmwareVersion: String = "0.00",
    ): BoardInfoBean {
        return BoardInfoBean(
            null,
            null,
            null,
            null,
            0x0A,
            "0",
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            "RT_Undefined",
            null,
            null,
            null,
            "扶手按键板",
            null,
            null,
            null,
            firmwareVersion,
            0,
            null,
            false,
            false,
            null
        )
    }

    /**
     * Built at address 0x06 under "RT_DownCore" for board id 0x05.
     */
    private fun lowerMovement(
        firmwareVersion: String = "0.00",
    ): BoardInfoBean {
        return BoardInfoBean(
            null,
            null,
            null,
            null,
            0x06,
            "0",
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            "RT_DownCore",
            null,
            null,
            null,
            "下机芯",
            null,
            null,
            null,
            firmwareVersion,
            0,
            null,
            false,
            false,
            null
        )
    }

    /**
     * Built at address 0x05 under the shared "RT_Undefined" key for board id 0x07.
     */
    private fun upperCalf(
        firmwareVersion: String = "0.00",
    ): BoardInfoBean {
        return BoardInfoBean(
            null,
            null,
            null,
            null,
            0x05,
            "0",
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            "RT_Undefined",
            null,
            null,
            null,
            "上小腿",
            null,
            null,
            null,
            firmwareVersion,
            0,
            null,
            false,
            false,
            null
        )
    }

    /**
     * Built at address 0x07 under "RT_UpCore" for board id 0x08.
     */
    private fun upperMovement(
        firmwareVersion: String = "0.00",
    ): BoardInfoBean {
        return BoardInfoBean(
            null,
            null,
            null,
            null,
            0x07,
            "0",
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            "RT_UpCore",
            null,
            null,
            null,
            "机芯",
            null,
            null,
            null,
            firmwareVersion,
            0,
            null,
            false,
            false,
            null
        )
    }

    /**
     * Built at address 0x13 under "RT_DownDriver" for board id 0x16.
     */
    private fun lowerControlPanel(
        firmwareVersion: String = "0.00",
    ): BoardInfoBean {
        return BoardInfoBean(
            null,
            null,
            null,
            null,
            0x13,
            "0",
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            "RT_DownDriver",
            null,
            null,
            null,
            "下控制板",
            null,
            null,
            null,
            firmwareVersion,
            0,
            null,
            false,
            false,
            null
        )
    }

}
