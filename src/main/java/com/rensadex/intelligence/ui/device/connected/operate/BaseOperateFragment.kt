/*
 * Base for chair-operation screens: it sorts the connected device's function lists, builds the
 * adjust buttons and keeps them in step with chair state, and sends analytics events. When the
 * view is created with a connected device, it stores that device in the local database and hands
 * it to the device view model. `initData` may fetch purchased program info, and `startObserve`
 * watches the chair status so that a power-off reports the massage time. That report can in turn
 * send a task-completion call and refresh the promotion floating window. Subclasses should call
 * `initConfigList` before using the four program lists and should call `initAdjustOptions` once
 * per view.
 */
package com.rensadex.intelligence.ui.device.connected.operate

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.petterp.floatingx.FloatingX
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.RensadexApplication.Companion.CONTEXT
import com.rensadex.intelligence.bean.ChairConMoreItem
import com.rensadex.intelligence.bean.PromotionInfo
import com.rensadex.intelligence.databinding.FragmentChairOperateBinding
import com.rensadex.intelligence.jectpack.repository.PromotionsRepository
import com.rensadex.intelligence.jectpack.room.database.AppDataBase
import com.rensadex.intelligence.jectpack.room.entity.ConnectedDevice
import com.rensadex.intelligence.jectpack.viewmodel.DeviceViewModel
import com.rensadex.intelligence.jectpack.viewmodel.MallViewModel
import com.rensadex.intelligence.ui.adapter.ChairConMoreAdapter
import com.rensadex.intelligence.ui.alone.BrowserActivity
import com.rensadex.intelligence.ui.base.MPaaSBaseVMFragment
import com.rensadex.intelligence.ui.device.connected.function.SettingActivity
import com.rensadex.intelligence.ui.device.other.AllProgramsActivity
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_net.bean.RensadexResult
import com.rensadex.lib_net.constant.token
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.bean.BoardInfoBean
import com.rensadex.module.device.bean.FunctionConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseOperateFragment<VDB : ViewDataBinding>(layoutId: Int) :
    MPaaSBaseVMFragment<VDB>(layoutId) {

    /**
     * Both view models come from Koin and are created lazily on first access.
     */
    private val viewModel: DeviceViewModel by viewModel()
    private val mMallViewModel: MallViewModel by viewModel()
    /**
     * Neither this class nor its methods assign this map, so it stays null unless a subclass sets
     * it.
     */
    var mLocalSubBoardMap: Map<String, BoardInfoBean>? = null

    /**
     * 自动程序集合
     */
    var mAutoProList = mutableListOf<FunctionConfig>()

    /**
     * 手动程序集合
     */
    var mManualProList = mutableListOf<FunctionConfig>()

    /**
     * 调节按钮集合
     */
    var mAdjustOptionsList = mutableListOf<FunctionConfig>()

    /**
     * 组合程序集合
     */
    var mCombinationProList = mutableListOf<FunctionConfig>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The device checks run only when the connected device has been set, so the fragment can
        // open with no device without touching an uninitialized value.
        if (Single.get().isConnectDeviceInitialized()) {
            updateDeviceDB()
            viewModel.saveDevice()
        }
    }

    /**
     * 初始化自动程序手动程序点按钮显示和辅助按钮配置
     */
    fun initConfigList() {
        // The auto list is sorted first and the other lists are then read from the same function
        // config map by key. The manual and combination lists fall back to an empty list, but the
        // adjust list has no fallback, so the map must hold that key.
        initAutoProList()
        mManualProList =
            Single.get().connectDevice.mFunctionConfigMap["SettingMassageSkill"]
                    as MutableList<FunctionConfig>?
                ?: mutableListOf()
        mAdjustOptionsList =
            Single.get().connectDevice.mFunctionConfigMap["AdjustOptions"]
                    as MutableList<FunctionConfig>
        mCombinationProList =
            Single.get().connectDevice.mFunctionConfigMap["ProgramCombination"]
                    as MutableList<FunctionConfig>?
                ?: mutableListOf()
    }

    /**
     * 初始化自动程序
     */
    fun initAutoProList() {
        // The cast has no null fallback, so the device's config map must contain this key when the
        // method is called.
        val mAutoList =
            Single.get().connectDevice.mFunctionConfigMap["ProgramAuto"]
                    as MutableList<FunctionConfig>
        // Devices without the collect feature keep the order from the config.
        if (!Single.get().connectDevice.isHaveCollectOperate) {
            mAutoProList = mAutoList
            return
        }
        val autoProIndexList = ChairState.get().heardChooseList.value
        if (autoProIndexList.isNullOrEmpty()) {
            mAutoProList = mAutoList
            return
        }
        // Reading indexes 0 to 2 assumes at least three slots. All three being zero means nothing
        // is pinned, so the default order is kept.
        if (autoProIndexList[0] == 0 && autoProIndexList[1] == 0 && autoProIndexList[2] == 0) {
            mAutoProList = mAutoList
            return
        }
        // Each non-zero slot pins the program whose value matches it, in slot order; slots with no
        // matching program are skipped. Example: programs with values [1,2,3,4] and slots [3,0,1]
        // give pinned [3,1], then the rest [2,4], so the result is [3,1,2,4].
        val mTopAutoList = mutableListOf<FunctionConfig>()
        for (i in autoProIndexList.indices) {
            val autoKey = autoProIndexList[i]
            if (autoKey == 0) continue
            mAutoList.find { it.value == autoKey }?.let {
                mTopAutoList.add(it)
            }
        }
        val mRemainingAutoList = mAutoList.filter { !mTopAutoList.contains(it) }
        mAutoProList = (mTopAutoList + mRemainingAutoList).toMutableList()
    }

    /**
     * 加载调节器操作按钮
     */
    fun initAdjustOptions(
        binding: FragmentChairOperateBinding,
        config: MutableList<FunctionConfig>,
        action: (type: String, title: String) -> Unit
    ) {
        // An empty config adds nothing and leaves both containers as they are. Up to four items
        // share the fixed row by equal weight; more than four go into the scrolling row instead.
        if (config.isNotEmpty()) {
            binding.adjustGroup.isVisible = config.size <= 4
            binding.scrollOption.isVisible = config.size > 4
            config.forEach { item ->
                val linearLayout = LinearLayout(CONTEXT).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1F
                    )
                    if (config.size > 4) {
                        // Each item gets a quarter of the screen width minus 20dp, so four items
                        // show at once and the rest scroll. Example: a 1080px-wide screen at 3x
                        // density gives (1080 − 60) / 4 = 255px per item.
                        layoutParams.width = (resources.displayMetrics.widthPixels - 20.getDp().toInt()) / 4
                    }
                    orientation = LinearLayout.VERTICAL
                }
                val optionsBtn = AppCompatImageButton(CONTEXT).apply {
                    layoutParams =
                        LinearLayout.LayoutParams(74.getDp().toInt(), 74.getDp().toInt())
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    // Each option type maps to its own selector drawable, and unknown types fall
                    // back to the air-bag one. The atmosphere type picks one of two drawables
                    // based on the device title.
                    setBackgroundResource(
                        when (item.type) {
                            "AirBag" -> R.drawable.selector_adjust_air
                            "Wind" -> R.drawable.selector_adjust_wind
                            "Atmosphere" -> if (Single.get().connectDevice.title == "S80") R.drawable.selector_adjust_aroma else R.drawable.selector_adjust_vibes
                            "Knead" -> R.drawable.selector_adjust_knead
                            "Attitude" -> R.drawable.selector_adjust_attitude
                            "Strength" -> R.drawable.selector_adjust_strength
                            "Speed" -> R.drawable.selector_adjust_speed
                            "FootAir" -> R.drawable.selector_adjust_foot
                            "Heat" -> R.drawable.selector_adjust_heat
                            "FootRoller" -> R.drawable.selector_adjust_foot_roller
                            else -> R.drawable.selector_adjust_air
                        }
                    )
                }
                linearLayout.addView(optionsBtn)
                val optionsTv = TextView(CONTEXT).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    gravity = Gravity.CENTER
                    textSize = 13F
                    setTextColor(Color.rgb(151, 155, 174))
                    text = item.title
                }
                linearLayout.addView(optionsTv)
                // Clicks pass the config type and title back to the caller, so the caller decides
                // what command to send.
                optionsBtn.setOnClickListener {
                    action.invoke(item.type, item.title)
                }
                // Observers are tied to the view lifecycle and registered once per item. Views are
                // appended without clearing the groups, so a second call would duplicate both the
                // buttons and the observers.
                ChairState.get().apply {
                    chairStatus.observe(viewLifecycleOwner) {
                        if (item.type == "Atmosphere") {
                            // The atmosphere button is disabled only when the status is exactly 0;
                            // a null status leaves it enabled.
                            optionsBtn.isEnabled = it == null || (it != 0)
                        }
                    }
                    isAutoOpen.observe(viewLifecycleOwner) {
                        val protocolCondition1 =
                            Single.get().connectDevice.protocolType == ProtocolType.LONG ||
                                    Single.get().connectDevice.protocolType == ProtocolType.STANDARD
                        val adjustCondition1 =
                            item.type == "Strength" ||
                                    item.type == "Speed"
                        // For the long and standard protocols, strength and speed are disabled
                        // while auto program 108, 109 or 110 runs. Otherwise speed is forced on
                        // while a combination program is open on devices that support
                        // combinations. Speed is also forced off for programs 10 to 12 on one
                        // device title. In any other case the button's enabled state follows the
                        // auto-open value.
                        if (protocolCondition1  && adjustCondition1) {
                            val programKey = ChairState.get().programAuto.value ?: 0
                            optionsBtn.isEnabled = if (programKey == 108 || programKey == 109 || programKey == 110) false else {
                                if (Single.get().connectDevice.isHaveCombinationPro && item.type == "Speed" && isCombinationProOpen.value == true) {
                                    true
                                } else if (item.type == "Speed" && programKey in listOf(10, 11, 12) && Single.get().connectDevice.title == "A36Smart") {
                                    false
                                } else it
                            }
                        }
                        // On the IOT protocol the air-bag button works only while no auto program
                        // is open.
                        if (Single.get().connectDevice.protocolType == ProtocolType.IOT && item.type == "AirBag") {
                            optionsBtn.isEnabled = !it
                        }
                    }
                    if (item.type == "FootAir") {
                        // The foot-air button is disabled only on one device title, and only when
                        // any of the three conditions holds: program 10 to 12 is running, nothing
                        // is open and air is off, or an air program mode is set with no auto or
                        // combination program open. The state is recomputed only when the auto
                        // program changes, even though it also reads other values.
                        programAuto.observe(viewLifecycleOwner) {
                            val disabledCondition1 = it == 11 || it == 12 || it == 10
                            val disabledCondition2 = isProgramAutoOpen.value == false
                                    && isCombinationProOpen.value == false && isAirOn.value == false
                            val disabledCondition3 = liveDataProgModeAir.value != 0
                                    && isProgramAutoOpen.value == false && isCombinationProOpen.value == false
                            val shouldDisable = disabledCondition1 || disabledCondition2 || disabledCondition3
                            val specialTitleCondition =
                                Single.get().connectDevice.title == "A36Smart"
                            optionsBtn.isEnabled = !(shouldDisable && specialTitleCondition)
                        }
                    }
                }
                if (config.size > 4) {
                    binding.adjustGroup2.addView(linearLayout)
                } else {
                    binding.adjustGroup.addView(linearLayout)
                }
            }
        }
    }

    /**
     * 初始化其他功能
     */
    @Suppress("INVISIBLE_SETTER")
    fun initOtherFunction(
        binding: FragmentChairOperateBinding, ctx: Fragment,
        list: MutableList<ChairConMoreItem>
    ) {
        // An empty list hides the section, but the adapter is still attached. A non-empty list
        // does not make a previously hidden section visible again.
        if (list.isEmpty()) {
            binding.otherView.isGone = true
        }
        val otherFunAdapter = ChairConMoreAdapter(ctx)
        // data 的 setter 为 internal
        otherFunAdapter.data = list
        binding.rcOtherFun.adapter = otherFunAdapter
    }

    /**
     * 更新设备列表
     */
    private fun updateDeviceDB() {
        try {
            // The record carries the current time as a timestamp, and its two image URLs are built
            // from the device's show title.
            val connectedDevice = ConnectedDevice(
                Single.get().connectDevice.showTitle,
                Single.get().connectDevice.title,
                Single.get().connectDevice.deviceName,
                Single.get().connectDevice.mac,
                Single.get().connectDevice.bleName,
                Single.get().connectDevice.connectType,
                "",
                Single.get().connectDevice.protocolType,
                System.currentTimeMillis(),
                card_image = "https://images.example/MassageChair/v1.0/device/card_image/${Single.get().connectDevice.showTitle}.png",
                icon_image = "https://images.example/MassageChair/v1.0/device/icon_image/${Single.get().connectDevice.showTitle}.png"
            )
            logv(
                "connectedDevice{" +
                        "title:${Single.get().connectDevice.title},deviceName:${Single.get().connectDevice.deviceName},mac:${Single.get().connectDevice.mac},bleName:${Single.get().connectDevice.bleName},connectType:${Single.get().connectDevice.connectType}}",
                "BaseOperateFragment"
            )
            // The try block covers only building the record and starting the coroutine. The insert
            // itself runs later on the IO dispatcher and is cancelled if the fragment's lifecycle
            // ends first.
            lifecycleScope.launch(Dispatchers.IO) {
                AppDataBase.get(CONTEXT).connectedDevice().insertDevice(connectedDevice)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logv("异常：${e.message}", "待存储的设备")
        }
    }

    /**
     * 埋点-开关机状态 [status] 0：关机 1：开机
     */
    fun uploadSwitchEvent(status: Int) {
        try {
            val map = mutableMapOf<String, String>()
            map["massage_device"] = Single.get().connectDevice.title ?: ""
            // Any status other than 0 is reported as powered on.
            map["run_mode"] = if (status == 0) "关机" else "开机"
            ReportUtil.eventReport("click_on_off", params = map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 埋点-暂停状态 [pause] 0：暂停 1：继续按摩
     */
    fun uploadPauseEvent(pause: Int, runningProgrammerName: String? = null) {
        try {
            val map = mutableMapOf<String, String>()
            map["massage_device"] = Single.get().connectDevice.title ?: ""
            // Any value other than 0 is reported as resuming. The program name is added only when
            // one is passed.
            map["run_pause"] = if (pause == 0) "暂停" else "继续按摩"
            runningProgrammerName?.let {
                map["program_name"] = it
            }
            ReportUtil.eventReport("pause_resume", params = map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 埋点-连接状态
     */
    fun uploadConnectEvent() {
        try {
            // Only the WIFI connection type gets its own event name; every other type is reported
            // under the bluetooth event.
            val spmId: String = when (Single.get().connectDevice.connectType) {
                ConnectType.WIFI -> "wifi_connected"
                else -> "bluetooth_connected"
            }
            val map = mutableMapOf<String, String>()
            map["massage_device"] = Single.get().connectDevice.title ?: ""
            ReportUtil.eventReport(spmId, params = map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 埋点-调节器上报
     */
    fun uploadOptionEvent(proKey: String, proName: String, key: String, level: String) {
        try {
            val map = mutableMapOf<String, String>()
            map["massage_device"] = Single.get().connectDevice.title ?: ""
            // The caller picks both the parameter key for the program name and the event name, so
            // one method serves every adjuster.
            map[proKey] = proName
            map["level"] = level
            ReportUtil.eventReport(key, params = map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 埋点-按摩时长上报
     */
    fun uploadMassageTimeEvent(mode: String, program: String, currentTime: Long) {
        // The time is reported first. After that, a task-completion report is sent only when the
        // chair's running program has both a name and a mode and its name differs from the one
        // passed in. The power-off observer passes an empty program, so any named running program
        // triggers that report.
        ReportUtil.uploadMassageTimeEvent(mode, program, currentTime)
        val runningProgram = ChairInfo.get().runningProgram
        if (runningProgram.programName.isNotEmpty() && runningProgram.programMode.isNotEmpty()) {
            if (runningProgram.programName != program) {
                massageTaskReport()
            }
        }
    }

    /**
     * 按摩任务完成上报
     */
    private fun massageTaskReport() {
        val mRepository: PromotionsRepository by inject()
        // This scope is not tied to the fragment, so the request and the refresh it starts go on
        // after the view is destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            val returnData = mRepository.massageTaskReport()
            if (returnData is RensadexResult.Success) {
                logv("massageTaskReport - data21: ${returnData.data}", "活动")
                promotionsRefresh()
            }
        }
    }

    /**
     * 活动刷新
     */
    private fun promotionsRefresh() {
        // Without a login token the promotion request is not made and the floating window is left
        // as it is.
        if (token.isNotEmpty()) {
            val mRepository: PromotionsRepository by inject()
            CoroutineScope(Dispatchers.Main).launch {
                when (val returnData = mRepository.promotionsInfo()) {
                    is RensadexResult.Success -> {
                        // Sign-in info is updated only when present, so a missing value keeps the
                        // previous one.
                        if (returnData.data.signin_info != null) {
                            PromotionInfo.get().signInInfo = returnData.data.signin_info
                        }
                        // With no activity info the window is hidden and nothing else is updated.
                        if (returnData.data.actitt_info == null) {
                            if (FloatingX.control().isShow) {
                                FloatingX.control().hide()
                            }
                            return@launch
                        }
                        logv("success: success", "活动")
                        // An empty hanging image hides the window and clears the flag. Otherwise
                        // the window is shown on the current activity, if there is one, and its
                        // content is refreshed.
                        if (returnData.data.actitt_info.hang_imag.isNullOrEmpty()) {
                            PromotionInfo.get().isShowFloatWindow = false
                            FloatingX.control().hide()
                        } else {
                            PromotionInfo.get().isShowFloatWindow = true
                            if (!FloatingX.control().isShow) {
                                activity?.let {
                                    FloatingX.control().show(it)
                                }
                            }
                        }
                        logv("promotionsInfo - data: ${returnData.data}", "活动")
                        // The type, target URL and activity id are stored in the shared promotion
                        // info, and the image is loaded into the window's image view.
                        FloatingX.control().updateViewContent {
                            PromotionInfo.get().pFloatType = returnData.data.actitt_info.hang_type
                            PromotionInfo.get().pWebUrl = returnData.data.actitt_info.btnimg_url
                            PromotionInfo.get().actionId = returnData.data.actitt_info.act_id
                            Glide.with(CONTEXT)
                                .load(returnData.data.actitt_info.hang_imag)
                                .into(it.getView<ImageView>(R.id.iv_floatingx))
                        }
                    }

                    is RensadexResult.Error -> {
                        logv("error: error", "活动")
                        if (FloatingX.control().isShow) {
                            FloatingX.control().hide()
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * 打开设置页
     */
    fun pageToSetting() {
        // Settings open only once a connected device is set.
        if (Single.get().isConnectDeviceInitialized()) {
            activity?.let {
                startActivity(Intent(it, SettingActivity::class.java))
            }
        }
    }

    /**
     * 打开所有程序
     */
    fun pageToAllMode() {
        activity?.let {
            startActivity(Intent(it, AllProgramsActivity::class.java))
        }
    }

    private fun getPurchasedProInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The local program check is started, then a fixed 1200ms wait gives the local
                // program map time to fill before it is read.
                Single.get().connectDevice.checkLocalProgram()
                delay(1200)
                val showNameMap = ChairInfo.get().localProgramMap.value
                if (!showNameMap.isNullOrEmpty()) {
                    // Keys are parsed as integers and joined with commas, which drops leading
                    // zeros. Example: keys "05" and "12" give "5,12". A non-numeric key throws and
                    // is caught below.
                    val proIds = showNameMap.keys.joinToString(",") { it.toInt().toString() }
                    logv(proIds,"获取下载程序")
                    mMallViewModel.getDownLoadProList(proIds)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initData() {
        // For the standard protocol the fetch runs only for one device title; every other protocol
        // always fetches.
        if (Single.get().connectDevice.protocolType == ProtocolType.STANDARD && Single.get().connectDevice.title != "RT8900AI") {
            return
        }
        getPurchasedProInfo()
    }

    override fun startObserve() {
        ChairState.get().apply {
            // This observer is bound to the fragment's own lifecycle, not the view's. Status 0 is
            // taken as power-off and reports the massage time with an empty mode and program.
            chairStatus.observe(this@BaseOperateFragment) {
                if (it != null && it == 0) {
                    uploadMassageTimeEvent("", "", System.currentTimeMillis())
                }
            }
        }
    }

    open fun reportSleepMode(switchIsChange: Boolean, programName: String) {
        // Nothing is reported unless both flags have values. Auto takes priority over manual, and
        // `switchIsChange` true means sleep was turned on.
        val isAutoOpen = ChairState.get().isAutoOpen.value
        val isManualOpen = ChairState.get().isManualOpen.value
        if (isAutoOpen != null && isManualOpen != null) {
            if (switchIsChange) {
                if (isAutoOpen) {
                    ReportUtil.reportSleepOn("自动程序", programName)
                } else if (isManualOpen) {
                    ReportUtil.reportSleepOn("手动程序", programName)
                }
            } else {
                if (isAutoOpen) {
                    ReportUtil.reportSleepOff("自动程序", programName)
                } else if (isManualOpen) {
                    ReportUtil.reportSleepOff("手动程序", programName)
                }
            }
        }
    }

    fun reportMassageEnd(runningProgrammerName: String, runtimeElapse: String) {
        val isAutoOpen = ChairState.get().isAutoOpen.value
        val isManualOpen = ChairState.get().isManualOpen.value
        // Unlike the sleep report, auto and manual are checked on their own, so both can report.
        // The program name goes into a different argument position for each mode.
        if (isAutoOpen != null && isManualOpen != null) {
            //app埋点自动程序按摩结束
            if (isAutoOpen) {
                ReportUtil.reportMassageEnd("自动程序", "", runtimeElapse, runningProgrammerName)
            }
            //手动程序按摩结束
            if (isManualOpen) {
                ReportUtil.reportMassageEnd("手动程序", runningProgrammerName, runtimeElapse, "")
            }
        }
    }

    private fun isNeedUpgrade(lv: String, rv: String): Boolean {
        // Versions are compared by their first two dot-separated numbers. The method returns true
        // only when `rv` is newer: "1.2" against "1.3" gives true, and "2.0" against "1.9" gives
        // false. Empty input gives false, and a string without a dot throws when the second part
        // is read.
        if (lv.isEmpty() || rv.isEmpty()) return false
        val lv0 = lv.split(".")[0].toInt()
        val rv0 = rv.split(".")[0].toInt()
        if (rv0 > lv0) {
            return true
        } else if (rv0 == lv0) {
            if (lv.split(".")[1].toInt() < rv.split(".")[1].toInt()) {
                return true
            }
        }
        return false
    }

    /**
     * 喜马拉雅埋点
     */
    fun uploadHimalayaEvent() {
        try {
            val map = mutableMapOf<String, String>()
            map["massage_device"] = Single.get().connectDevice.title ?: ""
            // The mode is chosen by priority: auto, then manual, then trial program, and an empty
            // string when none is open.
            val mode = if (ChairState.get().isAutoOpen.value == true) {
                "自动程序"
            } else if (ChairState.get().isManualOpen.value == true) {
                "手动程序"
            } else if (ChairState.get().isOnTryProgram.value == true) {
                "体验程序"
            } else {
                ""
            }
            map["program_mode"] = mode
            ReportUtil.eventReport("himalayan", params = map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun pageToHimalaya() {
        activity?.let {
            val intent = Intent(it, BrowserActivity::class.java)
            // The extra holds a marker string instead of a web address, and the receiving activity
            // is left to resolve it.
            intent.putExtra("url", "XIMALAYA")
            intent.putExtra("title", "喜马拉雅")
            startActivity(intent)
        }
    }

    fun initHimalayaConfig() {}
    override fun getPageSpmId(): String {
        // Subclasses report this same fixed id unless they override it.
        return "com.rensadex.intelligence.ui.device.connected.operate.BaseOperateFragment"
    }
}
