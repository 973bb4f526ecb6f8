/*
 * Shows a tab strip of adjustment steps for one AIM property and swaps the matching detail
 * fragment into fl_aim_content as the chair reports progress. initData loads the step configs and
 * the activity-scoped AimViewModel, initView builds one cell per config plus an initial child, and
 * startObserve maps chair state to tab and child changes. The highlighted cell follows
 * AimViewModel.tabShow, which the observers set to the step they switch to.
 */
package com.rensadex.intelligence.ui.device.connected.function.aim

import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.DebouncingUtils
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.FragmentAimAdjustOptionBinding
import com.rensadex.intelligence.jectpack.viewmodel.AimViewModel
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.lib_base.ext.colorRes
import com.rensadex.lib_base.ext.drawableRes
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.textStyleRegular
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

class AimAdjustOptionFragment : BaseVMFragment<FragmentAimAdjustOptionBinding> {

    /**
     * With no argument this is an empty string, which matches no branch, so no initial child and
     * no step observer are installed.
     */
    val property get() = arguments?.getString("property").orEmpty()

    /**
     * Filled in initData and read by initView, so initData must have run before the tab strip is
     * built.
     */
    private var optionList: MutableList<FunctionConfig> = ArrayList()

    /**
     * Scoped to the activity, so child fragments that ask the activity's ViewModelProvider get
     * this same instance and its tabShow.
     */
    private lateinit var viewModel: AimViewModel

    constructor() : super(R.layout.fragment_aim_adjust_option)

    /**
     * property picks both the config list loaded in initData and which observers startObserve
     * installs. It is kept in the arguments, which the system hands back when it re-creates the
     * fragment through the no-argument constructor.
     */
    constructor(property: String) : this() {
        arguments = bundleOf("property" to property)
    }

    override fun initView() {
        initOptionTab(binding.llAimOptions)
    }

    private fun initOptionTab(optionTab: LinearLayout) {
        // Two rows go into optionTab, bars first and titles second with an 8dp top margin; each
        // row gives every config weight 1, so with three configs each bar sits over its title at a
        // third of the width.
        val tabBackground = LinearLayout(requireContext())
        tabBackground.background = R.drawable.white_rectangle_radius_15.drawableRes(requireContext())
        val tableBgLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        optionTab.weightSum = optionList.size.toFloat()
        optionTab.addView(tabBackground, tableBgLayoutParams)

        val linearLayout = LinearLayout(requireContext())
        val layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        optionTab.weightSum = optionList.size.toFloat()
        layoutParams.topMargin = 8.getDp().toInt()
        optionTab.addView(linearLayout, layoutParams)


        optionList.forEach {

            val backView = View(requireContext())
            backView.background = R.drawable.selected_edf0f8_89afff_corner_4.drawableRes(requireContext())
            val backViewLayoutParams = LinearLayout.LayoutParams(0, 8.getDp().toInt())
            backViewLayoutParams.weight = 1f
            backViewLayoutParams.setMargins(4.getDp().toInt(), 4.getDp().toInt(), 4.getDp().toInt(), 4.getDp().toInt())
            tabBackground.addView(backView, backViewLayoutParams)

            val textView = TextView(requireContext())
            textView.text = it.title
            textView.textSize = 15f
            textView.textStyleRegular()
            textView.setTextColor(R.color.app_color_18224c.colorRes(requireContext()))
            textView.gravity = Gravity.CENTER
            val tvLayoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
            tvLayoutParams.weight = 1f
            linearLayout.addView(textView, tvLayoutParams)

            // Each bar has its own observer, so when tabShow becomes 2 only the bar whose config
            // value is 2 shows its selected drawable.
            viewModel.tabShow.observe(viewLifecycleOwner, { tab ->
                backView.isSelected = (tab == it.value)
            })

        }

        // Body detection starts on the body image and strength detection on the first config; both
        // mark tab 1.
        if (property == "AdjustBodyDetect") {
            childFragmentManager.beginTransaction().replace(R.id.fl_aim_content, AimBodyDetectFragment()).commit()
            viewModel.tabShow.value = 1
        } else if (property == "StrengthDetect") {
            childFragmentManager.beginTransaction().replace(R.id.fl_aim_content, AimAdjustItemFragment(optionList[0])).commit()
            viewModel.tabShow.value = 1
        }

    }

    override fun initData() {
        viewModel = ViewModelProvider(requireActivity()).get(AimViewModel::class.java)
        // A property missing from the map leaves an empty list and a tab strip with no cells.
        val list = Single.get().connectDevice.mFunctionConfigMap[property]
        optionList = list ?: ArrayList()
    }

    override fun startObserve() {

        //退出AIM模式
        ChairState.get().aimTest.observe(viewLifecycleOwner, {
            // A value of 0 closes the whole activity, not only this fragment.
            if (it == 0) {
                requireActivity().finish()
            }
        })

        when (property) {
            "AdjustBodyDetect" -> {
                initBodyDetectObserver()
            }
            "StrengthDetect" -> {
                initStrengthDetectObserver()
            }
        }

    }

    /**
     * 定位肩部
     */
    private fun initBodyDetectObserver() {
        val instance = ChairState.get()
        // One observer is shared by three LiveData, so a change to any of them re-reads all three
        // current values. With shoulderCheckingRes at 1, shcFindLeg 1 picks the leg step
        // (optionList[2], tab 3); otherwise shoulderAdjusting 2 picks the shoulder step
        // (optionList[1], tab 2) and any other value the body image (tab 1). This needs at least
        // three configs.
        val bodyDetectObserver = Observer<Int> {
            //肩部检测中
            if (instance.shoulderCheckingRes.value == 1 && instance.shoulderAdjusting.value != 2 && instance.shcFindLeg.value != 1) {
                // Each branch has its own debounce key, so the values replayed when the three
                // LiveData start being observed, or repeated emissions, replace the child at most
                // once per second per step.
                if (DebouncingUtils.isValid("AimBodyDetect", 1000)) {
                    Log.e("aim 肩部检测", "initBodyDetectObserver: ")
                    childFragmentManager.beginTransaction().replace(R.id.fl_aim_content, AimBodyDetectFragment()).commit()
                    viewModel.tabShow.value = 1
                }
            }
            //开始肩部定位
            if (instance.shoulderCheckingRes.value == 1 && instance.shoulderAdjusting.value == 2 && instance.shcFindLeg.value != 1) {
                if (DebouncingUtils.isValid("AimBodyShouderDetect", 1000)) {
                    Log.e("aim 肩部定位显示", "initBodyDetectObserver: ")
                    childFragmentManager.beginTransaction().replace(R.id.fl_aim_content, AimAdjustItemFragment(optionList[1])).commit()
                    viewModel.tabShow.value = 2
                }
            }
            //开始腿部定位
            if (instance.shoulderCheckingRes.value == 1 && instance.shcFindLeg.value == 1) {
                if (DebouncingUtils.isValid("AimBodyFootDetect", 1000)) {
                    Log.e("aim 足部定位显示", "initBodyDetectObserver: ")
                    childFragmentManager.beginTransaction().replace(R.id.fl_aim_content, AimAdjustItemFragment(optionList[2])).commit()
                    viewModel.tabShow.value = 3
                }
            }

        }
        instance.shoulderCheckingRes.observe(viewLifecycleOwner, bodyDetectObserver)
        instance.shcFindLeg.observe(viewLifecycleOwner, bodyDetectObserver)
        instance.shoulderAdjusting.observe(viewLifecycleOwner, bodyDetectObserver)

    }

    private fun initStrengthDetectObserver() {
        ChairState.get().runStep.observe(viewLifecycleOwner, {
            // Takes the first config whose value equals the step; a null step matches none.
            // Example: runStep 3 with a config of value 3 selects tab 3 and shows that config; a
            // step with no config changes nothing.
            val optionName = optionList.firstOrNull { option ->
                it?.let { step ->
                    option.value == step
                } ?: false
            }
            optionName?.let { config ->
                viewModel.tabShow.value = config.value
                childFragmentManager.beginTransaction().replace(R.id.fl_aim_content, AimAdjustItemFragment(config)).commit()
            }
        })

    }

}
