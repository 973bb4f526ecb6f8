/*
 * Builds a bottom-sheet dialog whose rows are created at runtime from the connected device's
 * function-config lists: airbag area toggles, airbag level buttons, a foot-roller row and, when
 * configured, calf-knead speeds. onCreateView restores the saved title and child layout id,
 * inflates the binding and, only when the device is initialized, builds the airbag rows. It then
 * calls initSpeedWheelView or initRollerDirView, chosen by footRollerType. Taps send commands
 * through connectDevice.sendByProperty and report (key, value) pairs through eventAction.
 * Highlighting is never set on tap; it comes from ChairState LiveData observers tied to
 * viewLifecycleOwner, which keep each button's selected state, images and row visibility in step
 * with the device.
 */
package com.rensadex.intelligence.ui.dialog.bottom.operate

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.databinding.DialogBottomLongAirAdjustBinding
import com.rensadex.intelligence.ui.dialog.bottom.BaseBottomDialog
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

/**
 * title is shown as the sheet heading, airChildView is the layout resource inflated once per
 * airbag area, outCancelable is handed to the base dialog, and eventAction receives a key such as
 * an airbag area tag or "roller_speed" plus the value as text.
 */
class BottomLongAirAdjustDialog @JvmOverloads constructor(
    var title: String,
    private var airChildView: Int,
    outCancelable: Boolean = true,
    val eventAction: ((key: String, content: String) -> Unit)?
) : BaseBottomDialog(outCancelable) {

    /**
     * When the dialog is re-created through this constructor, the callback keeps its default;
     * title and layout id are restored from the saved state.
     */
    constructor() : this("", 0, true, null)

    /**
     * The keys written here must match the ones read back at the top of onCreateView; eventAction
     * is not part of the saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putInt("airChildView", airChildView)
    }

    /**
     * Assigned in onCreateView before any row is built; the helper builders receive it as a
     * parameter rather than reading this field.
     */
    private lateinit var binding: DialogBottomLongAirAdjustBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Saved values win only after recreation; the current fields serve as defaults, so a first
        // show keeps the constructor's title and layout id.
        savedInstanceState?.let {
            title = it.getString("title", title)
            airChildView = it.getInt("airChildView", airChildView)
        }
        // Runs before inflation so the base dialog is configured before the view exists.
        initDialog()
        binding = DialogBottomLongAirAdjustBinding.inflate(inflater, container, false)

        binding.bottomTitle.text = title
        textStyleSemiBold(binding.bottomTitle)

        textStyleMedium(binding.airTitle)

        // Without an initialized device none of the dynamic rows are built, and the sheet shows
        // only its static layout with styled titles.
        if (Single.get().isDeviceInitialized()) {
            // region 气囊主界面
            val mAirList = Single.get().connectDevice.mFunctionConfigMap["AirBag"] as List<FunctionConfig>?
            val view = binding.airOptionView
            // One inflated child per area config in list order; a missing "AirBag" entry leaves
            // the row empty.
            mAirList?.forEachIndexed { index, functionConfig ->
                val airOptionView = layoutInflater.inflate(airChildView, null)
                // Five or more areas share the row width equally through weight 1 and zero width;
                // fewer keep their natural width with a 24dp gap on the right. For example, four
                // areas give four wrap-width items, each followed by 24dp of space.
                val params: LinearLayout.LayoutParams = if (mAirList.size >= 5) {
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                        setMargins(0, 0, 0, 0)
                    }
                } else {
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 0, 24.getDp().toInt(), 0)
                    }
                }
                airOptionView.layoutParams = params
                airOptionView.findViewById<TextView>(R.id.text_air_option).text = functionConfig.title
                val optionButton = airOptionView.findViewById<AppCompatButton>(R.id.btn_air_option)
                optionButton.setBackgroundResource(R.drawable.selector_dialog_item_bg)
                optionButton.setOnClickListener {
                    // Acts only while the button reports the pressed state, so a click raised
                    // without that state sends nothing.
                    if (optionButton.isPressed) {
                        // Current open flag of this area: config value 1 reads index 0, value 5
                        // reads index 4. This assumes airPorts already holds at least value
                        // entries.
                        val state = ChairState.get().airPorts.value!![functionConfig.value - 1]
                        // Maps the 1-based area value to the tag passed to eventAction; any other
                        // value yields an empty tag.
                        val areaTag = when (functionConfig.value) {
                            1 -> "airbag_all"
                            2 -> "airbag_shoulder_arm"
                            3 -> "airbag_back_waist"
                            4 -> "airbag_hips"
                            5 -> "airbag_shank"
                            else -> ""
                        }
                        // Reporting happens only when the area is currently closed, that is, when
                        // the tap opens it. A level of 0 is reported as "3"; otherwise the current
                        // level is sent. Example: value 4 with airLevel 2 reports ("airbag_hips",
                        // "2").
                        if (state.not()) {
                            if (ChairState.get().airLevel.value == 0) {
                                eventAction?.invoke(areaTag, "3")
                            } else {
                                eventAction?.invoke(areaTag, ChairState.get().airLevel.value.toString())
                            }
                        }
                        // With an auto-progress device: a closed area is opened by sending its
                        // value. An open area is left untouched while programAuto is 108, 109 or
                        // 110 and closing is not allowed. Otherwise it is closed with the same
                        // value or with 0, depending on isOpenOrCloseSameCmd.
                        if (Single.get().connectDevice.isExistAirAutoProgress) {
                            if (state.not()) {
                                // 部位打开
                                Single.get().connectDevice.sendByProperty(functionConfig.property, functionConfig.value, "")
                            } else if (ChairState.get().programAuto.value in arrayOf(108, 109, 110) &&
                                Single.get().connectDevice.isAllowExistAutoProgressClose.not()) {
                                return@setOnClickListener
                            } else {
                                if (Single.get().connectDevice.isOpenOrCloseSameCmd) {
                                    // 开关同指令
                                    Single.get().connectDevice.sendByProperty(functionConfig.property, functionConfig.value, "")
                                } else {
                                    // 关
                                    Single.get().connectDevice.sendByProperty(functionConfig.property, 0, "")
                                }
                            }
                        } else {
                            // Without auto progress, only this one device title closes an open
                            // area with 0; every other case sends the area's own value for both
                            // opening and closing.
                            if (Single.get().connectDevice.title == "A60Max" && state) { // A60Max
                                // 关
                                Single.get().connectDevice.sendByProperty(functionConfig.property, 0, "")
                            } else {
                                Single.get().connectDevice.sendByProperty(functionConfig.property, functionConfig.value, "")
                            }
                        }
                    }
                }
                // Re-reads airPorts.value instead of using the delivered list. A value of 0 or
                // less, or a missing entry, counts as not selected. It then swaps the image
                // between img and img_check and updates the button's selected state and the text
                // color.
                val observer = Observer<List<Boolean>> {
                    val isSelected = if (functionConfig.value > 0) {
                        ChairState.get().airPorts.value?.get(functionConfig.value - 1) ?: false
                    } else {
                        false
                    }
                    val imageUrl = if (isSelected) functionConfig.img_check else functionConfig.img
                    // Loads through the application context, so the request follows the
                    // application lifecycle rather than the dialog's.
                    Glide.with(RensadexApplication.CONTEXT).load(imageUrl)
                        .centerInside()
                        .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(airOptionView.findViewById<ImageView>(R.id.img_air_option))
                    airOptionView.findViewById<AppCompatButton>(R.id.btn_air_option).isSelected =
                        isSelected
                    airOptionView.findViewById<TextView>(R.id.text_air_option).setTextColor(
                        airOptionView.resources.getColor(
                            if (isSelected) R.color.text_color_title else R.color.indicator_base,
                            null
                        )
                    )
                }
                // Bound to the view lifecycle, so the observer stops when the dialog's view is
                // destroyed. Because LiveData delivers its current value once the view is active,
                // each area also gets its initial look here.
                ChairState.get().airPorts.observe(viewLifecycleOwner, observer)
                view.addView(airOptionView)
            }
            // endregion

            // region 气囊档位
            val mAirLevelList =
                Single.get().connectDevice.mFunctionConfigMap["SettingStrengthAirBag"] as List<FunctionConfig>?
            val group: LinearLayout = binding.airLevelGroup
            // The level buttons live inside subView, whose weight equals the option count, while
            // the group's weightSum is at least 5. For example, 3 levels fill 3/5 of the group
            // width, and 7 levels fill all of it because weightSum then becomes 7.
            val subView = LinearLayout(RensadexApplication.CONTEXT)
            val mAirList2Count = mAirLevelList?.size ?: 0
            group.weightSum = if (mAirList2Count > 5) mAirList2Count.toFloat() else 5f
            // -1 is MATCH_PARENT, so the container takes the group's full height.
            subView.layoutParams = LinearLayout.LayoutParams(0.getDp().toInt(), -1)
            (subView.layoutParams as LinearLayout.LayoutParams).weight = mAirList2Count.toFloat()
            subView.background = RensadexApplication.CONTEXT.getDrawable(R.drawable.shape_normal_radio_nor)
            subView.gravity = Gravity.CENTER_VERTICAL
            // Padding values are raw pixels, not dp.
            subView.setPadding(10, 0, 10, 0)
            group.addView(subView)
            mAirLevelList?.forEachIndexed { _, functionConfig ->
                // 自动开启时只显示"关"档位(A60Pro、A60S 除外)
                val isRollerOpen = ChairState.get().isAutoOpen.value ?: false
                val isA60Pro = Single.get().connectDevice.title == "A60Pro"
                val isA60S = Single.get().connectDevice.title == "A60S"
                // When isAutoOpen is true, an option titled "关" is skipped unless the device title
                // is one of the two checked here; in every other case the option is shown.
                if (isRollerOpen.not() || functionConfig.title != "关" || isA60Pro || isA60S) {
                    val levelOptionView = AppCompatButton(RensadexApplication.CONTEXT)
                    levelOptionView.layoutParams = LinearLayout.LayoutParams(
                        0.getDp().toInt(),
                        36.getDp().toInt(),
                        1F
                    )
                    levelOptionView.gravity = Gravity.CENTER
                    levelOptionView.setBackgroundResource(R.drawable.selector_dialog_item_bg)
                    levelOptionView.text = functionConfig.title
                    levelOptionView.textSize = 13F
                    levelOptionView.setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(-android.R.attr.state_selected),
                                intArrayOf(android.R.attr.state_selected)
                            ), intArrayOf(RensadexApplication.CONTEXT.getColor(R.color.text_color_title), Color.WHITE)
                        )
                    )
                    // Sends the chosen level. For a nonzero level it also reports that level once
                    // for each open area, mapping index i to area i+1. Example: airPorts [false,
                    // true, false, false, false] with level 2 reports ("airbag_shoulder_arm",
                    // "2"). Level 0 sends but reports nothing, and indexes past 4 get an empty
                    // tag.
                    levelOptionView.setOnClickListener {
                        if (levelOptionView.isPressed) {
                            Single.get().connectDevice.sendByProperty(
                                functionConfig.property,
                                functionConfig.value
                            )
                            val airPorts = ChairState.get().airPorts.value
                            if (functionConfig.value != 0) {
                                // 为每个已打开的部位上报档位
                                airPorts!!.forEachIndexed { index, isOpen ->
                                    if (isOpen) {
                                        val areaTag = when (index + 1) {
                                            1 -> "airbag_all"
                                            2 -> "airbag_shoulder_arm"
                                            3 -> "airbag_back_waist"
                                            4 -> "airbag_hips"
                                            5 -> "airbag_shank"
                                            else -> ""
                                        }
                                        eventAction?.invoke(areaTag, functionConfig.value.toString())
                                    }
                                }
                            }
                        }
                    }
                    // Nothing is highlighted while the level is 0, even an option whose value is
                    // 0.
                    ChairState.get().airLevel.observe(viewLifecycleOwner, Observer<Int> {
                        levelOptionView.isSelected = it > 0 && functionConfig.value == it
                    })
                    subView.addView(levelOptionView)
                }
            }
            // The whole level row is hidden while the air system is off and reappears when isAirOn
            // turns true.
            ChairState.get().isAirOn.observe(viewLifecycleOwner, Observer<Boolean> {
                group.visibility = if (it) View.VISIBLE else View.GONE
            })
            // endregion

            when(Single.get().connectDevice.footRollerType) {
                1 -> {
                    // 脚部方向类型
                    binding.rollerTitle.text = "脚底滚轮转向"
                    initRollerDirView(binding)
                }
                2 -> {
                    binding.rollerTitle.text = "足部扭摇"
                    initSpeedWheelView(binding)
                }
                3 -> {
                    binding.rollerTitle.text = "足部扭摇"
                    initRollerDirView(binding)
                }
                else -> {
                    // 脚部速度类型
                    binding.rollerTitle.text = "脚底滚轮速度"
                    initSpeedWheelView(binding)
                }
            }

        }

        // Applied whether or not the device was initialized.
        textStyleMedium(binding.rollerTitle)

        return binding.root
    }

    // 足部速度状态
    private fun initSpeedWheelView(binding: DialogBottomLongAirAdjustBinding) {
        // The speed row uses the same sizing as the airbag level row: subView weight equals the
        // option count inside a weightSum of at least 5. Both "SettingSpeedWheel" and
        // "SettingStaWheel" must be present in the config map whenever this builder is chosen.
        val mRollerList =
            Single.get().connectDevice.mFunctionConfigMap["SettingSpeedWheel"] as List<FunctionConfig>?
        // 滚轮速度
        val group: LinearLayout = binding.rollerGroup
        val subView = LinearLayout(RensadexApplication.CONTEXT)
        val mAirList2Count = mRollerList?.size ?: 0
        group.weightSum = if (mAirList2Count > 5) mAirList2Count.toFloat() else 5f
        subView.layoutParams = LinearLayout.LayoutParams(0.getDp().toInt(), -1)
        (subView.layoutParams as LinearLayout.LayoutParams).weight = mAirList2Count.toFloat()
        subView.background = RensadexApplication.CONTEXT.getDrawable(R.drawable.shape_normal_radio_nor)
        subView.gravity = Gravity.CENTER_VERTICAL
        subView.setPadding(10, 0, 10, 0)
        group.addView(subView)
        mRollerList!!.forEachIndexed { _, functionConfig ->
            val rollerOptionView = AppCompatButton(RensadexApplication.CONTEXT)
            rollerOptionView.layoutParams = LinearLayout.LayoutParams(
                0.getDp().toInt(),
                36.getDp().toInt(),
                1F
            )
            rollerOptionView.gravity = Gravity.CENTER
            rollerOptionView.setBackgroundResource(R.drawable.selector_dialog_item_bg)
            rollerOptionView.text = functionConfig.title
            rollerOptionView.textSize = 13F
            rollerOptionView.setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_selected),
                        intArrayOf(android.R.attr.state_selected)
                    ), intArrayOf(RensadexApplication.CONTEXT.getColor(R.color.text_color_title), Color.WHITE)
                )
            )
            // The command is sent only on a pressed click, while the "roller_speed" report is made
            // on every click.
            rollerOptionView.setOnClickListener {
                if (rollerOptionView.isPressed) {
                    Single.get().connectDevice.sendByProperty(functionConfig.property, functionConfig.value)
                }
                eventAction?.invoke("roller_speed", functionConfig.value.toString())
            }
            // When the wheel is always adjustable, highlighting depends on four values. In mode 0
            // it follows settingSpeedWheel. In mode 1 with settingStaWheel 1 it follows
            // setFootRlLevel. In mode 1 with any other status, only the option whose value is 0 is
            // highlighted. Each observer applies this rule to whichever value changed, so the
            // final state does not depend on update order.
            ChairState.get().let { state ->
                if (Single.get().connectDevice.isWheelAlwaysCanAdjust) {
                    // Ignored outside speed mode, leaving the selection to the mode-1 observers.
                    state.settingSpeedWheel.observe(viewLifecycleOwner, Observer<Int> {
                        if (state.settingModeWheel.value == 0) {
                            logv("$it", "滚轮速度0")
                            rollerOptionView.isSelected = it == functionConfig.value
                        }
                    })
                    // Ignored outside mode 1. Example: mode 1, status 0 and level 3 still
                    // highlight only the value-0 option.
                    state.setFootRlLevel.observe(viewLifecycleOwner, Observer<Int> {
                        if (state.settingModeWheel.value == 1) {
                            logv("$it", "滚轮速度1")
                            rollerOptionView.isSelected = if (state.settingStaWheel.value == 1) {
                                it == functionConfig.value
                            } else {
                                functionConfig.value == 0
                            }
                        }
                    })
                    state.settingModeWheel.observe(viewLifecycleOwner, Observer<Int> {
                        logv("$it", "滚轮模式")
                        rollerOptionView.isSelected = if (it == 0) {
                            // 速度模式
                            state.settingSpeedWheel.value == functionConfig.value
                        } else if (state.settingStaWheel.value == 1) {
                            state.setFootRlLevel.value == functionConfig.value
                        } else {
                            functionConfig.value == 0
                        }
                    })
                    state.settingStaWheel.observe(viewLifecycleOwner, Observer<Int> {
                        logv("$it", "滚轮显示")
                        rollerOptionView.isSelected = if (state.settingModeWheel.value == 1) {
                            if (it == 1) {
                                state.setFootRlLevel.value == functionConfig.value
                            } else {
                                functionConfig.value == 0
                            }
                        } else {
                            state.settingSpeedWheel.value == functionConfig.value
                        }
                    })
                } else {
                    // Devices that are not always adjustable track only the reported speed.
                    state.settingSpeedWheel.observe(viewLifecycleOwner, Observer<Int> {
                        logv("$it", "滚轮速度")
                        rollerOptionView.isSelected = it == functionConfig.value
                    })
                }
            }
            subView.addView(rollerOptionView)
        }

        // 简化档位
        val mRollerSimpleList =
            Single.get().connectDevice.mFunctionConfigMap["SettingStaWheel"] as List<FunctionConfig>?
        val simpleGroup: LinearLayout = binding.rollerSimpleGroup
        // On/off row. Its selection follows settingStaWheel, and each tap sends the option's own
        // property and value.
        mRollerSimpleList!!.forEachIndexed { _, functionConfig ->
            val levelOptionView = AppCompatButton(RensadexApplication.CONTEXT)
            levelOptionView.layoutParams = LinearLayout.LayoutParams(
                0,
                36.getDp().toInt(),
                1F
            )
            levelOptionView.gravity = Gravity.CENTER
            levelOptionView.setBackgroundResource(R.drawable.selector_dialog_item_bg)
            levelOptionView.text = functionConfig.title
            levelOptionView.textSize = 13F
            levelOptionView.setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_selected),
                        intArrayOf(android.R.attr.state_selected)
                    ), intArrayOf(RensadexApplication.CONTEXT.getColor(R.color.text_color_title), Color.WHITE)
                )
            )
            levelOptionView.setOnClickListener {
                if (levelOptionView.isPressed) {
                    Single.get().connectDevice.sendByProperty(functionConfig.property, functionConfig.value)
                }
            }
            ChairState.get().settingStaWheel.observe(viewLifecycleOwner, Observer<Int> {
                levelOptionView.isSelected = it == functionConfig.value
            })
            simpleGroup.addView(levelOptionView)
        }

        // 小腿揉捏
        val mRollerKnackSpeedList =
            Single.get().connectDevice.mFunctionConfigMap["SettingCalfKnead"] as List<FunctionConfig>?
        if (mRollerKnackSpeedList != null) {
            // The calf-knead row is shown only when the device lists "SettingCalfKnead". Its
            // buttons have a fixed 40dp width and no weight.
            binding.calView.visibility = View.VISIBLE
            textStyleMedium(binding.calTitle)
            val calKnackView: LinearLayout = binding.calGroup
            mRollerKnackSpeedList.forEachIndexed { _, functionConfig ->
                val rollerKnackOptionView = AppCompatButton(RensadexApplication.CONTEXT)
                rollerKnackOptionView.layoutParams = LinearLayout.LayoutParams(
                    40.getDp().toInt(),
                    36.getDp().toInt()
                )
                rollerKnackOptionView.gravity = Gravity.CENTER
                rollerKnackOptionView.setBackgroundResource(R.drawable.selector_dialog_item_bg)
                rollerKnackOptionView.text = functionConfig.title
                rollerKnackOptionView.textSize = 13F
                rollerKnackOptionView.setTextColor(
                    ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_selected),
                            intArrayOf(android.R.attr.state_selected)
                        ), intArrayOf(RensadexApplication.CONTEXT.getColor(R.color.text_color_title), Color.WHITE)
                    )
                )
                rollerKnackOptionView.setOnClickListener {
                    if (rollerKnackOptionView.isPressed) {
                        Single.get().connectDevice.sendByProperty(
                            functionConfig.property,
                            functionConfig.value
                        )
                    }
                }
                ChairState.get().calfKneadSpeed.observe(viewLifecycleOwner, Observer<Int> {
                    rollerKnackOptionView.isSelected = it == functionConfig.value
                })
                calKnackView.addView(rollerKnackOptionView)
            }
        }

        // Chooses between the full speed row and the on/off row. Index 0 is the all-areas flag and
        // index 4 the shank flag; for the three display names checked here, the shank flag sits at
        // index 5 instead. airPorts must therefore hold 5 or 6 entries.
        ChairState.get().airPorts.observe(
            viewLifecycleOwner, Observer<List<Boolean>> {
                val isAllOpen = it[0]
                var isShankOpen = it[4]
                val isRT7708SPlus = Single.get().connectDevice.showTitle == "RT7708S_Plus"
                val isA60Pro = Single.get().connectDevice.showTitle == "A60Pro"
                val isA60S = Single.get().connectDevice.showTitle == "A60S"
                // 这些机型的小腿气囊状态在下标5
                if (isRT7708SPlus || isA60Pro || isA60S) {
                    isShankOpen = it[5]
                }
                // 脚底全时档位控制
                if (Single.get().connectDevice.isWheelAlwaysCanAdjust) {
                    binding.rollerGroup.visibility = View.VISIBLE
                    binding.rollerSimpleGroup.visibility = View.GONE
                } else {
                    if (!isAllOpen && !isShankOpen) {
                        binding.rollerGroup.visibility = View.VISIBLE
                        binding.rollerSimpleGroup.visibility = View.GONE
                    } else {
                        binding.rollerGroup.visibility = View.GONE
                        binding.rollerSimpleGroup.visibility = View.VISIBLE
                    }
                }
            }
        )
    }

    // 足部方向状态
    private fun initRollerDirView(binding: DialogBottomLongAirAdjustBinding) {
        // Builds the direction row the same way as the speed row, but with a minimum weightSum of
        // 4. Each button gets a 10px left margin, and its selection follows rollerDir. The
        // "SettingStaWheel" list must exist here as well.
        val mRollerList =
            Single.get().connectDevice.mFunctionConfigMap["SettingRollerDir"] as List<FunctionConfig>?
        // 滚轮转向
        val group: LinearLayout = binding.rollerGroup
        val subView = LinearLayout(RensadexApplication.CONTEXT)
        val mAirList2Count = mRollerList?.size ?: 0
        group.weightSum = if (mAirList2Count > 4) mAirList2Count.toFloat() else 4f
        subView.layoutParams = LinearLayout.LayoutParams(0.getDp().toInt(), -1)
        (subView.layoutParams as LinearLayout.LayoutParams).weight = mAirList2Count.toFloat()
        subView.background = RensadexApplication.CONTEXT.getDrawable(R.drawable.shape_normal_radio_nor)
        subView.gravity = Gravity.CENTER_VERTICAL
        subView.setPadding(10, 0, 10, 0)
        group.addView(subView)
        mRollerList?.forEachIndexed { _, functionConfig ->
            val rollerOptionView = AppCompatButton(RensadexApplication.CONTEXT)
            val params = LinearLayout.LayoutParams(
                0.getDp().toInt(),
                36.getDp().toInt(),
                1F
            )
            params.setMargins(10, 0, 0, 0)
            rollerOptionView.layoutParams = params
            rollerOptionView.gravity = Gravity.CENTER
            rollerOptionView.setBackgroundResource(R.drawable.selector_dialog_item_bg)
            rollerOptionView.text = functionConfig.title
            rollerOptionView.textSize = 13F
            rollerOptionView.setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_selected),
                        intArrayOf(android.R.attr.state_selected)
                    ), intArrayOf(RensadexApplication.CONTEXT.getColor(R.color.text_color_title), Color.WHITE)
                )
            )
            rollerOptionView.setOnClickListener {
                if (rollerOptionView.isPressed) {
                    Single.get().connectDevice.sendByProperty(functionConfig.property, functionConfig.value)
                }
                // Direction taps are also reported under the "roller_speed" key, and that report
                // is made on every click, not only pressed ones.
                eventAction?.invoke("roller_speed", functionConfig.value.toString())
            }
            ChairState.get().rollerDir.observe(viewLifecycleOwner, Observer<Int> {
                rollerOptionView.isSelected = it == functionConfig.value
            })
            subView.addView(rollerOptionView)
        }
        val mRollerSimpleList =
            Single.get().connectDevice.mFunctionConfigMap["SettingStaWheel"] as List<FunctionConfig>?
        val simpleGroup: LinearLayout = binding.rollerSimpleGroup
        // Each on/off button has weight 1, so the buttons split the row evenly; for example, two
        // options take half the width each.
        simpleGroup.weightSum = mRollerSimpleList?.size?.toFloat() ?: 0f
        mRollerSimpleList!!.forEachIndexed { _, functionConfig ->
            val levelOptionView = AppCompatButton(RensadexApplication.CONTEXT)
            levelOptionView.layoutParams = LinearLayout.LayoutParams(
                0,
                36.getDp().toInt(),
                1F
            )
            levelOptionView.gravity = Gravity.CENTER
            levelOptionView.setBackgroundResource(R.drawable.selector_dialog_item_bg)
            levelOptionView.text = functionConfig.title
            levelOptionView.textSize = 13F
            levelOptionView.setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_selected),
                        intArrayOf(android.R.attr.state_selected)
                    ), intArrayOf(RensadexApplication.CONTEXT.getColor(R.color.text_color_title), Color.WHITE)
                )
            )
            levelOptionView.setOnClickListener {
                if (levelOptionView.isPressed) {
                    // Unlike the speed variant, this on/off row does not send its own property. A
                    // title of "开" sends SettingRollerDir with 8, and any other title sends
                    // SettingRollerDir with 0, while the highlight still follows settingStaWheel.
                    if (functionConfig.title == "开") {
                        Single.get().connectDevice.sendByProperty("SettingRollerDir", 8)
                    } else {
                        Single.get().connectDevice.sendByProperty("SettingRollerDir", 0)
                    }
                }
            }
            ChairState.get().settingStaWheel.observe(viewLifecycleOwner, Observer<Int> {
                levelOptionView.isSelected = it == functionConfig.value
            })
            simpleGroup.addView(levelOptionView)
        }

        // Here visibility depends only on settingModeWheel: mode 0 shows the direction row, and
        // any other mode shows the on/off row. Airbag states play no part in this choice.
        ChairState.get().settingModeWheel.observe(
            viewLifecycleOwner, Observer<Int> {
                if (it == 0) {
                    binding.rollerGroup.visibility = View.VISIBLE
                    binding.rollerSimpleGroup.visibility = View.GONE
                } else {
                    binding.rollerGroup.visibility = View.GONE
                    binding.rollerSimpleGroup.visibility = View.VISIBLE
                }
            }
        )
    }

}
