/*
 * Builds a bottom sheet for adjusting a chair's posture from the function configs of the connected
 * device. onCreateView reads those configs and creates zero-gravity selector buttons, an optional
 * rocking-chair toggle, and press-and-hold up/down controls for each entry. Each control sends
 * commands through the connected device and mirrors ChairState values through observers tied to
 * the view lifecycle. A first-use hint stays visible until any control is touched, and onDismiss
 * stores an "adjusted" flag so later openings skip it. Title and child layout id survive
 * recreation through the saved state, but the event callback does not.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.RensadexApplication.Companion.CONTEXT
import com.rensadex.intelligence.databinding.DialogBottomAttitudeAdjustBinding
import com.rensadex.intelligence.ui.dialog.bottom.BaseBottomDialog
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.gone
import com.rensadex.lib_base.ext.isVisible
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.setPadding
import com.rensadex.lib_base.ext.visible
import com.rensadex.lib_base.ext.sharedpreferences.getSpValue
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

/**
 * 椅面调节
 */
class BottomAttitudeAdjustDialog : BaseBottomDialog {
    /**
     * Receives ("zero", value) after each zero-gravity selection. It stays null when the dialog is
     * rebuilt through the no-argument constructor, so the safe-call invoke is skipped.
     */
    private var eventAction: ((String, String) -> Unit)? = null
    private lateinit var binding: DialogBottomAttitudeAdjustBinding

    private var title: String = ""
    /**
     * Layout resource id inflated once per AttitudeAdjust entry; each copy must contain
     * adjust_title, btn_adjust_up and btn_adjust_down.
     */
    private var childView: Int = 0

    constructor(title: String, childView: Int, eventAction: (String, String) -> Unit) : this() {
        this.title = title
        this.childView = childView
        this.eventAction = eventAction
    }

    /**
     * When the fragment is recreated through this constructor, the callback keeps its default;
     * title and layout id are restored from the saved state.
     */
    constructor() : super(true)

    /**
     * Stores title and childView under the same keys onCreateView reads back, so a recreated
     * dialog rebuilds the same content.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putInt("childView", childView)
    }

    /**
     * Writes the persistent "adjusted" flag on the first dismissal only; from then on the hint in
     * onCreateView is always hidden.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!CONTEXT.getSpValue("adjusted", false)) {
            CONTEXT.putSpValue("adjusted", true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Saved values override the current fields, and the fields act as fallbacks when a key is
        // absent.
        savedInstanceState?.let {
            title = it.getString("title", title)
            childView = it.getInt("childView", childView)
        }
        initDialog()
        binding = DialogBottomAttitudeAdjustBinding.inflate(inflater, container, false)
        // Without an initialized device or an AttitudeAdjust entry, the inflated layout is
        // returned with no controls added.
        if (Single.get().isDeviceInitialized() && Single.get().connectDevice.mFunctionConfigMap.containsKey("AttitudeAdjust")) {
            val attitudeAdjust = Single.get().connectDevice.mFunctionConfigMap["AttitudeAdjust"]

            // The hint shows only while "adjusted" is still false and the device title is outside
            // the listed models; for example, an "A39Pro" never sees it.
            val index = if (!CONTEXT.getSpValue("adjusted", false)
                && !arrayOf("S56Max","S56Pro","S56Plus","A50Max","A50Plus","A50Plus L","A68Max","A58Max","A70Plus2.0","RT7709Pro","A39Pro").contains(Single.get().connectDevice.title)
            ) View.VISIBLE else View.GONE
            binding.hintView.visibility = index
            //不是这一批的去掉老的零重力
            if (!arrayOf("S56Max","S56Pro","S56Plus","A50Max","A50Plus","A50Plus L","A68Max","A58Max","A70Plus2.0","RT7709Pro","A39Pro").contains(Single.get().connectDevice.title)){
                binding.aai2Divider.gone()
                binding.aai2Tip.gone()
                binding.line2.gone()
            }

            binding.aai1.textStyleMedium()
            binding.aai2.textStyleMedium()
            binding.bottomTitle.text = title
            binding.bottomTitle.textStyleSemiBold()
            // Requires a SettingZeroGravity entry whenever AttitudeAdjust exists; the !! throws
            // otherwise.
            val list = Single.get().connectDevice.mFunctionConfigMap["SettingZeroGravity"]!!
            "${list.size}".logv("零重力配置")
            // With 3 entries the weight sum is 5, so the inner group (weight 3) fills three fifths
            // of the row. With 7 entries both values are 7 and the group fills the whole row.
            binding.gravityGroup.weightSum = if (list.size > 5){
                list.size.toFloat()
            }else{
                5f
            }
            val gravityGroup = LinearLayout(CONTEXT).apply {
                this.layoutParams = LinearLayout.LayoutParams(0.getDp().toInt(), LinearLayout.LayoutParams.MATCH_PARENT).apply {
                    this.weight = list.size.toFloat()
                }
                setBackground(CONTEXT.getDrawable(R.drawable.shape_normal_radio_nor))
                setPadding(4.getDp().toInt())
            }
            binding.gravityGroup.addView(gravityGroup)
            // Adds one equally weighted button per zero-gravity config to the inner group.
            list.forEachIndexed { _, functionConfig ->
                val button = AppCompatButton(CONTEXT).apply {
                    this.layoutParams = LinearLayout.LayoutParams(0.getDp().toInt(), LinearLayout.LayoutParams.MATCH_PARENT).apply {
                                weight = 1f
                            }
                    this.gravity = Gravity.CENTER
                    this.setBackgroundResource(R.drawable.selector_dialog_item_bg)
                    this.text = functionConfig.title
                    this.textSize = 12f
                    // Unselected text uses the title color and selected text turns white, driven
                    // by the isSelected value set by the observer below.
                    val iStates = arrayOf(
                        intArrayOf(-android.R.attr.state_selected),  // 未选中状态
                        intArrayOf(android.R.attr.state_selected)     // 选中状态
                    )
                    val iColors = intArrayOf(
                        CONTEXT.getColor(R.color.text_color_title),
                        Color.WHITE
                    )
                    this.setTextColor(ColorStateList(iStates,iColors))
                    this.setOnClickListener {
                            // Runs the command only while the button is in pressed state, so a
                            // click not delivered from a touch does nothing.
                            if (this.isPressed){
                                if (binding.hintView.isVisible){
                                    binding.hintView.visibility = View.GONE
                                }
                                Single.get().connectDevice.sendByProperty(functionConfig.property, functionConfig.value)
                                eventAction?.invoke("zero", functionConfig.value.toString())
                            }
                    }
                    // Selection follows the chair's reported zero-gravity value rather than the
                    // tap, so only buttons whose value matches that state are highlighted.
                    ChairState.get().settingZeroGravity.observe(viewLifecycleOwner){
                        this.isSelected = it == functionConfig.value
                    }
                }
                gravityGroup.addView(button)
            }
            //摇椅控制
            val listConfig = Single.get().connectDevice.mFunctionConfigMap["RockingChairSwitch"] ?: arrayListOf()
            if (listConfig.isNotEmpty()){
                binding.clRockingChair.visible()
                binding.btnRockingChair.setOnClickListener {
                    // Toggles the rocking chair: a current value above 0 sends 0, and anything
                    // else sends 1. The report name is chosen from the same check, and a null
                    // value makes the !! throw.
                    Single.get().connectDevice.sendByProperty(listConfig[0].property, if (ChairState.get().mRockingChair.value!!>0) 0 else 1)
                    ReportUtil.commonEventReport(if (ChairState.get().mRockingChair.value!!>0) "rocker_off" else "rocker_on")
                }
                binding.textRockingChair.text = listConfig[0].title
                // Each state change updates the selected state, the icon (img_check when on, img
                // when off) and the text color together.
                ChairState.get().mRockingChair.observe(viewLifecycleOwner){
                    binding.btnRockingChair.isSelected = it>0
                    Glide.with(CONTEXT)
                        .load(if (it>0) listConfig[0].img_check else listConfig[0].img)
                        .centerInside()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.imgRockingChair)
                    binding.textRockingChair.setTextColor(if (it>0) requireContext().getColor(R.color.app_color_18224c) else requireContext().getColor(R.color.app_color_979bae))
                }
            }
            val configList = attitudeAdjust
            configList?.forEachIndexed { index, functionConfig ->
                val childView = layoutInflater.inflate(childView, null).apply {
                    this.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                        this.weight = 1f
                    }
                }
                childView.findViewById<TextView>(R.id.adjust_title).let {
                    it.text = functionConfig.title
                }
                childView.findViewById<AppCompatButton>(R.id.btn_adjust_up).also {
                    // Holding sends 1 on press and 0 on release or cancel. Returning false leaves
                    // the button's own touch handling, such as its pressed state, running.
                    it.setOnTouchListener { _, motionEvent ->
                        if (binding.hintView.isVisible){
                            binding.hintView.visibility = View.GONE
                        }
                        when (motionEvent!!.action) {
                            MotionEvent.ACTION_DOWN -> Single.get().connectDevice.sendByProperty(functionConfig.type, 1)
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> Single.get().connectDevice.sendByProperty(functionConfig.type,0)
                            else -> {}
                        }
                        false
                    }
                    ChairState.get().chairPause.observe(viewLifecycleOwner){ pause ->
                        // A disabled button no longer passes the release to its touch listener,
                        // so a hold in progress is stopped here.
                        if (pause == 1 && it.isPressed) Single.get().connectDevice.sendByProperty(functionConfig.type, 0)
                        it.isEnabled = pause != 1
                    }
                }
                childView.findViewById<AppCompatButton>(R.id.btn_adjust_down).also {
                    // Follows the same hold pattern as the up button but sends 2 while pressed.
                    it.setOnTouchListener { _, motionEvent ->
                        if (binding.hintView.isVisible){
                            binding.hintView.visibility = View.GONE
                        }
                        when (motionEvent!!.action) {
                            MotionEvent.ACTION_DOWN -> Single.get().connectDevice.sendByProperty(functionConfig.type,2)
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> Single.get().connectDevice.sendByProperty(functionConfig.type, 0)
                            else -> {}
                        }
                        false
                    }
                    ChairState.get().chairPause.observe(viewLifecycleOwner){ pause ->
                        // A disabled button no longer passes the release to its touch listener,
                        // so a hold in progress is stopped here.
                        if (pause == 1 && it.isPressed) Single.get().connectDevice.sendByProperty(functionConfig.type, 0)
                        it.isEnabled = pause != 1
                    }
                }
                // Entries are added in config order, so the map's list order decides the
                // left-to-right order of the controls.
                binding.adjustGroup.addView(childView)
            }
        }

        return binding.root
    }

}
