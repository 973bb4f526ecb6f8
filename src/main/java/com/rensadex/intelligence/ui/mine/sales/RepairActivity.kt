/*
 * Shows a two-tab repair service screen, with an apply page and a progress page in a ViewPager2
 * labelled from tabList. initView fills the title bar, whose action closes the screen, and wires
 * the adapter and the tabs. A page callback stores the selected page in currentPage, and onResume
 * moves the pager back to it.
 */
package com.rensadex.intelligence.ui.mine.sales

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityRepairBinding
import com.rensadex.intelligence.jectpack.viewmodel.RepairViewModel
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.mine.fragment.RepairApplyFragment
import com.rensadex.intelligence.ui.mine.fragment.RepairProgressFragment
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.module.ui.tablayout.CustomTabConfiguration
import com.rensadex.module.ui.viewpager.FragmentViewPagerAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @desc   : 报修服务
 */
class RepairActivity : HBaseNfcActivity() {

    private lateinit var dSelectLauncher: ActivityResultLauncher<Intent>
    /**
     * The first access calls setContentView, so the layout is inflated wherever binding is first
     * used; lifecycleOwner lets LiveData-backed bindings update.
     */
    private val binding: ActivityRepairBinding by lazy {
        DataBindingUtil.setContentView<ActivityRepairBinding>(this, R.layout.activity_repair)
            .apply { lifecycleOwner = this@RepairActivity }
    }
    val viewModel by viewModel<RepairViewModel>()
    /**
     * Labels map to pages by index, so this order must match the addFragment order below.
     */
    private val tabList = arrayOf(
        "报修申请", "报修进度"
    )
    init {
        setFullScreen(false)
    }
    override fun startObserve() {

    }
    override fun initData() {
        // registerForActivityResult must be called before the activity reaches STARTED; the
        // callback only logs the returned result.
        dSelectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            logv("$it $it", "页面返回")
        }
    }

    /*---------------初始化--------------------*/
    override fun initView() {
        binding.includeBean = IncludeBean(
            title = "报修服务",
            action = {
                finish()
            })
        with(binding){
            binding.include.navTitle.textStyleMedium()

            with(binding) {
                repairViewPager.adapter = FragmentViewPagerAdapter(this@RepairActivity).apply {
                    addFragment(RepairApplyFragment())
                    addFragment(RepairProgressFragment())
                }
                // attach() keeps tab clicks and swipes in sync and labels each tab from tabList by
                // position.
                TabLayoutMediator(repairTab, repairViewPager,
                    CustomTabConfiguration(this@RepairActivity, tabList)
                ).attach()
            }
            repairViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // For example, choosing the progress tab stores 1.
                    currentPage = position
                }
            })
        }
    }
    /**
     * Starts at 0, so the first resume shows the apply page.
     */
    private var currentPage = 0
    override fun onResume() {
        super.onResume()
        // On a later resume, the pager returns to the last selected tab.
        binding.repairViewPager.setCurrentItem(currentPage)
    }

}
