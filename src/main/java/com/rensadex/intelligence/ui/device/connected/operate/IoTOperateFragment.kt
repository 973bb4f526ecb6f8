/*
 * Builds the operating screen for a connected network chair: it pages the automatic programs into
 * a ViewPager2 with an indicator, wires the control buttons to commands sent through the connected
 * device, and keeps the running-program label, icon and timer in step with the shared ChairState
 * LiveData. Clicks go out through sendByProperty and return as state changes that the observers in
 * startObserve render. Only one running label is shown, chosen by precedence: automatic program,
 * then manual, air, heat and foot wheel. When none is active, it falls back to the first automatic
 * program. The fragment registers itself as the chair's send callback while resumed and removes it
 * when paused.
 */
package com.rensadex.intelligence.ui.device.connected.operate

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.distinctUntilChanged
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.ChairConMoreItem
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.databinding.FragmentChairOperateBinding
import com.rensadex.intelligence.jectpack.viewmodel.ProgramDetailViewModel
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.intelligence.ui.device.connected.page.AutoProPageFragment
import com.rensadex.intelligence.ui.device.other.DownloadedProgramActivity
import com.rensadex.intelligence.ui.device.other.ManualActivity
import com.rensadex.intelligence.ui.dialog.bottom.BottomCommDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomAttitudeAdjustDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomHeatAdjustDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomIoTAirAdjustDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomTimeAdjustDialog
import com.rensadex.intelligence.ui.dialog.middle.StopMassageDialog
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.ext.gone
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.sharedpreferences.getSpValue
import com.rensadex.lib_base.jetpack.lifecycle.NetInfo
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.util.StatusBarUtil
import com.rensadex.lib_ble.callbacks.IoTSendCallback
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.PurchasedProgramBean
import com.rensadex.module.device.net.NetChair
import com.rensadex.module.ui.viewpager.FragmentViewPagerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * Reuses the shared operate layout through BaseOperateFragment and implements IoTSendCallback so
 * it can be registered on the NetChair while resumed.
 */
class IoTOperateFragment : BaseOperateFragment<FragmentChairOperateBinding>((R.layout.fragment_chair_operate)),
    IoTSendCallback {

    /**
     * Supplied by Koin; it fetches the chair's burned programs and owns needUpdateProgram, which
     * startObserve watches.
     */
    private val programViewModel: ProgramDetailViewModel by koinViewModel()
    /**
     * Set when runningState first reports 3, and used as the start of the massage duration
     * reported when it reports 1.
     */
    private var startTimeMillis:Long = 0
    /**
     * Despite the name, it holds whole seconds between the start and end of a run; it is reset to
     * 0 after each report.
     */
    private var runtimeMillis:Long = 0
    /**
     * Guards the start time so only the first 3 of a run sets startTimeMillis; it is re-armed when
     * the run ends with state 1.
     */
    private var switch_ = true
    /**
     * Handed to initOtherFunction together with the binding, which fills or reads the extra
     * function items.
     */
    private var chairConMoreList: MutableList<ChairConMoreItem> = mutableListOf()
    private lateinit var adapter: FragmentViewPagerAdapter
    /**
     * Page size for the automatic-program pager: each AutoProPageFragment gets at most this many
     * programs.
     */
    private val PAGE_ITEM = 8
    private var totalSize = 0
    private var mRemain = 0
    private var mQuotient = 0
    /**
     * Number of pager pages, computed in initData and read by initView for the indicator size and
     * the paging loop.
     */
    private var totalPage = 0

    /**
     * Every step sits in one try, so a failure in config loading or the program request is
     * printed, and the rest of the steps after it are skipped.
     */
    override fun initData() {
        super.initData()
        try {
            initConfigList()
            totalSize = mAutoProList.size
            mRemain = totalSize % PAGE_ITEM
            mQuotient = totalSize / PAGE_ITEM
            // Rounds up. With 19 programs: 19 % 8 = 3 and 19 / 8 = 2, so there are 3 pages. With
            // 16 there are 2, and with 0 there are none.
            totalPage = if (mRemain == 0) mQuotient else mQuotient + 1

            if (Single.get().isConnectDeviceInitialized()){
                // The fetch is keyed by the device MAC and is only made once a connected device
                // exists.
                programViewModel.getNetChairBurnedProgram(Single.get().connectDevice.mac)
            }
            uploadConnectEvent()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun initView() {
        StatusBarUtil.setStatusBarColor(requireActivity(), R.color.TRANSPARENT)

        if (Single.get().isDeviceInitialized()){
            binding.device = Single.get().connectDevice
        }

        binding.runningProgrammerName.textStyleMedium()
        binding.chairConTitle.textStyleMedium()
        // Pushes the banner below the status bar, since the status bar was just made transparent
        // and the content draws under it.
        binding.chairConBanner.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = StatusBarUtil.getStatusBarHeight(binding.chairConBanner.context)
        }

        initOtherFunction(binding, this, chairConMoreList)

        binding.itemManual.setOnClickListener {
            activity?.let {
                startActivity(Intent(it, ManualActivity::class.java))
            }
        }

        // Without shop programs, the My Programs entry is hidden and the manual entry's top margin
        // is cleared so it moves up into the freed space.
        if (Single.get().connectDevice.isHaveShopProgram){
            binding.itemMine.setOnClickListener {
                activity?.let {
                    startActivity(Intent(it, DownloadedProgramActivity::class.java))
                }
                ReportUtil.commonEventReport("My_program")
            }
        } else {
            binding.itemMine.gone()
            (binding.itemManual.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
        }

        binding.conSetting.setOnClickListener {
            pageToSetting()
            ReportUtil.commonEventReport("set_up")
        }

        // The entry is visible only when the system config value is exactly 1.
        binding.conEnjoy.changeVisible(TempInfo.get().xiMaLaYaSystemConfig.value == 1, false)
        binding.conEnjoy.setOnClickListener {
            uploadHimalayaEvent()
            pageToHimalaya()
        }

        binding.btnAllAp.setOnClickListener {
            pageToAllMode()
        }

        // Starts the first automatic program by sending its own property and value. The start
        // report is still sent when the list is empty, using whatever the label currently shows.
        binding.btnProPlay.setOnClickListener {
            if (mAutoProList.isNotEmpty()){
                mAutoProList[0].apply {
                    Single.get().connectDevice.sendByProperty(property, value)
                }
            }
            ReportUtil.reportMassageStart(binding.runningProgrammerName.text.toString())
        }

        binding.autoIndicator.indicatorConfig.apply {
            // One indicator dot per page; the page callback below moves the selected dot as the
            // user scrolls.
            setIndicatorSize(totalPage)
            setHeight(4.dp.toInt())
            setRadius(2.dp.toInt())
            setIndicatorSpace(8.dp.toInt())
            setNormalWidth(9.dp.toInt())
            setNormalColor(binding.autoIndicator.resources.getColor(R.color.indicator_base1, null))
            setSelectedWidth(16.dp.toInt())
            setSelectedColor(binding.autoIndicator.resources.getColor(R.color.indicator_selected, null))
            setGravity(1)
        }

        val autoProgrammerVp = binding.autoProgrammerVp
        adapter = FragmentViewPagerAdapter(this)
        autoProgrammerVp.adapter = adapter
        autoProgrammerVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.autoIndicator.indicatorConfig.setCurrentPosition(position)
                binding.autoIndicator.invalidate()
            }
        })
        // Keeps two pages on each side alive so neighbouring program pages are not rebuilt while
        // swiping.
        autoProgrammerVp.offscreenPageLimit = 2

        // split the auto programs into pages of PAGE_ITEM entries
        var proList = mAutoProList
        // Tracing 19 programs: page 0 takes items 0..7 and proList becomes items 8..18. Page 1
        // takes items 8..15 and proList becomes items 16..18. Page 2 gets the remaining 3. With
        // exactly 16 programs, the second page is the 8-item rest itself.
        for (i in 0 until totalPage) {
            val list = if (proList.size > PAGE_ITEM) {
                val page = proList.subList(0, PAGE_ITEM)
                proList = mAutoProList.subList((i + 1) * PAGE_ITEM, totalSize)
                page
            } else {
                proList
            }
            adapter.addFragment(AutoProPageFragment(list))
        }

        if (Single.get().isDeviceInitialized()){
            // Replaces the list after the pages were built. The observers and displayDefaultPro
            // then look programs up in the device's ProgramAuto config, or in an empty list if
            // that key is missing.
            mAutoProList = Single.get().connectDevice.mFunctionConfigMap["ProgramAuto"] ?: ArrayList()
        }

        binding.deviceSwitch.setOnClickListener {
            // Toggles power: it sends 0 when the chair is on, and 1 when the state is off or not
            // yet known. The same value is reported as the power event.
            val value = if (ChairState.get().isChairOn.value == true) 0 else 1
            Single.get().connectDevice.sendByProperty("ChairSwitch",value)
            val power = if (ChairState.get().isChairOn.value == true) 0 else 1
            uploadSwitchEvent(power)
        }

        binding.playOrPause.setOnClickListener {
            val state = ChairState.get()
            // Pause is refused when heat alone, or the foot wheel alone with heat off, is running
            // with no air, manual or automatic program. Both flags need an explicit false, so null
            // states do not block pause.
            val toAirBtnEnable = state.isHeat.value == true && state.isAirOn.value == false
                    && state.isManualOpen.value == false && state.isAutoOpen.value == false
            val toHeatBtnEnable = state.isWheelOn.value == true && state.isAirOn.value == false
                    && state.isManualOpen.value == false && state.isAutoOpen.value == false
                    && state.isHeat.value == false

            if (toAirBtnEnable || toHeatBtnEnable){
                toastInMiddle("当前程序不支持暂停功能",RensadexApplication.CONTEXT)
                return@setOnClickListener
            }

            // A value of 0 means the chair is running. Before pausing, a confirmation dialog
            // appears unless the isRemind preference is true. With no context, the preference
            // reads as null and the pause is sent directly.
            if (state.chairPause.value==0) {
                val isRemind = context?.getSpValue("isRemind",false)
                if (isRemind == false) {
                    context?.let {
                        StopMassageDialog(action = {
                            playOrStop()},ctx = it).show()
                    }
                } else {
                    playOrStop()
                }
            } else {
                playOrStop()
            }
        }

        //断网浮层
        binding.noNetMask.setOnTouchListener { _, _ -> true }

        binding.adjustTime.setOnClickListener {
            // Requires a SettingMassageTime entry in the device config; the !! throws inside the
            // click if it is absent.
            val list = Single.get().connectDevice.mFunctionConfigMap["SettingMassageTime"]!!
            // The event category is program_name while an automatic program runs and msg_method
            // otherwise; it is sent with the label text and the chosen key and gear.
            val function: (String, String) -> Unit = { key, gear ->
                uploadOptionEvent(
                    if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                    binding.runningProgrammerName.text.toString(), key, gear
                )
            }
            BottomTimeAdjustDialog(
                "请选择您需要的按摩时长", R.layout.item_timer_radio_view,
                R.mipmap.pop_ic_time, list, eventAction = function
            ).show(childFragmentManager.beginTransaction(), "time")
        }

        //分类型调节
        initAdjustOptions(binding, mAdjustOptionsList){ type, name ->
            onAdjustOptionsClick(type, name)
        }
    }

    /**
     * Sends the opposite of the current pause state, 1 to pause a running chair or 0 to resume. It
     * reports that same target value with the running program name.
     */
    fun playOrStop() {
        Single.get().connectDevice.sendByProperty(
            "ChairPause",
            if (ChairState.get().chairPause.value == 0) {
                1
            } else {
                0
            }
        )
        uploadPauseEvent(
            if (ChairState.get().chairPause.value == 0) 1 else 0,
            binding.runningProgrammerName.text.toString()
        )
    }

    override fun startObserve() {
        super.startObserve()
        try {
            // Hands the shared ChairState to the layout so its bindings read the same LiveData
            // these observers watch.
            binding.setVariable(34,ChairState.get())
            with(ChairState.get()){
                isChairOn.observe(viewLifecycleOwner) {
                    binding.deviceSwitch.setImageResource(
                        if (it)
                            R.mipmap.operation_nav_open_pre
                        else
                            R.mipmap.operation_nav_open_nor
                    )
                }

                chairPause.observe(viewLifecycleOwner){
                    binding.playOrPause.setImageResource(
                        if (it == 0)
                            R.mipmap.operation_btn_pause
                        else
                            R.mipmap.operation_btn_play
                    )
                }

                val operateBinding = OperateBindingExt()
                // The emitted value is ignored; every change re-evaluates play-button visibility
                // from the whole chair state and the connected device.
                programAutoEnd.observe(viewLifecycleOwner){
                    binding.showPlay = operateBinding.isPlayVisible(
                        ChairState.get(),
                        Single.get().connectDevice
                    )
                }

                remainTime.observe(viewLifecycleOwner){
                    // The time is given in seconds and zero-padded to mm:ss. For example, 125
                    // gives 2 and 5, shown as 02:05. From 100 minutes up, the minutes show three
                    // digits.
                    val min = it / 60
                    val sec = it % 60
                    val minStr = if (min < 10) "0${min}" else min.toString()
                    val secStr = if (sec < 10) "0${sec}" else sec.toString()
                    val sb = StringBuilder().append(minStr).append(":").append(secStr)

                    binding.adjustTime.text = sb
                    logv("时间观察: sb: $sb", "7709S")
                }

                isAutoOpen.observe(viewLifecycleOwner){
                    // This observer runs outside the surrounding try. A true isAutoOpen with a
                    // null programAuto throws at the !!.
                    if (it) {
                        // values from 240 upwards are purchased programs stored locally
                        if (programAuto.value!! >= 240) {
                            // Publishing the number triggers the needUpdateProgram observer below,
                            // which asks the view model to update that program.
                            programViewModel.needUpdateProgram.value = programAuto.value
                            // Reads the purchased program saved under its number as key, with an
                            // empty bean as default. A missing name leaves the label unchanged,
                            // and a missing image leaves the icon unchanged.
                            requireActivity().getSpValue(programAuto.value.toString(), PurchasedProgramBean())
                                .apply {
                                    if (name != null) {
                                        binding.runningProgrammerName.text = name
                                        uploadMassageTimeEvent("自动程序", name!!, System.currentTimeMillis())
                                    }
                                    if (img != null) {
                                        Glide.with(this@IoTOperateFragment).load(img).centerInside()
                                            .skipMemoryCache(false)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(binding.runningProgrammerIcon)
                                    }
                                }
                        } else {
                            // Matches the running program number against the device's ProgramAuto
                            // list; with no match, the label and icon keep their previous content.
                            for (item in mAutoProList){
                                if (item.value == programAuto.value){
                                    binding.runningProgrammerName.text = item.title
                                    Glide.with(this@IoTOperateFragment).load(item.img_state).centerInside()
                                        .skipMemoryCache(false)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(binding.runningProgrammerIcon)
                                    uploadMassageTimeEvent("自动程序", item.title, System.currentTimeMillis())
                                }
                            }
                        }
                    } else {
                        // Falls back to the default program only when manual and heat are
                        // explicitly off; null states leave the label as it is.
                        if (isManualOpen.value == false && isHeat.value == false) {
                            displayDefaultPro()
                        }
                    }
                }

                isManualOpen.observe(viewLifecycleOwner){
                    logv("手动观察: isManualOpen: ${isManualOpen.value.toString()}; isAutoOpen: ${isAutoOpen.value.toString()}", "7709S")
                    if (it) {
                        // Same lookup as for automatic programs, but in the manual list and keyed
                        // by manualMode.
                        for (item in mManualProList){
                            if (item.value == manualMode.value){
                                binding.runningProgrammerName.text = item.title
                                Glide.with(this@IoTOperateFragment).load(item.img_state).centerInside()
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(binding.runningProgrammerIcon)

                                uploadMassageTimeEvent("手动程序", item.title, System.currentTimeMillis())
                            }
                        }
                    } else {
                        if (isAutoOpen.value == false && isHeat.value == false) {
                            logv("手动观察: state: ${binding.runningProgrammerName.text}", "7709S")
                            displayDefaultPro()
                        }
                    }
                }

                isAirOn.observe(viewLifecycleOwner){
                    logv("气压观察: it: $it; isManualOpen: ${isManualOpen.value.toString()}; isAutoOpen: ${isAutoOpen.value.toString()}", "7709S")
                    // Air takes the label only while neither a manual nor an automatic program
                    // runs, and it clears the icon because there is no image for it.
                    if (it && isManualOpen.value == false && isAutoOpen.value == false) {
                        binding.runningProgrammerName.text = "气压"
                        binding.runningProgrammerIcon.setImageResource(R.drawable.shape_transparent)
                        uploadMassageTimeEvent("气压", "气压", System.currentTimeMillis())
                    } else {
                        if (isManualOpen.value == false && isAutoOpen.value == false && isHeat.value == false) {
                            logv("气压观察: state: ${binding.runningProgrammerName.text}", "7709S")
                            displayDefaultPro()
                        }
                    }
                }

                isHeat.observe(viewLifecycleOwner){
                    // Heat ranks below air, manual and automatic programs, so it shows only when
                    // all three are explicitly off.
                    if (it && isAirOn.value == false && isManualOpen.value == false && isAutoOpen.value == false) {
                        binding.runningProgrammerIcon.setImageResource(R.drawable.shape_transparent)
                        binding.runningProgrammerName.text = "加热"
                        uploadMassageTimeEvent("加热", "加热", System.currentTimeMillis())
                    } else {
                        if (isAirOn.value == false && isManualOpen.value == false && isAutoOpen.value == false) {
                            logv("加热观察: state: ${binding.runningProgrammerName.text}", "7709S")
                            displayDefaultPro()
                        }
                    }
                }

                isWheelOn.observe(viewLifecycleOwner){
                    // The foot wheel has the lowest precedence and shows only when heat, air,
                    // manual and automatic programs are all explicitly off.
                    if (it && isHeat.value == false && isAirOn.value == false && isManualOpen.value == false && isAutoOpen.value == false) {
                        binding.runningProgrammerIcon.setImageResource(R.drawable.shape_transparent)
                        binding.runningProgrammerName.text = "脚底滚轮"
                        logd("脚底滚轮: 脚底滚轮",tag="runningProgrammerName")
                        uploadMassageTimeEvent("脚底滚轮", "脚底滚轮", System.currentTimeMillis())
                    } else {
                        if (isHeat.value == false && isAirOn.value == false && isManualOpen.value == false && isAutoOpen.value == false) {
                            displayDefaultPro()
                        }
                    }
                }

                runningState.observe(viewLifecycleOwner){
                    // Runs begin with state 3 and end with state 1. For example, a start at
                    // 1,000,000 ms and an end at 1,090,500 ms reports 90 seconds, after integer
                    // division.
                    if (it == 3 && switch_){
                        startTimeMillis = System.currentTimeMillis()
                        switch_ = false
                    }
                    if (it == 1){
                        runtimeMillis = (System.currentTimeMillis() - startTimeMillis)/1000
                        reportMassageEnd(binding.runningProgrammerName.text.toString(),runtimeMillis.toString())
                        runtimeMillis = 0
                        switch_ = true
                    }
                }

                pauseHandle.observe(viewLifecycleOwner){
                    if (it) {
                        toastInBottom("按摩暂停中，无法操作",requireActivity())
                        // Resetting the flag makes the toast appear once per request; the
                        // re-emitted false is ignored.
                        pauseHandle.value = false
                    }
                }
            }

            // distinctUntilChanged skips repeats of the same program number. This observes the
            // view's lifecycle, so a re-created view does not add another observer.
            val data = programViewModel.needUpdateProgram.distinctUntilChanged()
            // Each distinct program number starts an IO coroutine that calls updateProgram twice,
            // three seconds apart, blocking that IO thread during the sleep.
            data.observe(viewLifecycleOwner){ require ->
                CoroutineScope(Dispatchers.IO).launch {
                    repeat(2){
                        logd("needUpdateProgram:$require","senlin")
                        programViewModel.updateProgram(require)
                        Thread.sleep(3000)
                    }
                }
            }

            NetInfo.get().netConnectState.observe(viewLifecycleOwner){
                binding.noNetMask.visibility = if (it) View.GONE else View.VISIBLE
            }

        } catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * With no auto programs, the running label keeps its text. The observers call it outside any
     * try.
     */
    private fun displayDefaultPro() {
        val item = mAutoProList.firstOrNull() ?: return
        binding.runningProgrammerName.text = item.title
        Glide.with(this).load(item.img_state).centerInside()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.runningProgrammerIcon)
    }

    override fun onResume() {
        super.onResume()
        // The connected device must be a NetChair; any other type fails the cast, and the error is
        // printed, leaving no callback registered.
        try {
            (Single.get().connectDevice as NetChair).addCallback(this)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume so the device holds no callback to this fragment while it is paused.
        try {
            (Single.get().connectDevice as NetChair).removeCallback()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Dispatches an option type from initAdjustOptions; unknown types do nothing, and only
     * Strength uses the name.
     */
    private fun onAdjustOptionsClick(type: String, name: String) {
        when (type) {
            "Strength" -> optionStrengthOnClick(name)
            "Speed" -> optionSpeedOnClick()
            "Attitude" -> optionAttitudeOnClick()
            "Heat" -> optionHeatOnClick()
            "AirBag" -> optionAirOnClick()
        }
    }

    private fun optionAirOnClick() {
        // The air dialog builds its own content; its callback reports the change with the same
        // category rule as the time dialog.
        BottomIoTAirAdjustDialog(
            "气压调节", R.layout.item_long_air_child_view, true
        ) { key, gear ->
            uploadOptionEvent(
                if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                binding.runningProgrammerName.text.toString(), key, gear
            )
        }.show(childFragmentManager.beginTransaction(), "air")
    }

    private fun optionHeatOnClick() {
        // Requires an OptionHeat entry in the device config; the !! throws inside the click if it
        // is missing.
        val list = Single.get().connectDevice.mFunctionConfigMap["OptionHeat"]!!
        val function: (String, String) -> Unit = { key, gear ->
            uploadOptionEvent(
                if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                binding.runningProgrammerName.text.toString(), key, gear
            )
        }
        BottomHeatAdjustDialog("加热调节", list, R.layout.item_heat_child_view, eventAction = function)
            .show(childFragmentManager.beginTransaction(), "heat")
    }

    private fun optionAttitudeOnClick() {
        BottomAttitudeAdjustDialog("姿态调节", R.layout.item_adjust_view) { key, gear ->
            uploadOptionEvent(
                if (ChairState.get().isAutoOpen.value == true) "program_name" else "msg_method",
                binding.runningProgrammerName.text.toString(), key, gear
            )
        }.show(childFragmentManager.beginTransaction(), "attitude")
    }

    private fun optionStrengthOnClick(name: String) {
        // Unlike the other option dialogs, this one is shown on the activity's fragment manager,
        // tagged with the option name.
        BottomCommDialog.newInstance()
            .show(requireActivity().supportFragmentManager, name)
    }

    private fun optionSpeedOnClick() {

    }

    /**
     * Required by IoTSendCallback; the response code and message are not used here.
     */
    override fun onResponse(code: Int, message: String) {

    }
}
