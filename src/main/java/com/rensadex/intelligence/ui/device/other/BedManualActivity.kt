/*
 * Shows the bed's manual massage controls: a paged row of massage-part options, a paged row of
 * massage-mode options and a gear selector, each built from function-config lists read off the
 * connected device. initData must run before initView, because initView hands those lists to the
 * pagers and the gear view. Each option then observes BedState LiveData to mirror the device's
 * current program, mode, level and pause state. Tapping a gear sends its property and value to the
 * device. The screen closes when power turns off, and it returns to MainActivity when the
 * connection state is lost.
 */
package com.rensadex.intelligence.ui.device.other

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.blankj.utilcode.util.ActivityUtils
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityBedManualBinding
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.device.connected.page.SingleLinePageFragment
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.intelligence.ui.view.setAllChildrenEnable
import com.rensadex.intelligence.ui.view.setAllChildrenSelect
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.module.device.BedState
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig
import com.rensadex.module.ui.viewpager.FragmentViewPagerAdapter
import kotlin.math.ceil

/**
 *手动模式
 *
 */
class BedManualActivity : HBaseNfcActivity() {

    /**
     * The first access inflates the layout and sets it as the content view, and setting the
     * lifecycle owner lets LiveData used in the layout update the views.
     */
    private val binding: ActivityBedManualBinding by lazy {
        DataBindingUtil.setContentView<ActivityBedManualBinding>(this, R.layout.activity_bed_manual)
            .apply {
                lifecycleOwner = this@BedManualActivity
            }
    }
    /**
     * Filled by initData from the device's function config map, and stays empty when the key is
     * missing.
     */
    private var manualVibratePart = mutableListOf<FunctionConfig>()
    private var vibrateMode = mutableListOf<FunctionConfig>()
    private var vibrateGear = mutableListOf<FunctionConfig>()

    init {
        setFullScreen(false)
    }

    override fun startObserve() {
        // 手动模式开关
        BedState.get().manualSwitch.observe(this) {
            binding.llManualItem.changeVisible(it)
        }
        //动作遮罩
        BedState.get().pauseFlag.observe(this) {
            binding.vVibrateGearMask.changeVisible(it)
            binding.vVibrateModeMask.changeVisible(it)
        }
        //设备断电退出
        BedState.get().powerSwitch.observe(this) {
            // Only a false power state closes the screen.
            if (!it) finish()
        }
        //设备连接状态丢失 退出
        DeviceConnectManagerUtil.connectLiveData.forEach { deviceIdToConnectStateLiveData ->
            deviceIdToConnectStateLiveData.observe(this) {
                // Each device's connect LiveData triggers this check, but it tests the combined
                // connectState, so it only unwinds to MainActivity when that reports no
                // connection.
                if (!DeviceConnectManagerUtil.connectState) {
                    ActivityUtils.finishToActivity(MainActivity::class.java, false, true)
                }
            }
        }
    }

    /**
     * Each map entry is cast to a list, and a missing key yields an empty list, so the pagers and
     * gear view get no items instead of null.
     */
    override fun initData() {
        //获取每个分体按摩的部位配置（分体手动模式中：按摩部位的显示和操作）
        manualVibratePart =
            (Single.get().connectDevice.mFunctionConfigMap["ManualVibratePart"] as MutableList<FunctionConfig>?)
                ?: mutableListOf()
        //获取每个分体按摩的模式配置（分体手动模式中：按摩模式的显示和操作）
        vibrateMode =
            (Single.get().connectDevice.mFunctionConfigMap["ManualVibrateMode"] as MutableList<FunctionConfig>?)
                ?: mutableListOf()
        //获取设备按摩长度/阶段/档位的配置
        vibrateGear =
            (Single.get().connectDevice.mFunctionConfigMap["SettingVibrate"] as MutableList<FunctionConfig>?)
                ?: mutableListOf()

    }

    override fun initView() {
        binding.apply {
            //topbar
            includeBean = IncludeBean(getString(R.string.manual_operation_mode)) { finish() }
            include.navTitle.textStyleMedium()
            //分体按摩
            tvVibratePart.textStyleMedium()
            //分体方案和模式
            vpVibratePart.adapter = FragmentViewPagerAdapter(this@BedManualActivity).also {
                // The observer travels with every page fragment. Here it selects the option whose
                // value equals the current program, and distinctUntilChanged skips repeats of the
                // same value.
                initSingleLinePage(manualVibratePart, it) { config, option ->
                    BedState.get().programValue.distinctUntilChanged()
                        .observe(this@BedManualActivity) { act ->
                            option.setAllChildrenSelect(
                                act == config.value,
                                config
                            )
                        }
                }
            }
            //按摩模式
            tvVibrateMode.textStyleMedium()
            vpVibrateMode.adapter = FragmentViewPagerAdapter(this@BedManualActivity).also {
                // Mode options are selected by matching manualMode, and they are disabled while
                // pauseFlag is true.
                initSingleLinePage(vibrateMode, it, observer = { config, option ->
                    val owner = this@BedManualActivity
                    BedState.get().manualMode.observe(owner) { act ->
                        option.setAllChildrenSelect(
                            act == config.value,
                            config
                        )
                    }
                    //动作遮罩
                    BedState.get().pauseFlag.observe(owner) {
                        option.setAllChildrenEnable(!it)
                    }
                })
            }
            //按摩档位
            tvAdjustVibrateGear.textStyleMedium()
            gpvVibrate.apply {

                // The tapped index picks the gear whose property and value are sent to the device.
                actionItemClick = {
                    Single.get().connectDevice.sendByProperty(list[it].property, list[it].value)
                }
                optionExtendMethod = { option, i ->
                    option.apply {
                        val owner = this@BedManualActivity
                        // Gear option i is selected only when massageLevel equals that gear's
                        // value.
                        BedState.get().massageLevel.observe(owner) {
                            isSelected = it == gpvVibrate.list[i].value
                        }
                        //动作遮罩
                        BedState.get().pauseFlag.observe(owner) {
                            isEnabled = !it
                        }

                    }

                }
                list = vibrateGear
            }

        }
    }

    /**
     * Splits data into pages of at most totalWeight items. For example, 10 items with weight 4
     * give ceil(2.5) = 3 pages: items 0–3, items 4–7 and items 8–9. Empty data gives zero pages,
     * so no fragments are added.
     */
    private fun initSingleLinePage(
        data: List<FunctionConfig>,
        adapter: FragmentViewPagerAdapter,
        liveData: MutableLiveData<Int>? = null,
        totalWeight: Float = 4.0f,
        observer: ((FunctionConfig, ViewGroup) -> Unit)? = null
    ) {
        // Starts the adapter from an empty list before the pages are added.
        adapter.setData(mutableListOf())
        //数据需要分页数量
        val pageSize = ceil(data.size / totalWeight).toInt()
        var tempDataList = data

        for (index in 0 until pageSize) {
            //当前页需要显示个数
            var pageNeedNums = tempDataList.size
            var page = tempDataList

            //判断剩余个数是否大于占满weight，若大于直接显示,拆分出下一页数据
            if (tempDataList.size > totalWeight) {
                pageNeedNums = totalWeight.toInt()
                page = tempDataList.subList(0, pageNeedNums)
                // The rest is sliced from data at offset pageNeedNums*(index+1), not from
                // tempDataList. This works only because every earlier page was full. With 10 items
                // at index 1, it gives data.subList(8, 10).
                tempDataList = data.subList(pageNeedNums * (index + 1), data.size)
            }
            //添加到适配器中
            adapter.addFragment(
                SingleLinePageFragment(
                    page,
                    SingleLinePageFragment.BED_MODE_CONFIG,
                    liveData,
                    observer = observer
                )
            )

        }
    }
}
