/*
 * Builds the screen that shows posture detection results and lets the user adjust each strength
 * setting on the connected device. initData takes the "StrengthDetect" rows from the device's
 * function config and gets an AimViewModel shared with the host activity. initView turns each row
 * into a title, an image and a bar of gear buttons, and wires the retest, re-record and save
 * actions. initView depends on initData having filled strengthDetectList first; otherwise no rows
 * are built. startObserve watches ChairState LiveData to ask for body re-detection or to close the
 * activity.
 */
package com.rensadex.intelligence.ui.device.connected.function.aim

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.databinding.FragmentAimResultBinding
import com.rensadex.intelligence.jectpack.viewmodel.AimViewModel
import com.rensadex.intelligence.ui.dialog.middle.CommonAtaiTipsDialog
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.lib_base.ext.drawableRes
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.setPadding
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleRegular
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

/**
 * 体态检测结果
 */
class AimResultFragment : BaseVMFragment<FragmentAimResultBinding>(R.layout.fragment_aim_result) {
    /**
     * Filled in initData, and each entry becomes one row in llStrengthArea. It stays empty when
     * the device config has no "StrengthDetect" key, so no rows appear.
     */
    private var strengthDetectList: List<FunctionConfig> = ArrayList()
    /**
     * Scoped to requireActivity(), so flags written here are seen by the activity and any other
     * fragments that use the same AimViewModel.
     */
    lateinit var viewModel: AimViewModel
    override fun initView() {
        binding.apply {
            tvAdjustBody.textStyleRegular()
            tvStrengthDetect.textStyleMedium()
            tvRerecording.textStyleMedium()
            tvSave.textStyleMedium()
            clBodyDetection.setOnClickListener {
                // The fragment does not navigate itself. Setting the flag to 1 leaves it to
                // observers of the shared view model to act.
                viewModel.gotoAdjustBodyFlag.value = 1
                ReportUtil.commonEventReport("AIM_Adjustment_Retest")
            }
            tvRerecording.setOnClickListener {
                ReportUtil.commonEventReport("AIM_Result_Reenter")
                // Only the confirm action changes state. It sends SettingAIMCMD with value 6 and
                // sets type to 2, so startObserve will watch aimTest instead of demandAdjust when
                // it next runs. It then deletes the stored AIM info.
                CommonAtaiTipsDialog(
                    titleResource = R.mipmap.ic_rerecording_title,
                    contentResource = R.string.rerecording_aim_tips_content,
                    confirmResource = R.string.text_ok,
                    cancelResource = R.string.text_cancel,
                    confirmAction = {
                        Single.get().connectDevice.sendByProperty("SettingAIMCMD", 6)
                        viewModel.type = 2
                        viewModel.deleteAIMInfo()
                        ReportUtil.commonEventReport("AIM_Pop-up_Reenter_OK")
                    },
                    cancelAction = {
                        ReportUtil.commonEventReport("AIM_Pop-up_Reenter_NO")
                    }
                ).show(childFragmentManager, "Rerecording")
            }
            tvSave.setOnClickListener {
                viewModel.needSaveAndQuit.value = 1
                ReportUtil.commonEventReport("AIM_Result_Save")
            }
            initStrengthDetectView(llStrengthArea)
        }
    }

    override fun initData() {
        viewModel =
            ViewModelProvider(requireActivity())[AimViewModel::class.java]
        // Reset each time data is initialised, so this result screen starts with the core adjust
        // flag off.
        viewModel.coreAdjustShowFlag.value = false
        strengthDetectList = Single.get().connectDevice.mFunctionConfigMap["StrengthDetect"] ?: ArrayList()
    }

    override fun startObserve() {
        val chairState = ChairState.get()
        // One observer is attached to both LiveData so the check runs again when either changes,
        // and it reads both current values. For example, shdIsOk 0 with aimTest 1 requests a
        // restart of body detection, while shdIsOk 0 with aimTest 0 does nothing.
        Observer<Int> {
            Log.e("aim test", "startObserve: shdIsOk: ${chairState.shdIsOk.value}, aimTest:${chairState.aimTest.value}")
            if (chairState.shdIsOk.value == 0 && chairState.aimTest.value == 1) {
                // 需要重新进行身体检测
                viewModel.gotoRestartBodyDetectFlag.value = 1
            }
        }.let {
            chairState.shdIsOk.observe(viewLifecycleOwner, it)
            chairState.aimTest.observe(viewLifecycleOwner, it)
        }

        // type is read only once, here, so just one closing rule is registered. With type 2, from
        // the re-record confirm, aimTest turning 0 finishes the activity; otherwise demandAdjust
        // turning 0 does.
        if (viewModel.type == 2) {

            ChairState.get().aimTest.observe(viewLifecycleOwner) {
                if (it == 0) {//关闭当前界面
                    requireActivity().finish()
                }
            }

        } else {
            ChairState.get().demandAdjust.observe(viewLifecycleOwner) {
                if (it == 0) {//关闭当前界面
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Gear buttons for a row come from mFunctionConfigMap under that row's command key. If the key
     * is missing, the row still gets an empty gear bar.
     */
    private fun initStrengthDetectView(strengthArea: LinearLayout) {
        strengthDetectList.forEach { fc ->
            val view = layoutInflater.inflate(R.layout.item_name_and_gear, strengthArea, false)
            val lp: LinearLayout.LayoutParams
            lp = view.layoutParams as LinearLayout.LayoutParams
            lp.topMargin = 11.getDp().toInt()


            view.findViewById<TextView>(R.id.tv_option_title).apply {
                this.textStyleRegular()
                this.text = fc.replyCorpus
            }
            // Glide is given the application context, so the image load is tied to the
            // application's lifecycle rather than this fragment's.
            Glide.with(RensadexApplication.CONTEXT)
                .load(fc.img_check)
                .centerInside()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view.findViewById<ImageView>(R.id.iv_pic))
            // weightSum 5 together with optionBg's weight 5 makes the rounded background fill the
            // whole bar.
            val gearView = view.findViewById<LinearLayout>(R.id.option_gear_view).apply {
                weightSum = 5f
            }
            val optionBg = LinearLayout(RensadexApplication.CONTEXT).apply {
                layoutParams = LinearLayout.LayoutParams(0.getDp().toInt(), LinearLayout.LayoutParams.MATCH_PARENT)
                (layoutParams as LinearLayout.LayoutParams).weight = 5f
                this.background = R.drawable.shape_edf0f8_corner_88.drawableRes(requireContext())
            }
            optionBg.setPadding(4.getDp().toInt())
            gearView.addView(optionBg)
            // optionBg sets no weightSum, so buttons of weight 1 share its width equally; three
            // buttons each take a third.
            Single.get().connectDevice.mFunctionConfigMap[fc.command]?.forEach { ft ->
                gearView.gravity = Gravity.CENTER_VERTICAL
                val iv = AppCompatButton(RensadexApplication.CONTEXT).also {
                    it.layoutParams =
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
                    it.gravity = Gravity.CENTER
                    (it.layoutParams as LinearLayout.LayoutParams).weight = 1f
                }.apply {
                    this@apply.setBackgroundResource(R.drawable.selected_edf0f8_3689fc_corner_21)
                    this@apply.text = ft.title
                    this@apply.textStyleRegular()
                    // A click only sends the value to the device. The button's selected state
                    // changes later, through the observer below, once the chair reports the new
                    // value.
                    this@apply.setOnClickListener {
                        Single.get().connectDevice.sendByProperty(ft.property, ft.value)
                        when (ft.property) {
                            "SettingAIMSteShd" -> ReportUtil.commonEventReport("AIM_Adjustment_Shoulder")
                            "SettingAIMSteNeck" -> ReportUtil.commonEventReport("AIM_Adjustment_Neck")
                            "SettingAIMSteWst" -> ReportUtil.commonEventReport("AIM_Adjustment_Waist")
                            "SettingAIMSteBack" -> ReportUtil.commonEventReport("AIM_Adjustment_Back")
                            else -> {

                            }
                        }
                    }
                    // Unselected buttons use text_color_title and selected ones use white. The two
                    // states exclude each other, so the order of the entries does not change the
                    // result.
                    this@apply.setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(-android.R.attr.state_selected),
                                intArrayOf(android.R.attr.state_selected)
                            ),
                            intArrayOf(ContextCompat.getColor(requireContext(), R.color.text_color_title), Color.WHITE)
                        )
                    )
                }
                optionBg.addView(iv)
                // The highlight follows reported device state. A button is selected only while its
                // property's LiveData equals its own value; a shoulder value of 2, for example,
                // selects only the button whose value is 2.
                getMutableLiveData(ft.property).observe(viewLifecycleOwner) {
                    if (it == ft.value) {
                        iv.isSelected = true
                    } else {
                        iv.isSelected = false
                    }
                }

            }
            strengthArea.addView(view)
        }

    }

    /**
     * Any property other than the four listed maps to steTempAimLevel, so such buttons show their
     * selection against that shared value.
     */
    private fun getMutableLiveData(property: String): MutableLiveData<Int> {
        return when (property) {
            "SettingAIMSteShd" -> ChairState.get().settingAIMSteShd
            "SettingAIMSteNeck" -> ChairState.get().settingAIMSteNeck
            "SettingAIMSteWst" -> ChairState.get().settingAIMSteWst
            "SettingAIMSteBack" -> ChairState.get().settingAIMSteBack
            else -> ChairState.get().steTempAimLevel
        }
    }
}
