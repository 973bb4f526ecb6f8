/*
 * Drives the operating screen for a connected massage chair. It turns the device's function
 * configuration into paged program lists, quick-function items and adjustment dialogs, and sends
 * each tap to the chair as a property write or a raw command through Single.get().connectDevice.
 * Chair feedback comes back through the ChairState and ChairInfo LiveData singletons, whose
 * observers choose the running program name and icon, the time text and which prompts to show.
 * initData must compute the page counts and fill chairConMoreList before initView builds the
 * pagers and function grid from them; startObserve then registers all observers. A nested adapter
 * draws the icons of the active combination programs.
 */
package com.rensadex.intelligence.ui.device.connected.operate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.DebouncingUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.bean.ChairConMoreItem
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.databinding.FragmentChairOperateBinding
import com.rensadex.intelligence.jectpack.viewmodel.AimViewModel
import com.rensadex.intelligence.jectpack.viewmodel.DeviceViewModel
import com.rensadex.intelligence.jectpack.viewmodel.ProgramDetailViewModel
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.intelligence.ui.device.connected.operate.shoulder.ShoulderCheckActivity
import com.rensadex.intelligence.ui.device.connected.page.AutoProPageFragment
import com.rensadex.intelligence.ui.device.connected.page.CombinationProPageFragment
import com.rensadex.intelligence.ui.device.other.AllProgramsActivity
import com.rensadex.intelligence.ui.device.other.DiffCoreManualActivity
import com.rensadex.intelligence.ui.device.other.DownloadedProgramActivity
import com.rensadex.intelligence.ui.device.other.ManualActivity
import com.rensadex.intelligence.ui.dialog.bottom.BottomCommDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomAirAdjustDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomAttitudeAdjustDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomFootAirAdjustDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomFootRollerAdjustDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomHeatAdjustDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomKneadAdjustDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomLongAirAdjustDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomMoreAttitudeAdjustDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomMutualExclusionHeatAdjustDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomTimeAdjustDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomWindAdjustDialog
import com.rensadex.intelligence.ui.dialog.middle.AimTipDialog
import com.rensadex.intelligence.ui.dialog.middle.ChairUserConnectDialog
import com.rensadex.intelligence.ui.dialog.middle.CommonTipsDialog
import com.rensadex.intelligence.ui.dialog.middle.ConnectAbnormalDialog
import com.rensadex.intelligence.ui.dialog.middle.HeartSelectionDialog
import com.rensadex.intelligence.ui.dialog.middle.PinchTriggerDialog
import com.rensadex.intelligence.ui.dialog.middle.StopMassageDialog
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.ext.calculateValidBit
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.ext.gone
import com.rensadex.lib_base.ext.invisible
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.sharedpreferences.getSpValue
import com.rensadex.lib_base.ext.visible
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.lib_base.util.StatusBarUtil
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig
import com.rensadex.module.device.bean.PurchasedProgramBean
import com.rensadex.module.device.technology.StandardConstant
import com.rensadex.module.ui.viewpager.FragmentViewPagerAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fields here carry state between asynchronous chair replies: mainBoardId is filled by a version
 * reply and read by the board-info observer, needRecoverAIMData links the AIM info reply to the
 * next user-info update, and switch_, startTimeMillis and runtimeMillis time one program run.
 */
class StandardOperateFragment :
    BaseOperateFragment<FragmentChairOperateBinding>(R.layout.fragment_chair_operate) {
    /**
     * Resolved through Koin; its remote main-board version lookup, started in bleConnectFail, is
     * delivered to the mBoardInfo observer in startObserve.
     */
    val viewModel by viewModel<DeviceViewModel>()
    /**
     * needUpdateProgram is written by the auto-program observer and observed again in
     * startObserve, which turns each new id into update requests.
     */
    private val programViewModel by viewModel<ProgramDetailViewModel>()
    /**
     * getUserAIMInfo is called in initData and its result arrives in aimInfoLiveData, which
     * startObserve observes.
     */
    private val aimViewModel by viewModel<AimViewModel>()
    private lateinit var autoAdapter: FragmentViewPagerAdapter
    private lateinit var combinationAdapter: FragmentViewPagerAdapter
    /**
     * Number of auto programs per pager page; used both to compute totalPage in initData and to
     * slice mAutoProList in initAutoProgramPage, so the two must agree.
     */
    private val PAGE_ITEM = 8
    /**
     * Ceiling of totalSize / PAGE_ITEM, computed from the remainder and quotient fields below.
     */
    private var totalPage: Int = 0
    private var totalSize = 0
    private var mQuotient = 0
    private var mRemain = 0 // 余数

    /**
     * Filled in initData from the device's functionArray and handed to initOtherFunction in
     * initView; if initData fails before the loop, the grid gets an empty list.
     */
    private var chairConMoreList = mutableListOf<ChairConMoreItem>()
    /**
     * A single dialog instance is reused so the pinch observer can check isAdded and avoid showing
     * it twice; startObserve dereferences it with !!, so initData must create it first.
     */
    private var mPinchDialog: PinchTriggerDialog? = null
    /**
     * Gate for the runningState observer: true means no start time has been captured yet for the
     * current run.
     */
    private var switch_ = true
    private var startTimeMillis: Long = 0 //开始运行单次程序开始时间
    /**
     * Holds whole seconds, not milliseconds, once computed; it is reset to zero right after the
     * end report.
     */
    private var runtimeMillis: Long = 0 //运行单次程序持续时间
    /**
     * Built from the version reply in bleConnectFail and stays 0 until that reply arrives, which
     * happens only for the one model title that sends the query.
     */
    var mainBoardId = 0
    /**
     * Set when the fetched AIM info carries saved data; the next crtUserInfo update consumes it by
     * writing that data back to the chair and clearing it.
     */
    private var needRecoverAIMData = false

    override fun initData() {
        super.initData()
        try {
            // The function configuration is built only when the map is still empty, so re-entering
            // the screen does not rebuild it.
            if (Single.get().connectDevice.mFunctionConfigMap.isEmpty()) {
                Single.get().connectDevice.initDevice()
            }
            // Created before startObserve runs, because the pinch observer uses it with !!.
            mPinchDialog = PinchTriggerDialog()
            // initConfigList fills mAutoProList, which the page arithmetic below reads, so it has
            // to run first.
            initConfigList()

            // Page arithmetic example: 19 programs give remainder 3 and quotient 2, so totalPage
            // is 3; 16 programs give 2 pages; an empty list gives 0 pages and no pager pages.
            totalSize = mAutoProList.size
            mRemain = totalSize % PAGE_ITEM // 余数
            mQuotient = totalSize / PAGE_ITEM // 商数
            totalPage = if (mRemain != 0) {
                mQuotient + 1
            } else {
                mQuotient
            }

            // One ChairConMoreItem is built per function entry; an empty functionArray leaves
            // chairConMoreList empty and the function grid has nothing to show.
            if (Single.get().connectDevice.functionArray.isNotEmpty()) {
                /** 初始化首页功能配置信息 */
                Single.get().connectDevice.functionArray.forEach { item ->
                    if (item.property == "Sleep"){
                        // Any entry with the Sleep property marks the chair as supporting sleep,
                        // which other screens can read from ChairInfo.
                        ChairInfo.get().isSupportSleep.value = true
                    }
                    // Each item gets a tap action that writes 1 to its own property, an extra view
                    // action only for Sleep, and a trailing toggle callback that maps the on/off
                    // flag to the value sent.
                    val chairMoreItem = ChairConMoreItem(
                        item.type, item.img, item.name, item.property,
                        { Single.get().connectDevice.sendByProperty(item.property, 1) },
                        if (item.property == "Sleep") {// 无重力睡眠仓
                            {
                                // For Sleep only, the tip text is pinned above the tapped item:
                                // topToTop is cleared to ConstraintLayout's unset value so the
                                // bottom constraint to otherView takes over, the bottom margin
                                // -(top + paddingTop) lifts it to the item's top, and the left
                                // margin shifts it 31 dp left of the item. A main-looper handler
                                // hides it again after 3000 ms.
                                binding.tvTips.visible()
                                val sumParams =
                                    binding.tvTips.layoutParams as ConstraintLayout.LayoutParams
                                sumParams.topToTop = -1
                                sumParams.bottomToTop = binding.otherView.id
                                sumParams.startToStart = binding.otherView.id
                                sumParams.bottomMargin =
                                    -(it.top + binding.otherView.paddingTop)
                                sumParams.leftMargin = it.left - 31.dp.toInt()
                                Handler(Looper.getMainLooper()).postDelayed({
                                    binding.tvTips.gone()
                                }, 3000)
                            }
                        } else null
                    ) { flag, property ->
                        reportSleepMode(flag, binding.runningProgrammerName.text.toString())
                        // Sleep uses inverted values: turning it on (flag true) sends 0 and off
                        // sends 1. Perfume and every other property send 1 for on and 0 for off.
                        var data = 0
                        data =  when(property){
                            "Sleep" -> if (flag) 0 else 1
                            "Perfume" -> if (flag) 1 else 0
                            else -> if (flag) 1 else 0
                        }
                        Single.get().connectDevice.sendByProperty(property, data)
                    }
                    chairConMoreList.add(chairMoreItem)
                }
            }
            // Sends the ReportUtil launch command once per initData call.
            ReportUtil.launchCmdHex5130()
            // Bound to the fragment's lifecycle. Only the first key and value of each posted map
            // are reported, so every map posted on this event must hold at least one entry; this
            // callback runs later, outside the surrounding try.
            LiveEventBus.get("ADJUST_EVENT_REPORT", Map::class.java)
                .observe(this) {
                    ReportUtil.reportAdjustEvent(
                        binding.runningProgrammerName.text.toString(),
                        it.keys.first().toString(),
                        it.values.first().toString()
                    )
                }
        } catch (e: Exception) {
            // Any failure above is only logged; the remaining steps are skipped, so page counts
            // and chairConMoreList keep whatever values they had reached.
            e.printStackTrace()
        }

        /**处理一唛一人*/
        if (Single.get().connectDevice.isHaveAim && TempInfo.get().oneConnectionAimSet.value == true) {
            DebouncingUtils.isValid("CMD_SET_CRT_USER_INFO", 3000)
            // Both branches send SettingAIMCMD with value 9; nothing is sent when neither aimTest
            // nor demandAdjust equals 1, but the info request below still goes out.
            if (ChairState.get().aimTest.value == 1) {
                val property = "SettingAIMCMD"
                val data = 9
                Single.get().connectDevice.sendByProperty(property, data)
            } else if (ChairState.get().demandAdjust.value == 1) {
                Single.get().connectDevice.sendByProperty(
                    "SettingAIMCMD",
                    9
                )
            }
            aimViewModel.getUserAIMInfo()
            // Clearing the flag limits this block to once per time oneConnectionAimSet is set to
            // true.
            TempInfo.get().oneConnectionAimSet.value = false
        }
    }

    /**
     * Wires every control on the screen. It relies on totalPage and chairConMoreList from
     * initData, and creates autoAdapter before initAutoProgramPage uses it. Any exception is only
     * logged, which leaves the remaining controls unwired.
     */
    override fun initView() {
        try {
            binding.apply {
                //设置透明状体栏
                StatusBarUtil.setStatusBarColor(requireActivity(), R.color.TRANSPARENT)
                // Hands the connected device to the data-binding layout so its expressions can
                // read device capabilities.
                setDevice(Single.get().connectDevice)

                // The current user label is shown only for devices that support switching users;
                // INVISIBLE keeps its layout space so the neighbouring views do not move.
                if (Single.get().connectDevice.isCanCheckoutUser) {
                    chairUserName.visibility = View.VISIBLE
                } else {
                    chairUserName.visibility = View.INVISIBLE
                }
                runningProgrammerName.textStyleMedium()
                chairConTitle.textStyleMedium()
                // The status bar was made transparent above, so the banner is pushed down by the
                // status bar height to avoid drawing under it.
                chairConBanner.layoutParams =
                    (chairConBanner.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = StatusBarUtil.getStatusBarHeight(chairConBanner.context)
                    }
                // The heart button gets a listener only when the device supports collect
                // operations; otherwise taps do nothing.
                if (Single.get().connectDevice.isHaveCollectOperate) {
                    imgHeardChoose.setOnClickListener {
                        // Taps less than 1000 ms apart are dropped.
                        if (!DebouncingUtils.isValid("heartChooseClick", 1000)) return@setOnClickListener
                        /**
                         * 当app里未添加该功能时：判断当前程序是否为智能 or 手动程序，点击弹框选择程序
                         */
                        if (ChairState.get().heardChooseList.value?.contains(0) == true
                            || (ChairState.get().heardChooseList.value?.contains(ChairState.get().programAuto.value!!) == true)
                        ) {
                            // When the saved heart list holds 0 or the running auto program, the
                            // chair is sent KeyHeartChooseHold with value 0; otherwise a picker
                            // dialog opens. programAuto is read with !!, so it must not be null
                            // when the list lacks 0.
                            Single.get().connectDevice.sendByProperty(
                                "KeyHeartChooseHold",
                               0
                            )
                        } else {
                            HeartSelectionDialog().show(childFragmentManager, "heartChoose")
                        }
                    }
                }
                //其他功能
                initOtherFunction(this, this@StandardOperateFragment, chairConMoreList)

                //组合程序
                showCombination = Single.get().connectDevice.isHaveCombinationPro
                // The combination pager is built only for devices that have combination programs;
                // otherwise combinationAdapter stays uninitialised and must not be touched.
                if (Single.get().connectDevice.isHaveCombinationPro) {
                    initCombinationView(binding)
                }

                /** 下载程序 */
                if (Single.get().connectDevice.isHaveShopProgram) {
                    // Opens the downloaded-programs screen when an activity is attached; the
                    // My_program event is reported even when it is not.
                    itemMine.setOnClickListener {
                        activity?.let {
                            startActivity(
                                Intent(
                                    it,
                                    DownloadedProgramActivity::class.java
                                )
                            )
                        }
                        ReportUtil.commonEventReport("My_program")
                    }
                } else {
                    // With the downloaded-programs entry hidden, the manual entry's top margin is
                    // zeroed so no gap is left where it was.
                    itemMine.gone()
                    (itemManual.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
                }

                /** 不同机型手动程序展示 */
                if (Single.get().connectDevice.isHaveManualProgram) {
                    // Devices with core adjustment get a separate manual screen; all others use
                    // the standard manual screen.
                    itemManual.setOnClickListener { view ->
                        activity?.let {
                            if (Single.get().connectDevice.isHaveCoreAdjust) {
                                startActivity(
                                    Intent(
                                        it,
                                        DiffCoreManualActivity::class.java
                                    )
                                )
                            } else {
                                startActivity(
                                    Intent(
                                        it,
                                        ManualActivity::class.java
                                    )
                                )
                            }
                        }
                    }
                } else {
                    itemManual.visibility = View.GONE
                }

                /** 设置 */
                conSetting.setOnClickListener {
                    // Navigates first, then reports the set_up event; pageToSetting comes from the
                    // base fragment.
                    pageToSetting()
                    ReportUtil.commonEventReport("set_up")
                }



                /** 稀玛拉雅 */
                conEnjoy.changeVisible(TempInfo.get().xiMaLaYaSystemConfig.value == 1, false)
                // Reports the tap, then opens the audio content page; the entry is visible only
                // when the system config value equals 1.
                conEnjoy.setOnClickListener {
                    uploadHimalayaEvent()
                    pageToHimalaya()
                }

                /** 全部程序 */
                btnAllAp.setOnClickListener {
                    pageToAllMode()
                }

                /** vp指示器 */
                indicatorInit(autoIndicator, totalPage)

                /** vp */
                autoAdapter = FragmentViewPagerAdapter(this@StandardOperateFragment)
                autoProgrammerVp.adapter = autoAdapter

                // Keeps the page indicator in step with swipes, since the indicator is not
                // attached to the pager.
                autoProgrammerVp.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {//更新自动程序指示器
                        binding.autoIndicator.onPageSelected(position)
                    }
                })
                // Keeps up to two pages on each side alive so their program grids are not rebuilt
                // while swiping.
                autoProgrammerVp.offscreenPageLimit = 2

                /** 初始化自动程序页面 */
                initAutoProgramPage(mAutoProList)

                /**
                 * 自动程序播放
                 */
                btnProPlay.setOnClickListener {
                    // Play starts the first auto program by writing its property and value; the
                    // start report goes out even when the list is empty and nothing was sent.
                    if (mAutoProList.isNotEmpty()) {
                        val property = mAutoProList[0].property
                        val value = mAutoProList[0].value
                        Single.get().connectDevice.sendByProperty(
                            property,
                            value
                        )
                    }
                    ReportUtil.reportMassageStart(binding.runningProgrammerName.text.toString())
                }

                /** 开关 */
                deviceSwitch.setOnClickListener {
                    // Sends 1 (turn on) when isChairOn is anything other than true, including
                    // null, and 0 otherwise; the event upload uses the same expression, read
                    // before any state change arrives.
                    Single.get().connectDevice.sendByProperty(
                        "ChairSwitch",
                        if (ChairState.get().isChairOn.value != true) 1 else 0
                    )
                    uploadSwitchEvent(if (ChairState.get().isChairOn.value != true) 1 else 0)
                }

                /** 播放、暂停 */
                playOrPause.setOnClickListener {
                    // When chairPause is nonzero the toggle is sent at once. When it is 0, a
                    // confirmation dialog comes first unless the isRemind preference is true. With
                    // no context, the null check compares null with false, which is false, so the
                    // toggle is sent directly.
                    if (ChairState.get().chairPause.value != 0) {
                        playOrStop()
                    } else {
                        if (context?.getSpValue("isRemind", false) == false) {
                            context?.let { StopMassageDialog({ playOrStop() }, it).show() }
                        } else {
                            playOrStop()
                        }
                    }
                }

                /** 调节时间 */
                adjustTime.isEnabled = !ChairState.get().isOnTryProgram.value!!
                // adjustTime was enabled once above from isOnTryProgram at view creation, with !!,
                // so that value must not be null then; it is not re-evaluated later here.
                adjustTime.setOnClickListener {
                    // Duration type 1 uses the shared bottom dialog, keyed by its tag. For one
                    // model title it opens only when checkS80Status passes; for another it is
                    // blocked while programAuto is 0x1B. Any other type opens
                    // BottomTimeAdjustDialog on the SettingMassageTime config, which must exist in
                    // the map because of !!.
                    if (Single.get().connectDevice.massageDurationType == 1) {
                        val s80 = Single.get().connectDevice.title == "S80"
                        val A60Max = Single.get().connectDevice.title == "A60Max"
                        if (s80) {
                            if (checkS80Status()) {
                                BottomCommDialog.newInstance()
                                    .show(
                                        requireActivity().supportFragmentManager,
                                        "临时按摩时长"
                                    )
                            }
                        } else {
                            if (A60Max && ChairState.get().programAuto.value == 0x1B) return@setOnClickListener
                            BottomCommDialog.newInstance()
                                .show(requireActivity().supportFragmentManager, "按摩时长")
                        }
                    } else {
                        //取到对应下发的信息，进行下发
                        BottomTimeAdjustDialog(
                            title = "请选择您需要的按摩时长",
                            childView = R.layout.item_timer_radio_view,
                            optionIcon = R.mipmap.pop_ic_time,
                            data = Single.get().connectDevice.mFunctionConfigMap["SettingMassageTime"]!!,
                            eventAction = { optionName, gear ->
                                uploadOptionEvent(
                                    if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                                    runningProgrammerName.text.toString(), optionName, gear
                                )
                            }
                        ).show(childFragmentManager.beginTransaction(), "time")
                    }
                }

                /** 初始化部分调节选项的划分，如气压、加热等调节 */
                initAdjustOptions(this, mAdjustOptionsList) { type: String, gear: String ->
                    onAdjustOptionsClick(type, gear)
                }

                /** 氛围调节 */
                rlBgMusic.setOnClickListener {
                    // Opens the shared bottom dialog, with the tag text choosing which panel it
                    // shows.
                    BottomCommDialog.newInstance()
                        .show(requireActivity().supportFragmentManager, "氛围调节")
                }

                // Requests the current user info, custom temperature and, on newer devices, the
                // preference list as soon as the view is ready.
                getChairUserConfig()

                // Sends the exit-upgrade command for the single model that needs it.
                launchCmd0x6009()

                // Starts the main-board version check that feeds the board mismatch dialog.
                bleConnectFail()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the adapter, then adds one AutoProPageFragment per page, slicing PAGE_ITEM programs
     * at a time. With 19 programs: page 0 gets indices 0 to 7 and the remainder becomes 8 to 18;
     * page 1 gets 8 to 15 and the remainder becomes 16 to 18; page 2 holds those last three.
     */
    private fun initAutoProgramPage(data: MutableList<FunctionConfig>) {
        autoAdapter.setData(ArrayList())
        var subAutoProList = data
        for (i in 0 until totalPage) {
            // subList returns views onto mAutoProList rather than copies, so each page shares
            // storage with the backing list, and resizing that list invalidates the views.
            val have = if (subAutoProList.size > PAGE_ITEM) {
                val t = subAutoProList.subList(0, PAGE_ITEM)
                // The next slice is cut from mAutoProList at the absolute offset (i + 1) *
                // PAGE_ITEM rather than from the running slice, so the argument passed in must be
                // mAutoProList itself.
                subAutoProList = mAutoProList.subList((i + 1) * PAGE_ITEM, totalSize)
                t
            } else subAutoProList
            autoAdapter.addFragment(AutoProPageFragment(have))
        }
        // Runs after every page has been added; initAutoProList belongs to the base fragment.
        initAutoProList()
    }


    /**
     * 初始化组合程序页面
     */
    private fun initCombinationView(it: FragmentChairOperateBinding) {
        //组合程序
        val size: Int = mCombinationProList.size
        // Combination programs use four per page; 10 programs give remainder 2 and quotient 2, so
        // pageCount becomes 3.
        val remain = size % 4 // 余数
        var pageCount = size / 4 // 商数
        if (remain != 0) {
            pageCount += 1
        }
        // Opens a help dialog explaining combination programs, built from two string resources.
        it.btnCombinationIntro.setOnClickListener {
            CommonTipsDialog(
                getString(R.string.combination_tips_title),
                getString(R.string.combination_tips_content)
            ).show(
                childFragmentManager,
                "CombinationTips"
            )
        }
        // Opens the full program list filtered by the ProgramCombination property, passed in the
        // intent bundle.
        it.btnCombinationAllAp.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("property", "ProgramCombination")
            activity?.let { startActivity(Intent(it, AllProgramsActivity::class.java).apply { putExtras(bundle) }) }
        }

        // The combination indicator is sized from pageCount computed above, not from the shared
        // totalPage.
        indicatorInit(it.combinationIndicator, pageCount)
        //页面初始化
        combinationAdapter = FragmentViewPagerAdapter(this@StandardOperateFragment)
        // The adapter is attached before any pages are added; the loop below fills it.
        it.combinationProgrammerVp.adapter = combinationAdapter
        it.combinationProgrammerVp.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                it.combinationIndicator.onPageSelected(position)
            }
        })
        it.combinationProgrammerVp.offscreenPageLimit = 2
        // Same slicing as the auto pages, with four per page, cutting each following slice from
        // mCombinationProList at the absolute offset (i + 1) * 4.
        var subCombinationProList = mCombinationProList
        val itemProPageCount = 4
        for (i in 0 until pageCount) {
            val have =
                if (subCombinationProList.size > itemProPageCount) {
                    val t = subCombinationProList.subList(0, itemProPageCount)
                    subCombinationProList = mCombinationProList.subList(
                        (i + 1) * itemProPageCount,
                        mCombinationProList.size
                    )
                    t
                } else subCombinationProList
            combinationAdapter.addFragment(
                CombinationProPageFragment(
                    have
                )
            )
        }
        // After the pages are built, mCombinationProList is replaced by the ProgramCombination
        // entry of the config map through an unchecked cast; the combination observer in
        // startObserve reads this list.
        mCombinationProList =
            Single.get().connectDevice.mFunctionConfigMap["ProgramCombination"] as MutableList<FunctionConfig>
    }


    /**
     * 初始化指示器
     * @param indicator 指示器
     * @param totalPage 指示器按钮的个数
     * @param gravity 指示器位置
     */

    private fun indicatorInit(
        indicator: RectangleIndicator,
        totalPage: Int,
        gravity: Int = IndicatorConfig.Direction.CENTER
    ) {
        // Configures the indicator in place: one bar per page, with the selected bar 16 dp wide
        // against 9 dp for the others, 4 dp tall, 8 dp apart.
        indicator.indicatorConfig.apply {
            indicatorSize = totalPage
            height = ((4).dp).toInt()
            radius = 2.dp.toInt()
            indicatorSpace = 8.dp.toInt()

            normalWidth = 9.dp.toInt()
            normalColor = indicator.resources.getColor(R.color.indicator_base1, null)

            selectedWidth = 16.dp.toInt()
            selectedColor = indicator.resources.getColor(R.color.indicator_selected, null)

            this.gravity = gravity
        }
    }

    /**
     * Returns false when programAuto is 0xF7 together with msgLoopMode 1, and when programAuto is
     * 0xFA; every other value returns true, including a null programAuto.
     */
    private fun checkS80Status(): Boolean {
        if (ChairState.get().programAuto.value == 0xF7 && ChairState.get().msgLoopMode.value == 0x01) {//信息流、信息流模式
            return false
        } else if (ChairState.get().programAuto.value != 0xFA) {
            if (ChairState.get().programAuto.value == 0xF7) {
                val tmpMsgId = ChairInfo.get().tmpMsgId.value
                if (tmpMsgId == null || tmpMsgId == 0xFFFFFFF1L) {
                }
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Sends the automatic user search only when userMode is not 0, which includes a null value.
     */
    private fun launchCmd0x3500() {
        if (ChairState.get().userMode.value != 0) {
            //  自动查找用户
            Single.get().connectDevice.sendByProperty("KEY_USER_MODE", 1)
        }
    }

    /**
     * Reads chairPause at call time: a nonzero value sends 0 (resume), zero or null sends 1
     * (pause). The event upload recomputes the same value, usually before the chair's reply
     * changes the state.
     */
    fun playOrStop() {
        //暂停、恢复播放
        Single.get().connectDevice.sendByProperty(
            "ChairPause",
            if (ChairState.get().chairPause.value != 0) 0 else 1
        )
        uploadPauseEvent(
            if (ChairState.get().chairPause.value != 0) 0 else 1,
            binding.runningProgrammerName.text.toString()
        )
    }

    // user_mode  retain1  retain2
    private fun getChairUserConfig() {
        // All three requests go to target 1 with no response callback.
        Single.get().connectDevice.sendByCmd(
            1,
            ChairConstant.CMD_GET_CRT_USER_INFO,
            listOf(0xff),
            null
        )

        Single.get().connectDevice.sendByCmd(
            1,
            ChairConstant.CMD_CUSTOM_READ_TEMP,
            emptyList<Int>(),
            null
        )
        // The preference list is requested only on devices flagged isNewCollectList.
        if (Single.get().connectDevice.isNewCollectList)
            Single.get().connectDevice.sendByCmd(
                1,
                ChairConstant.CMD_GET_PREFERENCE,
                listOf(0x00, 0x00),
                null
            )
    }

    /**
     * 启动交互0x6009（退出升级模式）
     */
    private fun launchCmd0x6009() {
        // Only this one showTitle sends the exit-upgrade command; every other device returns here.
        if (Single.get().connectDevice.showTitle != "RT7708S_Plus") return
        logv("发送退出升级模式指令：0x6009", "固件升级")
        Single.get().connectDevice.sendByCmd(
            1,
            ChairConstant.CMD_UPGRADE_STOP,
            emptyList<Int>(),
            null
        )
    }

    /**
     * 断开蓝牙提示
     */
    private fun bleConnectFail() {
        // Only one model title asks for version info; on other devices mainBoardId stays 0.
        val showTitle = Single.get().connectDevice.title
        if (showTitle == "A52") {
            Single.get().connectDevice.sendByCmd(
                1,
                StandardConstant.GET_VERSION_INFO_CMD,
                emptyList(),
                object : SendResponseCallBack {
                    // The board id is two reply bytes, little-endian: data[36] is the low byte and
                    // data[37] the high byte. For example data[36] = 0x10 and data[37] = 0x02 give
                    // 0x0210, which is 528. The reply must hold at least 38 entries.
                    override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
                        //主板id
                        mainBoardId = ((data[37] and 0xFF) shl 8 or (data[36] and 0xFF)) and 0xFFFF
                        // postValue is used because it is safe to call from any thread.
                        ChairInfo.get().chairDeviceId.postValue(mainBoardId)
                        logv("设备主板Id:$mainBoardId", "StandardOperateFragment")
                        // The remote version lookup result is delivered to viewModel.mBoardInfo,
                        // which startObserve compares against mainBoardId.
                        viewModel.getRemoteMainBoardVersion(showTitle, mainBoardId.toString())
                    }
                }
            )
        }
    }

    /**
     * Registers every observer that maps chair state to the screen. Most are bound to
     * viewLifecycleOwner; the userMode, needUpdateProgram and mBoardInfo observers are bound to
     * the fragment itself. Exceptions during registration are only logged.
     */
    override fun startObserve() {
        super.startObserve()
        try {
            binding.apply {
                // Hands the ChairState singleton to the data-binding layout so expressions in the
                // layout can read chair state directly.
                setVariable(34, ChairState.get())
                // Checked once when observation starts, not on later changes; shoulderCheckingRes
                // is read with !!, so it must not be null at this point.
                if (ChairState.get().shoulderCheckingRes.value!!.toInt() > 0) {
                    if (Single.get().connectDevice.isShoulderCheckHaveAdjustFoot) {
                        activity?.let {
                            startActivity(
                                Intent(
                                    it,
                                    ShoulderCheckActivity::class.java
                                )
                            )
                        }
                    }
                }

                ChairState.get().isChairOn.observe(viewLifecycleOwner) {
                    deviceSwitch.setImageResource(if (it) R.mipmap.operation_nav_open_pre else R.mipmap.operation_nav_open_nor)
                }
                /** 监听播放暂停 */
                ChairState.get().chairPause.observe(viewLifecycleOwner) {
                    // A nonzero chairPause shows the play icon, meaning the chair is paused; zero
                    // shows the pause icon.
                    playOrPause.setImageResource(
                        if (it != 0) R.mipmap.operation_btn_play else R.mipmap.operation_btn_pause
                    )
                }

                /** 时长总倒计时 */
                ChairState.get().remainTime.observe(viewLifecycleOwner) { time ->
                    if (!(ChairState.get().programAuto.value == 247 && ChairState.get().msgLoopMode.value == 1)) {
                        // Time is shown as zero-padded minutes and seconds: 125 s becomes 02:05.
                        // There is no hour field, so 3725 s becomes 62:05.
                        val minute = time / 60
                        val second = time % 60
                        adjustTime.text = StringBuilder().apply {
                            append(if (minute < 10) "0$minute" else minute)
                            append(":")
                            append(if (second < 10) "0$second" else second)
                        }
                    }

                }

                //当前按摩耗时s
                ChairState.get().runTimeElapse.observe(viewLifecycleOwner) { time ->
                    if (ChairState.get().programAuto.value == 247 && ChairState.get().msgLoopMode.value == 1) {
                        // Runs only under the exact opposite condition of the remainTime observer,
                        // so in that mode adjustTime shows elapsed time and not remaining time.
                        val minute = time / 60
                        val second = time % 60
                        adjustTime.text = StringBuilder().apply {
                            append(if (minute < 10) "0$minute" else minute)
                            append(":")
                            append(if (second < 10) "0$second" else second)
                        }
                    }
                }

                /** 监听组合程序 */
                ChairState.get().isCombinationProOpen.observe(viewLifecycleOwner) {
                    if (it) {
                        // The running label switches to a generic combination title and an icon
                        // row only when calculateValidBit on combinationAuto returns 2 or more;
                        // combinationAuto is read with !!.
                        val isCombinationSelect =
                            ChairState.get().combinationAuto.value!!.calculateValidBit() >= 2
                        if (isCombinationSelect) {
                            runningProgrammerIcon.setImageResource(R.drawable.shape_transparent)
                            runningProgrammerName.text = "组合程序"
                            rvCombinationIcon.layoutManager =
                                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                        }
                        val iconList: MutableList<String> = ArrayList()
                        mCombinationProList.forEach { item ->
                            if (ChairState.get().combinationAuto.value!!
                                and item.value
                                == item.value
                            ) {
                                // An item counts as active when all of its value bits are set in
                                // combinationAuto: with combinationAuto 0b0110, an item of 0b0100
                                // matches and an item of 0b1000 does not.
                                if (isCombinationSelect) {
                                    rvCombinationIcon.visible()
                                    iconList.add(item.img_combination)
                                } else {
                                    runningProgrammerName.text = item.title
                                    Glide.with(this@StandardOperateFragment)
                                        .load(item.img_state)
                                        .centerInside()
                                        .skipMemoryCache(false)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(runningProgrammerIcon)
                                    binding.rvCombinationIcon.gone()
                                }
                            }
                        }

                        // The icon row's adapter is replaced with a new one each time, built from
                        // the active items' combination images in list order.
                        if (isCombinationSelect) {
                            binding.rvCombinationIcon.adapter =
                                CombinationIconAdapter(requireContext(), iconList)
                        }

                    } else {
                        // When combination programs stop, only the icon row is hidden; the program
                        // label is left to the other observers.
                        binding.rvCombinationIcon.gone()
                    }
                }

                /** 监听自动程序状态 */
                ChairState.get().isProgramAutoOpen.observe(viewLifecycleOwner) {
                    if (it) {
                        // Program ids of 0xF0 and above are purchased programs. Their name and
                        // image are read from preferences under the decimal id as key, so 0xF3
                        // uses the key 243; a missing entry yields an empty bean, whose null
                        // fields are skipped.
                        if (ChairState.get().programAuto.value!! >= 0xF0) {
                            programViewModel.needUpdateProgram.value =
                                ChairState.get().programAuto.value
                            requireActivity().getSpValue(
                                ChairState.get().programAuto.value.toString(),
                                PurchasedProgramBean()
                            ).apply {
                                if (name != null) {
                                    binding.runningProgrammerName.text = name
                                    uploadMassageTimeEvent(
                                        "自动程序",
                                        name!!,
                                        System.currentTimeMillis()
                                    )
                                }
                                if (img != null) {
                                    Glide.with(this@StandardOperateFragment)
                                        .load(
                                            img
                                        )
                                        .centerCrop()
                                        .skipMemoryCache(false)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(binding.runningProgrammerIcon)
                                }
                            }
                        } else if (ChairState.get().programAuto.value!! in arrayOf(
                                192,
                                199
                            )
                        ) {
                            // Ids 192 and 199 show the first DemoProgramAuto config when the
                            // device has demo programs, otherwise the default program.
                            if (Single.get().connectDevice.isHaveDemoProgram) {
                                val demoConfig =
                                    Single.get().connectDevice.mFunctionConfigMap["DemoProgramAuto"]?.get(0)
                                binding.runningProgrammerName.text = demoConfig?.title
                                Glide.with(this@StandardOperateFragment)
                                    .load(demoConfig?.img_state ?: "")
                                    .centerCrop()
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(binding.runningProgrammerIcon)
                            } else {
                                displayDefaultPro()
                            }
                        } else {
                            // Linear search of mAutoProList by value; an id with no match leaves
                            // the previous label in place.
                            for (data in mAutoProList) {
                                if (data.value != ChairState.get().programAuto.value) continue
                                binding.runningProgrammerName.text = data.title
                                Glide.with(this@StandardOperateFragment)
                                    .load(data.img_state)
                                    .centerCrop()
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(binding.runningProgrammerIcon)
                                uploadMassageTimeEvent(
                                    "自动程序",
                                    data.title,
                                    System.currentTimeMillis()
                                )
                            }
                        }

                    } else if (ChairState.get().isManualOpen.value == false &&
                        ChairState.get().mRockingChair.value == 0x00
                    ) {
                        // When the auto program stops, the default is shown only if manual is
                        // reported off (false, not null) and the rocking chair value is 0.
                        displayDefaultPro()
                    }
                    // Runs on every change, so the heart icon follows each program start and stop.
                    heartChooseHandle()
                }

                // One helper instance is reused for every programAutoEnd change to recompute
                // whether the play button is shown.
                val operateBinding = OperateBindingExt()
                ChairState.get().programAutoEnd.observe(viewLifecycleOwner) {
                    binding.showPlay =
                        operateBinding.isPlayVisible(ChairState.get(), Single.get().connectDevice)
                }


                /** 监听手动程序状态 */
                ChairState.get().isManualProgramOpen.observe(viewLifecycleOwner) {
                    // Label for the running manual program, matched against settingMassageSkill in
                    // mManualProList.
                    if (it) {
                        /** C80手动程序 */
                        if (Single.get().connectDevice.isHaveCoreAdjust) {
                            binding.runningProgrammerIcon.setImageResource(R.drawable.shape_transparent)
                            binding.runningProgrammerName.text = "手动程序"
                            uploadMassageTimeEvent(
                                "手动程序",
                                "手动程序",
                                System.currentTimeMillis()
                            )
                            // Devices with core adjustment show a generic manual label; returning
                            // here also skips heartChooseHandle below.
                            return@observe
                        }

                        for (data in mManualProList) {
                            if (data.value != ChairState.get().settingMassageSkill.value) continue
                            // With child manual skills the label is the live skill name unless the
                            // device shows only main manual names; otherwise it is the manual
                            // program's title.
                            binding.runningProgrammerName.text =
                                if (Single.get().connectDevice.isHaveChildManualSkill) {
                                    if (Single.get().connectDevice.isOnlyShowMainManualName) {
                                        data.title
                                    } else {
                                        ChairState.get().liveDataSkillName.value
                                    }
                                } else {
                                    data.title
                                }
                            Glide.with(this@StandardOperateFragment)
                                .load(data.img_state).centerInside()
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(binding.runningProgrammerIcon)
                            uploadMassageTimeEvent(
                                "手动程序",
                                data.title,
                                System.currentTimeMillis()
                            )
                        }
                    } else if (ChairState.get().isAutoOpen.value == false &&
                        ChairState.get().mRockingChair.value == 0x00
                    ) {
                        displayDefaultPro()
                    }
                    heartChooseHandle()
                }

                /** 监听空气状态 */
                ChairState.get().isAirOn.observe(viewLifecycleOwner) {
                    // The air label is shown only while no manual or auto program runs; a null
                    // flag counts as not off here, so no label is shown.
                    if (it && ChairState.get().isManualOpen.value == false && ChairState.get().isAutoOpen.value == false) {
                        // Plain air is shown when foot mode is 0, program air mode is 0 or the
                        // device has no foot air; otherwise the foot airbag label.
                        if (ChairState.get().airFootMode.value == 0
                            || ChairState.get().liveDataProgModeAir.value == 0
                            || !Single.get().connectDevice.isFootAir
                        ) {
                            binding.runningProgrammerIcon.setImageResource(R.drawable.shape_transparent)
                            binding.runningProgrammerName.text = "气压"
                            // The timing event is uploaded only when programAuto equals 0xFE.
                            if (ChairState.get().programAuto.value == 0xFE) {
                                uploadMassageTimeEvent("气压", "气压", System.currentTimeMillis())
                            }
                        } else {
                            binding.runningProgrammerIcon.setImageResource(R.drawable.shape_transparent)
                            binding.runningProgrammerName.text = "足部气囊"
                        }
                    } else if (ChairState.get().isManualOpen.value == false &&
                        ChairState.get().isAutoOpen.value == false &&
                        ChairState.get().isHeat.value == false &&
                        ChairState.get().isKndOn.value == false &&
                        ChairState.get().isWheelOn.value == false && ChairState.get().isFanOn.value == false
                        && ChairState.get().mRockingChair.value == 0x00
                    ) {
                        // The default program returns only when all listed functions are reported
                        // false and rocking is 0; any null flag blocks it.
                        displayDefaultPro()
                    }
                }

                /** 监听加热状态 */
                ChairState.get().isHeat.observe(viewLifecycleOwner) {
                    // The same rule as the air observer: heat is labelled only when air and both
                    // program kinds are off, and the default program returns only when every
                    // function is off.
                    if (it && ChairState.get().isAirOn.value == false && ChairState.get().isManualOpen.value == false && ChairState.get().isAutoOpen.value == false) {
                        binding.runningProgrammerIcon.setImageResource(R.drawable.shape_transparent)
                        binding.runningProgrammerName.text =
                            "加热"
                        if (ChairState.get().programAuto.value == 0xFE) {
                            uploadMassageTimeEvent("加热", "加热", System.currentTimeMillis())
                        }
                    } else if (ChairState.get().isAirOn.value == false && ChairState.get().isManualOpen.value == false && ChairState.get().isAutoOpen.value == false
                        && ChairState.get().isWheelOn.value == false && ChairState.get().isKndOn.value == false && ChairState.get().isFanOn.value == false
                        && ChairState.get().mRockingChair.value == 0x00
                    ) {
                        displayDefaultPro()
                    }
                }

                /** 监听揉搓状态 */
                ChairState.get().isKndOn.observe(viewLifecycleOwner) {
                    // Kneading is labelled only when air, heat and both program kinds are off.
                    if (it && ChairState.get().isAirOn.value == false && ChairState.get().isHeat.value == false && ChairState.get().isManualOpen.value == false && ChairState.get().isAutoOpen.value == false) {
                        binding.runningProgrammerIcon.setImageResource(R.drawable.shape_transparent)
                        binding.runningProgrammerName.text =
                            "揉搓"
                        if (ChairState.get().programAuto.value == 0xFE) {
                            uploadMassageTimeEvent("揉搓", "揉搓", System.currentTimeMillis())
                        }
                    } else if (ChairState.get().isAirOn.value == false && ChairState.get().isHeat.value == false && ChairState.get().isManualOpen.value == false && ChairState.get().isAutoOpen.value == false
                        && ChairState.get().isWheelOn.value == false && ChairState.get().isFanOn.value == false
                        && ChairState.get().mRockingChair.value == 0x00
                    ) {
                        displayDefaultPro()
                    }
                }

                /** 监听翻滚状态 */
                ChairState.get().isWheelOn.observe(viewLifecycleOwner) {
                    // Foot rollers take the label when every function ahead of them in this chain
                    // is off; footRollerType 2 or 3 picks the twisting label instead of the roller
                    // label.
                    if (it && ChairState.get().isHeat.value == false && ChairState.get().isAirOn.value == false && ChairState.get().isManualOpen.value == false &&
                        ChairState.get().isAutoOpen.value == false && ChairState.get().isKndOn.value == false
                    ) {
                        binding.runningProgrammerIcon.setImageResource(R.drawable.shape_transparent)
                        binding.runningProgrammerName.text =
                            if (Single.get().connectDevice.footRollerType in arrayOf(2, 3)) {
                                "足部扭摇"
                            } else {
                                "脚底滚轮"
                            }
                        if (ChairState.get().programAuto.value == 0xFE) {
                            uploadMassageTimeEvent(
                                "脚底滚轮",
                                "脚底滚轮",
                                System.currentTimeMillis()
                            )
                        }
                    } else if (ChairState.get().isAirOn.value == false && ChairState.get().isManualOpen.value == false && ChairState.get().isAutoOpen.value == false
                        && ChairState.get().isHeat.value == false && ChairState.get().isKndOn.value == false && ChairState.get().isFanOn.value == false
                        && ChairState.get().mRockingChair.value == 0x00
                    ) {
                        displayDefaultPro()
                    }
                }

                /** 监听风按摩状态 */
                ChairState.get().isFanOn.observe(viewLifecycleOwner) {
                    // The fan label needs every other function off, rocking excepted.
                    if (it && ChairState.get().isAirOn.value == false && ChairState.get().isManualOpen.value == false
                        && ChairState.get().isAutoOpen.value == false && ChairState.get().isHeat.value == false && ChairState.get().isKndOn.value == false
                        && ChairState.get().isWheelOn.value == false
                    ) {
                        binding.runningProgrammerIcon.setImageResource(R.drawable.shape_transparent)
                        binding.runningProgrammerName.text =
                            "吹风"
                        if (ChairState.get().programAuto.value == 0xFE) {
                            uploadMassageTimeEvent("吹风", "吹风", System.currentTimeMillis())
                        }
                    } else if (ChairState.get().isAirOn.value == false && ChairState.get().isManualOpen.value == false && ChairState.get().isAutoOpen.value == false
                        && ChairState.get().isHeat.value == false && ChairState.get().isKndOn.value == false && ChairState.get().isWheelOn.value == false
                        && ChairState.get().mRockingChair.value == 0x00
                    ) {
                        displayDefaultPro()
                    }
                }

                /** 监听摇椅状态 */
                ChairState.get().mRockingChair.observe(viewLifecycleOwner) {
                    // Rocking shows only when it is above 0 and every other function is off; two
                    // listed model titles get a different rocking label.
                    if (it > 0 && ChairState.get().isAirOn.value == false && ChairState.get().isManualOpen.value == false
                        && ChairState.get().isAutoOpen.value == false && ChairState.get().isHeat.value == false && ChairState.get().isKndOn.value == false
                        && ChairState.get().isWheelOn.value == false && ChairState.get().isFanOn.value == false
                    ) {
                        binding.runningProgrammerIcon.setImageResource(R.drawable.shape_transparent)
                        binding.runningProgrammerName.text =
                            if (Single.get().connectDevice.title in arrayOf(
                                    "A60Max",
                                    "RT7709Pro"
                                )
                            ) {
                                "一键摇椅"
                            } else {
                                "摇椅模式"
                            }
                    } else if (ChairState.get().isAirOn.value == false && ChairState.get().isManualOpen.value == false && ChairState.get().isAutoOpen.value == false
                        && ChairState.get().isHeat.value == false && ChairState.get().isKndOn.value == false && ChairState.get().isWheelOn.value == false
                        && ChairState.get().isFanOn.value == false
                    ) {
                        displayDefaultPro()
                    }
                }

                /** 程序完成 */
                ChairState.get().runningState.observe(viewLifecycleOwner) {
                    // A runningState of 3 records the start time, but only once per run because
                    // switch_ closes the gate.
                    if (it == 3 && switch_) {
                        startTimeMillis = System.currentTimeMillis()
                        switch_ = false
                    }
                    // A runningState of 1 reports the run length in whole seconds: started at
                    // 10,000 ms and ended at 105,400 ms gives 95. The gate reopens for the next
                    // run.
                    if (it == 1) {
                        runtimeMillis = (System.currentTimeMillis() - startTimeMillis) / 1000
                        reportMassageEnd(
                            binding.runningProgrammerName.text.toString(),
                            runtimeMillis.toString()
                        )
                        runtimeMillis = 0L
                        switch_ = true
                    }
                }

                /** 监听防夹伤弹窗*/
                ChairState.get().isPinchTriggered.observe(viewLifecycleOwner) { isPinchTriggered ->
                    if (isPinchTriggered) {
                        // The shared dialog is shown only if it is not already added, so repeated
                        // triggers do not stack copies.
                        if (mPinchDialog!!.isAdded) {
                            logv("已经添加", "防夹伤")
                        } else {
                            mPinchDialog!!.show(childFragmentManager.beginTransaction(), "pinch")
                        }
                    }
                }
                /** 按摩暂停时提示无法操作 */
                ChairState.get().pauseHandle.observe(viewLifecycleOwner) {
                    if (it) {
                        "按摩暂停中，无法操作".toastInBottom(requireActivity())
                        // Resetting the flag means the toast appears once each time pauseHandle is
                        // set to true.
                        ChairState.get().pauseHandle.value = false//只弹一次
                    }
                }

                /** 监听切换用户 */
                ChairState.get().userMode.distinctUntilChanged().observe(this@StandardOperateFragment) { userMode ->
                    if (Single.get().connectDevice.isCanCheckoutUser) {
                        // Negative userMode values are ignored; 0 is labelled as a guest and any
                        // other number n as user n.
                        if (userMode >= 0) {
                            val userText = when (userMode) {
                                0 -> "游客"
                                else -> String.format(
                                    "用户%s",
                                    userMode
                                )
                            }
                            // A pending switch shows a dialog; the flag is cleared 1500 ms later
                            // in lifecycleScope, so the delay is cancelled if the fragment is
                            // destroyed first.
                            if (TempInfo.get().showCheckoutUserFlag) {
                                ChairUserConnectDialog(userText).show(
                                    childFragmentManager.beginTransaction(), "userCheck"
                                )
                                lifecycleScope.launch {
                                    delay(1500)
                                    TempInfo.get().showCheckoutUserFlag = false
                                }

                            } else if (TempInfo.get().beforeOperateFrag.value
                                == TempInfo.BeforeOperationFrag.NORMAL
                            ) {
                                "切换成功，当前账号为：$userText".toastInMiddle(requireActivity())
                            } else {
                                // When the screen was not entered normally, the first switch only
                                // restores NORMAL without a toast, so later switches toast again.
                                TempInfo.get().beforeOperateFrag.value =
                                    TempInfo.BeforeOperationFrag.NORMAL
                            }
                            // The name label is updated for every accepted userMode, whichever
                            // notice was shown.
                            binding.chairUserName.text = userText
                        }
                    }
                }

                /** 连接成功埋点上报 */
                ChairInfo.get().liveDataMassageDeviceId.observe(viewLifecycleOwner) { id ->
                    if (!id.isNullOrEmpty()) {
                        // The connection event is reported whenever a non-empty device id is
                        // posted.
                        uploadConnectEvent()
                    }
                }

                // Rewrites the user info just read from the chair with saved AIM fields, only
                // while needRecoverAIMData is set and the fetched AIM info holds data.
                ChairInfo.get().crtUserInfo.observe(viewLifecycleOwner) { data ->
                    if (aimViewModel.aimInfoLiveData.value != null){
                        if (aimViewModel.aimInfoLiveData.value?.aim_info != null && needRecoverAIMData){
                            // The saved AIM string is split on commas and needs at least six
                            // integer fields; a short or non-numeric string throws here, outside
                            // the try in startObserve.
                            val aimInfo = aimViewModel.aimInfoLiveData.value!!.aim_info.aim.split(',')
                            // data is read with !! and must hold at least 38 entries, since
                            // indices 31 to 37 are written.
                            val dataList = data!!.toMutableList()
                            dataList[31] = aimInfo[0].toInt()//安全记录位
                            // aimInfo[1] goes into byte 32 through ByteUtil.replaceBits, called
                            // with 3 and 3.
                            var value = aimInfo[1].toInt()
                            dataList[32] = ByteUtil.replaceBits(dataList[32], value,3,3)//睡眠监测-睡眠状态（3）
                            value = aimInfo[2].toInt()
                            // aimInfo[2] is split across two bytes: its low two bits go to byte 32
                            // and bit 2 to byte 33. For 5 (binary 101) that is 01 and 1.
                            dataList[32] = ByteUtil.replaceBits(dataList[32], value and 0x03,6,2)//睡眠监测-清醒次数（2）
                            dataList[33] = ByteUtil.replaceBits(dataList[33], value shr 2 and 0x01,0,1)//睡眠监测-清醒唤醒（1）
                            value = aimInfo[3].toInt()
                            dataList[33] = ByteUtil.replaceBits(dataList[33], value,1,3)//睡眠监测-心率低于范围持续次数（3）
                            value = aimInfo[4].toInt()
                            dataList[33] = ByteUtil.replaceBits(dataList[33], value and 0x01,7,1)//睡眠监测-心率范围值（1）
                            // aimInfo[4] is split the same way: bit 0 goes to byte 33, bits 1 and
                            // 2 to byte 34.
                            dataList[34] = ByteUtil.replaceBits(dataList[34], value shr 1 and 0x03,0,2)//睡眠监测-心率范围值（1）
                            value = aimInfo[5].toInt()
                            // aimInfo[5] is stored big-endian across bytes 37 (high) and 36 (low):
                            // 300 gives 1 and 44.
                            dataList[37] = value shr 8 and 0xFF//运动心率（2）
                            dataList[36] = value and 0xFF//运动心率（2）
                            // Sends the modified list back as the current user info; clearing the
                            // flag afterwards limits the rewrite to one per AIM fetch.
                            launchCmd0x0254(dataList)
                            needRecoverAIMData = false
                        }
                    }
                }

                // Each new program id triggers two update requests on an IO coroutine, 3000 ms
                // apart, because (0..1).count() is 2. CoroutineScope is not tied to the fragment,
                // so the requests still run after it is destroyed.
                programViewModel.needUpdateProgram.distinctUntilChanged().observe(this@StandardOperateFragment) { functionId ->
                    CoroutineScope(Dispatchers.IO).launch {
                        repeat((0..1).count()) {
                            logd("needUpdateProgram:${functionId}", "qiyun")
                            programViewModel.standardUpdateProgram(functionId)
                            Thread.sleep(3000)
                        }
                    }
                }

                viewModel.mBoardInfo.observe(this@StandardOperateFragment) {
                    if (it != null) {
                        //主板id和固件升级不匹配时弹窗
                        if (it.product_model_code != mainBoardId.toString() && mainBoardId != 309) {
                            activity?.let { it1 ->
                                ConnectAbnormalDialog(
                                    { disConnect() },
                                    it1
                                ).show()
                            }
                        }
                    }
                }
                aimViewModel.aimInfoLiveData.observe(viewLifecycleOwner) { data ->
                    if (data != null) {
                        // pop_state 1 shows the AIM tip dialog, and both of its buttons
                        // disconnect; it also clears oneConnectionShow.
                        if (data.pop_state == 1) {
                            AimTipDialog({
                                disConnect()
                            }, { disConnect() }).show(childFragmentManager, "aimTip")
                            TempInfo.get().oneConnectionShow.value = false
                        }else{
                            if (data.aim_info != null){
                                // Reads the user info again so its reply reaches the crtUserInfo
                                // observer with the flag set, and that observer then restores the
                                // saved data.
                                getChairUserConfig()
                                needRecoverAIMData = true
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 0254：里面列表是添加了之前保存的AIM数据
     */
    private fun launchCmd0x0254(data: List<Int>) {
        // Writes a full user-info list to target 1 without a response callback.
        Single.get().connectDevice.sendByCmd(
            1,
            ChairConstant.CMD_SET_CRT_USER_INFO,
            data,
            null
        )
    }

    /**
     * Requests disconnection both from an IO coroutine and directly on the calling thread.
     */
    fun disConnect() {
        lifecycleScope.launch(Dispatchers.IO) {
            Single.get().connectDevice.disconnectDevice()
        }
        Single.get().connectDevice.disconnectDevice()
    }


    /**
     *  添加心链判断，手动程序下添加，自动程序下收藏
     */
    private fun heartChooseHandle() {
        // Fallback display: on collect-capable devices the unselected heart shows only when no
        // manual program runs, programAuto is not 247 and chairPause is not 1; otherwise the heart
        // is made invisible.
        val show = {
            if (Single.get().connectDevice.isHaveCollectOperate) {
                if (ChairState.get().isManualProgramOpen.value == false &&
                    ChairState.get().programAuto.value != 247 &&
                    ChairState.get().chairPause.value != 1
                ) {
                    binding.imgHeardChoose.visible()
                    binding.imgHeardChoose.setImageResource(R.mipmap.operation_ic_like1_nor)
                } else {
                    binding.imgHeardChoose.invisible()
                }
            } else {
                binding.imgHeardChoose.invisible()
            }
        }

        if (Single.get().connectDevice.isHaveCollect) {
            // The selected heart shows when the running auto program is in the saved list, is not
            // 0 and the chair is not paused at 1.
            if (ChairState.get().heardChooseList.value?.contains(ChairState.get().programAuto.value) == true &&
                ChairState.get().programAuto.value != 0 &&
                ChairState.get().chairPause.value != 1
            ) {
                binding.imgHeardChoose.setImageResource(R.mipmap.operation_ic_like1_sel)
                binding.imgHeardChoose.visible()
            } else {
                show()
            }
        } else {
            show()
        }
    }

    /**
     * Shows the first auto program as the idle label and uploads an empty timing event; with an
     * empty list it only logs and returns.
     */
    private fun displayDefaultPro() {
        if (mAutoProList.isEmpty()) {
            loge("mAutoProList为空", "StandardOperateFragment")
            return
        }
        uploadMassageTimeEvent("", "", System.currentTimeMillis())
        mAutoProList[0].apply {
            binding.runningProgrammerName.text = title
            Glide.with(this@StandardOperateFragment)
                .load(img_state)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.runningProgrammerIcon)
        }
    }

    private fun onAdjustOptionsClick(optionType: String, gear: String) {
        // Dispatches an adjustment type string from initAdjustOptions to its dialog; unknown types
        // are ignored. Only Wind, Speed and Strength use the gear text.
        when (optionType) {
            "FootRoller" -> optionFootRollerOnClick()//脚底滚轮
            "Heat" -> optionHeatOnClick()//加热
            "Wind" -> optionWindOnClick(gear)//风按摩
            "Knead" -> optionKneadOnClick()//揉搓
            "Speed" -> optionSpeedOnClick(gear)//速度
            "Attitude" -> optionAttitudeOnClick()//姿态
            "Atmosphere" -> optionAtmosphereOnClick()//氛围
            "FootAir" -> optionFootAirOnClick()//足部气囊
            "Strength" -> optionStrengthOnClick(gear)//强度
            "AirBag" -> optionAirOnClick()//气压
        }
    }

    /**
     * 气压调节
     */
    private fun optionAirOnClick() {
        // Long-air devices get the long dialog, one model title uses the shared bottom dialog, and
        // all others the standard air dialog.
        if (Single.get().connectDevice.isLongAirAdjust) {
            BottomLongAirAdjustDialog(
                title = "气压调节",
                airChildView = R.layout.item_long_air_child_view,
                outCancelable = true
            ) { optionName, gear ->
                uploadOptionEvent(
                    if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                    binding.runningProgrammerName.text.toString(), optionName, gear
                )
            }.show(childFragmentManager.beginTransaction(), "air")
        } else if (Single.get().connectDevice.title == "S80") {
            BottomCommDialog.newInstance()
                .show(requireActivity().supportFragmentManager, "气压调节")
        } else {

            // Reports each change as program_name while an auto program runs, otherwise as
            // msg_method.
            BottomAirAdjustDialog(
                title = "气压调节",
                airChildView = R.layout.item_air_child_view,
                outCancelable = true
            ) { optionName, gear ->
                uploadOptionEvent(
                    if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                    binding.runningProgrammerName.text.toString(), optionName, gear
                )
            }.show(childFragmentManager.beginTransaction(), "air")
        }
    }

    /**
     * 加热调节
     */
    private fun optionHeatOnClick() {
        // One model title gets the heat dialog that treats its options as mutually exclusive;
        // OptionHeat must be present in the config map for both dialogs.
        if (Single.get().connectDevice.title == "A60Max") {
            BottomMutualExclusionHeatAdjustDialog(
                title = "加热调节",
                data = Single.get().connectDevice.mFunctionConfigMap["OptionHeat"]!!,
                childView = R.layout.item_heat_child_view
            ) { optionName, gear ->
                uploadOptionEvent(
                    if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                    binding.runningProgrammerName.text.toString(), optionName, gear
                )
            }.show(childFragmentManager.beginTransaction(), "heat")
        } else {
            BottomHeatAdjustDialog(
                title = "加热调节",
                data = Single.get().connectDevice.mFunctionConfigMap["OptionHeat"]!!,
                childView = R.layout.item_heat_child_view
            ) { optionName, gear ->
                uploadOptionEvent(
                    if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                    binding.runningProgrammerName.text.toString(), optionName, gear
                )
            }.show(childFragmentManager.beginTransaction(), "heat")
        }
    }

    /**
     * 姿态调节
     */
    private fun optionAttitudeOnClick() {
        // Both listed model titles get the extended attitude dialog; every other device gets the
        // basic one.
        val listA60 = arrayListOf("A60Max", "A70Max")
        val isA60Max = listA60.contains(Single.get().connectDevice.title)
        if (isA60Max) {
            BottomMoreAttitudeAdjustDialog(
                title = "姿态调节",
                childView = R.layout.item_adjust_view
            ) { optionName, gear ->
                uploadOptionEvent(
                    if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                    binding.runningProgrammerName.text.toString(), optionName, gear
                )
            }.show(childFragmentManager.beginTransaction(), "attitude")
        } else {
            BottomAttitudeAdjustDialog(
                title = "姿态调节",
                childView = R.layout.item_adjust_view
            ) { optionName, gear ->
                uploadOptionEvent(
                    if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                    binding.runningProgrammerName.text.toString(), optionName, gear
                )
            }.show(childFragmentManager.beginTransaction(), "attitude")
        }
    }

    /**
     * 强度调节
     */
    private fun optionStrengthOnClick(gear: String) {
        // The gear text is passed as the shared dialog's tag, which selects the panel it shows.
        BottomCommDialog.newInstance().show(requireActivity().supportFragmentManager, gear)
    }

    /**
     * 速度调节
     */
    private fun optionSpeedOnClick(gear: String) {
        // Same pattern as strength: the gear text is used as the tag.
        BottomCommDialog.newInstance().show(requireActivity().supportFragmentManager, gear)
    }

    /**
     * 氛围调节
     */
    private fun optionAtmosphereOnClick() {
        // Uses the same tag as the atmosphere row in initView, so both entry points open the same
        // panel.
        BottomCommDialog.newInstance()
            .show(requireActivity().supportFragmentManager, "氛围调节")
    }

    /**
     * 风按摩调节
     */
    private fun optionWindOnClick(gear: String) {
        // The gear text becomes the dialog title; OptionWind must exist in the config map.
        BottomWindAdjustDialog(
            title = gear,
            data = Single.get().connectDevice.mFunctionConfigMap["OptionWind"]!!,
            childView = R.layout.item_wind_child_view
        ) { optionName, gear ->
            uploadOptionEvent(
                if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                binding.runningProgrammerName.text.toString(), optionName, gear
            )
        }.show(childFragmentManager.beginTransaction(), "wind")

    }

    /**
     * 揉搓调节
     */
    private fun optionKneadOnClick() {
        // Reuses the heat child layout; OptionKnead must exist in the config map.
        BottomKneadAdjustDialog(
            title = "揉搓调节",
            data = Single.get().connectDevice.mFunctionConfigMap["OptionKnead"]!!,
            childView = R.layout.item_heat_child_view
        ) { optionName, gear ->
            uploadOptionEvent(
                if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                binding.runningProgrammerName.text.toString(), optionName, gear
            )
        }.show(childFragmentManager.beginTransaction(), "knead")
    }

    /**
     * 脚底滚轮调节
     */
    private fun optionFootRollerOnClick() {
        // This dialog is given no config data and a layout id of 0.
        BottomFootRollerAdjustDialog(
            title = "脚底滚轮",
            data = null,
            childView = 0,
            eventAction = { optionName, gear ->
                uploadOptionEvent(
                    if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                    binding.runningProgrammerName.text.toString(), optionName, gear
                )
            }
        ).show(childFragmentManager.beginTransaction(), "footRoller")
    }

    /**
     * 足部气囊调节
     */
    private fun optionFootAirOnClick() {
        // OptionFootAir must exist in the config map; its dialog reuses the heat child layout.
        BottomFootAirAdjustDialog(
            title = "足部气囊",
            data = Single.get().connectDevice.mFunctionConfigMap["OptionFootAir"]!!,
            childView = R.layout.item_heat_child_view
        ) { optionName, gear ->
            uploadOptionEvent(
                if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                binding.runningProgrammerName.text.toString(), optionName, gear
            )
        }.show(childFragmentManager.beginTransaction(), "footAir")
    }

    /**
     * Shows one icon per active combination program in the horizontal row; the list is fixed per
     * instance, and the observer builds a new adapter for each change.
     */
    class CombinationIconAdapter(val context: Context, val imgList: List<String>) :
        RecyclerView.Adapter<CombinationIconAdapter.ViewHolder>() {
        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val ivIcon: ImageView = view.findViewById(R.id.iv_combination_icon)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_combination_icon, parent, false)
            )

        /**
         * Loads each image URL with Glide using both memory and disk caches.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val icon = imgList[position]
            Glide.with(holder.ivIcon)
                .load(icon)
                .centerInside()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivIcon)
        }

        override fun getItemCount(): Int = imgList.size

    }

}
