/*
 * Builds the control screen for the device held by Single. initData reads the "PulseMode" configs,
 * finds their largest value and splits them into pages of four. initView turns those pages into
 * SmallModeFragment pages of a ViewPager2 with a matching indicator, and wires buttons that either
 * send properties to the device or open bottom dialogs. startObserve follows ChairState LiveData
 * to refresh the switch icon, voice toggle, current page and remaining time, and copies mode,
 * strength, heat and voice into the seven-byte mAllCmdList. The collect button saves that array as
 * hex per device bleName, and run-collected sends it back to K20-series devices.
 */
package com.rensadex.intelligence.ui.device.connected.operate

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.databinding.FragmentSmallConnectedBinding
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.intelligence.ui.device.connected.page.SmallModeFragment
import com.rensadex.intelligence.ui.dialog.bottom.BottomRadioDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomOperateDialog
import com.rensadex.intelligence.ui.dialog.bottom.operate.BottomStepperDialog
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.sharedpreferences.getSpValue
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.lib_base.util.StatusBarUtil
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig
import com.rensadex.module.device.small.k20.K20SeriesDevice
import com.rensadex.module.device.small.t20.T20
import com.rensadex.module.ui.viewpager.FragmentViewPagerAdapter

class SmallOperateFragment : BaseOperateFragment<FragmentSmallConnectedBinding>(
    R.layout.fragment_small_connected
) {

    /**
     * Assigned in initView before any page fragment is added, and never replaced afterwards.
     */
    private lateinit var adapter: FragmentViewPagerAdapter

    /**
     * Largest value among the PulseMode configs; the pulseMode observer compares against it to
     * choose between page 0 and page 1.
     */
    private var mPulseModeMaxValue = 0
    /**
     * Page size used for the page count; the splitting loop in initView uses a literal 4, so both
     * must change together.
     */
    private val mPageItems = 4
    private var totalPage = 0
    private var totalSize = 0
    private var mQuotient = 0
    private var mRemain = 0


    /**
     * Command bytes for the collect feature: indexes 0 to 2 are fixed in initData, 3 holds the
     * pulse mode minus one, 4 the strength, 5 the heat and 6 the voice value, each filled by an
     * observer in startObserve.
     */
    private var mAllCmdList = ByteArray(7)
    /**
     * Stays empty if the PulseMode lookup fails, which leaves totalPage at 0 so no mode pages are
     * built.
     */
    private var modeProList: List<FunctionConfig> = ArrayList()

    override fun initData() {
        super.initData()
        try {
            // A missing "PulseMode" entry makes this cast throw, which the catch below prints;
            // everything after it in this block is then skipped.
            modeProList = Single.get().connectDevice.mFunctionConfigMap["PulseMode"] as List<FunctionConfig>
            for (bean in modeProList) {
                if (bean.value > mPulseModeMaxValue)
                    mPulseModeMaxValue = bean.value
            }
            totalSize = modeProList.size
            // Ceiling division: 10 configs give quotient 2 and remainder 2, so 3 pages; 8 configs
            // give exactly 2 pages.
            mRemain = totalSize % mPageItems
            mQuotient = totalSize / mPageItems
            totalPage = if (mRemain == 0) mQuotient else mQuotient + 1

            mAllCmdList[0] = -0x2
            mAllCmdList[1] = 0x05
            mAllCmdList[2] = 0x04

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses totalPage and modeProList, so the pages and indicator match the device only if initData
     * has already filled them; an exception at any step stops the remaining buttons from being
     * wired.
     */
    override fun initView() {
        try {
            binding.remainTitle.textStyleMedium()
            binding.chairConTitle.textStyleMedium()
            binding.device = Single.get().connectDevice
            binding.remainTime.textStyleMedium()
            binding.conSetting.setOnClickListener {
                pageToSetting()
            }
            binding.conEnjoy.changeVisible(TempInfo.get().xiMaLaYaSystemConfig.value == 1, false)
            binding.conEnjoy.setOnClickListener {
                uploadHimalayaEvent()
                pageToHimalaya()
            }
            binding.chairConBanner.apply {
                val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                // Pushes the banner down by the status bar height so it is not drawn beneath it.
                layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(context)
                this.layoutParams = layoutParams

            }
            binding.autoIndicator.indicatorConfig.let {
                it.indicatorSize = totalPage
                it.height = getDp(4).toInt()
                it.radius = getDp(2).toInt()
                it.indicatorSpace = getDp(8).toInt()
                it.normalWidth = getDp(11).toInt()
                it.normalColor = binding.autoIndicator.resources.getColor(R.color.indicator_base1, null)
                it.selectedWidth = getDp(32).toInt()
                it.selectedColor = binding.autoIndicator.resources.getColor(R.color.indicator_selected, null)
                // centered indicator
                it.gravity = 1
            }
            binding.modeVp.let {
                adapter = FragmentViewPagerAdapter(this)
                it.adapter = adapter
                it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        // The indicator only follows the page the scroll started from, redrawn on
                        // each scroll callback.
                        binding.autoIndicator.indicatorConfig.currentPosition = position
                        binding.autoIndicator.invalidate()
                    }

                })
                it.offscreenPageLimit = 2
                var modeProLists = modeProList
                // Trace for 10 configs: page 0 takes items 0 to 3 and keeps items 4 to 9; page 1
                // takes 4 to 7 and keeps 8 and 9; page 2 gets the last two. Each page receives its
                // own mutable copy.
                for (index in 0..<totalPage) {
                    var list: List<FunctionConfig>
                    if (modeProLists.size > 4) {
                        list = modeProLists.subList(0, 4)
                        modeProLists = modeProList.subList((index + 1) * 4, totalSize)
                    } else list = modeProLists
                    adapter.addFragment(SmallModeFragment(list.toMutableList()))
                }
            }
            binding.collectView.visibility = if (!Single.get().connectDevice.isHaveCollect)
                View.GONE else View.VISIBLE

            binding.deviceSwitch.setOnClickListener {
                // T20 devices always send value 0 with the config's mode, while other devices
                // toggle between 0 and 1 based on the current chairSwitch value.
                if (Single.get().connectDevice.title == T20::class.java.simpleName) {
                    (Single.get().connectDevice.mFunctionConfigMap["ChairSwitch"] as List<FunctionConfig>?)?. let {
                        Single.get().connectDevice.sendByProperty("ChairSwitch", 0, it[0].mode)
                        // Reports 0 when the chair is on at click time and 1 otherwise, meaning
                        // the state the click requests.
                        uploadSwitchEvent(if (ChairState.get().isChairOn.value == true) 0 else 1)
                    }
                } else {
                    (Single.get().connectDevice.mFunctionConfigMap["ChairSwitch"] as List<FunctionConfig>?)?.let {
                        Single.get().connectDevice.sendByProperty(
                            "ChairSwitch", if (ChairState.get().chairSwitch.value == 1) 0 else 1, it[0].mode
                        )
                        uploadSwitchEvent(if (ChairState.get().isChairOn.value == true) 0 else 1)
                    }
                }
            }
            binding.collect.setOnClickListener {
                // One program is stored per bleName, so saving again overwrites the earlier
                // program for that device name.
                requireActivity().putSpValue(
                    Single.get().connectDevice.bleName,
                    ByteUtil.formatHexString(mAllCmdList)
                )
                "设置成功".toastInMiddle(requireActivity())
                val map = mutableMapOf<String, String>()
                map["massage_device"] = Single.get().connectDevice.title.orEmpty()
                map["program_name"] = getCurrentMode()
                ReportUtil.eventReport("like_set", params = map)
                logv(ByteUtil.formatHexString(mAllCmdList, true), "当前收藏程序即发")
            }

            binding.runCollected.setOnClickListener {
                // The default "" means nothing has been saved for this device, and then nothing is
                // sent or shown.
                val collectedString =
                    requireActivity().getSpValue(Single.get().connectDevice.bleName, "") as String
                if (collectedString != "") {
                    "开始运行".toastInMiddle(requireActivity())
                    val byteArray = ByteUtil.hexStringToBytes(collectedString)
                    logv(ByteUtil.formatHexString(byteArray, true), "当前收藏程序发送")
                    // Only K20SeriesDevice sends the whole array; for other device types no
                    // command is sent.
                    if (Single.get().connectDevice is K20SeriesDevice) {
                        (Single.get().connectDevice as K20SeriesDevice).sendWholeCmd(
                            ByteUtil.bytesToList(byteArray)
                        )
                    }
                }
            }
            binding.adjustBtnHeat.setOnClickListener {
                (Single.get().connectDevice.mFunctionConfigMap["SmallHeat"] as List<FunctionConfig>?)!!.let {
                    // The heat choice is reported together with the current pulseModeName, which
                    // the !! requires to be non-null.
                    BottomRadioDialog("加热调节", it) { _, gear ->
                        uploadOptionEvent("msg_method", ChairState.get().pulseModeName.value!!, "heat_all", gear)
                    }.show(childFragmentManager.beginTransaction(), "SmallHeat")
                }
            }

            binding.adjustBtnVoice.setOnClickListener {
                (Single.get().connectDevice.mFunctionConfigMap["SmallVoice"] as List<FunctionConfig>?)!!.let {
                    BottomRadioDialog("语音调节", it) { _, _ ->

                    }.show(childFragmentManager.beginTransaction(), "SmallVoice")
                }
            }

            binding.adjustBtnStrength.setOnClickListener {
                // The chosen gear is reported with the title from getCurrentMode, which is empty
                // when no config matches.
                BottomStepperDialog(
                    "力度调节",
                    "PulseStrength",
                    16
                ) { key, gear ->
                    uploadOptionEvent("msg_method", getCurrentMode(), key, gear)
                }.show(childFragmentManager.beginTransaction(), "PulseStrength")
            }


            binding.aib1.setOnClickListener {
                (Single.get().connectDevice.mFunctionConfigMap["EMSStrength"] as List<FunctionConfig>?)!!.let {
                    // The three dialogs differ only in title, code string and the config list read
                    // from the device map.
                    BottomOperateDialog("按摩", "01", true, it)
                        .show(
                            childFragmentManager.beginTransaction(),
                            "EMSStrength"
                        )
                }

            }
            binding.aib2.setOnClickListener {

                (Single.get().connectDevice.mFunctionConfigMap["ShakeStrength"] as List<FunctionConfig>?)!!.let {
                    BottomOperateDialog("振动", "02", true, it)
                        .show(
                            childFragmentManager.beginTransaction(),
                            "ShakeStrength"
                        )
                }
            }
            binding.aib3.setOnClickListener {

                (Single.get().connectDevice.mFunctionConfigMap["SmallHeat"] as List<FunctionConfig>?)!!.let {
                    BottomOperateDialog("加热", "03", true, it)
                        .show(
                            childFragmentManager.beginTransaction(),
                            "SmallHeat"
                        )
                }
            }
            binding.functionActionSwitch.setOnClickListener {

                // Toggles voice from the observed state: 1 sends 0, anything else sends 1.
                val isOn = ChairState.get().smallVoice.value == 1
                if (isOn)
                    Single.get().connectDevice.sendByProperty("SmallVoice", 0, "04")
                else Single.get().connectDevice.sendByProperty("SmallVoice", 1, "04")


            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Linear search of the PulseMode configs for the current pulseMode value; returns "" when none
     * matches, for example when the mode is 0.
     */
    fun getCurrentMode(): String {
        modeProList.forEach {
            if (it.value == ChairState.get().pulseMode.value) {
                return it.title
            }
        }
        return ""
    }

    override fun startObserve() {
        super.startObserve()
        try {
            ChairState.get().apply {

                chairSwitch.observe(viewLifecycleOwner) {
                    binding.deviceSwitch.setImageResource(if (it == 1) R.mipmap.operation_nav_open_pre else R.mipmap.operation_nav_open_nor)
                }
                pulseMode.observe(viewLifecycleOwner) {
                    if (it != 0) {
                        // A nonzero mode is stored one lower, so mode 3 becomes byte 2; mode 0
                        // leaves byte 3 unchanged and reports empty names instead.
                        mAllCmdList[3] = (it - 1).toByte()
                        modeProList.forEach { mode ->
                            if (it == mode.value) {
                                uploadMassageTimeEvent(
                                    "自动程序",
                                    mode.title,
                                    System.currentTimeMillis()
                                )
                            }
                        }
                    } else {
                        uploadMassageTimeEvent(
                            "",
                            "",
                            System.currentTimeMillis()
                        )
                    }
                    // Only two pages are ever selected by this: page 0 for values below
                    // mPulseModeMaxValue, page 1 otherwise.
                    binding.modeVp.currentItem = if (it < mPulseModeMaxValue) 0 else 1

                }
                pulseStrength.observe(viewLifecycleOwner) {
                    mAllCmdList[4] = it.toByte()
                }
                smallHeat.observe(viewLifecycleOwner) {
                    mAllCmdList[5] = it.toByte()
                }
                smallVoice.observe(viewLifecycleOwner) {
                    // For T20 the value drives the voice switch, and for other devices it goes
                    // into byte 6 of the collect array.
                    if (Single.get().connectDevice.title.equals(T20::class.java.simpleName)) {
                        binding.functionActionSwitch.isChecked = it == 1
                    } else {
                        mAllCmdList[6] = it.toByte()
                    }
                }
                remainTime.observe(viewLifecycleOwner) {
                    // Splits seconds into minutes and seconds and pads each below 10, so 125 shows
                    // as "02:05"; 6000 seconds or more gives three-digit minutes.
                    val m = it / 60
                    val s = it % 60
                    binding.remainTime.text = StringBuilder()
                        .append(if (m < 10) "0$m" else "$m")
                        .append(":")
                        .append(if (s < 10) "0$s" else "$s")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
