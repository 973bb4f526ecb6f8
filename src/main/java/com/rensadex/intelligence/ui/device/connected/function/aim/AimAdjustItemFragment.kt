/*
 * Shows one adjustment step of a device "aim" flow from a FunctionConfig stored in the fragment
 * arguments. It draws the step's icon and tips, then builds either up/down hold buttons or a
 * strength level stepper, depending on the config type. Button presses are sent as property
 * commands through Single.get().connectDevice. ChairState LiveData drives the confirm button's
 * text and enabled state, and the continue/skip dialog. initData creates the shared view model and
 * the dialog, and the observers that startObserve registers rely on both.
 */
package com.rensadex.intelligence.ui.device.connected.function.aim

import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.databinding.FragmentAimAdjustItemBinding
import com.rensadex.intelligence.jectpack.viewmodel.AimViewModel
import com.rensadex.intelligence.ui.dialog.middle.CommonAtaiTipsDialog
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.gone
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleRegular
import com.rensadex.lib_base.textType
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

/**
 * A fragment for one adjustment item, whose behaviour is chosen entirely by the FunctionConfig
 * stored in its arguments.
 */
class AimAdjustItemFragment() : BaseVMFragment<FragmentAimAdjustItemBinding>(R.layout.fragment_aim_adjust_item) {

    /**
     * Created once in initData and reused; skipStrengthDialogObserver shows it when all three
     * ChairState conditions hold.
     */
    private var skipStrengthDialog: CommonAtaiTipsDialog? = null

    /**
     * Assigned in initData; the steAdjOn observer writes through it, so initData must run before
     * that observer delivers a value.
     */
    private lateinit var viewModel: AimViewModel

    /**
     * Re-read from the arguments on every access; it is null when the fragment was built without
     * arguments or without this key.
     */
    val optionData: FunctionConfig? get() = arguments?.getParcelable("optionData")

    /**
     * Fragments are re-created through the no-argument constructor, and optionData is kept in the
     * arguments, which the system hands back.
     */
    constructor(optionData: FunctionConfig) : this() {
        arguments = bundleOf("optionData" to optionData)
    }

    override fun initView() {
        binding.apply {
            tvFunctionTip.text = optionData?.description
            // The operate tip is shown only for type "1", the up/down kind.
            tvOperateTip.changeVisible(optionData?.type == "1")
            tvOperateTip.textStyleRegular()
            tvAimItemSure.textStyleMedium()
        }
        // For StrengthDetect, when runStep is 5 the click sends 5 and then 4, in that order,
        // otherwise only 4. AdjustBodyDetect sends only 5. Any other property sends nothing, but
        // the click is still reported.
        binding.tvAimItemSure.setOnClickListener {
            if (optionData?.property == "StrengthDetect") {
                if (ChairState.get().runStep.value == 5) {
                    Single.get().connectDevice.sendByProperty("SettingAIMCMD", 5)
                }
                Single.get().connectDevice.sendByProperty("SettingAIMCMD", 4)
            } else if (optionData?.property == "AdjustBodyDetect") {
                Single.get().connectDevice.sendByProperty("SettingAIMCMD", 5)
            }

            // Type 2 gives the "_Button" suffix in reportEvent.
            reportEvent(2)
        }

        // A null image URL becomes an empty string, so Glide still gets a model. Images are kept
        // in both the memory and the disk cache.
        Glide.with(RensadexApplication.CONTEXT).load(optionData?.img ?: "").centerInside()
            .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivAimItemIcon)

        // Any type other than "1" or "2" leaves the operate container empty.
        when (optionData?.type) {
            // 上下移动
            "1" -> initPositionAdjustView(binding.llAimItemOperate)

            // 档位调节
            "2" -> initGearAdjustView(binding.llAimItemOperate)
        }
    }

    override fun initData() {
        // Scoped to the activity, so other fragments of the same activity share this view model
        // instance.
        viewModel = ViewModelProvider(requireActivity())[AimViewModel::class.java]

        // Type 1 adds the "_Page" suffix, once per initData call.
        reportEvent(1)

        // 继续测试/跳过 的弹窗
        skipStrengthDialog = skipStrengthDialog ?: CommonAtaiTipsDialog(
            titleResource = R.mipmap.ic_start_strength_title,
            contentResource = R.string.start_strength_detection_tips_content,
            confirmResource = R.string.continue_test,
            cancelResource = R.string.skip,
            confirmAction = {
                Single.get().connectDevice.sendByProperty("SettingAIMCMD", 2)
                ReportUtil.commonEventReport("Pop-up_Strength_Continue")
            },
            cancelAction = {
                Single.get().connectDevice.sendByProperty("SettingAIMCMD", 3)
                ReportUtil.commonEventReport("Pop-up_Strength_Skip")
            },
            customizeHandle = {
                ChairState.get().steFootAdjSkipRemainTime.observe(viewLifecycleOwner) { value ->
                    if (skipStrengthDialog != null && skipStrengthDialog?.isAdded == true) {
                        // The remaining skip time goes into the confirm label only while the
                        // dialog is attached.
                        skipStrengthDialog!!.setConfirmTitle(
                            getString(R.string.format_continue_test).format(
                                value
                            ), 10
                        )
                    }
                }
            })
    }

    /**
     * 上下移动类型布局渲染
     */
    private fun initPositionAdjustView(container: LinearLayout) {
        // A width of 0 with weight 1 lets the view take all the free width of the container row.
        val view =
            layoutInflater.inflate(R.layout.item_aim_adjust_view, container, false).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f
                )

                findViewById<TextView>(R.id.adjust_title).gone()
            }

        // ACTION_DOWN sends 1 and release or cancel sends 0, so the move lasts only while the
        // button is held. optionData is present here because this view is built only after
        // optionData's type matched "1".
        view.findViewById<AppCompatButton>(R.id.btn_adjust_up).setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    Single.get().connectDevice.sendByProperty(optionData!!.command, 1)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    Single.get().connectDevice.sendByProperty(optionData!!.command, 0)
                }
            }
            // Returning false leaves the event unconsumed, so the button still handles it itself,
            // for example its pressed state.
            false
        }

        // The same hold pattern as the up button, but ACTION_DOWN sends 2.
        view.findViewById<AppCompatButton>(R.id.btn_adjust_down).setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    Single.get().connectDevice.sendByProperty(optionData!!.command, 2)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    Single.get().connectDevice.sendByProperty(optionData!!.command, 0)
                }
            }
            false
        }

        container.addView(view)
    }

    /**
     * 档位调节类型布局渲染
     */
    private fun initGearAdjustView(container: LinearLayout) {
        // Inflating against the container gives the view LinearLayout.LayoutParams, which the cast
        // below depends on.
        val view =
            layoutInflater.inflate(R.layout.item_aim_strength_gear_view, container, false).apply {
                (layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = 24.getDp().toInt()
                    bottomMargin = 36.getDp().toInt()
                }
            }

        view.findViewById<AppCompatButton>(R.id.btn_adjust_reduce).setOnClickListener {
            // 0减强度
            Single.get().connectDevice.sendByProperty("SettingAIMCommonSteControl", 0)
        }
        view.findViewById<AppCompatButton>(R.id.btn_adjust_add).setOnClickListener {
            // 1增强度
            Single.get().connectDevice.sendByProperty("SettingAIMCommonSteControl", 1)
        }
        view.findViewById<TextView>(R.id.tv_gear_show)
            .textType(requireContext(), "AlibabaPuHuiTi-2-105-Heavy")


        // Both observers write the enabled flags of the same two buttons, so the value delivered
        // last decides. For example, level 3 enables both buttons, level 5 disables add, and level
        // 1 disables reduce.
        ChairState.get().let {
            it.steTempAimLevel.observe(viewLifecycleOwner) { value ->
                view.findViewById<TextView>(R.id.tv_gear_show).text = value.toString()
                view.findViewById<AppCompatButton>(R.id.btn_adjust_add).isEnabled = value < 5
                view.findViewById<AppCompatButton>(R.id.btn_adjust_reduce).isEnabled = value > 1
            }

            // Both buttons are enabled only when steAdjOn is exactly 2. A null value or any other
            // value disables them.
            it.steAdjOn.observe(viewLifecycleOwner) { value ->
                view.findViewById<AppCompatButton>(R.id.btn_adjust_reduce).isEnabled =
                    value != null && value == 2
                view.findViewById<AppCompatButton>(R.id.btn_adjust_add).isEnabled =
                    value != null && value == 2
            }
        }

        container.addView(view)
    }

    override fun startObserve() {

        // Only these two properties get observers; any other property leaves the confirm button
        // under its click handler alone.
        when (optionData?.property) {
            "StrengthDetect" -> {
                initStrengthDetectObserver()
            }
            "AdjustBodyDetect" -> {
                initAdjustBodyDetectObserver()
            }
        }
    }

    private fun reportEvent(type: Int) {
        // Maps the property and command to an event name. For example, StrengthDetect with
        // SettingAIMSteWst and type 1 reports "Strength_Waist_Page". Any unknown pair gives null
        // and reports nothing.
        val eventName = when (optionData?.property) {
            "StrengthDetect" -> {
                when (optionData?.command) {
                    "SettingAIMSteShd" -> {
                        "Strength_Shoulder"
                    }
                    "SettingAIMSteWst" -> {
                        "Strength_Waist"
                    }
                    "SettingAIMSteBack" -> {
                        "Strength_Back"
                    }
                    "SettingAIMSteNeck" -> {
                        "Strength_Neck"
                    }
                    else -> {
                        null
                    }
                }
            }
            "AdjustBodyDetect" -> {
                when (optionData?.command) {
                    "SettingMotorControl" -> {
                        "Body_Shoulder"
                    }
                    "SettingLegStretch" -> {
                        "Body_Foot"
                    }
                    else -> {
                        null
                    }
                }
            }
            else -> {
                null
            }
        }

        eventName?.let {
            // Only type 1 counts as a page view; any other value is reported as a button event.
            val event = if (type == 1) {
                "_Page"
            } else {
                "_Button"
            }
            ReportUtil.commonEventReport(it + event)
        }
    }

    private fun initStrengthDetectObserver() {
        ChairState.get().let {
            // The countdown goes into the label only once it is 20 or less; larger values leave
            // the current text unchanged.
            it.steAdjOnRemainTime.observe(viewLifecycleOwner) { value ->
                if (value <= 20) {
                    binding.tvAimItemSure.text =
                        getString(R.string.format_sure).format(value)
                }
            }

            // A steAdjOn of 2 enables the confirm button, gives it the normal background and
            // clears coreAdjustShowFlag. A null value or any other value disables the button,
            // resets the label to 20 and sets the flag.
            it.steAdjOn.observe(viewLifecycleOwner) { value ->
                viewModel.coreAdjustShowFlag.value = value == null || value != 2
                if (value == null || value != 2) {
                    binding.tvAimItemSure.text =
                        getString(R.string.format_sure).format(20)
                }
                binding.tvAimItemSure.isEnabled = value != null && value == 2
                binding.tvAimItemSure.setBackgroundResource(
                    if (value == null || value != 2) {
                        R.mipmap.aim_btn_bg_verify_dis
                    } else {
                        R.mipmap.aim_btn_bg_verify_nor
                    }
                )
            }
        }
    }

    private fun initAdjustBodyDetectObserver() {
        ChairState.get().let {
            // Unlike the strength case, every remaining-time value is written to the label, with
            // no cap.
            it.liveDataShdAdjTimeRemain.observe(viewLifecycleOwner) { value ->
                binding.tvAimItemSure.text = getString(R.string.format_sure).format(value)
            }
        }

        // The continue/skip dialog is wired only for AdjustBodyDetect.
        skipStrengthDialogObserver()
    }

    /**
     * 继续测试 or 跳过 的弹窗
     */
    private fun skipStrengthDialogObserver() {
        ChairState.get().let {
            // One observer is shared by three LiveData, so a change in any of them re-checks the
            // current values of all three. The dialog shows only when every value equals 1.
            val observer = Observer<Int> { _ ->
                if (it.shdIsOk.value == 1 && it.shcFindLeg.value == 1 && it.steTestStep.value == 1) {
                    // The isAdded check stops a second show while the dialog is still attached. It
                    // relies on initData having created the dialog before these observers deliver.
                    if (!skipStrengthDialog!!.isAdded) {
                        skipStrengthDialog!!.show(childFragmentManager, "skipStrength")
                    }
                }
            }
            it.shdIsOk.observe(viewLifecycleOwner, observer)
            it.shcFindLeg.observe(viewLifecycleOwner, observer)
            it.steTestStep.observe(viewLifecycleOwner, observer)
        }
    }

}
