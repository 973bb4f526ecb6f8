/*
 * Shows the device tab when nothing is connected. It has a header with a sign-in shortcut, a
 * button that opens the connected-devices screen, and a card carousel filled from the stored
 * connected-device table. initView wires the static views and click reports. initData collects the
 * device list on an IO coroutine and, for each list, rebuilds the ViewPager2 adapter and its page
 * indicator on the main thread. startObserve turns off carousel swiping while a chair or bed state
 * reports 1. The carousel shows at most three device cards, or a single empty-state card when the
 * table is empty.
 */
package com.rensadex.intelligence.ui.device.unconnected

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.PromotionInfo
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.databinding.FragmentDeviceUnconnectBinding
import com.rensadex.intelligence.jectpack.room.database.AppDataBase
import com.rensadex.intelligence.ui.alone.CommH5Activity
import com.rensadex.intelligence.ui.connect.ConnectedDeviceActivity
import com.rensadex.intelligence.ui.transformer.RotatePageTransformer
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textType
import com.rensadex.lib_base.util.StatusBarUtil
import com.rensadex.module.device.BedState
import com.rensadex.module.device.ChairState
import com.rensadex.module.ui.viewpager.FragmentViewPagerAdapter
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 设备 未连接设备Fragment
 */
class DeviceDisConnectFragment :
    BaseVMFragment<FragmentDeviceUnconnectBinding>(R.layout.fragment_device_unconnect) {

    /**
     * Assigned in initCardView, which initData calls for every emitted device list, so it refers
     * to the adapter most recently attached to cardVp. Reading it before the first emission
     * throws, because it is lateinit.
     */
    lateinit var adapter: FragmentViewPagerAdapter
    override fun initView() {
        // Moves the header down by the status bar height. The params object is assigned back so
        // the view applies the changed margin.
        val params = binding.headView.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = StatusBarUtil.getStatusBarHeight(binding.headView.context)
        binding.headView.layoutParams = params
        with(binding.unconnectMyDevice) { textStyleMedium() }
        with(binding) {
            btnUnconnect.setOnClickListener {
                activity?.let { startActivity(Intent(it, ConnectedDeviceActivity::class.java)) }
                // The event report is sent even when no activity is attached and nothing is
                // started.
                ReportUtil.commonEventReport("Devices")
            }
            btnSignIn.setOnClickListener {
                //                跳转签到页
                val bundle = Bundle()
                // The page to open is handed to CommH5Activity under the "Url" extra key.
                bundle.putString(
                    "Url",
                    "https://web.prod.vendor.example/rt-intelligent-base-web/#/pages/daily_sign/index"
                )
                // The sign-in report below is sent whether or not an activity was available to
                // start the page.
                activity?.let {
                    startActivity(Intent(it, CommH5Activity::class.java).putExtras(bundle))
                }
                ReportUtil.commonEventReport("Equipment_page_check_in")
            }
            tvSignFraction.textType(requireContext())
            with(tvSignFraction) { textStyleMedium() }
            with(unconnectReminder) { textStyleMedium() }
            report.setOnClickListener {
            }
        }
    }

    /** 初始化ViewPager轮播的设置 */
    fun initCardView(binding: FragmentDeviceUnconnectBinding) {
        with(binding.cardVp) {
            // Builds a fresh adapter and binds it to cardVp each time this runs, so every
            // device-list emission starts from a new, empty set of pages.
            this@DeviceDisConnectFragment.adapter =
                FragmentViewPagerAdapter(this@DeviceDisConnectFragment)
            this.adapter = this@DeviceDisConnectFragment.adapter
            val transformer = CompositePageTransformer().apply {
                addTransformer(RotatePageTransformer())
            }
            setPageTransformer(transformer)
//           preloading Page
            offscreenPageLimit = 1

            // ViewPager2 keeps its pages in a RecyclerView that is its first child. Giving it 30dp
            // of left and right padding with clipToPadding off lets the neighbouring cards show at
            // the sides.
            val recyclerView = this.getChildAt(0) as RecyclerView
            recyclerView.apply {
                val padding = 30.dp.toInt()
                setPadding(padding, 0.dp.toInt(), padding, 0.dp.toInt())
                clipToPadding = false
            }
        }
    }

    override fun initData() {
        TempInfo.get().wifiNoConnectFlag = false
        try {
            lateinit var mIndicator: View
            TempInfo.get().oneConnectionShow.value = true
            TempInfo.get().oneConnectionAimSet.value = true
            // The 100 ms delay and the database query run off the main thread. collect keeps
            // reacting to each list the DAO emits for as long as lifecycleScope is active.
            lifecycleScope.launch(Dispatchers.IO) {
                delay(100)
                val dao = AppDataBase.get(RensadexApplication.CONTEXT).connectedDevice()
                dao.loadAllDevice().collect { deviceList ->
                    withContext(Dispatchers.Main) {
                        initCardView(binding)
                        // count ends up as the number of device pages, and it drives both the
                        // indicator and the offscreen limit. For example, 5 stored devices give
                        // pages for indices 0 to 2 and count becomes 3. With 0 devices, one
                        // empty-state page is added but count stays 0.
                        var count = deviceList.size
                        adapter.apply {
                            clearFragment()

                            logv("size: $count", "BaseOperateFragment")
                            if (count == 0) {
                                addFragment(UnHaveRecordFragment())
                            } else if (count > 3) {
                                //                                最多显示3个
                                for (i in 0..2) {
                                    addFragment(HaveRecordFragment.instance(deviceList[i]))
                                }
                                count = 3
                            } else {
                                deviceList.forEach {
                                    logv(
                                        "connectedDevice{title:${it.title},deviceName:${it.name}," +
                                                "mac:${it.mac},bleName:${it.bleName},connectType:${it.type}}",
                                        "BaseOperateFragment"
                                    )
                                    addFragment(HaveRecordFragment.instance(it))
                                }
                            }
                        }
                        //     指示器圆点
                        if (count <= 1) {
                            mIndicator = View(RensadexApplication.CONTEXT)
                            val iParams = LinearLayout.LayoutParams(
                                10.dp.toInt(), 10.dp.toInt()
                            )
                            mIndicator.background = resources.getDrawable(
                                R.drawable.shape_indicator_radius_5, null
                            )
                            mIndicator.layoutParams = iParams
                        } else {
                            // For example, with 3 pages the config gives three 8dp dots spaced 8dp
                            // apart, and the selected dot is 10dp wide in the selected colour.
                            val indicator = CircleIndicator(RensadexApplication.CONTEXT)
                            val config = indicator.indicatorConfig
                            config.indicatorSize = count
                            config.indicatorSpace = 8.dp.toInt()
                            config.normalWidth = 8.dp.toInt()
                            config.normalColor =
                                indicator.resources.getColor(R.color.indicator_base, null)
                            config.selectedWidth = 10.dp.toInt()
                            config.selectedColor =
                                indicator.resources.getColor(R.color.indicator_selected, null)
                            binding.cardVp.registerOnPageChangeCallback(object :
                                ViewPager2.OnPageChangeCallback() {
                                // The dot position is updated on every scroll step. mIndicator is
                                // the captured local variable. By the time any scroll happens, it
                                // already holds the CircleIndicator assigned below, so invalidate
                                // redraws that indicator.
                                override fun onPageScrolled(
                                    position: Int,
                                    positionOffset: Float,
                                    positionOffsetPixels: Int
                                ) {
                                    config.currentPosition = position
                                    mIndicator.invalidate()
                                }
                            })
                            mIndicator = indicator
                        }
                        // The previous indicator is removed first, so each emission leaves exactly
                        // one indicator in the container.
                        if (binding.iv.childCount > 0) binding.iv.removeAllViews()
                        binding.iv.addView(mIndicator)
                        binding.iv.gravity = Gravity.CENTER_HORIZONTAL
                        // count + 1 keeps every shown page attached. For example, 3 pages give a
                        // limit of 4, and 0 pages give 1. The value is never below 1.
                        binding.cardVp.offscreenPageLimit = count + 1
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun startObserve() {
        ChairState.get().connectState.observe(this) {
            // Swiping stays enabled unless the chair connect state is exactly 1. A null state
            // counts as not connected.
            if (it == null || it != 1) {
                binding.cardVp.isUserInputEnabled = true
            } else {
                binding.cardVp.isUserInputEnabled = false
            }
        }
        val stateBed = BedState.get()
        // Both bed LiveData sources share this one observer. Whichever source changes, it re-reads
        // both current values and turns swiping off while either the Wi-Fi online state or the BLE
        // connect state equals 1.
        val bedObserver = Observer<Int> {
            binding.cardVp.isUserInputEnabled =
                !(stateBed.wifiOnlineState.value == 1
                        || stateBed.bleConnectState.value == 1)
        }
        stateBed.wifiOnlineState.observe(viewLifecycleOwner, bedObserver)
        stateBed.bleConnectState.observe(viewLifecycleOwner, bedObserver)
        // The points label's visibility follows whether sign-in info exists and its signed_state
        // is not 1. Its text is the points value with a plus sign in front.
        PromotionInfo.get().singInInfos.observe(viewLifecycleOwner) {
            with(binding.tvSignFraction) { changeVisible(it != null && it.signed_state != 1) }
            binding.tvSignFraction.text = "+${it?.points}"
        }
    }

}
