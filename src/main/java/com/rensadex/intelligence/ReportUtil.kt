/*
 * Records usage events, adds device, user and network fields to each, passes them to MPLogger, and
 * queues them in MMKV under REPORT_DATA as a JSON list for batch upload through ReportRepository.
 * Most report* methods build a small string map for one event and hand it to eventReport.
 * eventReport checks privacy consent, adds the shared fields, logs through MPLogger, then converts
 * the map and passes it to numReport. numReport adds profile fields, appends the record to the
 * stored list, and uploads the whole list once it holds 100 or more entries; timeReportTask
 * uploads any non-empty list. uploadMassageTimeEvent keeps the current program in ChairInfo so
 * that the next program switch can report how long the previous one ran.
 */
package com.rensadex.intelligence

import android.text.TextUtils
import android.util.Log

import com.alibaba.fastjson.JSON
import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RomUtils
import com.mpaas.mas.adapter.api.MPLogger
import com.rensadex.intelligence.jectpack.livedata.ShareData
import com.rensadex.intelligence.jectpack.repository.ReportRepository
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.sharedpreferences.getSpValue
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.RunningProgram
import com.rensadex.module.device.technology.LongConstant
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.runBlocking

import org.koin.core.KoinComponent

class ReportUtil {
    companion object : KoinComponent {
        /**
         * Resolved from Koin when the companion object is first initialised; both upload tasks
         * send the stored list through it.
         */
        val repository: ReportRepository = getKoin().get()

        /**
         * Called by every queued event: add profile fields, persist, then try a threshold upload,
         * in that order, so the new record is counted in the upload check.
         */
        private fun numReport(params: MutableMap<String, Any?>) {
            // Putting the base map into params overwrites any caller entries that use the same
            // keys.
            params += mapBaseData()
            saveReportData(params)
            numReportTask()
        }

        private fun saveReportData(reportDataMap: Map<String, Any?>) {
            val mmKV = MMKV.defaultMMKV()
            // On the very first event the key is absent, so an empty JSON list is written first;
            // the decode and parse below then yield a list to append to.
            if (!mmKV.containsKey("REPORT_DATA"))
                createList()
            // The whole stored list is parsed, extended by one record and serialised again on
            // every event, so each write costs more as the queue grows until an upload empties it.
            val reportaStr = mmKV.decodeString("REPORT_DATA")?.let { parseObject<MutableList<Any?>>(it) }
            // When the decoded string is null there is nothing to append to, and the key is
            // written with a null value instead.
            if (reportaStr != null) {
                reportaStr.add(reportDataMap)
                mmKV.encode("REPORT_DATA", JSON.toJSONString(reportaStr))
            } else mmKV.encode("REPORT_DATA", null as String?)
        }

        /**
         * runBlocking holds the calling thread until repository.report returns; the result is the
         * list that was sent, or null when the threshold was not reached.
         */
        private fun numReportTask() = runBlocking {
            val task = dataNumCheck() ?: return@runBlocking null
            val data = repository.report(task)
            // Only a reply whose status is exactly "ok" empties the queue; any other status leaves
            // every stored record in place for a later attempt.
            if (data.status == "ok") dataClean()
            return@runBlocking task
        }

        /**
         * Gives the stored list only when it is large enough for a batch upload; a missing key or
         * a null string gives null.
         */
        internal fun dataNumCheck(): List<Map<String, Any?>>? {
            val mmKV = MMKV.defaultMMKV()
            if (!mmKV.containsKey("REPORT_DATA")) return null
            val repotBeanList = mmKV.decodeString("REPORT_DATA") ?: return null
            val report = parseObject<MutableList<Map<String, Any?>>>(repotBeanList)
            // Example: with 99 stored records this returns null and nothing is sent; the event
            // that makes it 100 causes all 100 to be sent at once.
            return if (report.size >= 100) report else null
        }

        /**
         * Public, time-driven counterpart of numReportTask: same send-and-clean steps, but it has
         * no size threshold.
         */
        fun timeReportTask() = runBlocking {
            val task = dataCheck() ?: return@runBlocking null
            val data = repository.report(task)
            if (data.status == "ok") dataClean()
            return@runBlocking task
        }

        internal fun dataCheck(): List<Map<String, Any?>>? {
            val mmKV = MMKV.defaultMMKV()
            if (!mmKV.containsKey("REPORT_DATA")) return null
            val repotBeanList = mmKV.decodeString("REPORT_DATA") ?: return null
            val report = parseObject<MutableList<Map<String, Any?>>>(repotBeanList)
            // An empty list gives null, so no request is made when there is nothing queued.
            return if (report.size > 0) report else null
        }

        /**
         * Clearing writes an empty JSON list rather than removing the key, so later saves can skip
         * the createList step.
         */
        internal fun dataClean() {
            createList()
        }

        private fun createList() {
            val jsonStr = JSON.toJSONString(ArrayList<Any?>())
            MMKV.defaultMMKV().encode("REPORT_DATA", jsonStr)
        }

        /**
         * Profile and device fields added to every queued record. With no user loaded, nickname,
         * birthday and phone are null, while gender becomes the text "null" because toString is
         * called on a null value.
         */
        private fun mapBaseData(): Map<String, Any?> {
            return mapOf(
                "nickname" to ShareData.user.value?.nickname,
                "gender" to ShareData.user.value?.gender.toString(),
                "birthday" to ShareData.user.value?.birthday,
                "connStatus" to ChairState.get().connectState.value?.toString(),
                "phone" to ShareData.user.value?.phone,
                "brand" to RomUtils.getRomInfo().toString(),
                "model" to DeviceUtils.getModel(),
                "packageName" to AppUtils.getAppPackageName(),
            )

        }

        /**
         * The reified type supplies only a class object; generic arguments are erased, so the
         * element types of the parsed list are not checked by this call.
         */
        private inline fun <reified T> parseObject(json: String) = JSON.parseObject(json, T::class.java)

        /**
         * 发送硬件指令
         */
        fun launchCmdHex5020() {
            // Sends the command constant through the connected device, with 1, an empty list and
            // null as the other arguments.
            Single.get().connectDevice
                .sendByCmd(1, LongConstant.CMD_HEX5020, emptyList(), null)
        }

        /**
         * Same call shape as launchCmdHex5020, with a different command constant.
         */
        fun launchCmdHex022B() {
            Single.get().connectDevice
                .sendByCmd(1, LongConstant.CMD_HEX022B, emptyList(), null)
        }

        /**
         * 发送硬件指令
         */
        fun launchCmdHex5130() {
            // Same call shape as the two methods above, with a third command constant.
            Single.get().connectDevice
                .sendByCmd(1, LongConstant.CMD_HEX5130, emptyList(), null)
        }


        /**
         * 商城埋点变量
         */
        fun eventReportMall(params: MutableMap<String, Any?> = mutableMapOf()) {
            // Without privacy consent the method returns at once, so nothing is logged or queued.
            if (!QuinoxlessPrivacyUtil.isUserAgreed(RensadexApplication.CONTEXT)) return
            val deviceId = MMKV.defaultMMKV().decodeString("DEVICE_ID")
            // A missing stored DEVICE_ID is sent as an empty string.
            params["massage_device_id"] = if (deviceId == null) "" else deviceId
            // 1、设备语言：手机默认语言
            params["language"] = LanguageUtils.getSystemLanguage().language
            // 2、系统版本
            params["os_version"] = getSystemVersion()
            // 3、手机型号
            params["device"] = DeviceUtils.getModel()
            // 4、网络状态
            params["network"] = NetworkUtils.getNetworkType().toString()
            // 5、网络ip地址
            params["ip"] = NetworkUtils.getIPAddress(true)
            // 6、设备ID
            params["deviceId"] = DeviceUtils.getUniqueDeviceId()
            // 7、用户ID
            params["userId"] = ShareData.user.value?.id.toString()
            // 8、应用版本
            params["version"] = AppUtils.getAppVersionName()
            // 9、系统平台
            params["platform"] = getSystemOS()
            // Unlike eventReport, mall events skip MPLogger and get no event_type field; they are
            // only queued.
            numReport(params)
        }

        /**
         * 公用埋点变量
         */
        fun commonEventReport(
            logId: String,
            bizType: String? = null,
            params: MutableMap<String, String> = mutableMapOf(),
            reportMassageDevice: Boolean = false
        ) {
            // A device name is attached when a connected device exists, or when the caller asks
            // for it and a device has been initialised; otherwise the value is an empty string.
            val massageDevice = if (Single.get().isConnectDeviceInitialized()
                || (reportMassageDevice && Single.get().isDeviceInitialized()))
                Single.get().connectDevice.title
            else
                ""
            params["massage_device"] = massageDevice
            // The shared fields added by eventReport come after massage_device, and none of them
            // use that key, so it is kept.
            eventReport(logId, bizType, params)
        }

        /**
         * 埋点
         * logId:埋点的名字
         * params:埋点中的参数内容
         */
        fun eventReport(
            logId: String,
            bizType: String? = null,
            params: MutableMap<String, String> = mutableMapOf())
        {
            // Same consent gate as eventReportMall: without agreement the event is neither logged
            // nor queued.
            if (!QuinoxlessPrivacyUtil.isUserAgreed(RensadexApplication.CONTEXT)) return
            val deviceId = MMKV.defaultMMKV().decodeString("DEVICE_ID")
            // The shared fields below overwrite caller values with the same keys, so callers
            // cannot replace language, ip, userId and the other shared keys.
            params["massage_device_id"] = if (deviceId == null) "" else deviceId
            // 1、设备语言：手机默认语言
            params["language"] = LanguageUtils.getSystemLanguage().language
            // 2、系统版本
            params["os_version"] = getSystemVersion()
            // 3、手机型号
            params["device"] = DeviceUtils.getModel()
            // 4、网络状态
            params["network"] = NetworkUtils.getNetworkType().toString()
            // 5、网络ip地址
            params["ip"] = NetworkUtils.getIPAddress(true)
            // 6、设备ID
            params["deviceId"] = DeviceUtils.getUniqueDeviceId()
            // 7、用户ID
            params["userId"] = ShareData.user.value?.id.toString()
            // 8、应用版本
            params["version"] = AppUtils.getAppVersionName()
            // 9、系统平台
            params["platform"] = getSystemOS()

            // Each event is logged and then upload is requested at once, not in batches.
            MPLogger.event(logId, bizType, params)
            MPLogger.uploadAll()
            // event_type is added only after the MPLogger calls, so the event name travels as a
            // field in the queued record.
            params["event_type"] = logId
            // MutableMap is invariant in its value type, so a map with String values cannot be
            // passed where MutableMap<String, Any?> is expected; the entries are copied into a new
            // map instead.
            val temp = mutableMapOf<String, Any?>()
            params.entries.forEach { temp[it.key] = it.value }
            numReport(temp)
        }

        /**
         * 如果是鸿蒙则返回鸿蒙版本号，否则返回Android系统版本
         */
        private fun getSystemVersion(): String{
            // On HarmonyOS this reports the platform version read below; elsewhere it reports the
            // Android SDK version name.
            return if (isHarmonyOs()) getHarmonyVersion() else DeviceUtils.getSDKVersionName()
        }

        /**
         * 获取系统
         */
        private fun getSystemOS(): String{
            // The label follows the same isHarmonyOs check used by getSystemVersion, so the two
            // fields always agree.
            return if (isHarmonyOs()) "HarmonyOS" else "Android"
        }

        /**
         * 判断是否是鸿蒙，大版本
         */
        private fun isHarmonyOs(): Boolean {
            try {
                // The class is looked up by reflection because it exists only on some builds;
                // where it is missing, the catch below leads to a false result.
                val buildExClass = Class.forName("com.huawei.system.BuildEx")
                // getOsBrand is called as a static method, so the object passed to invoke is not
                // used as a receiver.
                val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass) as Any
                return "Harmony".equals(osBrand.toString(), ignoreCase = true)
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
            // Reached when the class or method lookup fails, so devices without them count as not
            // HarmonyOS.
            return false
        }

        /**
         * 获取鸿蒙版本号
         */
        private fun getHarmonyVersion(): String {
            val harmonyVersion = ""
            return try {
                // The hidden SystemProperties.get(String) is reached through reflection, which
                // needs no compile-time access to it.
                val cl = Class.forName("android.os.SystemProperties")
                val m = cl.getDeclaredMethod("get", *arrayOf<Class<*>>(String::class.java))
                val result =
                    m.invoke(cl, *arrayOf<Any>("hw_sc.build.platform.version")) as String
                // An empty or null property gives the harmonyVersion fallback, and so does any
                // Throwable caught below.
                if (TextUtils.isEmpty(result)) harmonyVersion else result
            } catch (e: Throwable) {
                e.printStackTrace()
                harmonyVersion
            }
        }

        /**
         * 启动埋点，判断用户在启动APP的时长
         */
        fun reportOpenApp(flag: Int) {
            // flag 1 means a cold start and always reports; any other value counts as a return to
            // the app and reports only after a long enough gap.
            val paramsDate = mutableMapOf<String, String>()
            val currentTimeMillis = System.currentTimeMillis()
            paramsDate["number_of_starts"] = "1"
            if (flag == 1) { // 启动APP
                eventReport("number_of_starts", params = paramsDate)
                "reportOpenApp1:${paramsDate}".logv("启动埋点")
            } else { // 返回APP
                // The current time is passed as the second argument; if the lookup yields that
                // value, the difference is 0 and nothing is reported.
                val getSpValue = RensadexApplication.CONTEXT.getSpValue("open_data", currentTimeMillis)
                val result = currentTimeMillis - getSpValue
                // Example: a stored stamp of 100,000 ms and a current time of 140,000 ms give
                // 40,000 ms, which is over 30,000, so the start is counted.
                if (result > 30 * 1000L) {
                    eventReport("number_of_starts", params = paramsDate)
                    "reportOpenApp2:${paramsDate}".logv("启动埋点")
                } else {
                    "reportOpenApp3:${result}".logv("启动埋点")
                }
            }
            // The stamp is refreshed on every call, whatever the flag, so the next gap is measured
            // from this moment.
            RensadexApplication.CONTEXT.putSpValue("open_data", currentTimeMillis)
        }

        /**
         * 按摩强度埋点：
         * 1、massage_device：用户的按摩椅
         * 2、level：按摩强度第几挡
         */
        fun reportEms(level: String) {
            val paramsDate = mutableMapOf<String, String>()
            // A null device title is sent as an empty string.
            paramsDate["massage_device"] = Single.get().connectDevice.title ?: ""
            paramsDate["level"] = level
            eventReport("按摩", params = paramsDate)
        }

        /**
         * 震动幅度埋点：
         * 1、massage_device 用户的按摩椅
         * 2、level：震动强度第几挡
         */
        fun reportShock(level: String) {
            val paramsDate = mutableMapOf<String, String>()
            paramsDate["massage_device"] = Single.get().connectDevice.title ?: ""
            paramsDate["level"] = level
            eventReport("Shock", params = paramsDate)
        }

        /**
         * 热敷埋点：
         * 1、massage_device，用户的按摩椅
         * 2、level，热敷温度等级
         */
        fun reportHotCompress(level: String) {
            val paramsDate = mutableMapOf<String, String>()
            paramsDate["massage_device"] = Single.get().connectDevice.title ?: ""
            paramsDate["level"] = level
            eventReport("Hot_Compress", params = paramsDate)
        }

        /**
         * 埋点，暂停、继续按摩以及开机、关机的使用行为记录：
         * 1.massage_device，用户的按摩椅
         * 2.run_mode：开机、关机
         * 3.run_pause：暂停、继续按摩
         */
        fun reportOnlineClick() {
            // A value of true in isChairOn gives 关机, and anything else, null included, gives 开机.
            val run_mode = if (ChairState.get().isChairOn.value == true) "关机" else "开机"
            // Only a chairPause value of 0 gives 继续按摩; any other value, null included, gives 暂停.
            val run_pause = if (ChairState.get().chairPause.value == 0) "继续按摩" else "暂停"
            val paramsDate = mutableMapOf<String, String>()
            // When no device is connected, massage_device is left out of the map instead of being
            // set to an empty value.
            if (Single.get().isConnectDeviceInitialized()) {
                paramsDate["massage_device"] = Single.get().connectDevice.title.toString()
            }
            paramsDate["run_mode"] = run_mode!!
            paramsDate["run_pause"] = run_pause
            eventReport("online_click", params = paramsDate)
        }

        /**
         * 埋点，按摩扇状灯功能的使用记录：
         * 1.massage_device，用户的按摩椅
         * 2.program_mode：自动程序、手动程序、体验程序
         * 3.run_pause：暂停、继续按摩
         */
        fun reportFanDeng() {
            val run_pause = if (ChairState.get().chairPause.value == 0) "继续按摩" else "暂停"
            val paramsDate = mutableMapOf<String, String>()
            paramsDate["massage_device"] = Single.get().connectDevice.title ?: ""
            var program_mode = ""
            // The checks run in order, so auto wins over manual and manual wins over trial; if
            // none is true, program_mode stays empty.
            when {
                ChairState.get().isAutoOpen.value == true ->
                    program_mode = "自动程序"

                ChairState.get().isManualOpen.value == true ->
                    program_mode = "手动程序"

                ChairState.get().isOnTryProgram.value == true ->
                    program_mode = "体验程序"
            }
            paramsDate["program_mode"] = program_mode
            paramsDate["run_pause"] = run_pause
            eventReport("fandeng", params = paramsDate)
        }

        /**
         * 埋点，按摩结束的使用记录：
         * 1.massage_device，用户的按摩椅
         * 2.program_mode：程序模式
         * 3.msg_method：按摩方式
         * 4.runtime_elapse：按摩时长
         * 5.program_name：程序名称
         */
        fun reportMassageEnd(
            programMode: String,
            msgMethod: String,
            runtimeElapse: String,
            programName: String,
        ) {
            val paramsDate = mutableMapOf<String, String>()
            // Here toString is used instead of the elvis operator, so a null title is sent as the
            // text "null".
            paramsDate["massage_device"] = Single.get().connectDevice.title.toString()
            paramsDate["program_mode"] = programMode
            paramsDate["msg_method"] = msgMethod
            paramsDate["runtime_elapse"] = runtimeElapse
            paramsDate["program_name"] = programName
            eventReport("massage_end", params = paramsDate)
        }

        /**
         * 注销账号埋点
         */
        fun reportCancelAccount() {
            val paramsDate = mutableMapOf<String, String>()
            // The device name is added only when a connected device exists; the account event is
            // still sent without it.
            if (Single.get().isConnectDeviceInitialized()) {
                paramsDate["massage_device"] = Single.get().connectDevice.title.toString()
            }
            eventReport("cancel_account", params = paramsDate)
        }

        /**
         * 手动按摩幅度埋点
         * @params msgMethod 按摩方式
         */
        fun reportManualAmplitude(msgMethod: String, level: String) {
            val paramsDate = mutableMapOf<String, String>()
            paramsDate["massage_device"] = Single.get().connectDevice.title ?: ""
            paramsDate["msg_method"] = msgMethod
            paramsDate["level"] = level
            eventReport("manual_amplitude", params = paramsDate)
        }

        /**
         * 按摩椅启动埋点
         * @param programName 程序名称 or 按摩方式
         */
        fun reportMassageStart(programName: String) {
            val paramsDate = mutableMapOf<String, String>()
            paramsDate["massage_device"] = Single.get().connectDevice.title ?: ""
            paramsDate["program_name"] = programName
            eventReport("massage_start", params = paramsDate)
        }


        /**
         * 开启睡眠模式时上报数据
         * program_mode 程序模式
         * program_name 程序名称 或者按摩方式
         */
        fun reportSleepOn(programMode: String, programName: String) {
            val paramsDate = mutableMapOf<String, String>()
            paramsDate["massage_device"] = Single.get().connectDevice.title ?: ""
            paramsDate["program_mode"] = programMode
            paramsDate["program_name"] = programName
            eventReport("sleepmode_on", params = paramsDate)
        }

        /**
         * 关闭睡眠模式时上报数据
         * program_mode 程序模式
         * program_name 程序名称 或者按摩方式
         */
        fun reportSleepOff(programMode: String, programName: String) {
            val paramsDate = mutableMapOf<String, String>()
            paramsDate["massage_device"] = Single.get().connectDevice.title ?: ""
            paramsDate["program_mode"] = programMode
            paramsDate["program_name"] = programName
            eventReport("sleepmode_off", params = paramsDate)
        }

        /**
         * 消息授权状态埋点
         * @param state 授权状态
         */
        fun reportMessageAuthorization(state: String) {
            val paramsDate = mutableMapOf<String, String>()
            paramsDate["state"] = state
            eventReport("Message_Authorization", params = paramsDate)
        }

        /**
         * 弹窗曝光埋点
         */
        fun reportSpringPopup() {
            val paramsDate = mutableMapOf<String, String>()
            if (Single.get().isConnectDeviceInitialized())
                paramsDate["massage_device"] = Single.get().connectDevice.title.toString()
            "Spring_Popup:${paramsDate}".logv("活动埋点")
            eventReport("Spring_Popup", params = paramsDate)
        }

        /**
         * 浮窗曝光埋点
         */
        fun reportSpringFloatingWindow() {
            val paramsDate = mutableMapOf<String, String>()
            if (Single.get().isConnectDeviceInitialized())
                paramsDate["massage_device"] = Single.get().connectDevice.title.toString()
            eventReport("Spring_Floatingwindow", params = paramsDate)
        }

        /**
         * S80的调节埋点
         */
        fun reportAdjustEvent(programNameValue: String, eventId: String, level: String) {
            // The name is filed under program_name while an auto program is on and under
            // msg_method otherwise.
            val keyName = if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method"
            val paramsDate = mutableMapOf<String, String>()
            // Without a connected device, none of the three fields is added, and the event carries
            // only the shared fields.
            if (Single.get().isConnectDeviceInitialized()) {
                paramsDate["massage_device"] = Single.get().connectDevice.title.toString()
                paramsDate[keyName] = programNameValue
                paramsDate["level"] = level
            }
            "eventId: $eventId, params: ${JSON.toJSONString(paramsDate)}".logv("S80Report")
            eventReport(eventId, params = paramsDate)
        }

        /**
         * 程序切换时上报上一个程序的运行时长
         */
        fun uploadMassageTimeEvent(mode: String, program: String, currentTime: Long) {
            // runningProgram holds the last program and its start time; each switch reports the
            // old entry and then replaces it.
            val runningProgram = ChairInfo.get().runningProgram
            val runningProgramIsEmpty: () -> Boolean = {
                runningProgram.programName == "" && runningProgram.programMode == ""
            }
            // Choosing the same program name again does nothing, so its original start time is
            // kept.
            if (program == runningProgram.programName)
                return

            // A switch from nothing to nothing is ignored, and no empty entry is stored.
            if (program.isEmpty() && mode.isEmpty() && runningProgramIsEmpty()) return

            if (!runningProgramIsEmpty()) {
                // Integer division gives whole seconds. Example: a start at 1,000,000 ms and a
                // current time of 1,065,500 ms give 65.
                val timeDiff = (currentTime - runningProgram.runTime) / 1000
                Log.e("test===", "上报埋点 mode: ${runningProgram.programMode}, program: ${runningProgram.programName}, currentTime: $timeDiff")

                // Programs whose mode contains 自动 file their name under program_name; all others
                // use msg_method, matching reportAdjustEvent.
                var keyName = if (runningProgram.programMode.contains("自动")) "program_name" else "msg_method"
                val paramsDate = mutableMapOf<String, String>()
                paramsDate["massage_device"] = Single.get().connectDevice.title ?: ""
                paramsDate["program_mode"] = runningProgram.programMode
                paramsDate[keyName] = runningProgram.programName
                paramsDate["runtime_elapse"] = timeDiff.toString()
                eventReport("time_single_use", params = paramsDate)
            }
            // The new entry is stored even when program and mode are empty, which marks the chair
            // as idle so the next real start is not reported as a previous run.
            ChairInfo.get().runningProgram = RunningProgram(program, mode, currentTime)
            Log.e("test===", "切换 mode: $mode, program: $program, currentTime: $currentTime")
        }
    }
}
