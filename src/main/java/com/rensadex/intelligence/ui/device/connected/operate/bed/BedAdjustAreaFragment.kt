/*
 * Builds the bed adjustment panel from the connected device's function configs: volume and
 * vibration-level option grids, a pager of vibration-part pages, and rows of duration buttons.
 * initData copies four config lists out of the device's function map, and initView turns each list
 * into controls whose taps send the item's property and value to the device. The startObserve
 * observers and the per-control observers follow BedState LiveData: mode flags choose which
 * sections show, level values mark the selected option, and pauseFlag disables the controls and
 * shows the masks. All observers use viewLifecycleOwner, so they stop with the fragment's view.
 */
package com.rensadex.intelligence.ui.device.connected.operate.bed

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.Dimension
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.FragmentBedAdjustAreaBinding
import com.rensadex.intelligence.ui.device.connected.page.SingleLinePageFragment
import com.rensadex.intelligence.ui.view.setAllChildrenEnable
import com.rensadex.intelligence.ui.view.setAllChildrenSelect
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.ext.colorRes
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.ext.drawableRes
import com.rensadex.lib_base.ext.visible
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.module.device.BedState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig
import com.rensadex.module.ui.viewpager.FragmentViewPagerAdapter
import kotlin.math.ceil

/**
 * desc   :智能睡眠调节区域
 */
class BedAdjustAreaFragment :
    BaseVMFragment<FragmentBedAdjustAreaBinding>(R.layout.fragment_bed_adjust_area) {

    // 音量档位数据
    private var volumeGear: List<FunctionConfig> = ArrayList()

    // 震动部位
    private var vibratePart: List<FunctionConfig> = ArrayList()

    // 震动档位数据
    private var vibrateGear: List<FunctionConfig> = ArrayList()

    // 按摩时间
    private var massageTempDurationGear: List<FunctionConfig> = ArrayList()

    // 震动部位适配器
    private lateinit var vibratePartAdapter: FragmentViewPagerAdapter

    override fun initData() {
        // A missing key falls back to an empty list, so the matching section builds no options
        // instead of failing. initView reads these fields, so they must be filled before it runs.
        volumeGear = Single.get().connectDevice.mFunctionConfigMap["SettingVolume"] ?: ArrayList()
        vibratePart = Single.get().connectDevice.mFunctionConfigMap["VibratePart"] ?: ArrayList()
        vibrateGear = Single.get().connectDevice.mFunctionConfigMap["SettingVibrate"] ?: ArrayList()
        massageTempDurationGear = Single.get().connectDevice.mFunctionConfigMap["SettingDuration"] ?: ArrayList()
    }

    override fun startObserve() {
        BedState.get().run {
            // Only true switches the layout; false or null leaves the sections unchanged, so the
            // last mode that turned true stays shown.
            isRunningIntelligence.observe(viewLifecycleOwner) {
                if (it == true) {
                    refreshViewVisible(1)
                }
            }
            isRunningMusicEnjoy.observe(viewLifecycleOwner) {
                if (it == true) {
                    refreshViewVisible(2)
                }
            }
            manualSwitch.observe(viewLifecycleOwner) {
                if (it) {
                    refreshViewVisible(3)
                }
                (binding.clAdjustDuration.layoutParams as ConstraintLayout.LayoutParams).run {
                    topMargin = if (it) {
                        0
                    } else {
                        12.dp.toInt()
                    }
                }
            }
            pauseFlag.observe(viewLifecycleOwner) {
                // The masks cover the volume, duration and vibration sections while paused; the
                // controls themselves are disabled by their own pauseFlag observers.
                binding.vAdjustVolumeMask.changeVisible(it)
                binding.vAdjustDurationMask.changeVisible(it)
                binding.vAdjustVibrateMask.changeVisible(it)
            }
        }
    }

    /**
     * 根据智能睡眠模式调整显示区域
     *
     * @param type 1:智能睡眠；2:怡乐音乐；3：全手动模式
     */
    private fun refreshViewVisible(type: Int) {
        // Mode 1 shows vibration, volume and duration; mode 2 shows volume and duration; mode 3
        // shows only duration. The duration block is made visible in every case.
        binding.clAdjustVibrate.changeVisible(type == 1)
        binding.clAdjustVolume.changeVisible(type == 1 || type == 2)
        binding.clAdjustDuration.visible()
    }

    override fun initView() {
        binding.let { _binding ->
            // 音量
            _binding.tvAdjustVolume.textStyleMedium()
            _binding.gpvVolume.apply {
                // it is the tapped position; that item's property and value are sent to the device
                // as they are.
                actionItemClick = {
                    Single.get().connectDevice.sendByProperty(
                        list[it].property,
                        list[it].value
                    )
                }
                // Receives each option view with its position; observes volumeLevel to select the
                // option whose value equals the device level, and pauseFlag to disable it. A null
                // level leaves every option unselected.
                optionExtendMethod = { option, itemPosition ->
                    BedState.get().volumeLevel.observe(viewLifecycleOwner) {
                        option.isSelected = it != null && it == list[itemPosition].value
                    }
                    BedState.get().pauseFlag.observe(viewLifecycleOwner) {
                        option.isEnabled = !it
                    }
                }
                list = volumeGear
            }
            // 震动部位
            _binding.tvAdjustVibratePart.textStyleMedium()
            _binding.vpVibratePart.apply {
                // The adapter is stored in the field before initVibratePartData runs, because that
                // method reads vibratePartAdapter and would throw on the uninitialized lateinit
                // otherwise.
                adapter = FragmentViewPagerAdapter(this@BedAdjustAreaFragment).apply {
                    this@BedAdjustAreaFragment.vibratePartAdapter = this
                    initVibratePartData()
                }
            }
            // 震动档位
            _binding.tvAdjustVibrateGear.textStyleMedium()
            _binding.gpvVibrate.apply {
                actionItemClick = {
                    Single.get().connectDevice.sendByProperty(
                        list[it].property,
                        list[it].value
                    )
                }
                // Same pattern as the volume grid, but selection follows massageLevel.
                optionExtendMethod = { option, itemPosition ->
                    BedState.get().massageLevel.observe(viewLifecycleOwner) {
                        option.isSelected = it != null && it == list[itemPosition].value
                    }
                    BedState.get().pauseFlag.observe(viewLifecycleOwner) {
                        option.isEnabled = !it
                    }
                }
                list = vibrateGear
            }
            // 时间
            _binding.tvAdjustDuration.textStyleMedium()
            // Duration options are laid out three per row: for 7 options, count is ceil(7 / 3) = 3
            // and the rows take index ranges 0 to 3, 3 to 6 and 6 to 7.
            val count = ceil(massageTempDurationGear.size.toDouble() / 3).toInt()
            (0 until count).forEach {
                val start = it * 3
                // Clamps the last row's end to the list size so subList never runs past it.
                val end = (start + 3).run {
                    if (this > massageTempDurationGear.size)
                        massageTempDurationGear.size
                    else this
                }
                initMassageTimeView(massageTempDurationGear.subList(start, end))
            }
        }
    }

    private fun initMassageTimeView(data: List<FunctionConfig>) {
        LinearLayout(requireContext()).let { timeRow ->
            timeRow.orientation = LinearLayout.HORIZONTAL
            // With weightSum 3 and weight 1 per button, each button takes a third of the row even
            // when the last row has fewer than three, so a short row leaves empty space instead of
            // stretching.
            timeRow.weightSum = 3f
            timeRow.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 12.dp.toInt()
            }
            binding.llMassageDuration.addView(timeRow)
            data.forEachIndexed { i, functionConfig ->
                AppCompatButton(requireContext()).let { button ->
                    val _height = 42.dp.toInt()
                    button.layoutParams = LinearLayout.LayoutParams(
                        0,
                        _height,
                        1f
                    ).apply {
                        // Only the middle slot gets side margins, spacing the three buttons apart;
                        // data holds at most three items, so i % 3 equals i.
                        if (i % 3 == 1) {
                            leftMargin = 12.dp.toInt()
                            rightMargin = 12.dp.toInt()
                        }
                    }
                    button.gravity = Gravity.CENTER
                    button.setTextSize(Dimension.SP, 15f)
                    // 禁用所有状态下的英文字母大写
                    button.transformationMethod = null
                    // 禁用 StateListAnimator（如按压动画）
                    button.stateListAnimator = null
                    button.text = functionConfig.title
                    button.setTypeface(null, Typeface.NORMAL)
                    button.background =
                        R.drawable.selected_368afc_f4f4f7_corner_22.drawableRes(requireContext())
                    // Text is white when the button is selected and the title colour otherwise;
                    // the state order matters because a ColorStateList uses the first state set
                    // that matches.
                    button.setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(-android.R.attr.state_selected),
                                intArrayOf(android.R.attr.state_selected)
                            ),
                            intArrayOf(
                                R.color.text_color_title.colorRes(requireContext()),
                                R.color.white.colorRes(requireContext())
                            )
                        )
                    )
                    // Tapping only sends the option's property and value; the selected look
                    // changes when tempTime reports that value back.
                    button.setOnClickListener {
                        Single.get().connectDevice.sendByProperty(
                            functionConfig.property,
                            functionConfig.value
                        )
                    }
                    // Selects the button whose value matches tempTime, and a null time clears it;
                    // the pauseFlag observer below disables the button while paused.
                    BedState.get().tempTime.observe(viewLifecycleOwner) { time ->
                        button.isSelected = time != null && time == functionConfig.value
                    }
                    BedState.get().pauseFlag.observe(viewLifecycleOwner) {
                        button.isEnabled = !it
                    }
                    timeRow.addView(button)
                }
            }
        }
    }

    private fun initVibratePartData() {
        // Clears the pages first so the adapter holds only the pages built here.
        vibratePartAdapter.setData(ArrayList())
        var _vibratePart = vibratePart
        // Splits vibratePart into pages of four. For 10 parts there are 3 pages: the first pass
        // takes items 0 to 3 and leaves subList(4, 10), the second takes 4 to 7 and leaves
        // subList(8, 10), and the third takes the last two.
        val vibratePartPageCount = ceil(vibratePart.size.toDouble() / 4f).toInt()
        (0 until vibratePartPageCount).forEach {
            var currentPageItems: List<FunctionConfig>
            if (_vibratePart.size > 4) {
                currentPageItems = _vibratePart.subList(0, 4)
                // The remainder is cut from the full list using the page index, which matches
                // dropping the four items just taken.
                _vibratePart = vibratePart.subList((it + 1) * 4, vibratePart.size)
            } else {
                currentPageItems = _vibratePart
            }
            // Each page gets its items, the bed mode constant and the intelligentPart LiveData;
            // the callback receives an item and its layout, selects the layout when
            // intelligentPart equals the item's value, and disables it while paused.
            vibratePartAdapter.addFragment(SingleLinePageFragment(
                currentPageItems,
                SingleLinePageFragment.BED_MODE_CONFIG,
                BedState.get().intelligentPart
            ) { functionConfig, rootLayout ->
                BedState.get().intelligentPart.observe(viewLifecycleOwner) {
                    rootLayout.setAllChildrenSelect(
                        it != null && it == functionConfig.value,
                        functionConfig
                    )
                }
                BedState.get().pauseFlag.observe(viewLifecycleOwner) {
                    rootLayout.setAllChildrenEnable(!it)
                }
            })
        }
    }
}
