/*
 * Runs the chair operation screen for the connected device. initData fills the auto-program page
 * counts and chairConMoreList from the device's function array, then sends a launch report chosen
 * by model. initView wires buttons to sendByProperty commands and bottom dialogs, and splits
 * mAutoProList into ViewPager2 pages of PAGE_ITEM items. startObserve subscribes to ChairState
 * LiveData to update icons, the remaining time and the running-program label. The label is chosen
 * by priority: auto, manual or trial program first, then air, heat and wheel. totalPage must be
 * computed before initView reads it, and the timing fields are shared only by the runningState
 * observer.
 */
package com.rensadex.intelligence.ui.device.connected.operate

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.bean.ChairConMoreItem
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.databinding.FragmentChairOperateBinding
import com.rensadex.intelligence.jectpack.livedata.ShareData
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ui.device.connected.page.AutoProPageFragment
import com.rensadex.intelligence.ui.device.other.DownloadedProgramActivity
import com.rensadex.intelligence.ui.device.other.ManualActivity
import com.rensadex.intelligence.ui.dialog.bottom.BottomCommDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomAttitudeAdjustDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomHeatAdjustDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomLongAirAdjustDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomTimeAdjustDialog
import com.rensadex.intelligence.ui.dialog.middle.StopMassageDialog
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.gone
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.visible
import com.rensadex.lib_base.ext.sharedpreferences.getSpValue
import com.rensadex.lib_base.util.StatusBarUtil
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig
import com.rensadex.module.device.bean.PurchasedProgramBean
import com.rensadex.module.device.technology.long_.RT8900
import com.rensadex.module.device.technology.long_.RTS60
import com.rensadex.module.device.technology.long_.YN8010
import com.rensadex.module.ui.viewpager.FragmentViewPagerAdapter
import com.tencent.mmkv.MMKV

/**
 * mAutoProList, mManualProList, mAdjustOptionsList and the upload and report helpers used below
 * are not declared in this class.
 */
class LongOperateFragment :
    BaseOperateFragment<FragmentChairOperateBinding>(R.layout.fragment_chair_operate) {

    /**
     * Each auto-program page holds at most this many items, so 20 programs give pages of 8, 8 and
     * 4.
     */
    private val PAGE_ITEM = 8//一次放满一页的条目

    private lateinit var adapter: FragmentViewPagerAdapter

    /**
     * Size of mAutoProList captured in initData; initView also uses it as the end index of the
     * subList slices.
     */
    private var totalSize = 0//总条目数

    /**
     * The result of totalSize / PAGE_ITEM rounded up; it sets both the indicator dot count and the
     * number of page fragments.
     */
    private var totalPage = 0//总页数

    private var mRemain = 0//余数

    private var mQuotient = 0//商

    /**
     * True while no start time has been recorded for the current run; the runningState observer
     * clears it on the first 3 and sets it again after reporting a 1.
     */
    private var switch_ = true//防抖

    /**
     * Holds elapsed whole seconds, since the millisecond difference is divided by 1000; it is set
     * back to 0 after each end report.
     */
    private var runtimeMillis: Long = 0//运行时长

    /**
     * Wall-clock milliseconds when runningState first reached 3 for the current run; 0 until then.
     */
    private var startTimeMillis: Long = 0//开始运行时间

    /**
     * Everything runs inside one try, so an exception in initConfigList leaves the counters at 0,
     * and a later failure skips the remaining items and launchCmd.
     */
    override fun initData() {
        super.initData()
        try {
            initConfigList()
            totalSize = mAutoProList.size
            // Rounds up: 17 items give remainder 1 and quotient 2, so 3 pages; 16 items give
            // remainder 0, so 2 pages; an empty list gives 0 pages.
            mRemain = totalSize % PAGE_ITEM
            mQuotient = totalSize / PAGE_ITEM
            totalPage = if (mRemain != 0) {
                mQuotient + 1
            } else {
                mQuotient
            }
            // Each functionArray entry becomes one ChairConMoreItem, which initOtherFunction later
            // renders as the "other functions" row.
            val functionArray = Single.get().connectDevice.functionArray
            if (functionArray.isNotEmpty()) {
                functionArray.forEach {
                    // A Sleep entry also marks the chair as sleep-capable; this is the only place
                    // the flag is set, and it is only ever set to true.
                    if (it.property == "Sleep") {
                        ChairInfo.get().isSupportSleep.value = true
                    }
                    // Every item gets an empty first lambda. Only Sleep items get the second
                    // lambda, which shows the guide tip; the others get null there. The trailing
                    // lambda handles the toggle.
                    chairConMoreList.add(
                        ChairConMoreItem(
                            1,
                            it.img,
                            it.name,
                            it.property,
                            {

                            },
                            if (it.property == "Sleep") {
                                { view: View ->
                                    //引导
                                    binding.apply {
                                        // The tip is re-anchored from its layout position to sit
                                        // just above otherView, starting at otherView's start
                                        // edge.
                                        tvTips.visible()
                                        val tempLayoutParams =
                                            tvTips.layoutParams as ConstraintLayout.LayoutParams
                                        tempLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                                        tempLayoutParams.bottomToTop = otherView.id
                                        tempLayoutParams.startToStart = otherView.id
                                        // A negative bottom margin pulls the tip down over
                                        // otherView by the tapped view's top offset plus
                                        // otherView's top padding, so the tip lines up with the
                                        // tapped item rather than the row's edge.
                                        tempLayoutParams.bottomMargin =
                                            -(view.top + otherView.paddingTop)
                                        // Shifts the tip 31dp left of the tapped view's left edge.
                                        tempLayoutParams.leftMargin = view.left - getDp(31).toInt()

                                        // The tip hides itself after 3000 ms; each tap posts
                                        // another hide, so repeated taps stack timers.
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            binding.tvTips.gone()
                                        }, 3000)
                                    }
                                }
                            } else null
                        ) { flag, property ->
                            reportSleepMode(flag, binding.runningProgrammerName.text.toString())
                            // The toggle reports the sleep-mode event first, then sends the
                            // property with 0 when flag is true and 1 when it is false.
                            Single.get().connectDevice.sendByProperty(
                                property,
                                if (flag) 0 else 1
                            )
                        }
                    )
                }
            }
            // Called last, so the launch report is sent only if building the lists did not throw.
            launchCmd()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //按设备型号选择上报方式
    private fun launchCmd() {
        // The model is matched by comparing showTitle with fresh instances of the known model
        // classes; any title that matches none of them gets the 5020 report.
        val showTitle = Single.get().connectDevice.showTitle
        if (showTitle == RTS60().showTitle ||
            showTitle == RT8900().showTitle) {
            // RTS60 and RT8900 share the 022B report.
            ReportUtil.launchCmdHex022B()
        } else if (showTitle == YN8010().showTitle) {
            reportMassageDeviceId()
        } else {
            ReportUtil.launchCmdHex5020()
        }
    }

    /**
     * 以“手机号码-设备名”作为设备ID保存，并上报连接事件
     */
    private fun reportMassageDeviceId() {
        // The device ID has the form phone-showTitle. A null user value makes !! throw, and
        // initData's catch absorbs it before the upload.
        val deviceId =
            "${ShareData.user.value!!.phone}-${Single.get().connectDevice.showTitle}"
        // Stored under DEVICE_ID in the default MMKV instance before the connect event is
        // uploaded.
        MMKV.defaultMMKV().encode("DEVICE_ID", deviceId)
        uploadConnectEvent()
    }

    /**
     * One try wraps all the wiring, so an exception partway leaves the later listeners unattached.
     */
    override fun initView() {
        try {
            binding.apply {
                // The status bar is made transparent, which is why the banner below is pushed down
                // by the status bar height.
                StatusBarUtil.setStatusBarColor(requireActivity(), R.color.TRANSPARENT)
                device = Single.get().connectDevice
                runningProgrammerName.textStyleMedium()
                chairConTitle.textStyleMedium()
                //避免状态栏遮挡
                chairConBanner.apply {
                    // The top margin equals the status bar height, so the banner starts below the
                    // status bar instead of under it.
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = StatusBarUtil.getStatusBarHeight(context)
                    }
                }

                //其他功能初始化
                initOtherFunction(this, this@LongOperateFragment, chairConMoreList)

                //我的
                itemMine.setOnClickListener {
                    // Navigation is skipped while the fragment is detached, but the event report
                    // below still fires.
                    activity?.let {
                        startActivity(Intent(it, DownloadedProgramActivity::class.java))
                    }
                    ReportUtil.commonEventReport("My_program")
                }
                //使用说明
                itemManual.setOnClickListener {
                    activity?.let {
                        startActivity(Intent(it, ManualActivity::class.java))
                    }
                }
                //设置
                conSetting.setOnClickListener {
                    pageToSetting()
                    ReportUtil.commonEventReport("set_up")
                }
                //喜马拉雅
                conEnjoy.changeVisible(TempInfo.get().xiMaLaYaSystemConfig.value == 1, false)
                conEnjoy.setOnClickListener {
                    uploadHimalayaEvent()
                    pageToHimalaya()
                }
                //全部模式
                btnAllAp.setOnClickListener {
                    pageToAllMode()
                }
                //播放第一个自动程序
                btnProPlay.setOnClickListener {
                    // Starts the first auto program by sending its property and value; the start
                    // report is sent even when the list is empty.
                    if (mAutoProList.isNotEmpty()) {
                        val config = mAutoProList[0]
                        Single.get().connectDevice.sendByProperty(config.property, config.value)
                    }
                    ReportUtil.reportMassageStart(binding.runningProgrammerName.text.toString())
                }
                //自助指示器
                autoIndicator.apply {
                    indicatorConfig.apply {
                        // Dot count equals totalPage, so initData must have run first; 0 pages
                        // gives no dots.
                        indicatorSize = totalPage
                        height = getDp(4).toInt()
                        radius = getDp(2).toInt()
                        indicatorSpace = getDp(8).toInt()
                        normalWidth = getDp(9).toInt()
                        normalColor = resources.getColor(R.color.indicator_base1, null)
                        selectedWidth = getDp(16).toInt()
                        selectedColor = resources.getColor(R.color.indicator_selected, null)
                        gravity = 1
                    }
                }
                //自助列表
                autoProgrammerVp.apply {
                    // Kept in the fragment field so the page loop below adds its fragments to the
                    // same adapter the pager displays.
                    this@LongOperateFragment.adapter = FragmentViewPagerAdapter(this@LongOperateFragment)
                    adapter = this@LongOperateFragment.adapter
                    //监听页码
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            autoIndicator.apply {
                                // ViewPager2 reports the first visible page as the position during
                                // a drag, so the highlighted dot moves only once the next page
                                // becomes the leftmost visible one.
                                indicatorConfig.currentPosition = position
                                invalidate()
                            }
                        }
                    })
                    // Keeps two pages on each side of the current one alive.
                    offscreenPageLimit = 2
                }
                //添加自助数据源
                var itemList = mAutoProList
                // Slices the list into pages. With 20 items: pass 0 takes items 0–7 and keeps
                // 8–19; pass 1 takes 8–15 and keeps 16–19; pass 2 adds the final 4 unchanged.
                for (i in 0 until totalPage) {
                    var list = itemList
                    if (itemList.size > PAGE_ITEM) {
                        itemList = itemList.subList(0, PAGE_ITEM)
                        // The rest is sliced from the full list at (i + 1) * PAGE_ITEM, not from
                        // itemList, so it stays aligned with the page index.
                        list = mAutoProList.subList((i + 1) * PAGE_ITEM, totalSize)
                    }
                    adapter.addFragment(AutoProPageFragment(itemList))
                    itemList = list
                }
                //开关机
                deviceSwitch.setOnClickListener {
                    // Toggles power by sending 0 when isChairOn is true and 1 otherwise; a null
                    // state counts as off and sends 1.
                    Single.get().connectDevice.sendByProperty(
                        "ChairSwitch",
                        if (ChairState.get().isChairOn.value == true) {
                            0
                        } else {
                            1
                        }
                    )
                    // The reported value is read again from isChairOn, so it matches what was sent
                    // unless the LiveData changed in between.
                    uploadSwitchEvent(
                        if (ChairState.get().isChairOn.value == true) {
                            0
                        } else {
                            1
                        }
                    )
                }
                //播放、暂停
                playOrPause.setOnClickListener {
                    // When chairPause is 0, a tap pauses the chair; only that direction may need
                    // confirmation.
                    if (ChairState.get().chairPause.value == 0) {
                        //未选择不再提醒时，先弹出停止确认框
                        if (getContext()?.getSpValue("isRemind", false) == false) {
                            context?.let {
                                StopMassageDialog({
                                    playOrStop()
                                }, it).show()
                            }
                        } else {
                            playOrStop()
                        }
                    } else {
                        playOrStop()
                    }
                }
                //调整时间
                adjustTime.setOnClickListener {
                    // Offers the durations from the device's SettingMassageTime config. The
                    // callback reports program_name while an auto program is open and msg_method
                    // otherwise.
                    BottomTimeAdjustDialog(
                        "请选择您需要的按摩时长",
                        R.layout.item_timer_radio_view,
                        R.mipmap.pop_ic_time,
                        Single.get().connectDevice.mFunctionConfigMap["SettingMassageTime"] as MutableList<FunctionConfig>
                    ) { name, gear ->
                        uploadOptionEvent(
                            if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                            binding.runningProgrammerName.text.toString(),
                            name,
                            gear
                        )
                    }.show(childFragmentManager.beginTransaction(), "time")
                }

                //调节选项
                initAdjustOptions(this, mAdjustOptionsList) { name, title ->
                    onAdjustOptionsClick(name, title)
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //播放、暂停
    fun playOrStop() {
        // Sends ChairPause as 1 when chairPause is 0, and as 0 otherwise, including null.
        Single.get().connectDevice.sendByProperty(
            "ChairPause",
            if (ChairState.get().chairPause.value == 0) {
                1
            } else {
                0
            }
        )
        // The value is recomputed from chairPause for the report, with the label text as the
        // program name.
        uploadPauseEvent(
            if (ChairState.get().chairPause.value == 0) {
                1
            } else {
                0
            },
            binding.runningProgrammerName.text.toString()
        )
    }

    /**开始监听*/
    override fun startObserve() {
        super.startObserve()
        try {
            // Hands ChairState to the layout binding under its generated variable id, so layout
            // expressions can read its fields.
            binding.setVariable(34, ChairState.get())
            ChairState.get().apply {
                isChairOn.observe(viewLifecycleOwner) {
                    binding.deviceSwitch.setImageResource(
                        if (it) {
                            // The highlighted power icon is shown while the chair is on.
                            R.mipmap.operation_nav_open_pre
                        } else {
                            R.mipmap.operation_nav_open_nor
                        }
                    )
                }

                chairPause.observe(viewLifecycleOwner) {
                    binding.playOrPause.setImageResource(
                        if (it == 0) {
                            // chairPause 0 shows the pause icon; any other value shows the play
                            // icon.
                            R.mipmap.operation_btn_pause
                        } else {
                            R.mipmap.operation_btn_play
                        }
                    )
                }

                chairStatus.observe(viewLifecycleOwner) {
                }
                // Each programAutoEnd change recomputes showPlay from the current chair state and
                // device, so the play button hides when an auto program finishes.
                val ext = OperateBindingExt()
                //自动程序结束
                programAutoEnd.observe(viewLifecycleOwner) {
                    //自动结束，隐藏播放键
                    binding.showPlay =
                        ext.isPlayVisible(ChairState.get(), Single.get().connectDevice)
                }
                // The remaining time is in seconds and is shown as zero-padded mm:ss, so 125
                // becomes 02:05; minutes are not capped, so 6000 seconds shows as 100:00.
                remainTime.observe(viewLifecycleOwner) {
                    val remainTime = it
                    val minute = remainTime / 60
                    val second = remainTime % 60
                    binding.adjustTime.text = "${if (minute < 10) "0${minute}" else minute}:${
                        if (second < 10) {
                            "0${second}"
                        } else {
                            second
                        }
                    }"
                }

                isOnTryProgram.observe(viewLifecycleOwner) {
                    // Time cannot be adjusted while a trial program runs, and becomes adjustable
                    // again when it ends.
                    binding.adjustTime.isEnabled = !it//试运行的时候不可调节
                    if (it) {
                        //运行程序类型：试运行自动程序
                        val purchasedProgramBean = requireActivity().getSpValue(
                            ChairState.get().programAuto.value.toString(),
                            PurchasedProgramBean()
                        )
                        // The trial program's name comes from a PurchasedProgramBean saved in
                        // shared preferences under the programAuto value as a string. The icon is
                        // blanked only when a name is found.
                        purchasedProgramBean.name?.let {
                            binding.runningProgrammerName.text = it
                            binding.runningProgrammerIcon.setImageResource(R.drawable.shape_transparent)
                        }
                    }
                }

                // Label priority starts here: a running auto program names itself; otherwise the
                // default program is restored only when no manual or trial program is active.
                isAutoOpen.observe(viewLifecycleOwner) {
                    if (it) {
                        // The local copy shadows the inherited list only inside this lambda.
                        val mAutoProList = mAutoProList
                        // The built-in program whose value equals programAuto wins. If none
                        // matches, the program is treated as a purchased one.
                        mAutoProList.firstOrNull { it.value == ChairState.get().programAuto.value }.let { config ->
                            if (config != null) {
                                binding.runningProgrammerName.text = config.title
                                //状态图片
                                Glide.with(this@LongOperateFragment)
                                    .load(config.img_state)
                                    .centerInside()
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(binding.runningProgrammerIcon)
                                // Reports the start of the auto-program session with the current
                                // time.
                                uploadMassageTimeEvent(
                                    "自动程序",
                                    config.title,
                                    System.currentTimeMillis()
                                )
                            } else {
                                // Purchased programs are looked up in shared preferences by the
                                // program code. Name and image are applied independently, so
                                // either may be missing.
                                val purchasedProgramBean = requireActivity().getSpValue(
                                    ChairState.get().programAuto.value.toString(),
                                    PurchasedProgramBean()
                                )
                                purchasedProgramBean.name?.let {
                                    binding.runningProgrammerName.text = it
                                    uploadMassageTimeEvent(
                                        "自动程序",
                                        it,
                                        System.currentTimeMillis()
                                    )
                                }
                                purchasedProgramBean.img?.let {
                                    Glide.with(this@LongOperateFragment)
                                        .load(it)
                                        .centerInside()
                                        .skipMemoryCache(false)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(binding.runningProgrammerIcon)
                                }
                            }
                        }
                    } else if (ChairState.get().isManualOpen.value == false && ChairState.get().isOnTryProgram.value == false) {
                        // The comparisons use == false, so a state whose value is still null
                        // blocks the fallback.
                        displayDefaultPro()
                    }
                }

                isManualOpen.observe(viewLifecycleOwner) {
                    if (it) {
                        val mManualProList = mManualProList
                        // Scans the whole list without breaking, so every entry whose value
                        // matches manualMode updates the label and sends its own report.
                        for (config in mManualProList) {
                            if (config.value == ChairState.get().manualMode.value) {
                                binding.runningProgrammerName.text = config.title
                                //状态图片
                                Glide.with(this@LongOperateFragment)
                                    .load(config.img_state)
                                    .centerInside()
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(binding.runningProgrammerIcon)
                                uploadMassageTimeEvent(
                                    "手动程序",
                                    config.title,
                                    System.currentTimeMillis()
                                )
                            }
                        }
                    } else if (ChairState.get().isAutoOpen.value == false && ChairState.get().isOnTryProgram.value == false) {
                        // Restores the default only when neither an auto program nor a trial
                        // program is active.
                        displayDefaultPro()
                    }
                }

                // Air labels the screen only when no manual, auto or trial program runs; when air
                // is off with none of those running, the default returns.
                isAirOn.observe(viewLifecycleOwner) {
                    if (it && ChairState.get().isManualOpen.value == false && ChairState.get().isAutoOpen.value == false && ChairState.get().isOnTryProgram.value == false) {
                        binding.runningProgrammerName.text = "气压"
                        binding.runningProgrammerIcon.setImageResource(R.drawable.shape_transparent)
                        uploadMassageTimeEvent(
                            "气压",
                            "气压",
                            System.currentTimeMillis()
                        )
                    } else if (ChairState.get().isManualOpen.value == false && ChairState.get().isAutoOpen.value == false && ChairState.get().isOnTryProgram.value == false) {
                        displayDefaultPro()
                    }
                }

                // Heat ranks below air: it needs air, manual, auto and trial all reported false.
                isHeat.observe(viewLifecycleOwner) {
                    if (it && ChairState.get().isAirOn.value == false && ChairState.get().isManualOpen.value == false && ChairState.get().isAutoOpen.value == false && ChairState.get().isOnTryProgram.value == false) {
                        binding.runningProgrammerName.text = "加热"
                        binding.runningProgrammerIcon.setImageResource(R.drawable.shape_transparent)
                        uploadMassageTimeEvent(
                            "加热",
                            "加热",
                            System.currentTimeMillis()
                        )
                    } else if (ChairState.get().isAirOn.value == false && ChairState.get().isManualOpen.value == false && ChairState.get().isAutoOpen.value == false && ChairState.get().isOnTryProgram.value == false) {
                        displayDefaultPro()
                    }
                }

                //脚底滚轮
                isWheelOn.observe(viewLifecycleOwner) {
                    // The wheel ranks below heat and air and checks manual and auto, but not the
                    // trial flag.
                    if (it && ChairState.get().isHeat.value == false && ChairState.get().isAirOn.value == false && ChairState.get().isManualOpen.value == false && ChairState.get().isAutoOpen.value == false) {
                        binding.runningProgrammerIcon.setImageResource(R.drawable.shape_transparent)
                        binding.runningProgrammerName.text = "脚底滚轮"
                        uploadMassageTimeEvent(
                            "脚底滚轮",
                            "脚底滚轮",
                            System.currentTimeMillis()
                        )
                    } else if (ChairState.get().isHeat.value == false && ChairState.get().isAirOn.value == false && ChairState.get().isManualOpen.value == false && ChairState.get().isAutoOpen.value == false) {
                        displayDefaultPro()
                    }
                }

                // Times a run. The first 3 stores the start time, and switch_ keeps later 3s from
                // moving it. A 1 reports elapsed seconds and rearms the timer. For example, a 3 at
                // 10,000 ms and a 1 at 130,500 ms report 120.
                runningState.observe(viewLifecycleOwner) {
                    logv("runingState: $it", "runtimeMillis")
                    if (it == 3 && switch_) {
                        startTimeMillis = System.currentTimeMillis()
                        switch_ = false
                    }
                    if (it == 1) {
                        // Integer division truncates, so 59.9 seconds is reported as 59.
                        runtimeMillis = (System.currentTimeMillis() - startTimeMillis) / 1000
                        logv("runtimeMillis: $runtimeMillis", "runtimeMillis")
                        reportMassageEnd(
                            binding.runningProgrammerName.text.toString(),
                            runtimeMillis.toString()
                        )
                        runtimeMillis = 0
                        switch_ = true
                    }
                }

                // Shows the toast once per true value and then resets the flag, so the same
                // LiveData can signal again.
                pauseHandle.observe(viewLifecycleOwner) {
                    if (it == true) {
                        "按摩暂停中，无法操作".toastInBottom(requireActivity())
                        ChairState.get().pauseHandle.value = false
                    }
                }
            }


            // Uploads a connect event whenever a non-empty device ID arrives.
            ChairInfo.get().liveDataMassageDeviceId.observe(viewLifecycleOwner) {
                if (!it.isNullOrEmpty()) {
                    uploadConnectEvent()
                }
            }

        } catch (e: Exception) {
            // Any exception while subscribing stops the remaining observers from registering; it
            // is printed and logged.
            e.printStackTrace()
            logv(e.message.toString(), "操作页面")
        }
    }

    /**
     * Initialized at construction, before initData appends to it; initView hands the same list to
     * initOtherFunction.
     */
    private val chairConMoreList: MutableList<ChairConMoreItem> = mutableListOf()

    /**
     * 显示默认程序（自动程序列表中的第一个）
     */
    private fun displayDefaultPro() {
        // Shows the first auto program. An empty list makes the index throw, which is caught, so
        // the label is left as it was.
        try {
            mAutoProList[0].let {
                binding.runningProgrammerName.text = it.title
                //状态图片
                Glide.with(this)
                    .load(it.img_state)
                    .centerInside()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.runningProgrammerIcon)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Routes an adjust-option tap by its name; names outside these five are ignored.
     */
    private fun onAdjustOptionsClick(name: String, title: String) {
        when (name) {
            "Strength" -> {
                optionStrengthOnClick(title)
            }
            "Speed" -> {
                optionSpeedOnClick()
            }
            "Heat" -> {
                optionHeatOnClick()
            }
            "Attitude" -> {
                optionAttitudeOnClick()
            }
            "AirBag" -> {
                optionAirOnClick()
            }
        }
    }

    private fun optionSpeedOnClick() {
        //速度
    }

    private fun optionStrengthOnClick(title: String) {
        // The title doubles as the dialog's fragment tag and is shown on the activity's fragment
        // manager, not the child one.
        BottomCommDialog.newInstance().show(requireActivity().supportFragmentManager, title)
    }

    private fun optionHeatOnClick() {
        //加热
        try {
            // Offers the device's OptionHeat config; the callback reports in the same way as the
            // time dialog.
            BottomHeatAdjustDialog(
                "加热调节",
                Single.get().connectDevice.mFunctionConfigMap["OptionHeat"] as MutableList<FunctionConfig>,
                R.layout.item_heat_child_view
            )
            { name, gear ->
                uploadOptionEvent(
                    if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                    binding.runningProgrammerName.text.toString(),
                    name,
                    gear
                )
            }.show(childFragmentManager.beginTransaction(), "heat")
        } catch (e: Exception) {
            // A missing or non-list OptionHeat entry makes the cast throw, and only a log line is
            // written; no dialog appears.
            logv("加载配置异常", "Acme")
        }
    }

    /**
     * Shows the attitude dialog, which receives no config list here; its callback reports the
     * chosen option like the others.
     */
    private fun optionAttitudeOnClick() {
        //姿态
        BottomAttitudeAdjustDialog(
            "姿态调节",
            R.layout.item_adjust_view
        )
        { name, gear ->
            uploadOptionEvent(
                if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                binding.runningProgrammerName.text.toString(),
                name,
                gear
            )
        }.show(childFragmentManager.beginTransaction(), "attitude")
    }

    /**
     * Shows the air dialog with the extra true argument; its callback reports with program_name or
     * msg_method, chosen by isAutoOpen.
     */
    private fun optionAirOnClick() {
        //气压
        BottomLongAirAdjustDialog(
            "气压调节",
            R.layout.item_long_air_child_view,
            true
        ) { name, gear ->
            uploadOptionEvent(
                if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                binding.runningProgrammerName.text.toString(),
                name,
                gear
            )
        }.show(childFragmentManager.beginTransaction(), "air")
    }

}
