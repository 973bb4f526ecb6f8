/*
 * Drives a device operation screen with three parts. initData counts the automatic programs into
 * pages of eight. initView binds buttons that send properties to the connected device through
 * Single or open bottom-sheet dialogs. startObserve listens to ChairState LiveData to refresh
 * icons, the countdown text and the running-program title. initView reads totalPage and totalSize,
 * so initData has to have run before it. The running title follows a fixed order: automatic
 * program, manual program, air, heat, then foot roller, falling back to the first automatic
 * program when none is active.
 */
package com.rensadex.intelligence.ui.device.connected.operate

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.bean.ChairConMoreItem
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.bean.User
import com.rensadex.intelligence.databinding.FragmentChairOperateBinding
import com.rensadex.intelligence.jectpack.livedata.ShareData
import com.rensadex.intelligence.ui.device.connected.page.AutoProPageFragment
import com.rensadex.intelligence.ui.device.other.ManualActivity
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomAttitudeAdjustDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomHeatAdjustDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomLongAirAdjustDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomTimeAdjustDialog
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.StatusBarUtil
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig
import com.rensadex.module.ui.viewpager.FragmentViewPagerAdapter
import com.tencent.mmkv.MMKV

class NormalOperateFragment :
    BaseOperateFragment<FragmentChairOperateBinding>(R.layout.fragment_chair_operate) {

    /**
     * Pager adapter, assigned in initView while the ViewPager2 is set up; reading it before then
     * throws because it is lateinit.
     */
    private lateinit var adapter: FragmentViewPagerAdapter

    /**
     * Maximum number of automatic programs placed on one pager page.
     */
    private val PAGE_ITEM = 8

    /**
     * Number of full pages, totalSize / PAGE_ITEM.
     */
    private var mQuotient = 0

    /**
     * Programs left over for a final partial page, totalSize % PAGE_ITEM.
     */
    private var mRemain = 0

    /**
     * Page count rounded up: 19 programs give quotient 2 and remainder 3, so 3 pages; 16 give
     * exactly 2.
     */
    private var totalPage = 0

    /**
     * Number of automatic programs, set in initData.
     */
    private var totalSize = 0

    /**
     * True while no run is being timed; cleared when runningState first reports 3 so later 3s do
     * not restart the clock, and set again when it reports 1.
     */
    private var switch_ = true

    /**
     * Wall-clock time at which the current timed run started.
     */
    private var startTimeMillis: Long = 0L
    /**
     * Holds seconds, not milliseconds, after the division in the runningState observer, and is
     * reset to zero after each report.
     */
    private var runtimeMillis: Long = 0L

    /**
     * Handed to initOtherFunction; this class does not read or fill it anywhere else.
     */
    private val chairConMoreList = mutableListOf<ChairConMoreItem>()

    override fun initData() {
        super.initData()
        try {
            // If initConfigList throws, the catch leaves totalSize, totalPage and the remainders
            // at zero, so no pages are built later.
            initConfigList()
            totalSize = mAutoProList.size
            //余数
            mRemain = totalSize % PAGE_ITEM
            //商
            mQuotient = totalSize / PAGE_ITEM
            // A nonzero remainder needs one extra partial page.
            totalPage = if (mRemain != 0) mQuotient + 1 else mQuotient
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //保存手机号与设备型号
        if (Single.get().isDeviceInitialized()) {
            // The value is phone-title; with no user, the string template inserts the text null
            // for the phone. It is only written once a device is initialized, so showTitle can be
            // read.
            val device_id =
                "${(ShareData.user.value as User?)?.phone}-${Single.get().connectDevice.showTitle}"
            MMKV.defaultMMKV().encode("DEVICE_ID", device_id)
        }

        //埋点连接了设备
        uploadConnectEvent()
    }

    override fun initView() {
        try {
            binding.apply {
                //隐藏沉侵式
                StatusBarUtil.setStatusBarColor(requireActivity(), R.color.TRANSPARENT)
                // Binds the connected device to the layout's device variable.
                device = Single.get().connectDevice

                runningProgrammerName.textStyleMedium()

                //标题栏 高度适配
                chairConBanner.apply {
                    // Pushes the banner below the status bar, which was made transparent just
                    // above, so the banner is not drawn under it.
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = StatusBarUtil.getStatusBarHeight(context)
                    }
                }

                //更多功能
                chairConTitle.textStyleMedium()
                // Builds the extra-function entries from this binding, this fragment and
                // chairConMoreList.
                initOtherFunction(this, this@NormalOperateFragment, chairConMoreList)

                //说明书
                itemManual.setOnClickListener {
                    activity?.let {
                        startActivity(Intent(it, ManualActivity::class.java))
                    }
                }

                itemMine.visibility = View.GONE

                //设置
                conSetting.setOnClickListener {
                    pageToSetting()

                    //埋点设置按钮
                    ReportUtil.commonEventReport("set_up")
                }

                //喜玛拉雅 默认隐藏
                conEnjoy.changeVisible(
                    TempInfo.get().xiMaLaYaSystemConfig.value == 1,
                    false
                )
                conEnjoy.setOnClickListener {
                    //喜马拉雅
                    uploadHimalayaEvent()
                    pageToHimalaya()
                }

                //所有模式
                btnAllAp.setOnClickListener {
                    pageToAllMode()
                }

                //启动第一个自动程序
                btnProPlay.setOnClickListener {
                    // Plays the first automatic program by sending its property and value. With an
                    // empty list nothing is sent, but the start event is still reported.
                    if (mAutoProList.isNotEmpty()) {
                        val function = mAutoProList[0]
                        Single.get().connectDevice.sendByProperty(function.property, function.value)
                    }

                    //埋点按摩开始
                    ReportUtil.reportMassageStart(binding.runningProgrammerName.text.toString())
                }

                //轮播程序
                autoIndicator.indicatorConfig.apply {
                    // One dot per page, so totalPage must already hold its value from initData.
                    indicatorSize = totalPage
                    height = getDp(4).toInt()
                    radius = getDp(2).toInt()
                    indicatorSpace = getDp(8).toInt()
                    normalWidth = getDp(9).toInt()
                    normalColor =
                        autoIndicator.resources.getColor(R.color.indicator_base1, null)
                    selectedWidth = getDp(16).toInt()
                    selectedColor =
                        autoIndicator.resources.getColor(R.color.indicator_selected, null)
                    //居中
                    gravity = 1
                }
                autoProgrammerVp.apply {
                    // Sets the pager's adapter and keeps the same instance in the field, so the
                    // loop below can add pages to it.
                    adapter = FragmentViewPagerAdapter(this@NormalOperateFragment).also {
                        this@NormalOperateFragment.adapter = it
                    }
                    registerOnPageChangeCallback(object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            // Moves the selected dot to the page index reported while scrolling
                            // and redraws the indicator.
                            autoIndicator.indicatorConfig.currentPosition = position
                            autoIndicator.invalidate()
                        }
                    })

                    // Keeps two pages on each side of the visible one alive.
                    offscreenPageLimit = 2

                    //每页最多 PAGE_ITEM 个程序，其余留给后面的页
                    var temp: List<FunctionConfig> = mAutoProList
                    // Each pass turns the first PAGE_ITEM programs of temp into a page and keeps
                    // the rest for the next pass. For 19 programs, pass 0 pages items 0-7 and
                    // keeps 8-18. Pass 1 pages 8-15 and keeps 16-18. Pass 2 pages the last 3 as
                    // they stand.
                    for (i in 0 until totalPage) {
                        var next = temp
                        if (temp.size > 8) {
                            // The rest is cut from the full list starting after this page; it
                            // matches temp's tail because each earlier pass consumed exactly
                            // PAGE_ITEM items.
                            next = mAutoProList.subList(PAGE_ITEM * (i + 1), totalSize)
                            temp = temp.subList(0, PAGE_ITEM)
                        }
                        this@NormalOperateFragment.adapter.addFragment(AutoProPageFragment(temp))
                        temp = next
                    }
                }

                //电源开关
                deviceSwitch.setOnClickListener {
                    // Sends 1 to switch on when isChairOn is false or not yet set, otherwise 0;
                    // the report below works out the same condition again.
                    Single.get().connectDevice.sendByProperty(
                        "ChairSwitch",
                        if (ChairState.get().isChairOn.value != true) 1 else 0
                    )
                    //埋点设备电源开关
                    uploadSwitchEvent(
                        if (ChairState.get().isChairOn.value != true) 1 else 0
                    )
                }

                //stop/play
                playOrPause.setOnClickListener {
                    // 发送 ChairPause 切换暂停/播放
                    Single.get().connectDevice.sendByProperty("ChairPause", 1)

                    //埋点暂停/播放
                    val event_type =
                        if (ChairState.get().chairPause.value == 0) 1 else 0
                    // ChairPause is sent as 1 on every tap, so the event type comes from the
                    // current chairPause value: 1 when it reads 0, otherwise 0.
                    uploadPauseEvent(event_type, binding.runningProgrammerName.text.toString())
                }

                //按摩时间调节
                adjustTime.setOnClickListener {
                    // The !! throws if the device config has no SettingMassageTime entry. This
                    // listener runs later, outside initView's try.
                    val list =
                        Single.get().connectDevice.mFunctionConfigMap["SettingMassageTime"]!!
                    // Event callback handed to the dialog; it reports under program_name while an
                    // automatic program runs, otherwise under msg_method.
                    val func = { name: String, title: String ->
                        //埋点调节时间
                        uploadOptionEvent(
                            if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                            binding.runningProgrammerName.text.toString(),
                            name,
                            title
                        )
                    }

                    // Hosted in childFragmentManager under the tag time.
                    BottomTimeAdjustDialog(
                        title = "请选择您需要的按摩时长",
                        childView = R.layout.item_timer_radio_view,
                        optionIcon = R.mipmap.pop_ic_time,
                        data = list,
                        eventAction = func
                    ).show(childFragmentManager.beginTransaction(), "time")
                }

                //其他功能
                initAdjustOptions(this, mAdjustOptionsList) { type, _ ->
                    onAdjustOptionsClick(type)
                }
            }
        } catch (e: Exception) {
            // Any failure during setup is only logged; views after the failing step stay
            // unconfigured because the apply block stops there.
            com.rensadex.lib_base.ext.logv("异常：${e.message}", "页面初始化")
        }
    }

    override fun startObserve() {
        super.startObserve()
        try {
            // 数据绑定变量 id 34
            binding.setVariable(34, ChairState.get())
            ChairState.get().apply {
                //总开关
                isChairOn.observe(viewLifecycleOwner) {
                    binding.deviceSwitch.setImageResource(if (it) R.mipmap.operation_nav_open_pre else R.mipmap.operation_nav_open_nor)
                }

                //暂停
                chairPause.observe(viewLifecycleOwner) {
                    binding.playOrPause.setImageResource(if (it == 0) R.mipmap.operation_btn_pause else R.mipmap.operation_btn_play)
                }

                //播放按钮显示
                val operateBinding = OperateBindingExt()
                // Recomputes play-button visibility from the whole ChairState and the device
                // whenever programAutoEnd changes; the emitted value itself is ignored.
                programAutoEnd.observe(viewLifecycleOwner) {
                    binding.showPlay = operateBinding.isPlayVisible(ChairState.get(), Single.get().connectDevice)
                }

                //时间
                remainTime.observe(viewLifecycleOwner) {
                    // remainTime counts seconds: 125 becomes minutes 2 and seconds 5, shown as
                    // 02:05; minutes are not capped at 59.
                    val minutes = it / 60
                    val seconds = it % 60
                    val m = if (minutes < 10) "0$minutes" else "$minutes"
                    val s = if (seconds < 10) "0$seconds" else "$seconds"
                    binding.adjustTime.text = "$m:$s"
                }

                //auto运行
                isAutoOpen.observe(viewLifecycleOwner) {
                    // Shows the automatic program whose value equals programAuto and reports its
                    // start; if several entries share that value, each one in turn overwrites the
                    // title and reports.
                    if (it) {
                        com.rensadex.lib_base.ext.logv(
                            "programAuto: ${programAuto.value}",
                            "6039S"
                        )
                        mAutoProList.forEach { item ->
                            if (item.value == programAuto.value) {
                                binding.runningProgrammerName.text = item.title
                                Glide.with(this@NormalOperateFragment).load(item.img_state).centerInside()
                                    .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(binding.runningProgrammerIcon)

                                //埋点自动程序开始
                                uploadMassageTimeEvent(
                                    "自动程序", item.title,
                                    System.currentTimeMillis()
                                )
                            }
                        }
                    } else {
                        // Falls back to the default only if no manual program runs either;
                        // otherwise the manual observer keeps the title.
                        if (isManualOpen.value == false) {
                            displayDefaultPro()
                        }
                    }
                }

                //manual
                isManualOpen.observe(viewLifecycleOwner) {
                    // Manual programs yield to an automatic one: while isAutoOpen is true nothing
                    // changes here, and the default shows only when both are off. isAutoOpen must
                    // already hold a value or the !! throws.
                    if (isAutoOpen.value!! || !it) {
                        if (isAutoOpen.value == false) {
                            displayDefaultPro()
                        }
                    } else {
                        com.rensadex.lib_base.ext.logv(
                            "manualMode: ${manualMode.value}",
                            "6039S"
                        )
                        mManualProList.forEach { item ->
                            if (item.value == manualMode.value) {
                                binding.runningProgrammerName.text = item.title
                                Glide.with(this@NormalOperateFragment).load(item.img_state).centerInside()
                                    .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(binding.runningProgrammerIcon)

                                //埋点手动 程序开始
                                uploadMassageTimeEvent(
                                    "手动程序", item.title,
                                    System.currentTimeMillis()
                                )
                            }
                        }
                    }
                }

                //气压
                isAirOn.observe(viewLifecycleOwner) {
                    // Air only takes the title when neither program mode runs. The checks use ==
                    // false, so a mode whose value is still null blocks both branches.
                    if (it && isManualOpen.value == false && isAutoOpen.value == false) {
                        binding.runningProgrammerName.text = "气压"
                        binding.runningProgrammerIcon.setImageResource(R.drawable.shape_transparent)
                        //埋点手动 程序开始
                        uploadMassageTimeEvent("气压", "气压", System.currentTimeMillis())
                    } else if (isManualOpen.value == false && isAutoOpen.value == false) {
                        displayDefaultPro()
                    }
                }

                //加热
                isHeat.observe(viewLifecycleOwner) {
                    // Heat ranks below air and both program modes, showing only when all three are
                    // off.
                    if (it && isAirOn.value == false && isManualOpen.value == false && isAutoOpen.value == false) {
                        binding.runningProgrammerIcon.setImageResource(R.drawable.shape_transparent)
                        binding.runningProgrammerName.text = "加热"

                        //埋点手动 程序开始
                        uploadMassageTimeEvent("加热", "加热", System.currentTimeMillis())
                    } else if (isAirOn.value == false && isManualOpen.value == false && isAutoOpen.value == false) {
                        displayDefaultPro()
                    }
                }

                //脚底滚轮
                isWheelOn.observe(viewLifecycleOwner) {
                    // The foot roller ranks lowest; it shows only when heat, air and both program
                    // modes are all off.
                    if (it && isHeat.value == false && isAirOn.value == false && isManualOpen.value == false && isAutoOpen.value == false) {
                        binding.runningProgrammerIcon.setImageResource(R.drawable.shape_transparent)
                        binding.runningProgrammerName.text = "脚底滚轮"
                        logd("脚底滚轮: 脚底滚轮", "runningProgrammerName")

                        //埋点手动 程序开始
                        uploadMassageTimeEvent("脚底滚轮", "脚底滚轮", System.currentTimeMillis())
                    } else if (isHeat.value == false && isAirOn.value == false && isManualOpen.value == false && isAutoOpen.value == false) {
                        displayDefaultPro()
                    }
                }

                //运行状态
                runningState.observe(viewLifecycleOwner) {
                    // A 3 starts the clock once per run, guarded by switch_.
                    if (it == 3 && switch_) {
                        // 开始记录时间
                        startTimeMillis = System.currentTimeMillis()
                        switch_ = false
                    }
                    if (it == 1) {
                        // 计算程序运行时间并上报
                        runtimeMillis = (System.currentTimeMillis() - startTimeMillis) / 1000
                        reportMassageEnd(
                            binding.runningProgrammerName.text.toString(),
                            runtimeMillis.toString()
                        )
                        runtimeMillis = 0L
                        switch_ = true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the first automatic program as the idle title and icon; with no programs it only logs
     * and leaves the current text.
     */
    private fun displayDefaultPro() {
        if (mAutoProList.isEmpty()) {
            logd("mAutoProList.isEmpty", "示例科技")
            return
        }
        val item = mAutoProList[0]
        binding.runningProgrammerName.text = item.title
        // Glide is allowed to cache in memory and on disk, so repeated fallbacks can reuse the
        // loaded image.
        Glide.with(this).load(item.img_state).centerInside().skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.runningProgrammerIcon)
    }

    /**
     * Routes an adjust-option type to its handler; types not listed here are ignored.
     */
    private fun onAdjustOptionsClick(type: String) {
        when (type) {
            "Strength" -> optionStrengthOnClick()
            "Speed" -> optionSpeedOnClick()
            "AirBag" -> optionAirOnClick()
            "Heat" -> optionHeatOnClick()
            "Attitude" -> optionAttitudeOnClick()
        }
    }

    private fun optionStrengthOnClick() {

    }

    private fun optionSpeedOnClick() {

    }

    private fun optionAirOnClick() {
        // Opens the air-pressure sheet, which can be closed by touching outside; the trailing
        // lambda reports each chosen key and title.
        BottomLongAirAdjustDialog(
            title = "气压调节",
            airChildView = R.layout.item_long_air_child_view,
            outCancelable = true
        ) { key, title ->
            //埋点调节气压
            uploadOptionEvent(
                if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                binding.runningProgrammerName.text.toString(), key, title
            )

        }.show(childFragmentManager.beginTransaction(), "air")
    }

    private fun optionHeatOnClick() {
        try {
            // A missing OptionHeat config throws at !! and is caught below, so the dialog does not
            // open and only a log line is written.
            val heatData =
                Single.get().connectDevice.mFunctionConfigMap["OptionHeat"]!!
            val func = { key: String, title: String ->
                //埋点调节加热
                uploadOptionEvent(
                    if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                    binding.runningProgrammerName.text.toString(), key, title
                )
            }
            BottomHeatAdjustDialog(
                title = "加热调节",
                data = heatData,
                childView = R.layout.item_heat_child_view,
                eventAction = func
            ).show(childFragmentManager.beginTransaction(), "heat")
        } catch (e: Exception) {
            logv("加载配置异常", "示例科技")
        }
    }

    private fun optionAttitudeOnClick() {
        // Posture sheet; its callback reports the chosen key and title under the same program_name
        // or msg_method rule as the other adjustments.
        BottomAttitudeAdjustDialog(
            title = "姿态调节",
            childView = R.layout.item_adjust_view
        ) { key, title ->
            //埋点调节姿态
            uploadOptionEvent(
                if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                binding.runningProgrammerName.text.toString(),
                key,
                title
            )
        }.show(childFragmentManager.beginTransaction(), "attitude")
    }

}
