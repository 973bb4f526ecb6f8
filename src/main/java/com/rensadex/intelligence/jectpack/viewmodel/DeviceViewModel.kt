/*
 * Drives device-side network and storage work for the app: binding a WiFi device, reading firmware
 * versions from the device and the server, checking online and dialog state, fetching a bed
 * report, and syncing the user's saved device list into Room. Some calls run as RxJava streams on
 * NetApi, subscribed on the io scheduler, observed on the main thread and tracked by
 * addDisposable. The others run as coroutines in viewModelScope through DeviceRepository. Results
 * reach the UI only through the MutableLiveData fields. ChairInfo.get().mSubBoardMap is shared
 * state: the local version checks fill it, and mergeInfo reads it, so a remote sub-board query
 * only publishes after a local check has stored a matching entry. Saving, deleting and setting the
 * default device all pass the server's returned list to saveDeviceLocal, which rewrites the local
 * table and then raises dataBaseOperateDone.
 */
package com.rensadex.intelligence.jectpack.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.ConnectingWifiInfo
import com.rensadex.intelligence.bean.DeviceDialogState
import com.rensadex.intelligence.bean.DeviceInfoBean
import com.rensadex.intelligence.bean.SaveDevice
import com.rensadex.intelligence.jectpack.repository.DeviceRepository
import com.rensadex.intelligence.jectpack.room.database.AppDataBase
import com.rensadex.intelligence.jectpack.room.entity.ConnectedDevice
import com.rensadex.intelligence.ui.mine.bean.BedInfo
import com.rensadex.lib_base.base.BaseViewModel
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.string2millLong
import com.rensadex.lib_net.api.NetApi
import com.rensadex.lib_net.bean.BindResultBean
import com.rensadex.lib_net.bean.DeviceOnlineBean
import com.rensadex.lib_net.bean.DeviceStatusBean
import com.rensadex.lib_net.bean.RensadexResult
import com.rensadex.lib_net.constant.token
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.Single
import com.rensadex.module.device.SupportDevice
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.bean.BoardInfoBean
import com.rensadex.module.device.technology.LongConstant
import com.tencent.mmkv.MMKV

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Log tag for the repository-based coroutine calls; the Rx calls log under their own tag strings
 * instead.
 */
private const val TAG = "DemoSmart"

class DeviceViewModel(private val repository: DeviceRepository) : BaseViewModel() {
    /**
     * Holds the Rx subscriptions made by bindDevice, checkBedLocalVersion and checkLocalVersion.
     * It starts null and is created on first use by addDisposable.
     */
    private var deviceDisposable: CompositeDisposable? = null

    val mConnectingWifiInfo = MutableLiveData<ConnectingWifiInfo>()

    val boundList = MutableLiveData<List<ConnectedDevice>>(arrayListOf())
    /**
     * Starts false. It becomes true only when the bind response has code 0, and false for any
     * other code or a stream error.
     */
    val isBound = MutableLiveData(false)

    /**
     * Written only by checkDeviceStatus. An empty mac or an Error result makes it false without
     * changing anything else.
     */
    val isDeviceOnline = MutableLiveData(false)

    /* 类型：主板信息 */
    val mBoardInfo = MutableLiveData<BoardInfoBean>()

    /**
     * Posted true by saveDeviceLocal once the local device table has been rewritten, including
     * when the server list is empty. Nothing in this class sets it back to false.
     */
    val dataBaseOperateDone = MutableLiveData(false)

    /**
     * True only when getDialogState receives a DeviceDialogState whose state is exactly 1.
     */
    val showDeviceTipDialog = MutableLiveData(false)

    /**
     * Stays null until runDateReport succeeds. A successful result can still carry null.
     */
    val bedDateReport = MutableLiveData<BedInfo?>(null)

    /**
     * Posts {"mac": mac} as a UTF-8 JSON body along with the shared token. The outcome is reported
     * through isBound rather than returned.
     */
    fun bindDevice(mac: String) {
        try {
            val body = JSONObject()
            body.put("mac", mac)

            logv("绑定设备参数：" + body, "WIFI设备操作")

            val requestBody =
                body.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            addDisposable(
                NetApi.get().bindDeviceToUser(token, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        logv("绑定设备：$it", "WIFI设备操作")

                        if (it.code == 0) {
                            isBound.value = true
                            // The cast relies on a code-0 response carrying a BindResultBean. Its
                            // device_name is stored under the key DEVICE_ID in the default MMKV
                            // instance.
                            val deviceId = (it.data as BindResultBean).device_name
                            MMKV.defaultMMKV().encode("DEVICE_ID", deviceId)
                        } else {
                            isBound.value = false
                        }
                    }, {
                        isBound.value = false
                        logv("绑定设备：" + it.cause + "," + it.message, "WIFI设备操作")
                    })
            )
        } catch (e: Exception) {
            // This catch only covers building the body and subscribing. Failures of the request
            // itself arrive in the error lambda above, which sets isBound to false.
            e.printStackTrace()
            logv("绑定设备异常：" + e.message, "WIFI设备操作")
        }
    }

    /**
     * Bed variant of the local version check. It asks the server for the device's property status
     * and reads only the ModuleVersion entry. Unlike checkLocalVersion, it merges the result into
     * mSubBoardMap instead of clearing that map first.
     */
    fun checkBedLocalVersion(mac: String) {
        try {
            val body = JSONObject()
            body.put("mac", mac)
            body.put("action", "QueryDevicePropertyStatus")

            logv("查询本地版本信息：" + body, "WIFI设备操作")

            val requestBody =
                body.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            addDisposable(
                NetApi.get().getDeviceProperties(token, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.code == 0) {
                            val tempMap = mutableMapOf<String, String>()
                            val tempMainMap = mutableListOf<String>()
                            val response = (it.data as DeviceStatusBean).statusInfo
                            for (status in response) {
                                if (status.identifier == "ModuleVersion") {
                                    // strip braces, then collect "module":"version" pairs
                                    val tempStr =
                                        status.value?.replace("{", "")?.replace("}", "")
                                            ?.split(",")
                                    // Worked example: a value of
                                    // {"userInterface":"1.2","main":"3.4"} loses its braces and
                                    // splits on commas into "userInterface":"1.2" and
                                    // "main":"3.4". Each item then splits on the colon, so tempMap
                                    // gets userInterface→1.2 and main→3.4. tempMainMap keeps the
                                    // key with quotes removed but without trimming.
                                    tempStr?.forEach { item ->
                                        val itemStr = item.split(":")
                                        if (itemStr.isNotEmpty()) {
                                            tempMap[itemStr[0]
                                                .trim()
                                                .replace("\"", "")] = itemStr[1]
                                                .trim()
                                                .replace("\"", "")
                                            tempMainMap.add(itemStr[0]
                                                .replace("\"", ""))
                                        }
                                    }
                                }
                            }
                            if (tempMap.isNotEmpty()) {
                                val tempBoardMap = mutableMapOf<String, BoardInfoBean>()
                                // Only boards that appear both in mCanUpgradeBoards and in the
                                // reported ModuleVersion keys become entries. userInterface is
                                // keyed and titled as the bed WiFi board. Any other matched board
                                // gets an empty name and title, so all such boards share the empty
                                // key and the last one written is kept. firmware_id is fixed at 0
                                // here.
                                Single.get().connectDevice.mCanUpgradeBoards.forEach { board ->
                                    if (tempMainMap.contains(board.trim())) {
                                        val name =
                                            if (board.trim() == "userInterface") "RT_Bed_Wifi" else ""
                                        val title =
                                            if (board.trim() == "userInterface") "WIFI接口板" else ""
                                        val ver = tempMap[board]
                                        tempBoardMap.put(
                                            name, BoardInfoBean(
                                                firmware_id = 0, nwm_model = name, title = title, local_ver = ver
                                            )
                                        )
                                    }
                                }
                                if (tempBoardMap.isNotEmpty()) {
                                    logv("tempBoardMap: " + tempBoardMap + ", mSubBoardMap: " + ChairInfo.get().mSubBoardMap.value, "checkLocalVersion")
                                    val targetMap = ChairInfo.get().mSubBoardMap.value
                                    // Freshly parsed entries replace entries already in
                                    // mSubBoardMap with the same key. The merged map then replaces
                                    // the LiveData value, so earlier boards are kept.
                                    targetMap?.let { map ->
                                        map.forEach { (k, v) -> if (!tempBoardMap.containsKey(k)) tempBoardMap[k] = v }
                                    }
                                    // A direct value assignment works here because
                                    // observeOn(AndroidSchedulers.mainThread()) delivers this
                                    // lambda on the main thread. Observers receive a brand-new map
                                    // object.
                                    ChairInfo.get().mSubBoardMap.value = tempBoardMap
                                }
                            }
                        }
                    }, {
                        logv(
                            "查询本地版本信息结果：" + it.cause + "," + it.message,
                            "WIFI设备操作"
                        )
                    })
            )
        } catch (e: Exception) {
            e.printStackTrace()
            logv("绑定设备异常：" + e.message, "WIFI设备操作")
        }

    }


    /**
     * Chair variant of the local version check. It first sends property ChairSwitch=1 through the
     * connected device, then queries the server for ModuleVersion. Boards main and userInterface
     * map to RT_Main and RT_UserInterface. The title and firmware_id come from LongConstant via
     * the board address for that name.
     */
    fun checkLocalVersion(mac: String) {
        Single.get().connectDevice.sendByProperty("ChairSwitch", 1)
        try {
            if (ChairInfo.get().mSubBoardMap.value != null) {
                // The map is emptied in place, which does not notify observers. Entries from an
                // earlier device are gone before the response arrives. If the request fails, the
                // map stays empty.
                ChairInfo.get().mSubBoardMap.value?.clear()
            }
            val body = JSONObject()
            body.put("mac", mac)
            body.put("action", "QueryDevicePropertyStatus")

            logv("查询本地版本信息：" + body, "WIFI设备操作")

            val requestBody =
                body.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            addDisposable(
                NetApi.get().getDeviceProperties(token, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.code == 0) {
                            val tempMap = mutableMapOf<String, String>()
                            val tempMainMap = mutableListOf<String>()
                            val response = (it.data as DeviceStatusBean).statusInfo
                            for (status in response) {
                                if (status.identifier == "ModuleVersion") {
                                    val tempStr =
                                        status.value?.replace("{", "")?.replace("}", "")
                                            ?.split(",")
                                    tempStr?.forEach { item ->
                                        val itemStr = item.split(":")
                                        if (itemStr.isNotEmpty()){
                                            tempMap[itemStr[0].trim().replace("\"", "")] =
                                                itemStr[1].trim().replace("\"", "")
                                            tempMainMap.add(itemStr[0].replace("\"", ""))
                                        }
                                    }
                                }
                            }
                            if (tempMap.isNotEmpty()) {
                                val tempBoardMap = mutableMapOf<String, BoardInfoBean>()
                                Single.get().connectDevice.mCanUpgradeBoards.forEach { board ->
                                    if (tempMainMap.contains(board.trim())){
                                        val name = when (board.trim()) {
                                            "main" -> {
                                                "RT_Main"
                                            }
                                            "userInterface" -> {
                                                "RT_UserInterface"
                                            }
                                            else -> {
                                                ""
                                            }
                                        }
                                        val title: String =
                                            LongConstant.getBoardNameByAddr(
                                                LongConstant.getBoardAddr(
                                                    name
                                                )
                                            )
                                        val ver = tempMap[board]
                                        tempBoardMap[name] = BoardInfoBean(
                                            firmware_id = LongConstant.getBoardAddr(name), nwm_model = name, title = title, local_ver = ver
                                        )
                                    }
                                }
                                if (tempBoardMap.isNotEmpty()) {
                                    logv(
                                        "tempBoardMap: " + tempBoardMap + ", mSubBoardMap: " + ChairInfo.get().mSubBoardMap.value,
                                        "checkLocalVersion"
                                    )

                                    // Unlike checkBedLocalVersion, the parsed boards replace the
                                    // map outright. Only the boards found in this response remain.
                                    ChairInfo.get().mSubBoardMap.value = tempBoardMap
                                }
                            }
                        }
                    }, {
                        logv(
                            "查询本地版本信息结果：" + it.cause + "," + it.message,
                            "WIFI设备操作"
                        )
                    })
            )
        } catch (e: Exception) {
            e.printStackTrace()
            logv("绑定设备异常：" + e.message, "WIFI设备操作")
        }

    }


    /**
     * Fetches the RT_Main board info from the server and publishes it to mBoardInfo as-is, without
     * the local fields that mergeInfo would add. Spaces are removed from pm unless the connected
     * device's title is one of the two listed, so for example "X 1" becomes "X1".
     */
    fun getRemoteMainBoardVersion(pm: String, mProductModelCode: String) {
        val nwm_model = if (!arrayOf("A50 2.0", "A50Plus L").contains(Single.get().connectDevice.title)){
            pm.replace(" ", "")
        } else {
            pm
        }
        try {
            viewModelScope.launch {
                val result = repository.getRemoteBoardVersion(nwm_model, "RT_Main", mProductModelCode)

                logv("获取主板信息结果：" + result, TAG)

                if (result is RensadexResult.Success) {
                    mBoardInfo.value = result.data
                    logv("获取主板信息结果：" + result.data, TAG)
                } else if (result is RensadexResult.Error) {
                    logv(
                        "获取主板信息异常：" + result.exception.displayMessage,
                        TAG
                    )
                } else {
                    loge("getRemoteMainBoardVersion error", TAG)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches info for sub-board bn and passes a successful result to mergeInfo. Null check_code
     * or check_version values are sent as empty strings. The model name gets the same space
     * stripping as getRemoteMainBoardVersion.
     */
    fun getRemoteBoardVersion(pm: String, bn: String, mProductModelCode: String, check_code: String? = "", check_version: String? = "") {
        logv("pm：$pm，bn：$bn", "子板查询参数")
        val nwm_model = if (!arrayOf("A50 2.0", "A50Plus L").contains(Single.get().connectDevice.title)){
            pm.replace(" ", "")
        } else {
            pm
        }
        try {
            viewModelScope.launch {
                val result = repository.getRemoteBoardVersion(nwm_model, bn, mProductModelCode, check_code ?: "", check_version ?: "")

                logv("获取子板信息结果：" + result, TAG)

                if (result is RensadexResult.Success) {
                    mergeInfo(result.data)
                    logv("获取子板信息结果：" + result.data, TAG)
                } else if (result is RensadexResult.Error) {
                    logv(
                        "获取子板信息异常：" + result.exception.displayMessage,
                        TAG
                    )
                } else {
                    loge("getRemoteBoardVersion error", TAG)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Publishes remote info only when mSubBoardMap already has an entry keyed by the remote
     * nwm_model; otherwise the result is silently dropped. Local-only fields are copied onto the
     * remote bean, which is mutated in place. A missing local_ver or remote ver means no upgrade
     * is flagged.
     */
    private fun mergeInfo(info: BoardInfoBean?) {
        info?.let { remoteInfo ->
            val targetMap = ChairInfo.get().mSubBoardMap.value
            val name = remoteInfo.nwm_model
            if (targetMap?.containsKey(name) == true) {
                val localInfo = targetMap[name]!!
                val title = localInfo.title
                val isGD = localInfo.isGD
                val firmwareId = localInfo.firmware_id
                val localVersion = localInfo.local_ver

                remoteInfo.title = title
                remoteInfo.isGD = isGD
                remoteInfo.firmware_id = firmwareId
                remoteInfo.local_ver = localInfo.local_ver
                remoteInfo.isOnBootLoader = localInfo.isOnBootLoader
                // For example, a local 1.2 against a remote 1.3 gives true, while a local 1.3
                // against a remote 1.3 gives false.
                remoteInfo.isNeedUpgrade = isNeedUpgrade(localVersion ?: "", remoteInfo.ver ?: "")
                remoteInfo.device_id = localInfo.device_id

                mBoardInfo.value = remoteInfo
            }
        }
    }

    /**
     * Compares only the first two dot-separated segments, as integers, and a missing minor segment
     * counts as 0. Examples: a local 2.9 against a remote 3.0 gives true on the major segment. A
     * local 1.10 against a remote 1.9 gives false, because 9 < 10 numerically. A local 1.5 against
     * a remote 1.5.7 gives false, because the third segment is never read.
     */
    fun isNeedUpgrade(lv: String, rv: String): Boolean {
        //将现在的版本和最新的版本按照.分割成数组进行比较
        if (lv.isNotEmpty() && rv.isNotEmpty()) {
            val lv1 = lv.split(".")[0].toInt()
            val rv1 = rv.split(".")[0].toInt()
            if (rv1 > lv1) {
                return true
            } else if (rv1 == lv1) {
                val lv2 = lv.split(".").getOrNull(1)?.toInt() ?: 0
                val rv2 = rv.split(".").getOrNull(1)?.toInt() ?: 0
                if (rv2 > lv2) {
                    return true
                }
            }
        }
        return false
    }

    fun checkDeviceStatus(mac: String) {
        // An empty mac skips the request and reports offline at once.
        if (mac.isEmpty()) {
            isDeviceOnline.value = false
            return
        }
        try {
            viewModelScope.launch {
                val result = repository.checkDeviceStatus(mac)

                logv("result: " + result, "WIFI设备操作")

                if (result is RensadexResult.Success) {
                    // Online only when the returned status equals "online" exactly. A result that
                    // is neither Success nor Error leaves the previous value in place.
                    isDeviceOnline.value =
                        (result.data as DeviceOnlineBean).status.contentEquals("online")
                } else if (result is RensadexResult.Error) {
                    isDeviceOnline.value = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fire-and-forget: the outcome is only logged and no LiveData changes.
     */
    fun pushDialogReport(mac: String) {
        try {
            viewModelScope.launch {
                val result = repository.pushDialogReport(mac)

                if (result is RensadexResult.Success) {
                    logv("push成功", TAG)
                } else if (result is RensadexResult.Error) {
                    logv("push失败", TAG)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On an Error result the dialog flag is forced to false. Any other non-Success result leaves
     * it unchanged.
     */
    fun getDialogState(mac: String) {
        try {
            viewModelScope.launch {
                val result = repository.getDialogState(mac)

                if (result is RensadexResult.Success) {
                    showDeviceTipDialog.value =
                        (result.data as DeviceDialogState).state == 1
                } else if (result is RensadexResult.Error) {
                    showDeviceTipDialog.value = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On Error the previous bedDateReport value is kept and only a log line is written.
     */
    fun runDateReport(mac: String) {
        try {
            viewModelScope.launch {
                val result = repository.runDateReport(mac)

                if (result is RensadexResult.Success) {
                    bedDateReport.value = result.data as BedInfo?
                } else if (result is RensadexResult.Error) {
                    logv("runDateReport失败", TAG)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the save request from the currently connected device held by Single. The title is
     * sent both as title and as real_title. On success, the server's full device list replaces the
     * local table through saveDeviceLocal.
     */
    fun saveDevice() {
        val body = JSONObject()
        // When macInitialize() is false, the mac is sent as an empty string instead of reading the
        // mac field.
        val mac = if (Single.get().connectDevice.macInitialize()) {
            Single.get().connectDevice.mac
        } else {
            ""
        }
        body.put("mac", mac)
        body.put("ble_mac", Single.get().connectDevice.bleMac)
        body.put("title", Single.get().connectDevice.title)
        body.put("show_title", Single.get().connectDevice.showTitle)
        body.put("real_title", Single.get().connectDevice.title)
        body.put("ble_name", Single.get().connectDevice.bleName)
        // connect_way is 1 for a BLUE connection and 0 for every other connect type.
        if (Single.get().connectDevice.connectType == ConnectType.BLUE) {
            body.put("connect_way", 1)
        } else {
            body.put("connect_way", 0)
        }
        // Both image paths are formed from the device's showTitle plus .png, under fixed
        // card_image and icon_image directories.
        body.put(
            "card_image",
            "https://assets.example/MassageChair/app/v1.0/device/card_image/${Single.get().connectDevice.showTitle}.png"
        )
        body.put(
            "icon_image",
            "https://assets.example/MassageChair/app/v1.0/device/icon_image/${Single.get().connectDevice.showTitle}.png"
        )
        // device_type is 1 for ProtocolType.SMALL, 2 for ProtocolType.MS, and 0 for any other
        // protocol.
        when (Single.get().connectDevice.protocolType) {
            ProtocolType.SMALL -> {
                body.put("device_type", 1)
            }

            ProtocolType.MS -> {
                body.put("device_type", 2)
            }

            else -> {
                body.put("device_type", 0)
            }
        }

        logv("body: " + body, TAG)

        val requestBody =
            body.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        // The local table is touched only on Success. On Error the stored devices stay as they
        // were.
        viewModelScope.launch {
            val result = repository.saveDevice(requestBody)

            if (result is RensadexResult.Success) {
                saveDeviceLocal((result.data as DeviceInfoBean).device_list)
            } else if (result is RensadexResult.Error) {
                logv("saveDevice: 保存失败", TAG)
            }
        }
    }

    /**
     * Identifies the device to delete by its title alone. On success, the server's remaining list
     * is written locally and successCallBack is invoked.
     */
    fun deleteDevice(device: ConnectedDevice, successCallBack: () -> Unit = {}) {
        val body = JSONObject()
        body.put("title", device.title)

        logv("body: " + body, TAG)

        val requestBody =
            body.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        viewModelScope.launch {
            val result = repository.deleteDevice(requestBody)

            if (result is RensadexResult.Success) {
                saveDeviceLocal((result.data as DeviceInfoBean).device_list)
                // saveDeviceLocal starts its own coroutine, so this callback can run before the
                // table rewrite finishes. dataBaseOperateDone signals when the rewrite has
                // completed.
                successCallBack.invoke()
            } else if (result is RensadexResult.Error) {
                logv("deleteDevice: 删除失败", TAG)
            }
        }
    }

    /**
     * Marks the device with this title as the default on the server, then rewrites the local table
     * from the list the server returns.
     */
    fun setDefaultDevice(title: String) {
        val body = JSONObject()
        body.put("title", title)

        logv("body: " + body, TAG)

        val requestBody =
            body.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        viewModelScope.launch {
            val result = repository.setDefaultDevice(requestBody)

            if (result is RensadexResult.Success) {
                saveDeviceLocal((result.data as DeviceInfoBean).device_list)
            } else if (result is RensadexResult.Error) {
                logv("setDefaultDevice: 设置常用失败", TAG)
            }
        }
    }

    /**
     * Mirrors the server list into Room. Every row is deleted first, then rows are inserted. A
     * null or empty list leaves the table empty and still posts dataBaseOperateDone.
     */
    private fun saveDeviceLocal(deviceList: List<SaveDevice>?) {
        viewModelScope.launch {
            val dataBase = AppDataBase.get(RensadexApplication.CONTEXT).connectedDevice()
            dataBase.deleteAllDevice()
            if (deviceList.isNullOrEmpty()) {
                dataBaseOperateDone.postValue(true)
                return@launch
            }
            // Rows are inserted in reverse server order, so a list [A, B, C] is inserted as C, B,
            // A. A device whose title matches no SupportDevice.support entry is not stored. A
            // title matching several entries is inserted once per match.
            for (device in deviceList.reversed()) {
                SupportDevice.support.forEach { supportDevice ->
                    if (device.title == supportDevice.title) {
                        // updateTime receives updated_at converted to milliseconds, and is_default
                        // receives is_default. BLE name, connect type and protocol come from the
                        // support entry, not from the server.
                        val connectedDevice = ConnectedDevice(
                            showTitle = device.show_title,
                            title = device.title,
                            mac = device.mac,
                            name = device.title,
                            bleName = supportDevice.bleName,
                            type = supportDevice.connectType,
                            uuidService = "",
                            protocolType = supportDevice.protocolType,
                            updateTime = string2millLong(device.updated_at),
                            is_default = device.is_default,
                            ble_mac = device.ble_mac,
                            card_image = device.card_image,
                            icon_image = device.icon_image
                        )
                        AppDataBase.get(RensadexApplication.CONTEXT).connectedDevice().insertDevice(connectedDevice)
                    }
                }
            }
            // postValue is used, so observers get true on the main thread after this coroutine
            // finishes its inserts.
            dataBaseOperateDone.postValue(true)
        }
    }

    /**
     * Sends the popup status type for this mac. Every outcome is only logged, including the branch
     * that is neither Success nor Error.
     */
    fun setDevicePopStatus(type: Int, mac: String) {
        try {
            viewModelScope.launch {
                val result = repository.setDevicePopStatus(type, mac)
                if (result is RensadexResult.Success) {
                    loge("setDevicePopStatus Success", TAG)
                } else if (result is RensadexResult.Error) {
                    loge("setDevicePopStatus Error", TAG)
                } else {
                    loge("setDevicePopStatus error", TAG)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Lazily creates the composite and replaces it once disposed, because RxJava's
     * CompositeDisposable disposes anything added after it has itself been disposed.
     */
    private fun addDisposable(disposable: Disposable) {
        if (deviceDisposable == null || deviceDisposable!!.isDisposed) {
            deviceDisposable = CompositeDisposable()
        }
        deviceDisposable!!.add(disposable)
    }
}
