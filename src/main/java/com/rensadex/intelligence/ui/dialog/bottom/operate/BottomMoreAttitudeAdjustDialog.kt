/*
 * Builds a bottom sheet for chair posture control from configuration lists read off the connected
 * device, keyed by name in mFunctionConfigMap. It shows zero-gravity level buttons, an optional
 * rocking-chair toggle, and a chain of part tabs, side tabs and adjust rows. Picking a part writes
 * attitudePart, and its observer calls initAttitudeSide. That method rebuilds the side buttons,
 * and picking a side writes attitudeSide, whose observer calls initAttitudeAdjust to rebuild the
 * rows. Button selection follows the ChairState LiveData values, and clicks send values through
 * sendByProperty.
 */
package com.rensadex.intelligence.ui.dialog.bottom.operate

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.databinding.DialogBottomMoreAttitudeAdjustBinding
import com.rensadex.intelligence.ui.dialog.bottom.BaseBottomDialog
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.setPadding
import com.rensadex.lib_base.ext.sharedpreferences.getSpValue
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.lib_base.ext.visible
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

/**
 * 零重力加体态调整
 */
class BottomMoreAttitudeAdjustDialog() :
    BaseBottomDialog(true) {
    /**
     * Defaults for the no-argument constructor. Title and childView are restored from the saved
     * Bundle in onCreateView, but eventAction is not, so it stays null after recreation and is
     * called with ?. below.
     */
    private var title: String = ""
    /**
     * Layout resource inflated once per adjust row. It must contain adjust_title, btn_adjust_up
     * and btn_adjust_down, or the findViewById calls in initAttitudeAdjust fail.
     */
    private var childView: Int = 0
    private var eventAction: ((type: String, value: String) -> Unit)? = null

    constructor(
        title: String,
        childView: Int,
        eventAction: ((type: String, value: String) -> Unit)
    ) : this() {
        this.title = title
        this.childView = childView
        this.eventAction = eventAction
    }

    private lateinit var binding: DialogBottomMoreAttitudeAdjustBinding

    /**
     * Holds the value of the selected part config. It starts at 0, so a part whose value is 0 is
     * selected as soon as its tab observes.
     */
    private val attitudePart = MutableLiveData<Int?>(0)//部位
    /**
     * Holds the value of the selected side config. It is not reset when the part changes, so a new
     * side whose value equals the previous one is selected at once.
     */
    private val attitudeSide =
        MutableLiveData<Int?>(0)//位置

    /**
     * Stores the "adjusted" flag in shared preferences on the first dismissal; later dismissals
     * find it true and write nothing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!RensadexApplication.CONTEXT.getSpValue("adjusted", false)) {
            RensadexApplication.CONTEXT.putSpValue("adjusted", true)
        }
    }

    /**
     * Saves only the two values that onCreateView reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putInt("childView", childView)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Restoring before the binding is built means the restored title fills bottomTitle and the
        // restored childView is the layout inflated for the adjust rows.
        savedInstanceState?.let {
            title = it.getString("title", title)
            childView = it.getInt("childView", childView)
        }
        initDialog()
        binding = DialogBottomMoreAttitudeAdjustBinding.inflate(inflater, container, false)
        // When the device is not initialized, the bare inflated layout is returned with no
        // controls added.
        if (Single.get().isDeviceInitialized()) {
            binding.run {
                aai1.textStyleMedium()
                aai2.textStyleMedium()
                bottomTitle.text = title
                bottomTitle.textStyleSemiBold()
                /**
                 * 零重力档位配置
                 * 背景框bg使用自定义view的shape_normal_radio_nor--默认不选中样式
                 * 内按钮背景使用selector_dialog_item_bg--已经区分选中和未选中
                 */
                val mDatas: MutableList<FunctionConfig> =
                    Single.get().connectDevice.mFunctionConfigMap["SettingZeroGravity"]!!
                logv(mDatas.size.toString(), "零重力配置")
                // weightSum is at least 5 and the inner bar takes mDatas.size of it. With 3 levels
                // the bar spans 3/5 of the width; with 7 it spans the full width.
                gravityGroup.weightSum = if (mDatas.size > 5) mDatas.size.toFloat() else 5f
                gravityGroup.addView(LinearLayout(RensadexApplication.CONTEXT).apply {
                    layoutParams = LayoutParams(0.dp.toInt(), MATCH_PARENT).apply {
                        weight = mDatas.size.toFloat()
                    }
                    background =
                        RensadexApplication.CONTEXT.getDrawable(R.drawable.shape_normal_radio_nor)
                    setPadding(4.dp.toInt())
                    // Adds one equal-weight button per zero-gravity config, in list order.
                    for (data in mDatas) {
                        addView(AppCompatButton(RensadexApplication.CONTEXT).apply {
                            layoutParams = LayoutParams(0.dp.toInt(), MATCH_PARENT).apply {
                                weight = 1f
                            }
                            gravity = Gravity.CENTER
                            setBackgroundResource(R.drawable.selector_dialog_item_bg)
                            text = data.title
                            textSize = 15f
                            //是否选中颜色处理
                            setTextColor(
                                ColorStateList(
                                    arrayOf(
                                        intArrayOf(-android.R.attr.state_selected),
                                        intArrayOf(android.R.attr.state_selected)
                                    ), intArrayOf(ContextCompat.getColor(context, R.color.text_color_title), Color.WHITE)
                                )
                            )
                            // The command and callback run only when the click arrives while the
                            // button is in pressed state.
                            setOnClickListener { btn ->
                                if (btn.isPressed) {
                                    //按下发送数据
                                    Single.get().connectDevice.sendByProperty(
                                        data.property,
                                        data.value
                                    )
                                    eventAction?.invoke("zero", data.value.toString())
                                }
                            }

                            // Every level button observes the same value, so at most the buttons
                            // whose value equals it show as selected, and a device-side change is
                            // reflected without a click.
                            ChairState.get().settingZeroGravity.observe(viewLifecycleOwner) { value ->
                                isSelected = value == data.value
                            }
                        })
                    }
                })
                /**
                 * 摇椅模式开关
                 */
                val mRockingChairConfig =
                    Single.get().connectDevice.mFunctionConfigMap["RockingChairSwitch"]
                        ?: mutableListOf()
                //判断数据是否为空
                if (mRockingChairConfig.isNotEmpty()) {
                    clRockingChair.visible()
                    //摇椅开关点击
                    btnRockingChair.setOnClickListener {
                        // Sends the opposite of the current state. For example, a current value of
                        // 2 sends 0 and reports rocker_off, and 0 sends 1 and reports rocker_on.
                        // The report reads the value after the send call.
                        Single.get().connectDevice.sendByProperty(
                            mRockingChairConfig[0].property,
                            if (ChairState.get().mRockingChair.value!! > 0)
                                0 else 1
                        )
                        if (ChairState.get().mRockingChair.value!! > 0)
                            ReportUtil.commonEventReport("rocker_off")
                        else ReportUtil.commonEventReport("rocker_on")
                    }
                    val config = mRockingChairConfig[0]
                    textRockingChair.text = config.title
                    ChairState.get().mRockingChair.observe(viewLifecycleOwner) {
                        // Icon, selected state and text colour all switch on the same test, value
                        // greater than 0.
                        btnRockingChair.isSelected = it.toInt() > 0
                        Glide.with(RensadexApplication.CONTEXT)
                            .load(
                                if (it.toInt() > 0)
                                    config.img_check
                                else config.img
                            )
                            .centerInside()
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imgRockingChair)
                        textRockingChair.setTextColor(
                            if (it > 0) requireContext().getColor(R.color.app_color_18224c)
                            else requireContext().getColor(R.color.app_color_979bae)
                        )
                    }
                }
                //配置部位
                initAttitudePart(adjustPart)
            }
        }
        return binding.root
    }

    //初始化靠背、腿脚（视图：初始化控制部位文字） 传入部位最外层GroupView 判断是否显示出来
    private fun initAttitudePart(group: LinearLayout) {
        // 根据配置表内容生成部位
        val attitudeTab = Single.get().connectDevice.mFunctionConfigMap["AttitudePart"] ?: mutableListOf()
        // Adds one fixed-size tab per AttitudePart config. An absent key gives an empty list and
        // no tabs.
        attitudeTab.forEach { config ->
            TextView(group.context).apply {
                layoutParams = LayoutParams(97.dp.toInt(), 40.dp.toInt()).apply {
                    marginEnd = 16.dp.toInt()
                }
                text = config.title
                textSize = 15f
                gravity = Gravity.CENTER
                background = ContextCompat.getDrawable(context, R.drawable.selector_dialog_item_bg)
                setTextColor(
                    ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_selected),
                            intArrayOf(android.R.attr.state_selected)
                        ), intArrayOf(ContextCompat.getColor(context, R.color.text_color_title), Color.WHITE)
                    )
                )
                setOnClickListener {
                    attitudePart.value = config.value
                    // Any title other than the back label is reported as part_leg.
                    ReportUtil.commonEventReport(if (config.title == "靠背") "part_back" else "part_leg")
                }
                // observe delivers the current value at once, so the initially selected part
                // builds its sides immediately. On later changes only the matching tab rebuilds
                // them.
                attitudePart.observe(viewLifecycleOwner) {
                    isSelected = (it == config.value)
                    if (isSelected) initAttitudeSide(
                        binding.adjustSide,
                        config.type,
                        config.description
                    )
                }
                group.addView(this)
            }
        }
    }

    /**
     * 初始化靠背部位数据，根据type判断
     * @param sideView 侧边填充对象容器
     * @param type 数据标识
     * @param eventDescription 无位置配置时用作调整数据标识
     */
    private fun initAttitudeSide(sideView: LinearLayout, type: String, eventDescription: String) {
        // A missing key gives an empty list, which leads to the fallback branch below.
        val sideDatas: MutableList<FunctionConfig> =
            Single.get().connectDevice.mFunctionConfigMap[type] ?: mutableListOf()
        // Weight sum equals the button count, so each weight-1 button gets an equal share, for
        // example 1/3 each with three sides.
        sideView.weightSum = sideDatas.size.toFloat()
        sideView.background = ContextCompat.getDrawable(sideView.context, R.drawable.shape_normal_radio_nor)
        sideView.setPadding(4.dp.toInt())
        // Clearing the views and the observers before adding new ones stops the previous part's
        // side buttons from still calling initAttitudeAdjust when attitudeSide changes.
        sideView.removeAllViews()
        attitudeSide.removeObservers(viewLifecycleOwner)
        // The side bar is hidden when the part has no side configs.
        sideView.changeVisible(sideDatas.isNotEmpty())
        //填充子view  当配置表没有时默认按原逻辑走
        if (sideDatas.isEmpty()) {
            // With no side level, the part's description is used as the config-map key for the
            // adjust rows.
            initAttitudeAdjust(binding.adjustGroup, eventDescription)
        } else {
            for (data in sideDatas) {
                sideView.addView(AppCompatButton(RensadexApplication.CONTEXT).apply {
                    layoutParams = LayoutParams(0.dp.toInt(), MATCH_PARENT).apply {
                        weight = 1f
                    }
                    gravity = Gravity.CENTER
                    setBackgroundResource(R.drawable.selector_dialog_item_bg)
                    text = data.title
                    textSize = 15f
                    //是否选中颜色处理
                    setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(-android.R.attr.state_selected),
                                intArrayOf(android.R.attr.state_selected)
                            ), intArrayOf(ContextCompat.getColor(context, R.color.text_color_title), Color.WHITE)
                        )
                    )
                    //增加选中数据上报记录
                    setOnClickListener {
                        // Setting the value triggers every side observer. The one that matches
                        // becomes selected and rebuilds the adjust rows from its type.
                        attitudeSide.value = data.value
                        ReportUtil.commonEventReport(data.description)
                    }
                    //根据选中更新视图状态
                    attitudeSide.observe(viewLifecycleOwner) {
                        isSelected = (data.value == it)
                        if (isSelected) initAttitudeAdjust(binding.adjustGroup, data.type)
                    }
                })
            }
        }

    }


    /**
     * 初始化靠背部位数据，对姿态调整方向进行控制
     */
    private fun initAttitudeAdjust(adjustGroup: LinearLayout, type: String) {
        // Removes the rows of the previous selection so that only the current type's rows remain.
        adjustGroup.removeAllViews()
        // Each config under the key becomes one row. An absent key leaves the group empty.
        Single.get().connectDevice.mFunctionConfigMap[type]?.forEach { config ->
            layoutInflater.inflate(childView, null).run {
                layoutParams = LayoutParams(0, WRAP_CONTENT, 1f)
                findViewById<TextView>(R.id.adjust_title).text = config.title
                //上升按钮
                findViewById<AppCompatButton>(R.id.btn_adjust_up).apply {
                    //按下开始调整，抬起或取消时复位
                    setOnTouchListener { _, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                // Holding up sends 1, releasing or cancelling sends 0, and the
                                // down button uses 2. Motion therefore lasts only as long as the
                                // press.
                                Single.get().connectDevice.sendByProperty(config.type, 1)
                            }

                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                Single.get().connectDevice.sendByProperty(config.type, 0)
                            }
                        }
                        // Returning false leaves the event unconsumed, so the button still tracks
                        // its pressed state, which the pause observer reads.
                        false
                    }
                    // Runs at once with the current pause value, so a row created while paused
                    // starts disabled.
                    ChairState.get().chairPause.observe(viewLifecycleOwner) {
                        // A disabled button no longer passes the release to its touch listener,
                        // so a hold in progress is stopped here.
                        if (it == 1 && isPressed) Single.get().connectDevice.sendByProperty(config.type, 0)
                        //未暂停  it!=1
                        isEnabled = it != 1
                    }
                }
                //下降按钮
                findViewById<AppCompatButton>(R.id.btn_adjust_down).apply {
                    //按下开始调整，抬起或取消时复位
                    setOnTouchListener { _, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                // Direction value 2 for down, against 1 for up. Both are stopped
                                // with 0.
                                Single.get().connectDevice.sendByProperty(config.type, 2)
                            }

                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                Single.get().connectDevice.sendByProperty(config.type, 0)
                            }
                        }
                        false
                    }
                    ChairState.get().chairPause.observe(viewLifecycleOwner) {
                        // A disabled button no longer passes the release to its touch listener,
                        // so a hold in progress is stopped here.
                        if (it == 1 && isPressed) Single.get().connectDevice.sendByProperty(config.type, 0)
                        //未暂停  it!=1
                        isEnabled = it != 1
                    }
                }

                // Rows are added in config order and share the group width equally.
                adjustGroup.addView(this)
            }
        }
    }
}
