/*
 * Full-screen screen, with the back key disabled, that follows the chair's shoulder-check state
 * and shows the matching step. One observer watches three ChairState values. While
 * shoulderCheckingRes is 1, it swaps in the body-detect, shoulder-position or foot-position
 * fragment and moves the step indicator through tabShow. A value of 0 closes the screen.
 * initOptionTab builds a row of dots and labels from optionList, and each dot highlights itself
 * from tabShow.
 */
package com.rensadex.intelligence.ui.device.connected.operate.shoulder

import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.setMargins
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import com.blankj.utilcode.util.DebouncingUtils
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityShoulderCheckBinding
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.ext.colorRes
import com.rensadex.lib_base.ext.drawableRes
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleRegular
import com.rensadex.lib_base.util.StatusBarUtil
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single

class ShoulderCheckActivity : HBaseNfcActivity() {

    /**
     * setContentView runs on the first access of binding, so whichever method touches binding
     * first sets the layout.
     */
    private val bindingDelegate: Lazy<ActivityShoulderCheckBinding> = lazy {
        DataBindingUtil.setContentView<ActivityShoulderCheckBinding>(
            this,
            R.layout.activity_shoulder_check
        ).apply {
            lifecycleOwner = this@ShoulderCheckActivity
        }
    }

    private var optionList: List<String> = emptyList()
    private val binding
        get() = bindingDelegate.value
    private var currentFragment: Fragment? = null
    /**
     * Index of the highlighted step dot; it starts at 0, so the first step shows as selected
     * before any chair state arrives.
     */
    private val tabShow = MutableLiveData(0)

    init {
        setFullScreen(true)
    }

    override fun startObserve() {
        val state = ChairState.get()
        // All three state LiveData share this observer, so a change in any of them re-evaluates
        // the whole state. Registering can also deliver held values, so the observer may run
        // several times in a row.
        val bodyDetectorObserver: Observer<Int?> = Observer<Int?> { integer: Int? ->
            if (state.shoulderCheckingRes.value?.equals(1) == true) {
                if (state.shoulderAdjusting.value?.equals(2) != true && state.shcFindLeg.value?.equals(1) != true) {
                   // isValid returns false for the same key within 1000 ms, so repeated observer
                   // runs do not replace the fragment again.
                   if (DebouncingUtils.isValid("BodyDetect", 1000)) {
                        Log.e("肩部检测", "initBodyDetectObserver: ")
                        val shoulderCheckCoreMoveFragment = ShoulderCheckCoreMoveFragment()
                        replaceOperateFragment(shoulderCheckCoreMoveFragment)
                        tabShow.value = 0
                    }
                }
                if (state.shoulderAdjusting.value?.equals(2) == true
                    && state.shcFindLeg.value?.equals(1) != true
                ) {
                    if (DebouncingUtils.isValid("BodyShoulderDetect", 1000)) {
                        Log.e("肩部定位显示", "initBodyDetectObserver: ")
                        val shoulderCheckAdjustBodyFragment = ShoulderCheckAdjustBodyFragment(property = "SettingMotorControl",tip="肩部位置确认 | ")
                        replaceOperateFragment(shoulderCheckAdjustBodyFragment)
                        tabShow.value = 1
                    }
                }
                // findLeg 1 selects foot positioning whatever shoulderAdjusting holds.
                if (state.shcFindLeg.value?.equals(1) == true){
                    if (DebouncingUtils.isValid("BodyFootDetect", 1000)) {
                        Log.e("足部定位显示", "initBodyDetectObserver: ")
                        val shoulderCheckAdjustBodyFragment = ShoulderCheckAdjustBodyFragment(property = "SettingLegStretch",tip = "足部位置确认 | ")
                        replaceOperateFragment(shoulderCheckAdjustBodyFragment)
                        tabShow.value = 2
                    }
                }
            }       else if (state.shoulderCheckingRes.value?.equals(0) == true) {
                // 0 closes the screen; any other value, including null, leaves the current
                // fragment in place.
                finish()
            }
        }
        state.shoulderCheckingRes.observe(this, bodyDetectorObserver)
        state.shcFindLeg.observe(this, bodyDetectorObserver)
        state.shoulderAdjusting.observe(this, bodyDetectorObserver)
        // A separate filtered observer: the core-adjust tip is visible only while
        // shoulderAdjusting is 4.
        state.shoulderAdjusting.distinctUntilChanged().observe(this) {
            binding.clCoreAdjustTip.changeVisible(it == 4)
        }
    }


    override fun initData() {
        // initOptionTab reads this list during initView, so it builds no columns if initView runs
        // before this.
        optionList = listOf("体型检测", "肩部定位", "足部定位")
    }

    override fun initView() {
        val lp = binding.headView.layoutParams as ConstraintLayout.LayoutParams
        // The screen is full screen, so the header is pushed below the status bar by the status
        // bar's height.
        lp.topMargin = StatusBarUtil.getStatusBarHeight(binding.headView.context)
        binding.headView.layoutParams = lp

        binding.includeBean = IncludeBean(getString(R.string.body_detect),R.mipmap.operation_reset,{
            // The header action button sends ChairSwitch 0 to the connected device.
            Single.get().connectDevice.sendByProperty("ChairSwitch", 0)
        })
        binding.include.navTitle.textStyleMedium()
        binding.include.wrap.setBackgroundColor(getColor(R.color.transparent))
        binding.include.navTitle.textSize = 18F
        initOptionTab(binding.llShoulderDetectOptions)
    }

    /**
     * Builds a dot row and a label row; each option adds a weight-1 child to both, so the dot and
     * label for one index line up in the same column.
     */
    private fun initOptionTab(viewGroup: LinearLayout) {
        val tabLayout = LinearLayout(this)
        tabLayout.background = drawableRes(R.drawable.white_rectangle_radius_15, this)
        val lpTab = ((LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )))
        viewGroup.weightSum = optionList.size.toFloat()
        viewGroup.addView(tabLayout, lpTab)
        val textLayout = LinearLayout(this)
        val lpText = ((LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )))
        viewGroup.weightSum = optionList.size.toFloat()
        lpText.topMargin = getDp(8).toInt()
        viewGroup.addView(textLayout, lpText)
        optionList.forEachIndexed { index, s ->


            //tab
            val tabDot = View(this)
            tabDot.background =
                drawableRes(R.drawable.selected_edf0f8_89afff_corner_4, this)
            val lpEdf0f8 = (LinearLayout.LayoutParams(0, getDp(8).toInt()))
            lpEdf0f8.weight = 1F
            lpEdf0f8.setMargins(getDp(4).toInt())
            tabLayout.addView(tabDot, lpEdf0f8)


            //选项
            val optionTv = TextView(this)
            optionTv.text = s
            optionTv.textSize = 15f
            optionTv.textStyleRegular()
            optionTv.setTextColor(colorRes(R.color.app_color_18224c, this))
            optionTv.gravity = Gravity.CENTER
            val lpOptionTv = (LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT))
            lpOptionTv.weight = 1F
            textLayout.addView(optionTv, lpOptionTv)
            // Each dot has its own lifecycle-bound observer; with tabShow 2, only the third dot,
            // under 足部定位, is selected.
            tabShow.observe(this) {
                tabDot.isSelected = it == index
            }

        }
    }

    /**
     * commitAllowingStateLoss lets the swap run even after state is saved, though the transaction
     * may then not be restored.
     */
    private fun replaceOperateFragment(fragment: Fragment) {
        currentFragment = fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_shoulder_detect_content, currentFragment!!)
            .commitAllowingStateLoss()
    }

    /**
     * super is not called, so the back key does nothing, and leaving relies on finish() when
     * shoulderCheckingRes turns 0.
     */
    override fun onBackPressed() {
        //屏蔽返回键
    }


}
