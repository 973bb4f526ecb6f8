/*
 * Lists the connected device's sub-boards with their firmware versions and runs an upgrade for one
 * board. Each emission of the shared sub-board map clears the list and asks the view model for a
 * remote version for each board key. Every non-null mBoardInfo result is appended to the list
 * shared with WifiUpgradeAdapter. Tapping a board that needs an upgrade shows the progress
 * overlay, blocks Back and hands the board to the device's upgrade object, with this activity as
 * its FirmwareUpgradeListener. The progress, error and finish callbacks update the overlay on the
 * main thread, and error and finish also unblock Back.
 */
package com.rensadex.intelligence.ui.device.connected.function

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityUpgradeBinding
import com.rensadex.intelligence.jectpack.viewmodel.DeviceViewModel
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.NetworkUtils
import com.rensadex.lib_base.util.StatusBarUtil
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.BoardInfoBean
import com.rensadex.module.device.interfaces.FirmwareUpgradeListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 描述：WiFi固件升级界面
 */
class WifiUpgradeActivity : HBaseNfcActivity(), OnTouchListener,FirmwareUpgradeListener {
    /**
     * This is the same list instance the adapter renders, so every add or clear here must be
     * followed by notifyDataSetChanged to keep the rows in step.
     */
    private val datas: MutableList<BoardInfoBean> = ArrayList()
    private var mAdapter: WifiUpgradeAdapter? = WifiUpgradeAdapter(datas)
    private val viewModel by viewModel<DeviceViewModel>()
    /**
     * The layout is inflated and set as the content view on the first access of binding, not in
     * onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityUpgradeBinding>(this, R.layout.activity_upgrade).apply {
            lifecycleOwner = this@WifiUpgradeActivity
        }
    }

    /**
     * This is true while an upgrade runs, and onBackPressed ignores Back then; only onError and
     * onFinish set it back to false.
     */
    private var isDisabledBack = false

    init {
        setFullScreen(true)
    }


    /**
     * Asks for the local versions of the device with the connected MAC; onFinish repeats this call
     * after an upgrade.
     */
    override fun initData() {
        viewModel.checkLocalVersion(Single.get().connectDevice.mac)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarColor(this,R.color.white)
    }

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    override fun initView() {
        try {
            binding.apply {
                val title = include.navTitle
                title.textStyleMedium()
                // Moves the header below the status bar, because the activity is set to full
                // screen in init.
                val layoutParams = headView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(headView.context)
                headView.layoutParams = layoutParams
                // onTouch always returns true, so touches on these progress views are consumed
                // there and go no further.
                progress.setOnTouchListener(this@WifiUpgradeActivity)
                progressView.setOnTouchListener(this@WifiUpgradeActivity)
                p.textStyleMedium()
                t.textStyleMedium()
                progressTitle.textStyleSemiBold()
                includeBean = IncludeBean("固件升级") { finish() }
                rcUpgrade.adapter = mAdapter
                // Without a network connection a tap only shows a toast, and a tap on a board
                // whose isNeedUpgrade is false does nothing.
                mAdapter?.setOnItemClickListener { _, _, i ->
                    if (NetworkUtils.isConnected()) {
                        if (datas[i].isNeedUpgrade) {
                            upgradeHint.visibility = View.VISIBLE
                            progressView.visibility = View.VISIBLE
                            progressTitle.text = "升级进度"
                            isDisabledBack = true
                            // The chosen bean is given the current device MAC before it is passed
                            // to upgradeItem.
                            datas[i].apply {
                                mac = Single.get().connectDevice.mac
                            }.also {
                                Single.get().connectDevice.upgrade?.upgradeItem(it, this@WifiUpgradeActivity)
                            }
                        }
                    } else toastInBottom("网络异常，请检查设备网络连接", this@WifiUpgradeActivity)
                }
                settingClose.setOnClickListener { }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun startObserve() {
        try {
            ChairInfo.get().mSubBoardMap.observe(this) {
                // Old rows are dropped on every map emission, so the rebuilt list holds only
                // answers requested for the current map.
                if (datas.isNotEmpty()) {
                    datas.clear()
                    mAdapter?.notifyDataSetChanged()
                }
                if (it.isNotEmpty()) {
                    for (entry in it.entries) {
                        // One request is made per board key, and each answer arrives separately
                        // through mBoardInfo; three keys give up to three rows, appended in the
                        // order the answers come.
                        viewModel.getRemoteBoardVersion(Single.get().connectDevice.title, entry.key, "")
                    }
                }
            }
            viewModel.mBoardInfo.observe(this) {
                logv("单次请求子板版本信息结果：$it" ,"WIFI固件升级")
                // Null is skipped, which matters because onDestroy resets this LiveData to null.
                if (it != null) {
                    binding.loadingView.visibility = View.GONE
                    datas.add(it)
                    mAdapter?.notifyDataSetChanged()
                }
            }
            ChairState.get().connectState.observe(this) {

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

    /**
     * The update is posted to Main, so views are touched on the UI thread whatever thread reports
     * progress. For example, progress 40 with max 100 sets the bar to 40 of 100 and the label to
     * "40%".
     */
    override fun onProgress(progress: Long, max: Long, hint: String?) {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.progressPer.text = "$progress%"
            binding.progress.max = max.toInt()
            binding.progress.progress = progress.toInt()
            binding.upgradeHint.text = hint
        }
    }

    override fun onError(board: BoardInfoBean, text: String?) {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.p.text = ""
            binding.t.text = ""
            binding.pS.visibility = View.GONE
            binding.progressView.visibility = View.GONE
            binding.progress.progress = 0
            binding.progressTitle.text = ""
            binding.progressPer.text = ""
            binding.upgradeHint.text = ""
            isDisabledBack = false
            toastInBottom("更新失败!", this@WifiUpgradeActivity) 
        }

    }

    override fun onFinish(board: BoardInfoBean) {
        // The local versions are requested again so the list can show the new firmware; the
        // overlay reset below is posted separately to Main.
        viewModel.checkLocalVersion(Single.get().connectDevice.mac)
        try {
            lifecycleScope.launch(Dispatchers.Main) {
                binding.progressView.visibility = View.GONE
                binding.pS.visibility = View.GONE
                binding.progress.progress = 0
                binding.progressTitle.text = ""
                binding.progressPer.text = "0%"
                binding.p.text = ""
                binding.t.text = ""
                binding.upgradeHint.text = "升级完成"
                isDisabledBack = false
                toastInMiddle("会有延迟，切勿在1分钟内再次点击更新", this@WifiUpgradeActivity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Back is swallowed during an upgrade, so the screen stays until onError or onFinish runs.
     */
    override fun onBackPressed() {
        if (isDisabledBack) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        try {
            // Any failure here is caught so that super.onDestroy in finally still runs.
            if (Single.get().isConnectDeviceInitialized())
                Single.get().connectDevice.upgrade!!.removeCallback()
            // The shared map is emptied in place and mBoardInfo is reset to null, so later
            // observers do not start with this screen's board data.
            if (ChairInfo.get().mSubBoardMap.value!!.isNotEmpty()) {
                ChairInfo.get().mSubBoardMap.value!!.clear()
            }
            viewModel.mBoardInfo.value = null
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            super.onDestroy()
        }
    }
}
