/*
 * Hosts the engineer-assisted network setup screen. It has a nav bar whose action closes the
 * activity and two tabs over EngineerAssistFragment instances built with method 1 and 2. Tab
 * titles from tabList are matched to those fragments by position.
 */
package com.rensadex.intelligence.ui.connect

import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayoutMediator
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityEngineerAssitBinding
import com.rensadex.intelligence.jectpack.viewmodel.WifiConnectViewModel
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.module.ui.tablayout.CustomTabConfiguration
import com.rensadex.module.ui.viewpager.FragmentViewPagerAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

class EngineerAssistActivity : HBaseNfcActivity() {
    init {
        setFullScreen(false)
    }

    /**
     * The first read of mBinding also sets the layout as content view. In this class that first
     * read happens in initView.
     */
    private val mBinding: ActivityEngineerAssitBinding by lazy {
        DataBindingUtil.setContentView<ActivityEngineerAssitBinding>(
            this,
            R.layout.activity_engineer_assit
        ).apply {
            lifecycleOwner = this@EngineerAssistActivity
        }
    }

    override fun initView() {
        mBinding.includeBean = IncludeBean("工程师协助配网", action = { finish() })
        val tabList = arrayOf("制造码/DT码", "MAC地址")

        val mViewPager2 = mBinding.assistViewpage
        val fragmentAdapter = FragmentViewPagerAdapter(this).apply {
            addFragment(EngineerAssistFragment(1))
            addFragment(EngineerAssistFragment(2))
        }
        mViewPager2.adapter = fragmentAdapter
        TabLayoutMediator(
            mBinding.tab,
            mBinding.assistViewpage,
            CustomTabConfiguration(this, tabList)
        ).attach()
    }


    /**
     * NONE skips locking, so the first read must happen on a single thread. getViewModel then
     * resolves WifiConnectViewModel through Koin for this activity.
     */
    private val mViewModel: WifiConnectViewModel
            by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    override fun initData() {
    }

    override fun startObserve() {

    }

}
