/*
 * Builds a bottom sheet that adjusts the chair's airbag pressure and roller speed from the
 * connected device's function configuration map, and keeps every control in step with the shared
 * ChairState live values. For each entry in the "AirBag" list, onCreateView inflates one row from
 * the given layout, wires up a toggle button and a row of strength buttons, and appends the row to
 * airOptionView. It then fills rollerGroup and rollerSimpleGroup with roller buttons and decides
 * which of the two groups is visible. Clicks pass a property and a value to the device's
 * sendByProperty and report an event key and value through eventAction. Each row has a captured
 * flag, isOnCurrentAirBag, that its airPorts observer writes and that its click handler and
 * strength buttons read, so the order in which observers are registered matters.
 */
package com.rensadex.intelligence.ui.dialog.bottom.operate

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.databinding.DialogBottomAirAdjustBinding
import com.rensadex.intelligence.ui.dialog.bottom.BaseBottomDialog
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.setPadding
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

/**
 * 气压、滚轮调节底部弹窗
 */
class BottomAirAdjustDialog() : BaseBottomDialog(true) {
    /**
     * Set in onCreateView and only usable after it runs. The layout holds the titles,
     * airOptionView and both roller groups that the setup code fills.
     */
    private lateinit var binding: DialogBottomAirAdjustBinding
    private var title: String = ""

    /**
     * Layout resource that is inflated once for each airbag entry. It must contain
     * text_air_option, btn_air_option, img_air_option and air_strength_group, because the row
     * setup looks them up by id. It stays 0 until the constructor or the saved state sets it.
     */
    @LayoutRes
    private var airChildView: Int = 0

    /**
     * Receives an event key and a string value after a click. It is not written to the saved
     * state. After the dialog is recreated through the no-arg constructor it stays null, so every
     * ?.invoke reports nothing while the device commands are still sent.
     */
    private var eventAction: ((String, String) -> Unit)? = null

    /**
     * Only this constructor sets title, layout and callback; the no-arg constructor leaves them at
     * their defaults until title and layout are restored from the saved state.
     */
    constructor(
        title: String,
        @LayoutRes airChildView: Int,
        outCancelable: Boolean = true,
        eventAction: (String, String) -> Unit
    ) : this() {
        this.title = title
        this.airChildView = airChildView
        this.eventAction = eventAction
        this.outCancelable = outCancelable
    }

    /**
     * Saves only title and airChildView. onCreateView reads them back under the same two keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putInt("airChildView", airChildView)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initDialog()

        // On recreation the saved values replace the defaults. On first creation
        // savedInstanceState is null, so the values given to the constructor stay.
        savedInstanceState?.let {
            title = it.getString("title", title)
            airChildView = it.getInt("airChildView", airChildView)
        }

        // Inflated without attaching to the container, because the fragment attaches the returned
        // root itself.
        binding = DialogBottomAirAdjustBinding.inflate(inflater, container, false)

        binding.bottomTitle.apply {
            setText(title)
            textStyleSemiBold()
        }

        binding.airTitle.apply {
            textStyleMedium()
        }
        // If the device is not initialized, no airbag or roller controls are built and the sheet
        // shows only its titles.
        if (Single.get().isDeviceInitialized()) {
            // Builds one row per config in the "AirBag" list, in list order. If the list is
            // missing, no rows are built.
            Single.get().connectDevice.mFunctionConfigMap["AirBag"]?.forEach { functionConfig ->
                layoutInflater.inflate(airChildView, null).apply {
                    //气压标题
                    findViewById<TextView>(R.id.text_air_option).apply {
                        setText(functionConfig.title)
                    }
                    //当前气囊是否开启
                    var isOnCurrentAirBag =
                        functionConfig.value > 0 && ChairState.get().airPorts.value?.get(
                            functionConfig.value - 1
                        )
                            ?: false
                    //气压开关按钮
                    findViewById<Button>(R.id.btn_air_option).apply {
                        // Toggle click. Whole-body entries switch on or off depending on the
                        // current state and the model. Every other type simply sends its own value
                        // on each click.
                        setOnClickListener {
                            if (functionConfig.type == "AirBagStrengthAll") {
                                // For this model the toggle sends the entry's value when the bag
                                // is off and 0 when it is on. It then returns before the ignore
                                // rules and the event report below, so no event is reported for
                                // this model.
                                if (Single.get().connectDevice.title == "RT8900AI") {
                                    Single.get().connectDevice.sendByProperty(
                                        functionConfig.property,
                                        if (!isOnCurrentAirBag) functionConfig.value else 0
                                    )
                                    //延时0.5s再发送全身气压3级
                                    if (!isOnCurrentAirBag) {
                                        // Turning on also schedules a second command on the
                                        // current thread's looper, half a second later, that sets
                                        // whole-body strength to level 3.
                                        Handler(Looper.myLooper()!!).postDelayed(
                                            {
                                                Single.get().connectDevice.sendByProperty(
                                                    "AirBagStrengthAll",
                                                    3
                                                )
                                            },
                                            500L
                                        )
                                    }
                                    return@setOnClickListener
                                }
                                // Models in this list track whole-body state through airLevel
                                // instead of the port flag. This applies both to ignoring clicks
                                // in auto mode and to deciding whether the bag is on or off.
                                val useAirLevel =
                                    Single.get().connectDevice.title == "A52" || Single.get().connectDevice.title == "A58Plus"
                                            || Single.get().connectDevice.title == "A51"
                                // Clicks are ignored while an automatic air mode is running. For
                                // level-based models this is when isAutoOpen is true; for this
                                // model, when programAuto is 10, 11 or 12; and for any foot-air
                                // device, when both airFootMode and liveDataProgModeAir are
                                // nonzero.
                                val useAirLevelA36Smart =
                                    Single.get().connectDevice.title == "A36Smart"
                                //处于气压自动时不响应点击
                                if ((useAirLevel && ChairState.get().isAutoOpen.value == true)
                                    || (useAirLevelA36Smart && ChairState.get().programAuto.value in 10..12)
                                    || (ChairState.get().airFootMode.value != 0 && ChairState.get()
                                        .liveDataProgModeAir.value != 0
                                            && Single.get().connectDevice.isFootAir)
                                ) {
                                    return@setOnClickListener
                                }
                                //部分机型按气压等级判断是否开启，其它机型按当前气囊状态判断
                                val isAllOpen = if (useAirLevel) {
                                    // Example: airLevel 2 makes isAllOpen true, so the send below
                                    // passes 0 and switches the bag off. airLevel 0 makes it
                                    // false, so the entry's own value is sent.
                                    ChairState.get().airLevel.value!! > 0
                                } else {
                                    isOnCurrentAirBag
                                }
                                Single.get().connectDevice.sendByProperty(
                                    functionConfig.property,
                                    if (!isAllOpen) functionConfig.value else 0
                                )
                            } else {
                                // Toggles for types other than whole-body always send the
                                // configured value, whatever the current state.
                                Single.get().connectDevice.sendByProperty(
                                    functionConfig.property,
                                    functionConfig.value
                                )
                            }
                            // Maps the config type to the event key. An unknown type gives an
                            // empty key, but the event is still sent.
                            val param = when (functionConfig.type) {
                                "AirBagStrengthAll" -> "airbag_all"
                                "AirBagStrengthHip" -> "airbag_hips"
                                "AirBagStrengthShd" -> "airbag_shoulder"
                                "AirBagStrengthArm" -> "airbag_arm"
                                "AirBagStrengthBack" -> "airbag_back_waist"
                                "AirBagStrengthLeg" -> "airbag_leg"
                                else -> ""
                            }
                            // For the whole-body key the value reflects the state before the
                            // click. It is "0" when the bag was on and is being switched off, and
                            // "1" otherwise. All other keys always report "1".
                            eventAction?.invoke(
                                param,
                                if (param == "airbag_all") {
                                    if (isOnCurrentAirBag) "0" else "1"
                                } else "1"
                            )
                        }
                    }

                    // Registered inside the row loop, once per airbag row. When full air mode
                    // becomes 1 while airLevel is 0 on this model, it sends whole-body strength
                    // level 3.
                    ChairState.get().airModeFull.observe(viewLifecycleOwner) {
                        if (Single.get().connectDevice.title == "RT8900AI") {
                            if (it == 1 && ChairState.get().airLevel.value == 0 ) {
                                //全身气压设为3级
                                Single.get().connectDevice.sendByProperty(
                                    "AirBagStrengthAll",
                                    3
                                )
                            }
                        }
                    }

                    // On every port update this observer refreshes the row's icon, the toggle's
                    // selected state and isOnCurrentAirBag. It is registered before the strength
                    // buttons' airPorts observers, and LiveData notifies observers in registration
                    // order, so those later observers read the updated flag.
                    ChairState.get().airPorts.observe(viewLifecycleOwner) { port ->
                        val useAirLevelA52 =
                            Single.get().connectDevice.title == "A52" || Single.get().connectDevice.title == "A58Plus"
                                    || Single.get().connectDevice.title == "A51"
                        // Level-based models show the row as on whenever airLevel is above 0 and
                        // ignore the port array.
                        if (useAirLevelA52) {
                            val isAllOpen = ChairState.get().airLevel.value!! > 0
                            Glide.with(RensadexApplication.CONTEXT)
                                .load(if (isAllOpen) functionConfig.img_check else functionConfig.img)
                                .centerInside()
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(findViewById<ImageView>(R.id.img_air_option))
                            // Writing the same airLevel result into the flag makes the click
                            // handler and the strength buttons treat the row as on whenever a
                            // whole-body level is set.
                            isOnCurrentAirBag = isAllOpen
                            findViewById<Button>(R.id.btn_air_option).isSelected = isAllOpen
                        } else {
                            // Example: an entry value of 3 reads port[2]. A value of 0
                            // short-circuits to false, so index -1 is never read.
                            isOnCurrentAirBag =
                                functionConfig.value > 0 && port[functionConfig.value - 1]
                            Glide.with(RensadexApplication.CONTEXT)
                                .load(if (isOnCurrentAirBag) functionConfig.img_check else functionConfig.img)
                                .centerInside()
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(findViewById<ImageView>(R.id.img_air_option))
                            findViewById<Button>(R.id.btn_air_option).isSelected =
                                isOnCurrentAirBag
                        }
                    }

                    // This row's strength buttons come from the config list keyed by the row's own
                    // type, for example "AirBagStrengthShd".
                    val airStrengthGroup =
                        findViewById<RadioGroup>(R.id.air_strength_group)
                    val size =
                        Single.get().connectDevice.mFunctionConfigMap[functionConfig.type]?.size
                            ?: 0
                    // The weight sum is at least 5 so that short lists do not stretch. With 3
                    // levels the inner layout gets weight 3 of 5, which is three fifths of the
                    // width, and each button takes a third of that. With 7 levels the sum is 7 and
                    // the layout fills the whole row.
                    airStrengthGroup.setWeightSum(if (size > 5) size.toFloat() else 5f)
                    // Inner container with zero width and match-parent height. Its weight sets its
                    // size, and it holds the level buttons.
                    val strengthLayout = LinearLayout(RensadexApplication.CONTEXT).apply {
                        layoutParams = LinearLayout.LayoutParams(0.dp.toInt(), -1).apply {
                            weight = size.toFloat()
                        }

                        setPadding(0, 4.dp.toInt(), 0, 4.dp.toInt())
                        background =
                            RensadexApplication.CONTEXT.getDrawable(R.drawable.shape_normal_radio_nor)
                    }.also {
                        airStrengthGroup.addView(it)
                    }

                    // The index is used only to give the first button a distinct background while
                    // the bag is off.
                    Single.get().connectDevice.mFunctionConfigMap[functionConfig.type]?.forEachIndexed { index, config ->
                        AppCompatButton(RensadexApplication.CONTEXT).apply {
                            layoutParams = LinearLayout.LayoutParams(0.dp.toInt(), -1).apply {
                                weight = 1f
                            }
                            gravity = Gravity.CENTER
                            setText(config.title)
                            textSize = 12f
                            setStyle(STYLE_NORMAL, R.style.btn_no_border)
                            setTextColor(
                                ColorStateList(
                                    arrayOf(
                                        intArrayOf(-android.R.attr.state_selected),
                                        intArrayOf(android.R.attr.state_selected)
                                    ),
                                    intArrayOf(context.getColor(R.color.text_color_title), Color.WHITE)
                                )
                            )
                            setOnClickListener {
                                // The handler acts only while the button is in the pressed state,
                                // which holds during a touch-driven click. A click fired from code
                                // without a touch does nothing.
                                if (isPressed) {
                                    Single.get().connectDevice.sendByProperty(
                                        config.property,
                                        config.value
                                    )
                                    // Maps the type to the level event key. The value reported is
                                    // the level that was just sent.
                                    val param = when (functionConfig.type) {
                                        "AirBagStrengthAll" -> "airbag_all"
                                        "AirBagStrengthHip" -> "airbag_hips"
                                        "AirBagStrengthShd" -> "airbag_shoulder"
                                        "AirBagStrengthArm" -> "airbag_arm"
                                        "AirBagStrengthBack" -> "airbag_back"
                                        "AirBagStrengthLeg" -> "airbag_leg"
                                        else -> ""
                                    }
                                    eventAction?.invoke(
                                        param,
                                        config.value.toString()
                                    )
                                }
                            }
                            // This observer reads the isOnCurrentAirBag value that the row's
                            // earlier airPorts observer has just written. It enables the level
                            // buttons only while the bag is on, and selects a button by matching
                            // the row title's body-part keyword to that body part's level field.
                            ChairState.get().airPorts.observe(viewLifecycleOwner) {
                                isEnabled = isOnCurrentAirBag
                                // The title keywords for whole body, shoulder, arm, back-waist,
                                // hip and leg-foot each map to their own level. A title with none
                                // of these keywords leaves the selection unchanged.
                                if (isOnCurrentAirBag) {
                                    setBackgroundResource(R.drawable.selector_dialog_item_bg)
                                    when {
                                        functionConfig.title.contains("全身") -> {
                                            isSelected =
                                                ChairState.get().airLevel.value == config.value
                                        }
                                        functionConfig.title.contains("肩部") -> {
                                            isSelected =
                                                ChairState.get().airShdLevel.value == config.value
                                        }
                                        functionConfig.title.contains("手臂") -> {
                                            isSelected =
                                                ChairState.get().airArmLevel.value == config.value
                                        }
                                        functionConfig.title.contains("背腰") -> {
                                            isSelected =
                                                ChairState.get().airBackLevel.value == config.value
                                        }
                                        functionConfig.title.contains("臀部") -> {
                                            isSelected =
                                                ChairState.get().airHipLevel.value == config.value
                                        }
                                        functionConfig.title.contains("腿足") -> {
                                            isSelected =
                                                ChairState.get().airLegLevel.value == config.value
                                        }
                                    }
                                } else {
                                    // While the bag is off, no button is selected and the first
                                    // button gets a separate background.
                                    isSelected = false
                                    if (index == 0) {
                                        setBackgroundResource(R.drawable.shape_normal_radio_special)
                                    } else {
                                        setBackgroundResource(R.drawable.shape_normal_radio_nor)
                                    }
                                }
                            }

                            // Each level observer below is registered on every button but acts
                            // only when the row title contains its keyword. One update therefore
                            // changes only the matching row, selecting the button whose value
                            // equals the new level.
                            ChairState.get().airLevel.observe(viewLifecycleOwner) {
                                if (functionConfig.title.contains("全身")) {
                                    logv("全身：$it", "气压==")
                                    isSelected = it == config.value
                                }
                            }
                            // The shoulder, arm and back observers also reapply isEnabled from the
                            // current flag. The whole-body, hip and leg observers only set the
                            // selection.
                            ChairState.get().airShdLevel.observe(viewLifecycleOwner) {
                                if (functionConfig.title.contains("肩部")) {
                                    logv("肩部：$it", "气压==")
                                    isEnabled = isOnCurrentAirBag
                                    isSelected = it == config.value
                                }
                            }
                            // The arm level also applies to titles that contain the combined
                            // shoulder-arm keyword.
                            ChairState.get().airArmLevel.observe(viewLifecycleOwner) {
                                if (functionConfig.title.contains("手臂")
                                    || functionConfig.title.contains("臂肩")
                                ) {
                                    logv("手臂：$it", "气压==")
                                    isEnabled = isOnCurrentAirBag
                                    isSelected = it == config.value
                                }
                            }
                            ChairState.get().airBackLevel.observe(viewLifecycleOwner) {
                                if (functionConfig.title.contains("背腰")) {
                                    logv("背腰：$it", "气压==")
                                    isEnabled = isOnCurrentAirBag
                                    isSelected = it == config.value
                                }
                            }
                            ChairState.get().airHipLevel.observe(viewLifecycleOwner) {
                                if (functionConfig.title.contains("臀部")) {
                                    logv("臀部：$it", "气压==")
                                    isSelected = it == config.value
                                }
                            }
                            // The leg level also applies to titles that contain the calf keyword.
                            ChairState.get().airLegLevel.observe(viewLifecycleOwner) {
                                if (functionConfig.title.contains("腿足") || functionConfig.title.contains(
                                        "小腿"
                                    )
                                ) {
                                    logv("腿足：$it", "气压==")
                                    isSelected = it == config.value
                                }
                            }
                        }.let {
                            strengthLayout.addView(it)
                        }
                    }
                }.let {
                    binding.airOptionView.addView(it)
                }
            }
            // One model takes its roller buttons from the "SettingStaWheel" list and all others
            // from "SettingSpeedWheel". A missing list gives no buttons, but the group and its
            // container are still set up.
            val rollerConfig: List<FunctionConfig> = (if (Single.get().connectDevice.title == "A58Max") {
                Single.get().connectDevice.mFunctionConfigMap["SettingStaWheel"]
            } else {
                Single.get().connectDevice.mFunctionConfigMap["SettingSpeedWheel"]
            })
                ?: mutableListOf()

            binding.rollerTitle.apply {
                textStyleMedium()
            }
            binding.rollerGroup.apply {
                // Uses the same weighting as the strength rows but with a floor of 6. For example,
                // 4 speeds fill four sixths of rollerGroup and 8 speeds fill all of it.
                setWeightSum(if (rollerConfig.size > 6) rollerConfig.size.toFloat() else 6f)
            }.let {
                val rollerLayout = LinearLayout(RensadexApplication.CONTEXT).apply {
                    layoutParams = LinearLayout.LayoutParams(0.dp.toInt(), -1).apply {
                        weight = rollerConfig.size.toFloat()
                    }
                    setPadding(4.dp.toInt())
                    background =
                        RensadexApplication.CONTEXT.getDrawable(R.drawable.shape_normal_radio_nor)
                }.also { linear ->
                    it.addView(linear)
                }
                // One button per roller config. Each button sends its own value and tracks wheel
                // state through the observers below.
                rollerConfig.forEach { functionConfig ->
                    AppCompatButton(RensadexApplication.CONTEXT).apply {
                        layoutParams = LinearLayout.LayoutParams(0.dp.toInt(), -1).apply {
                            weight = 1f
                        }
                        gravity = Gravity.CENTER
                        setBackgroundResource(R.drawable.selector_dialog_item_bg)
                        setText(functionConfig.title)
                        textSize = 12f
                        setTextColor(
                            ColorStateList(
                                arrayOf(
                                    intArrayOf(-android.R.attr.state_selected),
                                    intArrayOf(android.R.attr.state_selected)
                                ),
                                intArrayOf(context.getColor(R.color.text_color_title), Color.WHITE)
                            )
                        )
                        setOnClickListener {
                            if (isPressed) {
                                // For these models, or whenever settingSpeedWheel is already
                                // nonzero, the chosen speed is sent and reported as
                                // "roller_speed". Otherwise only the wheel-on command is sent and
                                // "1" is reported, so the chosen speed itself is not sent by this
                                // click.
                                if (Single.get().connectDevice.title == "A58Plus" || Single.get().connectDevice.title == "A52"
                                    || Single.get().connectDevice.title == "RT8900AI"
                                    || Single.get().connectDevice.title == "A36Smart"
                                    || Single.get().connectDevice.title == "A58Max"
                                    //其他机型，滚轮未开启时需要先开启滚轮
                                    || ChairState.get().settingSpeedWheel.value != 0
                                ) {
                                    Single.get().connectDevice.sendByProperty(
                                        functionConfig.property,
                                        functionConfig.value
                                    )
                                    eventAction?.invoke(
                                        "roller_speed",
                                        functionConfig.value.toString()
                                    )
                                } else {
                                    //说明：当前滚轮未开启，先开启滚轮
                                    Single.get().connectDevice.sendByProperty(
                                        "SettingWheel", 0x01, "00"
                                    )
                                    eventAction?.invoke(
                                        "roller_speed",
                                        "1"
                                    )
                                }
                            }
                        }

                        ChairState.get().apply {
                            // Always-adjustable devices follow one of two speed sources, chosen by
                            // settingModeWheel. Mode 0 uses settingSpeedWheel. Mode 1 uses
                            // setFootRlLevel, but only while settingStaWheel is 1; in mode 1 with
                            // any other settingStaWheel value, only the value-0 button is
                            // selected.
                            if (Single.get().connectDevice.isWheelAlwaysCanAdjust) {
                                // Example: on this model a speed of 3 selects the value-2 button
                                // and also any value-3 button. On other models, selection requires
                                // exact equality.
                                fun setBtnSelected(speed: Int) { //选中态逻辑，A58Max的2档对应速度2、3
                                    isSelected = if (Single.get().connectDevice.title == "A58Max") {
                                        if (functionConfig.value == 2) {
                                            arrayOf(2, 3).contains(speed)
                                        } else {
                                            speed == functionConfig.value
                                        }
                                    } else {
                                        speed == functionConfig.value
                                    }
                                }
                                // The four observers apply the same rule from whichever value
                                // changed and read the others' current values. This keeps the
                                // selection correct whatever order the updates arrive in.
                                settingSpeedWheel.observe(viewLifecycleOwner) {//滚轮速度
                                    if (settingModeWheel.value == 0) {
                                        logv("$it", "滚轮速度0")
                                        setBtnSelected(it)
                                    }
                                }
                                setFootRlLevel.observe(viewLifecycleOwner) {//脚轮速度
                                    if (settingModeWheel.value == 1) {
                                        logv("$it", "滚轮速度1")
                                        if (settingStaWheel.value != 1) {
                                            isSelected = functionConfig.value == 0
                                        } else {
                                            setBtnSelected(it)
                                        }
                                    }
                                }
                                settingModeWheel.observe(viewLifecycleOwner) {//滚轮模式
                                    logv("$it", "滚轮模式")
                                    if (it == 0) {
                                        setBtnSelected(settingSpeedWheel.value!!)
                                    } else {
                                        if (settingStaWheel.value != 1) {
                                            isSelected = functionConfig.value == 0
                                        } else {
                                            setBtnSelected(setFootRlLevel.value!!)
                                        }
                                    }
                                }
                                settingStaWheel.observe(viewLifecycleOwner) {//滚轮显示
                                    logv("$it", "滚轮显示")
                                    if (settingModeWheel.value == 1) {//脚轮模式
                                        if (it == 1) {
                                            setBtnSelected(setFootRlLevel.value!!)
                                        } else {
                                            isSelected = functionConfig.value == 0
                                        }
                                    } else {
                                        setBtnSelected(settingSpeedWheel.value!!)
                                    }
                                }
                            } else {
                                // Devices that are not always adjustable select buttons by
                                // settingSpeedWheel alone.
                                settingSpeedWheel.observe(viewLifecycleOwner) {
                                    logv("$it", "滚轮速度")
                                    isSelected = it == functionConfig.value
                                }

                            }
                        }
                    }.let { btn ->
                        rollerLayout.addView(btn)
                    }
                }
            }

            // The simple roller row uses the "SettingStaWheel" list on every model, with fixed 40
            // by 36 dp buttons instead of weights.
            Single.get().connectDevice.mFunctionConfigMap["SettingStaWheel"]?.apply {
                binding.rollerSimpleGroup.let {
                    this@apply.forEach { functionConfig ->
                        AppCompatButton(RensadexApplication.CONTEXT).apply {
                            layoutParams =
                                LinearLayout.LayoutParams(40.dp.toInt(), 36.dp.toInt())
                            gravity = Gravity.CENTER
                            setBackgroundResource(R.drawable.selector_dialog_item_bg)
                            setText(functionConfig.title)
                            textSize = 13f
                            setTextColor(
                                ColorStateList(
                                    arrayOf(
                                        intArrayOf(-android.R.attr.state_selected),
                                        intArrayOf(android.R.attr.state_selected)
                                    ),
                                    intArrayOf(context.getColor(R.color.text_color_title), Color.WHITE)
                                )
                            )
                            setOnClickListener {
                                if (isPressed) {
                                    Single.get().connectDevice.sendByProperty(
                                        functionConfig.property,
                                        functionConfig.value
                                    )
                                }
                            }

                            // Selection follows settingStaWheel exactly, and only this observer
                            // drives it.
                            ChairState.get().settingStaWheel.observe(viewLifecycleOwner) {
                                logv("$it", "滚轮显示")
                                isSelected = it == functionConfig.value
                            }
                        }.let { btn ->
                            it.addView(btn)
                        }
                    }
                }
            }


            ChairState.get().apply {
                // For these two models, the full roller row shows only while whole-body airLevel
                // is 0. Once airLevel is above 0, the simple row takes its place.
                if (Single.get().connectDevice.title == "A58Plus" || Single.get().connectDevice.title == "A52") {
                    airLevel.observe(viewLifecycleOwner) {
                        binding.rollerGroup.setVisibility(if (it > 0) View.GONE else View.VISIBLE)
                        binding.rollerSimpleGroup.setVisibility(if (it > 0) View.VISIBLE else View.GONE)
                    }
                } else {
                    // On other models, always-adjustable devices keep the full row visible and
                    // hide the simple one. The remaining devices show the full row only in wheel
                    // mode 0 and the simple row in any other mode.
                    ChairState.get().settingModeWheel.observe(viewLifecycleOwner) {
                        val canAdjust = Single.get().connectDevice.isWheelAlwaysCanAdjust
                        if (canAdjust) {
                            binding.rollerGroup.setVisibility(View.VISIBLE)
                            binding.rollerSimpleGroup.setVisibility(View.GONE)
                        } else {
                            //说明：滚轮模式为0时才显示进度条
                            binding.rollerGroup.setVisibility(if (it == 0) View.VISIBLE else View.GONE)
                            binding.rollerSimpleGroup.setVisibility(if (it != 0) View.VISIBLE else View.GONE)
                        }

                    }
                }
            }

        }

        // Returns the root view, with all rows and observers already attached.
        return binding.root
    }

}
