/*
 * Lets JavaScript in a WebView hosted by `activity` read app and device state and trigger device
 * commands, payments, sharing and navigation. Device commands go through the
 * `Single.get().connectDevice` singleton, mostly as named properties via `sendByProperty`, while
 * readings come from the `ChairState` and `ChairInfo` LiveData holders. Results that reach the
 * page later are posted to LiveData or passed to activity callbacks such as
 * `ProgramDetailActivity.result`. Many entry points branch on the connection type: over WIFI they
 * post a write request to `ChairInfo.h5WriteProgram` for an observer, and otherwise they talk to
 * the device from an IO coroutine on the activity's lifecycleScope. Several methods cast
 * `activity` to a specific subclass, so they expect to run inside that host.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.TimeUtils
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.PromotionInfo
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.ktx.RensadexToast
import com.rensadex.intelligence.ui.alone.CommH5Activity
import com.rensadex.intelligence.ui.device.connected.function.BleUpgradeActivity
import com.rensadex.intelligence.ui.device.connected.function.WifiUpgradeActivity
import com.rensadex.intelligence.ui.dialog.bottom.UpgradeDialog
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.intelligence.ui.mall.ProgramDetailActivity
import com.rensadex.intelligence.ui.mine.OrderActivity
import com.rensadex.intelligence.ui.mine.user.UserDetailActivity
import com.rensadex.lib_base.base.activity.BaseVMActivity
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.lib_net.constant.token
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.technology.LongConstant
import com.tencent.mm.opensdk.modelpay.PayReq
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

class MallJsInterface(var activity: BaseVMActivity) {
    /**
     * 获取Token
     */
    @JavascriptInterface
    fun getToken(): String {
        logv(" JS 获取Token", "JS调用Java方法")
        // The token is read when the call is made, so the page gets whatever value the network
        // layer holds at that moment.
        return token
    }


    /**
     * 关闭页面
     */
    @JavascriptInterface
    fun back() {
        logv("JS -> 关闭页面", "mall")
        // Finishing the host activity also removes the WebView that made this call.
        activity.finish()
    }

    /**
     * 检查固件是否升级
     */
    @JavascriptInterface
    fun needUpgrade(): Boolean {
        logv("JS -> A60 ST 升级", "mall")
        logv("needUpgrade()", "JS调用Java方法")
        // Only a device whose title equals this exact literal is checked; for any other device the
        // page gets false and no firmware query is sent.
        return if (Single.get().connectDevice.title == "A60") {
            // versionCheck waits up to three seconds for the device's version reply on the calling
            // JS thread and treats a timeout as no upgrade.
            if (versionCheck()) {
                // The lambda given to the dialog turns the chair on if it is off, then opens
                // BleUpgradeActivity and closes this page.
                val dialog = UpgradeDialog(activity) {
                    val chairOn = ChairState.get().isChairOn.value!!
                    if (!chairOn) {
                        Single.get().connectDevice
                            .sendByProperty(
                                property = "ChairSwitch",
                                value = 1
                            )
                    }
                    val intent = Intent(activity, BleUpgradeActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                }
                // true is returned as soon as the dialog is shown, so the page learns that an
                // upgrade is offered without waiting for the user's choice.
                dialog.show()
                true
            } else false
        } else false
    }

    /**
     * 跳转手机升级界面
     */
    @JavascriptInterface
    fun sendGoUpgrades(param: String) {
        logv("JS -> sendGoUpgrades:$param", "mall")
        // The `upgrades` field must be a JSON boolean. Only true opens WifiUpgradeActivity; false
        // leaves the page as it is.
        val upgrades = JSON.parseObject(param)["upgrades"]
        if (upgrades as Boolean){
            val intent = Intent(activity, WifiUpgradeActivity::class.java)
            activity.startActivity(intent)
        }
    }


    /**
     * 获取设备主机的Mac地址
     */
    @JavascriptInterface
    fun getMac(): String {
        logv("JS -> getMac", "mall")
        val jsonObject = JSONObject()
        // The page always gets a JSON object. Before a device is initialised it is {"mac":""},
        // never null.
        if (Single.get().isDeviceInitialized()) {
            jsonObject["mac"] = Single.get().connectDevice.mac
        } else {
            jsonObject["mac"] = ""
        }
        return jsonObject.toString()
    }

    /**
     * 获取当前蓝牙连接设备的名称
     */
    @JavascriptInterface
    fun getConnectModel(): String? {
        logv("连接设备", "JS 调用 Java方法")
        // A title is returned only when a connect device exists and the connect state equals 2;
        // any other state, or no device, gives JavaScript null.
        return if (Single.get().isConnectDeviceInitialized()) {
            val connectState = ChairState.get().connectState.value
            if (connectState == 2) {
                logv("JS -> 获取当前蓝牙连接设备的 设备名称: ${Single.get().connectDevice.title}", "mall")
                return Single.get().connectDevice.title

            } else {
                logv("JS -> 获取当前蓝牙连接设备的 设备名称: null", "mall")
                null
            }
        } else {
            logv("JS -> 获取当前蓝牙连接设备的 设备名称: null", "mall")
            null
        }
    }

    /**
     * 启动或者暂停
     */
    @JavascriptInterface
    fun handleClickStart(value: Int) {
        logv("JS -> 发送 启动或暂停 指令给按摩椅: $value", "mall")
        logv("启动或暂停：$value", "JS调用Java方法")
        if (Single.get().isConnectDeviceInitialized()) {
            // The command is sent from an IO coroutine. value 0 sends ChairPause=1, value 1 sends
            // ChairPause=0, and any other value sends nothing.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val index = value
                if (index == 0) {
                    Single.get().connectDevice
                        .sendByProperty(
                            property = "ChairPause",
                            value = 1
                        )
                } else if (index == 1) {
                    Single.get().connectDevice
                        .sendByProperty(
                            property = "ChairPause",
                            value = 0
                        )
                }
            }
        }
    }


    /**
     * 力度调节
     * param 1:轻柔  2:舒缓  3:强劲
     */
    @JavascriptInterface
    fun handleClickStrength(param: String) {
        logv("JS -> 发送按摩力度调节指令(1 为轻柔，2 为舒缓，3 为强劲): $param", "mall")
        logv("按摩力度：$param", "JS调用Java方法")
        if (Single.get().isConnectDeviceInitialized()) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // The package-level function is fully qualified because an unqualified call with
                // this signature would resolve to this member and call itself.
                com.rensadex.intelligence.ui.mall.interfaces.handleClickStrength(param)
            }
        }
    }

    /**
     * 退出程序停止按摩椅
     * @param isInterrupt 是否是主动点击退出程序
     */
    @JavascriptInterface
    fun handleClickExit(isInterrupt: Boolean): String {
        logv("JS -> 用户主动退出体验，按摩椅关机(ChairSwitch,0): $isInterrupt", "mall")
        logv("退出体验程序:", "JS调用Java方法")
        // The flag is set on the main thread. The cast requires the host to be
        // ProgramDetailActivity.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            (activity as ProgramDetailActivity).isInterrupt = isInterrupt
        }
        if (Single.get().isConnectDeviceInitialized()) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                Single.get().connectDevice.sendByProperty(
                    property = "ChairSwitch",
                    value = 0
                )
            }
        }
        // The reply is always {"err":0,"msg":1}, even when no device is connected; the ChairSwitch
        // command may still be pending when it is returned.
        val jsonObject = JSONObject()
        jsonObject["err"] = 0
        jsonObject["msg"] = 1
        logv("退出体验程序：$jsonObject", "JS调用Java方法")
        return jsonObject.toString()
    }


    /**
     * 商城运行对应的自动程序
     * localId: 自动程序id
     */
    @JavascriptInterface
    fun runProgram(localId: Int) {
        logv("JS -> 商城运行对应的自动程序(ProgramAuto,localId): $localId", "mall")
        logv("运行商城手法：$localId", "JS调用Java方法")
        if (Single.get().isConnectDeviceInitialized()) {
            // The detail flag is reset to 0 before any command is sent.
            TempInfo.get().shopProgramGetDetail.postValue(0)
            // The WIFI path runs on the JS thread with blocking sleeps. It clears a pause,
            // switches off and waits 2 s when status is 3, waits 1 s more, and then sends
            // ProgramAuto, so it waits 1 s or 3 s in total.
            if (Single.get().connectDevice.connectType == ConnectType.WIFI) {
                val pauseStatus = ChairState.get().chairPause.value
                if (pauseStatus == 1) {
                    Single.get().connectDevice
                        .sendByProperty(
                            property = "ChairPause",
                            value = 0
                        )
                }
                val chairStatus = ChairState.get().chairStatus.value
                if (chairStatus == 3) {
                    Single.get().connectDevice
                        .sendByProperty(
                            property = "ChairSwitch",
                            value = 0
                        )
                    Thread.sleep(2000)
                }
                Thread.sleep(1000)
                Single.get().connectDevice
                    .sendByProperty(
                        property = "ProgramAuto",
                        value = localId
                    )
                // justifyIsRunSuccess suspends instead of blocking, so running it on Main lets it
                // wait for the watcher without freezing the UI.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    justifyIsRunSuccess(localId)
                }
            } else {
                // Over other connections the chair is always switched off first, with a 2 s gap
                // before ProgramAuto; this path makes no success check.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        Single.get().connectDevice.sendByProperty(
                            property = "ChairSwitch",
                            value = 0
                        )
                        delay(2000)
                        Single.get().connectDevice.sendByProperty(
                            property = "ProgramAuto",
                            value = localId
                        )
                        delay(100)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }


    /**
     * 微信/支付宝支付参数回调
     */
    @JavascriptInterface
    fun sendPayConfig(param: String) {
        logv("JS -> 微信支付、支付宝支付: $param", "mall")
        try {
            // clearPayResult is queued on the main thread before parsing, so it still runs when
            // the parsing below throws.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                clearPayResult()
            }
            logv("支付请求参数字符：$param", "支付")
            val jsonObject = JSON.parseObject(param)
            // Only the exact strings WECHAT_PAY and ALIPAY_PAY are handled; any other status does
            // nothing.
            val status = jsonObject["status"]
            // Turning `result` into a string and parsing it again accepts the nested value whether
            // it arrives as a JSON object or as an escaped JSON string.
            val result = JSON.parseObject("${jsonObject["result"]}")
            if (status == "WECHAT_PAY") {
                val jsConfig = JSON.parseObject("${result["jsConfig"]}")
                // Each PayReq field is copied from the matching lowercase key in jsConfig; a
                // missing key becomes the text "null".
                val req = PayReq()
                req.appId = jsConfig["appid"].toString()
                req.prepayId = jsConfig["prepayid"].toString()
                req.packageValue = jsConfig["package"].toString()
                req.nonceStr = jsConfig["noncestr"].toString()
                req.partnerId = jsConfig["partnerid"].toString()
                req.timeStamp = jsConfig["timestamp"].toString()
                req.sign = jsConfig["sign"].toString()
                val wxTimestamp = req.timeStamp
                // The WeChat timestamp is in seconds and is multiplied into milliseconds; for
                // example, a timestamp of "1000" becomes 1000000 ms.
                val time = wxTimestamp.toLong() * 1000
                // The formatted date and the whole result object go to the activity on the main
                // thread for display.
                val date = TimeUtils.millis2String(time, "yyyy-MM-dd HH:mm")
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    setPayOrderInfo(date, result)
                }
                logv("微信支付参数：" + JSON.toJSON(req), "支付")
                // sendReq only hands the request to the WeChat SDK. The payment outcome does not
                // come back through this method.
                RensadexApplication.mWApi.sendReq(req)
            } else if (status == "ALIPAY_PAY") {
                val dataString = "${result["jsConfig"]}"
                val payTask = PayTask(activity)
                // payV2 blocks until the Alipay flow ends and returns a result map. The Alipay SDK
                // requires this call to be made off the main thread, as it is here.
                val exter = payTask.payV2(dataString, true)
                val jsonObj = org.json.JSONObject()
                var orderTime = ""
                logv("$exter", "支付宝支付结果")
                // "9000" is Alipay's resultStatus for a successful payment.
                if (exter["resultStatus"] == "9000") {
                    // The order time is taken from the signed order string. A piece such as
                    // `timestamp=D+T` is split on "=", and the part holding "+" gives `D`. If
                    // several pieces match, the last one wins; if none match, orderTime stays
                    // empty.
                    val split = dataString.split("&")
                    for (data in split) {
                        if (data.contains("tamp")) {
                            val split2 = data.split("=")
                            for (data2 in split2) {
                                if (data2.contains("+")) {
                                    val split3 = data2.split("+")
                                    logv("符合条件SubStr：${split3[0]}", "格式化")
                                    orderTime = split3[0]
                                }
                            }
                        }
                    }
                    //支付成功 回传
                    jsonObj.put("err", 0)
                    // On success the page gets {"err":0,"data":{"order_id":…,"order_time":…}}.
                    val jsonOrderObj = org.json.JSONObject()
                    jsonOrderObj.put("order_id", "${result["orderId"]}")
                    jsonOrderObj.put("order_time", orderTime)
                    jsonObj.put("data", jsonOrderObj)
                } else {
                    //支付失败 回传
                    jsonObj.put("err", 1)
                    // org.json drops a key whose value is null, so on failure the page sees only
                    // {"err":1}.
                    jsonObj.put("data", null)
                }

                // setPayResult runs on the main thread and is the only way the Alipay outcome
                // reaches the page.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    setPayResult(jsonObj)
                }
            }
        } catch (e: Exception) {
            // This catch covers only the synchronous parsing and payV2 call, not the coroutines
            // launched above.
            logv("支付参数返回异常：" + e.printStackTrace(), "JS调用Java方法")
            logv("支付参数返回异常：" + e.message, "JS调用Java方法")
        }
    }

    /**
     * 体验程序
     * @param param 手法参数
     */
    @JavascriptInterface
    fun sendTrySteps(param: String) {
        logv("JS -> 体验程序sendTrySteps: $param", "mall")
        // One exact device title uses the three-segment trial path instead, and the steps below
        // are skipped.
        if (Single.get().connectDevice.title == "RT8900AI") {
            sendThreeTrySteps(param)
            return
        }
        // Both commands here are sent before the parameter is parsed, so they still go out when
        // the JSON is invalid.
        val chairStatus = ChairState.get().chairStatus.value
        if (chairStatus == 3) {
            Single.get().connectDevice
                .sendByProperty(
                    property = "ChairSwitch",
                    value = 0
                )
        }
        Single.get().connectDevice
            .sendByProperty(
                property = "SettingMassageTime",
                value = 3
            )

        try {
            val parseObject = JSON.parseObject(param)
            // The steps are a hex string turned into bytes. sid is parsed from its text form, so
            // both a JSON number and a JSON string work.
            val parsingSteps = ByteUtil.hexStringToBytes("${parseObject["steps"]}")
            val name = parseObject["name"] as String
            val img = parseObject["img"] as String
            val sid = "${parseObject["sid"]}".toInt()
            logv("\n$param", "程序商城")
            // Over WIFI the chair is unpaused with a 2 s wait. The program is then posted with the
            // fixed local_id 245 and flagged as temporary, and an observer of h5WriteProgram
            // performs the write.
            if (Single.get().connectDevice.connectType == ConnectType.WIFI) {
                val pauseStatus = ChairState.get().chairPause.value
                if (pauseStatus == 1) {
                    Single.get().connectDevice
                        .sendByProperty(
                            property = "ChairPause",
                            value = 0
                        )
                    Thread.sleep(2000)
                }
                ChairInfo.get().isTempProgram = true
                val jsonObject = JSONObject().apply {
                    this["local_id"] = 245
                    this["sid"] = sid
                    this["name"] = name
                    this["img"] = img
                }
                ChairInfo.get().h5WriteProgram.postValue(jsonObject)
                (activity as ProgramDetailActivity).isMallProgramRunning = true
            } else {
                // Over other connections the bytes are written from an IO coroutine; errors there
                // are only printed.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        // 写入体验程序，完成后由监听启动并回传
                        sendTryStepsWrite(sid, parsingSteps, this@MallJsInterface, name, img)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 下载程序
     * @param param 手法参数
     */
    @JavascriptInterface
    fun writeProgram(param: String) {
        logv("JS -> 下载程序: $param", "mall")
        // The switch-off check runs even when `param` is empty.
        val chairStatus = ChairState.get().chairStatus.value
        if (chairStatus == 3) {
            Single.get().connectDevice
                .sendByProperty(
                    property = "ChairSwitch",
                    value = 0
                )
        }
        try {
            if (param.isNotEmpty()) {
                val parseObject = JSON.parseObject(param)
                // When replace_id is missing, it becomes "" and the request is treated as a new
                // download.
                val replaceOid = parseObject["replace_id"]?.toString() ?: ""
                val steps = "${parseObject["steps"]}"
                // Unlike sendTrySteps, sid must arrive as a JSON integer here; a string value
                // fails this cast.
                val sid = parseObject["sid"] as Int
                val name = parseObject["name"] as String
                val img = parseObject["img"] as String
                var localId = 0
                if (replaceOid.isEmpty()) {
                    //新下载 取一个空闲的本地位置
                    val localLocalList =
                        ChairInfo.get().freeLocalIdList.value as java.util.ArrayList<Int>?
                    if (localLocalList != null) {
                        // The first free slot is used. A null list leaves localId at 0, and an
                        // empty list throws, which the outer catch only logs.
                        localId = localLocalList[0]
                    }
                } else {
                    //替换下载 通过替换的ID 获取 是在本地的哪个位置
                    val localProgramMap =
                        ChairInfo.get().localProgramMap.value as Map<Int, Int>
                    // replace_id is looked up as a key of localProgramMap, the same keys
                    // getBasePrograms reports as sid. An unknown id throws and is only logged, so
                    // the page gets no reply.
                    localId = localProgramMap[replaceOid.toInt()]!!
                }

                // Over WIFI the write is posted to h5WriteProgram, flagged as not temporary, and
                // the method returns without starting the coroutine below.
                if (Single.get().connectDevice.connectType == ConnectType.WIFI) {
                    val pauseStatus = ChairState.get().chairPause.value
                    if (pauseStatus == 1) {
                        Single.get().connectDevice
                            .sendByProperty(
                                property = "ChairPause",
                                value = 0
                            )
                        Thread.sleep(2000)
                    }
                    ChairInfo.get().isTempProgram = false
                    val jsonObject = JSONObject().apply {
                        this["local_id"] = localId
                        this["sid"] = sid
                        this["name"] = name
                        this["img"] = img
                    }
                    ChairInfo.get().h5WriteProgram.postValue(jsonObject)
                    return
                }
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        if (!replaceOid.isEmpty()) {
                            // A replacement first sends ProgramAuto=255 and waits 1 s before the
                            // new steps are written into the existing slot.
                            Single.get().connectDevice
                                .sendByProperty(
                                    property = "ProgramAuto",
                                    value = 255
                                )
                            Thread.sleep(1000)

                        }

                        // 分包写入本地位置 localId，结果由监听回传
                        writeProgramWrite(steps, Ref.IntRef().also { it.element = localId }, sid, this@MallJsInterface)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A failed write is reported to the page as {"err":1,"data":1} through the
                        // host's result callback.
                        val jsonObj = JSONObject().apply {
                            this["err"] = 1
                            this["data"] = 1
                        }
                        (activity as ProgramDetailActivity).result(jsonObj.toString())
                    }
                }
            }
        } catch (e: Exception) {
            logv("异常：" + e.printStackTrace(), "程序商城-手法下载")
            logv("异常：" + e.message, "程序商城-手法下载")
        }
    }

    /**
     * 获取本地已有程序
     * getBasePrograms 获取基础信息
     */
    @JavascriptInterface
    fun getBasePrograms(): String {
        logv("JS -> 获取本地已有程序(getBasePrograms)", "mall")
        //[
        // {"sid":60,"localId":1},
        // {"sid":58,"localId":2},
        // {"sid":29,"localId":4},
        //]
        val jsonArr = JSONArray()
        return try {
            if (ChairInfo.get().localProgramMap.value == null) {
                jsonArr.toString()
            } else {
                val localProgram =
                    ChairInfo.get().localProgramMap.value as Map<Int, Int>
                if (localProgram.isNotEmpty()) {
                    val keys = localProgram.keys
                    // Each map entry becomes one object; for example, {60=1, 58=2} gives
                    // [{"sid":60,"localId":1},{"sid":58,"localId":2}].
                    for (key in keys) {
                        val mKey = key.toInt() //sid
                        val jsonObj = org.json.JSONObject()
                        jsonObj.put("sid", mKey)
                        jsonObj.put("localId", localProgram[mKey])
                        jsonArr.put(jsonObj)
                    }
                }
                logv("JS -> 获取本地已有的程序:$jsonArr", "JS调用Java方法")
                jsonArr.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            jsonArr.toString()
        }
    }

    @JavascriptInterface
    fun toAppLogin(param: String) {
        logv("JS -> token 过期重新去登录: $param", "mall")
        try {
            // A ProgramDetailActivity or CommH5Activity host starts its re-login with the raw
            // parameter and closes. An OrderActivity host or any other host does nothing.
            if (activity is ProgramDetailActivity) {
                (activity as ProgramDetailActivity).reLogin(param)
                activity.finish()
            } else if (activity is OrderActivity) {

            } else if (activity is CommH5Activity) {
                (activity as CommH5Activity).reLogin(param)
                activity.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            loge("mallError: " + e.printStackTrace(), "mall")
        }
    }

    @JavascriptInterface
    fun reportEvent(eventJson: String?) { //eventType,eventName
        logv("上报事件：$eventJson", "JS调用Java方法")
        // A null event is ignored. Otherwise the JSON is parsed into a map and passed to the mall
        // event report unchanged.
        if (eventJson == null) return
        val event = JSON.parseObject(eventJson, MutableMap::class.java)
        ReportUtil.eventReportMall(event as MutableMap<String, Any?>)
    }


    /**
     * 分享
     */
    @JavascriptInterface
    fun handleShare(params: String?) {
        // Sharing runs on IO. Any exception becomes a toast with its message and a log line, so it
        // never reaches the page.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                // 商城分享动作（HandleShare.kt）
                com.rensadex.intelligence.ui.mall.interfaces.handleShare(params, this@MallJsInterface)
            } catch (ex: Exception) {
                ex.printStackTrace()
                RensadexToast.show("分享数据异常：" + ex.message)
                logv("触发分享异常：" + ex.message, "JS调用Java方法")
            }
        }
    }

    @JavascriptInterface
    fun taskToMassage() {
        val bundle = Bundle()
        // The "Task" extra with value 0 goes to MainActivity in the Intent's bundle.
        bundle.putInt("Task", 0)
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    //跳转到“程序商城”页面
    @JavascriptInterface
    fun browsePage() {
        logv("JS -> 浏览程序商城", "mall")
        // The fragment index and task countdown are posted before MainActivity starts; postValue
        // delivers them on the main thread.
        TempInfo.get().mainPageShowFragment.postValue(2)
        PromotionInfo.get().taskCountDown.postValue(1)
        val intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(intent)
    }

    //我的
    @JavascriptInterface
    fun jumpPageMy() {
        logv("JS -> 跳转我的页面", "mall")
        // The fragment selection is posted first, so MainActivity finds it once the Intent brings
        // it forward.
        TempInfo.get().mainPageShowFragment.postValue(5)
        val intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(intent)
    }

    //首页
    @JavascriptInterface
    fun jumpPageIndex() {
        logv("JS -> 跳转首页", "mall")
        TempInfo.get().mainPageShowFragment.postValue(1)
        val intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * task 跳转到个人中心-用户信息页面
     */
    @JavascriptInterface
    fun taskToUser() {
        val intent = Intent(activity, UserDetailActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * 用于H5判断设备型号
     * getDeviceID 获取deviceId
     */
    @JavascriptInterface
    fun getDeviceID(): String {
        // If the device id has no value, Kotlin's toString on null returns the text "null", not an
        // empty string.
        return ChairInfo.get().liveDataMassageDeviceId.value.toString()
    }

    /**
     * 商城运行对应的自动程序-不写入
     */
    @JavascriptInterface
    fun onlyRunProgram(param: String) {
        logv("JS -> 商城运行对应的自动程序(onlyRunProgram): $param", "mall")
        // The detail flag is reset on the JS thread before the IO coroutine starts.
        TempInfo.get().shopProgramGetDetail.postValue(0)
        activity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val jsonObj = JSON.parseObject(param)
                val id = "${jsonObj["sid"]}".toInt()
                val name = "${jsonObj["name"]}"
                // Over WIFI nothing is written. The chair is unpaused, switched off with a 2 s
                // wait when status is 3, and after 1 s more it is told ProgramAuto=255.
                if (Single.get().connectDevice.connectType == ConnectType.WIFI) {
                    val pauseStatus = ChairState.get().chairPause.value
                    if (pauseStatus == 1) {
                        Single.get().connectDevice
                            .sendByProperty(
                                property = "ChairPause",
                                value = 0
                            )
                    }
                    val chairStatus = ChairState.get().chairStatus.value
                    if (chairStatus == 3) {
                        Single.get().connectDevice
                            .sendByProperty(
                                property = "ChairSwitch",
                                value = 0
                            )
                        Thread.sleep(2000)
                    }
                    Thread.sleep(1000)
                    Single.get().connectDevice
                        .sendByProperty(
                            property = "ProgramAuto",
                            value = 255
                        )
                } else {
                    // 写入临时位置后运行（OnlyRunProgram.kt）
                    runOnlyProgram(param, this@MallJsInterface)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                RensadexToast.show("运行异常" + e.message)
            }
        }
    }

    /**
     * watchProgramRun and reportRunResult share the BooleanRef. join waits for the watcher to
     * finish before the flag is read, and reportRunResult then runs on Main.
     */
    suspend fun justifyIsRunSuccess(localId: Int, localName: String = "") {
        val isSuccess = Ref.BooleanRef()
        val job = activity.lifecycleScope.launch(Dispatchers.IO) {
            // 轮询程序状态（WatchProgramRun.kt）
            watchProgramRun(localId, this@MallJsInterface, localName, isSuccess)
        }
        job.join()
        // The detail flag is reset after the watch ends, whether or not the run succeeded.
        TempInfo.get().shopProgramGetDetail.postValue(0)
        withContext(Dispatchers.Main) {
            reportRunResult(isSuccess, this@MallJsInterface)
        }
    }

    /**
     * 体验程序  三段程序
     */
    @JavascriptInterface
    fun sendThreeTrySteps(param: String) {
        logv("JS -> 商城运行对应的自动程序(sendThreeTrySteps): $param", "mall")
        // Called both from JavaScript and from sendTrySteps. Unlike that path, it does not clear a
        // pause or branch on WIFI before writing.
        val chairStatus = ChairState.get().chairStatus.value
        if (chairStatus == 3) {
            Single.get().connectDevice
                .sendByProperty(
                    property = "ChairSwitch",
                    value = 0
                )
        }
        try {
            val parseObject = JSON.parseObject(param)
            val parsingSteps = ByteUtil.hexStringToBytes("${parseObject["steps"]}")
            val name = parseObject["name"] as String
            val img = parseObject["img"] as String
            val sid = "${parseObject["sid"]}".toInt()
            activity.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // All three segments are written from an IO coroutine, and errors there are
                    // only printed.
                    writeThreeTrySteps(sid, parsingSteps, name, img)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 查询操作状态
     */
    @JavascriptInterface
    fun getOperatingStatus(): String {
        logv("JS -> getOperatingStatus", "mall")
        val jsonObject = JSONObject()
        jsonObject["isPause"] = ChairState.get().chairPause.value
        return jsonObject.toString()
    }

    /**
     * 设备是否初始化  或者 如果连接是经络，查看是否有用户正在计算
     */
    @JavascriptInterface
    fun isOperationOrRun(): String {
        //0 其他
        //1创建用户
        //2身型调节
        logv("JS -> isOperationOrRun", "mall")
        val jsonObject = JSONObject()
        // createUser is checked before bodyAdjust, so when both are set the result is 1. An
        // uninitialised device always gives 0.
        if (Single.get().isDeviceInitialized() && Single.get().createUser) {
            jsonObject["result"] = 1
        } else if (Single.get().isDeviceInitialized() && Single.get().bodyAdjust) {
            jsonObject["result"] = 2
        } else {
            jsonObject["result"] = 0
        }
        return jsonObject.toString()
    }

    /**
     * 判断固件是否更新
     * @param lv 当前本机固件版本
     * @param rv 目标固件版本
     */
    private fun isNeedUpgrade(lv: String, rv: String): Boolean {
        // Only the first two dot-separated parts are compared as integers. For example, lv "1.01"
        // and rv "1.02" have equal majors and 2 > 1, so the result is true; lv "2.00" and rv
        // "1.02" give false; an empty string on either side gives false.
        if (lv.isNotEmpty() && rv.isNotEmpty()) {
            if (rv.split(".")[0].toInt() > lv.split(".")[0].toInt())
                return true
            else if (rv.split(".")[0].toInt() == lv.split(".")[0].toInt() && rv.split(".")[1].toInt() > lv.split(
                    "."
                )[1].toInt()
            )
                return true
        }
        return false
    }

    private fun versionCheck(): Boolean {
        // The one-slot blocking queue passes the answer from the response callback thread to the
        // caller waiting in poll.
        val isNeedUpgrade = ArrayBlockingQueue<Boolean>(1)
        Single.get().connectDevice.sendByCmd(
            1,
            LongConstant.GET_VERSION_INFO_CMD,
            emptyList(),
            object : SendResponseCallBack {
                override fun onReceived(
                    target: Int,
                    cmd: ByteArray?,
                    data: List<Int>
                ) {
                    if (data.isEmpty())
                        return
                    // The reply is read as consecutive four-value records. A record [c, 6, 1, 1]
                    // gives version "1.01", because a minor below 10 gets a leading zero.
                    for (index in data.indices step 4) {
                        val info = data.subList(index, index + 4)
                        val version = "${info[2]}." + if (info[3] < 10) "0${info[3]}" else
                            "${info[3]}"
                        when (info[1]) {
                            "6".toInt() -> {//经络
                                var result: Boolean
                                val code = info[0]
                                // Records whose code is in 55..59 never ask for an upgrade,
                                // whatever their version.
                                if (code in 55..59) {
                                    //H5 局部显示
                                    result = false
                                } else if (isNeedUpgrade(version, "1.02")) {
                                    result = true//升级
                                } else {
                                    result = false//不升级
                                }
                                isNeedUpgrade.add(result)
                            }
                        }
                    }
                }
            }
        )
        // 超时未收到版本信息时按不升级处理
        return isNeedUpgrade.poll(3, TimeUnit.SECONDS) == true
    }


    /**
     * The reified type lets callers write parseObject<Foo>(json) instead of passing
     * Foo::class.java to fastjson.
     */
    private inline fun <reified T> parseObject(json: String): T {
        return JSON.parseObject(json, T::class.java)
    }

    /**
     * 跳转到某一页面
     */
    @JavascriptInterface
    fun jumpActionPage(params: String?) {
        //JS -> jumpActionPage:{"url":"pages/mine/equipment/index?from=device"}
        loge("JS -> jumpActionPage:$params", "mall")
        // A null value, an empty string or the literal text "null" is ignored.
        if (params.isNullOrEmpty() || params == "null") {
            return
        }
        val jsonObject = JSON.parseObject(params)
        // Only the exact text "/pages/" is removed; "/pages/mine/index" becomes "mine/index", but
        // the sample "pages/mine/equipment/index?from=device" is passed on unchanged.
        val url = "${jsonObject["url"]}".replace("/pages/", "")
        TempInfo.get().jumpActionPage.postValue(url)
    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    fun closeAction() {
        loge("JS -> closeAction", "mall")
        // Posting true is the only effect. The observer of transparentWebVisible decides what
        // closing means.
        TempInfo.get().transparentWebVisible.postValue(true)
    }

    /**
     * 复制文本到剪切板
     */
    @JavascriptInterface
    fun copyClipboard(params: String?) {
        loge("copyClipboard:$params", "mall")
        val clipboard: ClipboardManager =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text replaces the current primary clip under the fixed label "label".
        val clip = ClipData.newPlainText("label", params)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * 跳转设备详情
     */
    @JavascriptInterface
    fun jumpPageEquipment(){
        // The host is finished first; the fragment index posted afterwards is delivered on the
        // main thread regardless.
        activity.finish()
        TempInfo.get().mainPageShowFragment.postValue(1)
    }

    fun confirmShare() {}

    fun onTryBack() {}
}
