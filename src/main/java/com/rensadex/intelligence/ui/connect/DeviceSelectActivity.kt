/*
 * Shows supported devices in three tabs, with one DevicesFragment per category in a ViewPager2,
 * under a nav title picked from an int the caller passes. initData reads privacy consent and the
 * title type. initView builds the title, pager and tabs, and the page callback keeps currentPage
 * so onResume can restore it. Every lifecycle override forwards the event to MPTracker and then
 * calls MPLogger.uploadAll().
 */
package com.rensadex.intelligence.ui.connect

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework
import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil
import com.google.android.material.tabs.TabLayoutMediator
import com.mpaas.mas.adapter.api.MPLogger
import com.mpaas.mas.adapter.api.MPTracker
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityDeviceSelectBinding
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.module.device.SupportDevice
import com.rensadex.module.ui.tablayout.CustomTabConfiguration
import com.rensadex.module.ui.viewpager.FragmentViewPagerAdapter

const val CHAIR_MODEL = "chair_model"
/**
 * When this extra is absent, the default -1 makes initData fall back to intent.flags.
 */
const val PAGE_TITLE_TYPE = "page_title_type"

class DeviceSelectActivity : HBaseNfcActivity() {
    private var currentPage = 0 // 当前在第几个页面


    init {
        // This runs in the constructor, so the base class gets the setting before any lifecycle
        // callback.
        setFullScreen(false)
    }

    /**
     * The layout becomes the content view only on the first read of binding, so whichever member
     * reads it first also installs it.
     */
    private val binding: ActivityDeviceSelectBinding by lazy {
        DataBindingUtil.setContentView<ActivityDeviceSelectBinding>(
            this,
            R.layout.activity_device_select
        ).apply {
            lifecycleOwner = this@DeviceSelectActivity
        }
    }

    // 页面标题类型，由 Intent 的 PAGE_TITLE_TYPE 或 flags 决定
    var pageType = -1

    // 设备的三个tab
    private val tabList = arrayOf("按摩椅", "智能床", "按摩器")


    override fun initData() {
        val isAcceptMpsUserAgreed = QuinoxlessPrivacyUtil.isUserAgreed(RensadexApplication.CONTEXT)
        logv("isAcceptMpsUserAgreed: $isAcceptMpsUserAgreed", "DeviceSelectActivity")
        // The framework starts only after consent is recorded, and the initSuccess check keeps a
        // later visit to this screen from calling init a second time.
        if (isAcceptMpsUserAgreed) {
            if (!QuinoxlessFramework.initSuccess()) {
                QuinoxlessFramework.init()
            }
        }
        pageType = intent.getIntExtra(PAGE_TITLE_TYPE, -1)
        if (pageType == -1) {
            // Example: if the activity is started with no extra and no flags, pageType is 0 and
            // gets the type 0 title. A flags value outside 0 to 2 matches no branch in initView
            // and leaves includeBean unset.
            pageType = intent.flags
        }
    }

    override fun initView() {
        textStyleMedium(binding.include.navTitle)
        when (pageType) {
            0 -> {
                binding.includeBean = IncludeBean("添加设备", action = { finish() })
            }
            1 -> {
                binding.includeBean = IncludeBean("选择设备型号", action = { finish() })
            }
            2 -> {
                binding.includeBean = IncludeBean("添加设备", action = { finish() })
            }
        }
        // 添加三个分类的fragment
        val fragmentAdapter = FragmentViewPagerAdapter(this).apply {
            addFragment(DevicesFragment(SupportDevice.supportChair))
            addFragment(DevicesFragment(SupportDevice.supportBed))
            addFragment(DevicesFragment(SupportDevice.supportSmall))
        }
        binding.deviceSelectViewPager.adapter = fragmentAdapter
        // Tabs are titled by position, so tabList order must match the fragments above: 0 is the
        // chair list, 1 the bed list, 2 the small devices. attach() throws if the pager has no
        // adapter yet, so the adapter has to be set first.
        TabLayoutMediator(
            binding.deviceSelectTab,
            binding.deviceSelectViewPager,
            CustomTabConfiguration(this, tabList)
        ).attach()
        binding.deviceSelectViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // currentPage lives only in this instance, so a new instance starts at page 0.
                currentPage = position
            }
        })
    }

    override fun startObserve() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a NullPointerException from the tracker is swallowed. Any other exception
        // propagates, and uploadAll is then not reached.
        try {
            MPTracker.onActivityCreate(this)
        } catch (ignore: NullPointerException) {
            ignore.printStackTrace()
        }
        MPLogger.uploadAll()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        try {
            MPTracker.onActivityWindowFocusChanged(this, hasFocus)
        } catch (ignore: NullPointerException) {
            ignore.printStackTrace()
        }
        MPLogger.uploadAll()
    }

    override fun onResume() {
        super.onResume()
        try {
            MPTracker.onActivityResume(this)
        } catch (ignore: NullPointerException) {
            ignore.printStackTrace()
        }
        MPLogger.uploadAll()
        // 从当前界面返回，回到原来的界面
        binding.deviceSelectViewPager.currentItem = currentPage
    }

    override fun onPause() {
        super.onPause()
        try {
            MPTracker.onActivityPause(this)
        } catch (ignore: NullPointerException) {
            ignore.printStackTrace()
        }
        MPLogger.uploadAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            MPTracker.onActivityDestroy(this)
        } catch (ignore: NullPointerException) {
            ignore.printStackTrace()
        }
        MPLogger.uploadAll()
    }
}
