/*
 * Shows one pager page and one tab per core-adjust config of the connected device, and closes
 * itself on certain chair-state changes. initData fills coreAdjustList and tabList from the
 * device's function-config map. initView builds the pager and tabs from those lists, so it relies
 * on initData having run first. startObserve finishes the activity when connectState is 3, when
 * shoulderCheckingRes is 1, or when a user-creation or body-adjust flag is set.
 */
package com.rensadex.intelligence.ui.device.other

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityDiffCoreManualBinding
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig
import com.rensadex.module.ui.tablayout.CustomTabConfiguration
import com.rensadex.module.ui.viewpager.FragmentViewPagerAdapter

class DiffCoreManualActivity : HBaseNfcActivity() {
    /**
     * The layout is inflated and set as content only on the first read of binding, which happens
     * in initView. Setting the lifecycle owner lets LiveData bound in the layout follow this
     * activity.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityDiffCoreManualBinding>(this, R.layout.activity_diff_core_manual)
            .apply {
                lifecycleOwner = this@DiffCoreManualActivity
            }
    }

    init {
        setFullScreen(false)
    }
    /**
     * Tab titles are added in the same order as coreAdjustList, so tab i labels page i.
     */
    private val tabList = mutableListOf<String>()

    private var coreAdjustList: List<FunctionConfig> =arrayListOf()

    override fun startObserve() {
        ChairState.get().run {
            connectState.observe(this@DiffCoreManualActivity){
                if (it==3) {
                    finish()
                }
            }
            shoulderCheckingRes.observe(this@DiffCoreManualActivity){
                if (it==1){
                    finish()
                }
            }
            // Leave when user creation or body adjustment starts
            val observer = Observer<Int> {
                if (Single.get().createUser || Single.get().bodyAdjust) {
                    finish()
                }
            }
            // Both sources share this one observer, which ignores the emitted value and checks
            // only the two Single flags.
            aimTest.observe(this@DiffCoreManualActivity, observer)
            demandAdjust.observe(this@DiffCoreManualActivity, observer)
            // Because of distinctUntilChanged, a log line is written only when the mode changes.
            // 254 is logged as manual mode and any other value as non-manual; nothing else reacts
            // to it.
            programAuto.distinctUntilChanged().observe(this@DiffCoreManualActivity) {
                if (it != 254) {
                    logv("非手动模式", "当前模式")
                } else {
                    logv("手动模式", "当前模式")
                }
            }
        }

    }

    override fun initData() {
        // A missing key gives null and falls back to an empty list, which leaves zero tabs and
        // zero pages.
        coreAdjustList = Single.get().connectDevice.mFunctionConfigMap["SettingCoreAdjust"] as List<FunctionConfig>?
            ?: arrayListOf()
        coreAdjustList.forEach {
            tabList.add(it.title)
        }
    }

    override fun initView() {
        with(binding) {
            includeBean = IncludeBean("手动程序") {
                finish()
            }

            include.navTitle.textStyleMedium()

            // One ManualFragment is created per config, in list order, so the pages match the tab
            // titles.
            coreSelectViewPager.adapter =
                FragmentViewPagerAdapter(this@DiffCoreManualActivity).apply {
                    coreAdjustList.forEach {
                        this.addFragment(ManualFragment(it))
                    }
                }

            TabLayoutMediator(
                coreSelectTab,
                coreSelectViewPager,
                CustomTabConfiguration(
                    this@DiffCoreManualActivity,
                    tabList.toTypedArray()
                )
            ).attach()

            coreSelectViewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    coreSelectViewPager.currentItem = position
                }
            })

            // Swiping is disabled, so the page changes only when a tab is tapped through the
            // mediator.
            coreSelectViewPager.isUserInputEnabled = false
        }
    }
}
