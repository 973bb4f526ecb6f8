/*
 * Lists the bed's firmware boards and upgrades a chosen one, either over Wi-Fi through wifiUpgrade
 * or by downloading a firmware file and flashing it through upgrade. initData clears the shared
 * sub-board map and asks the connected device for its local versions. startObserve then requests a
 * remote version once per new board key and appends each returned BoardInfoBean to datas for the
 * adapter. A tap on a row that needs upgrading picks the path by nwm_model; the download path
 * reports through onDownloadProgress and onDownloadSuccess, which starts the flash, and both paths
 * end in onProgress, onError and onFinish. isDisabledBack blocks back navigation while an upgrade
 * runs, and onDestroy detaches the upgrade callbacks.
 */
package com.rensadex.intelligence.ui.device.connected.function

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityBedUpgradeBinding
import com.rensadex.intelligence.jectpack.viewmodel.DeviceViewModel
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.dialog.bottom.PermissionDialog
import com.rensadex.intelligence.ui.dialog.top.PermissionTopDialog
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.lib_base.util.NetworkUtils
import com.rensadex.lib_base.util.StatusBarUtil
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.BoardInfoBean
import com.rensadex.module.device.interfaces.FileDownloadListener
import com.rensadex.module.device.interfaces.FirmwareUpgradeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal

class BedUpgradeActivity : HBaseNfcActivity(), View.OnTouchListener, FirmwareUpgradeListener, FileDownloadListener {

    /**
     * Runs during construction, so the full-screen flag is set before any lifecycle callback of
     * the base activity.
     */
    init {
        setFullScreen(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarColor(this, R.color.white)
    }

    /**
     * The first read of binding inflates the layout and sets it as the content view, so the screen
     * only appears once something touches binding; the lifecycle owner lets LiveData bound in the
     * layout follow this activity.
     */
    private val binding: ActivityBedUpgradeBinding by lazy {
        DataBindingUtil.setContentView<ActivityBedUpgradeBinding>(
            this,
            R.layout.activity_bed_upgrade
        ).apply {
            this.lifecycleOwner = this@BedUpgradeActivity
        }
    }
    /**
     * Rows shown by the adapter, held by reference; rows are appended by the mBoardInfo observer,
     * indexed by adapter position, and mSelectedBoardIndex points into this list.
     */
    private val datas: MutableList<BoardInfoBean> = mutableListOf()
    /**
     * Board keys already sent for a remote version lookup, so later emissions of the shared map do
     * not query the same board again.
     */
    private val tempMap = mutableMapOf<String, BoardInfoBean>()

    /**
     * Built from datas at construction; every change to datas must be followed by
     * notifyDataSetChanged.
     */
    private var mAdapter: BedUpgradeAdapter? = BedUpgradeAdapter(datas)
    private val viewModel: DeviceViewModel by viewModel()

    override fun initData() {

        //清空分板数据
        ChairInfo.get().mSubBoardMap.value?.clear()
        // The BLE and Wi-Fi checks are independent, so when both connect values equal 2 both local
        // version requests are made.
        if (DeviceConnectManagerUtil.getBleConnectValue() == 2) {
            Single.get().connectDevice.upgrade?.getLocalVersion()
        }
        //获取床体本地版本
        if (DeviceConnectManagerUtil.getWiFiConnectValue() == 2) {
            viewModel.checkBedLocalVersion(Single.get().connectDevice.mac)
        }
    }

    override fun initView() {
        // Any exception here is only printed and leaves the remaining setup undone.
        try {
            val time = getString(R.string.item_hardware_grade_title)
            val includeBean = IncludeBean(time) { finish() }
            binding.includeBean = includeBean
            binding.include.navTitle.textStyleMedium()
            // The activity is full screen, so the header is pushed down by the status bar height
            // to avoid drawing under it.
            binding.headView.layoutParams =
                (binding.headView.layoutParams as ConstraintLayout.LayoutParams).also {
                    it.topMargin = StatusBarUtil.getStatusBarHeight(binding.headView.context)
                }
            // Both overlay views consume every touch via onTouch, so rows beneath cannot be tapped
            // while an upgrade is shown.
            binding.progress.setOnTouchListener(this@BedUpgradeActivity)
            binding.progressView.setOnTouchListener(this)
            binding.p.textStyleMedium()
            binding.t.textStyleMedium()
            binding.progressTitle.textStyleSemiBold()
            binding.rcUpgrade.apply {
                // Rows that do not need upgrading ignore taps; RT_Bed_Wifi boards go through the
                // network path and every other board through the download-and-flash path.
                mAdapter?.setOnItemClickListener { _, _, position ->
                    if (datas[position].isNeedUpgrade) {
                        if (datas[position].nwm_model == "RT_Bed_Wifi")
                            upgradeDeviceByNet(position)
                        else
                            upgradeDeviceByBle(position)
                    }
                }
                adapter = mAdapter
            }
            binding.settingClose.setOnClickListener {
                // Sends PowerState 0 to the connected device.
                Single.get().connectDevice.sendByProperty("PowerState", 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts at once if both storage permissions are already granted; otherwise a top dialog stays
     * visible while the request runs. Granting dismisses it and starts the upgrade; denial shows a
     * PermissionDialog whose second action opens this app's system settings page.
     */
    private fun upgradeDeviceByBle(position: Int) {

        if (XXPermissions.isGranted(
                this,
                listOf(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
            )
        ) {
            startUpgrade(position, datas[position])
        } else {
            val dialog = PermissionTopDialog(3, this@BedUpgradeActivity).apply { show() }
            XXPermissions.with(this)
                .permission(listOf(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE))
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        dialog.dismiss()
                        startUpgrade(position, datas[position])
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        val storage = this@BedUpgradeActivity.resources.getString(R.string.permission_storage)
                        PermissionDialog(
                            this@BedUpgradeActivity,
                            storage,
                            { dialog.dismiss() },
                            {
                                dialog.dismiss()
                                val intent = Intent().apply {
                                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    data = Uri.parse("package:${application.packageName}")
                                }
                                startActivity(intent)
                            }).show()
                    }
                })
        }
    }

    /**
     * Checks the network first, then shows the overlay and blocks back before handing the board to
     * wifiUpgrade with this activity as listener.
     */
    private fun upgradeDeviceByNet(position: Int) {
        if (!NetworkUtils.isConnected()) {
            "网络异常，请检查设备网络连接".toastInBottom(this)
            return
        }
        StatusBarUtil.setStatusBarColor(this, R.color.TRANSPARENT)
        if (!datas[position].isNeedUpgrade) return
        binding.apply {
            upgradeHint.visibility = View.VISIBLE
            progressView.visibility = View.VISIBLE
            progressTitle.text = "升级进度"
        }
        isDisabledBack = true
        // apply mutates the row object in datas itself, stamping the connected device's mac on it
        // before the upgrade call.
        val bean = datas[position].apply { mac = Single.get().connectDevice.mac }
        Single.get().connectDevice.wifiUpgrade?.upgradeItem(bean, this)
    }


    override fun startObserve() {
        try {
            // Each emission is scanned for new keys only. Example: a first emission with board A
            // queries A; a later emission with A and B skips A and queries only B, using the
            // device title, the key and the board's device_id.
            ChairInfo.get().mSubBoardMap.observe(this) {
                if (it.isNotEmpty()) {
                    logv("查询的结果：${JSON.toJSONString(it)}", "嘻嘻嘻")
                    val pm = Single.get().connectDevice.title
                    logv("mSubBoardMap pm: $pm", "嘻嘻嘻")
                    it.entries.forEach { entity ->
                        if (tempMap.containsKey((entity.key))) {
                            return@forEach
                        } else {
                            tempMap[entity.key] = entity.value
                            //如果mSubBoardMap中还有未查询的，再次查询
                            viewModel.getRemoteBoardVersion(pm, entity.key, entity.value.device_id)
                        }
                    }
                }
            }


            // Each non-null result hides and empties the loading view and adds one row; results
            // are not de-duplicated here, so uniqueness relies on tempMap.
            viewModel.mBoardInfo.observe(this) {
                it?.apply {
                    logv("mBoardInfo: ${JSON.toJSONString(it)}", "嘻嘻嘻")
                    binding.apply {
                        loadingView.removeAllViews()
                        loadingView.visibility = View.GONE
                    }
                    datas.add(it)
                    mAdapter?.notifyDataSetChanged()
                }
            }

            // Any change on any connection LiveData while getConnectState is false returns the
            // stack to MainActivity.
            DeviceConnectManagerUtil.getConnectLiveData().apply {
                forEach {
                    it.observe(this@BedUpgradeActivity) {
                        if (!DeviceConnectManagerUtil.getConnectState()) {
                            ActivityUtils.finishToActivity(MainActivity::class.java, false, true)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 是否禁用了返回键
     */
    private var isDisabledBack = false

    //disable backPress
    override fun onBackPressed() {
        // Set to true when an upgrade starts and cleared again on error or finish.
        if (isDisabledBack) return
        super.onBackPressed()
    }

    /**
     * The bar's max was set from the remote file size in startUpgrade, so progress here is
     * measured against that size.
     */
    override fun onDownloadProgress(progress: Int, max: Int, percent: String) {
        binding.apply {
            progressPer.text = percent
            this.progress.progress = progress
        }
    }

    /**
     * Hides the overlay and zeroes the bar so a failed download leaves no stale progress.
     */
    override fun onDownloadFail(board: BoardInfoBean) {
        binding.apply {
            progressView.visibility = View.GONE
            progress.max = 0
        }
        "文件下载失败".toastInBottom(this)
    }

    /**
     * Resets the bar, then flashes the same board through upgrade with this activity as the
     * FirmwareUpgradeListener, so later updates arrive in onProgress.
     */
    override fun onDownloadSuccess(board: BoardInfoBean) {
        binding.apply {
            progressTitle.text = "升级进度"
            upgradeHint.visibility = View.VISIBLE
            progress.progress = 0
            progressPer.text = "0%"
        }
        Single.get().connectDevice.upgrade?.upgradeItem(board, this)
    }


    override fun onProgress(progress: Long, max: Long, hint: String?) {
        // Launched on the main dispatcher so the views are updated on the main thread whichever
        // thread reports progress.
        lifecycleScope.launch(Dispatchers.Main) {
            // A report with both values zero carries only a hint text and leaves the bar
            // unchanged.
            if (max == 0L && progress == 0L) {
                binding.upgradeHint.text = hint
                logd("onProgress：$hint", "固件升级")
            } else {
                // Percent is progress*100/max floored to two decimals, then truncated by toInt.
                // Example: progress 37, max 120 gives 3700/120 = 30.83, shown as 30%.
                val per = BigDecimal(((progress * 1.0) * 100).toString())
                    .divide(BigDecimal(((max * 1.0)).toString()), 2, BigDecimal.ROUND_FLOOR)
                    .toInt() //倍率
                binding.apply {
                    progressPer.text = "$per%"
                    // The bar is rescaled on each report to whatever total the flasher sends.
                    this.progress.max = max.toInt()
                    this.progress.progress = progress.toInt()
                    upgradeHint.text = hint
                    if (max > 0) {
                        p.text = progress.toString()
                        t.text = max.toString()
                        pS.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onError(board: BoardInfoBean, text: String?) {
        // Called before the coroutine, so it runs immediately on the reporting thread.
        Single.get().connectDevice.isSendLooper(true)

        lifecycleScope.launch(Dispatchers.Main) {
            StatusBarUtil.setStatusBarColor(this@BedUpgradeActivity, R.color.white)
            // A Wi-Fi board failure shows a toast and closes the screen; any other board resets
            // the overlay and re-enables back so the user can retry.
            if (board.nwm_model == "RT_Bed_Wifi") {
                "网络异常，请检查设备网络连接".toastInBottom(this@BedUpgradeActivity)
                finish()
            } else {
                binding.apply {
                    progressTitle.text = "下载速度"
                    p.text = ""
                    t.text = ""
                    pS.visibility = View.GONE
                    progressView.visibility = View.GONE
                    progress.progress = 0
                    progressPer.text = ""
                }
                isDisabledBack = false
                "更新失败!".toastInBottom(this@BedUpgradeActivity)
            }
        }
    }

    /**
     * Both branches end with finish(), so the screen closes after any successful upgrade.
     */
    override fun onFinish(board: BoardInfoBean) {

        try {
            lifecycleScope.launch(Dispatchers.Main) {
                StatusBarUtil.setStatusBarColor(this@BedUpgradeActivity, R.color.white)

                // For a Wi-Fi board the overlay is reset, a completion hint is set, back is
                // re-enabled and a middle toast is shown.
                if (board.nwm_model == "RT_Bed_Wifi") {
                    binding.progressView.visibility = View.GONE
                    binding.pS.visibility = View.GONE
                    binding.progress.progress = 0
                    binding.progressTitle.text = ""
                    binding.progressPer.text = "0%"
                    binding.p.text = ""
                    binding.t.text = ""
                    binding.upgradeHint.text = "升级完成"
                    isDisabledBack = false
                    "会有延迟，切勿在1分钟内再次点击更新".toastInMiddle(this@BedUpgradeActivity)
                } else {
                    // For other boards the selected row is marked done and its local_ver is set to
                    // the remote ver before the adapter refreshes.
                    Single.get().connectDevice.isSendLooper(true)
                    if (mSelectedBoardIndex != -1) {
                        datas[mSelectedBoardIndex].isNeedUpgrade = false
                        datas[mSelectedBoardIndex].local_ver = datas[mSelectedBoardIndex].ver
                        mAdapter!!.notifyDataSetChanged()
                    }
                    // The coroutine runs on the main looper, so this reset is posted there 50 ms
                    // later.
                    Handler(Looper.myLooper()!!).postDelayed({
                        binding.progressView.visibility = View.GONE
                        binding.pS.visibility = View.GONE
                        binding.progress.progress = 0
                        binding.progressTitle.text = "下载速度"
                        binding.progressPer.text = "0%"
                        binding.p.text = ""
                        binding.t.text = ""
                        "更新完成!".toastInBottom(this@BedUpgradeActivity)
                        isDisabledBack = false
                    }, 50)
                }
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logd("处理失败：${ChairInfo.get().mSubBoardMap.value.toString()}，在finish中但exception了", "固件升级")
        }
    }


    /**
     * Clearing the shared map keeps boards from this visit out of the next screen's observer.
     */
    override fun onDestroy() {
        ChairInfo.get().mSubBoardMap.value?.clear()
        try {
            // Callbacks are removed only when connectDevice is initialized; super.onDestroy sits
            // in finally so it runs even if removal throws.
            if (Single.get().isConnectDeviceInitialized()) {
                Single.get().connectDevice.upgrade?.removeCallback()
                Single.get().connectDevice.wifiUpgrade?.removeCallback()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            super.onDestroy()
        }
    }

    /**
     * -1 means no downloaded board is selected; set in startUpgrade and read in onFinish.
     */
    private var mSelectedBoardIndex: Int = -1

    /**
     * Checks the network, then acts only on boards needing an upgrade. It records the row index,
     * blocks back, sizes the bar from the first remote file and downloads that board into the
     * external bin directory with this activity as FileDownloadListener.
     */
    fun startUpgrade(position: Int, board: BoardInfoBean) {
        if (!NetworkUtils.isConnected()) {
            "网络异常，请检查设备网络连接".toastInBottom(this)
            return
        }
        try {
            if (board.isNeedUpgrade) {

                isDisabledBack = true
                mSelectedBoardIndex = position
                datas[position].apply {
                    // A null or empty files list throws here; the catch below only logs it.
                    val remoteFile = files!![0]
                    binding.apply {
                        progressView.visibility = View.VISIBLE
                        progress.max = remoteFile.size
                    }
                    StatusBarUtil.setStatusBarColor(this@BedUpgradeActivity,R.color.TRANSPARENT)
                    Single.get().connectDevice.upgrade?.apply {
                        val storePath = getExternalFilesDir("bin")!!.absolutePath
                        downRemoteItem(datas[position], storePath, this@BedUpgradeActivity)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logd("异常：${e.message}", "固件升级")
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning true consumes every event on progress and progressView.
        return true
    }

}
