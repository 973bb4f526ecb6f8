/*
 * Lists the connected device's boards with their remote firmware versions and lets the user
 * download and flash an update for a board. initData asks the device's upgrade object for local
 * versions. startObserve watches the resulting sub-board map, and each new board key triggers a
 * remote version lookup in DeviceViewModel. Each answer is appended to datas and shown by the
 * adapter. Tapping a row that needs an upgrade checks storage permission; startUpgrade then
 * downloads the file with this activity as FileDownloadListener, and onDownloadSuccess starts the
 * flash with it as FirmwareUpgradeListener. mSelectedBoardIndex and isDisabledBack carry the
 * running upgrade across these callbacks.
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
import com.rensadex.intelligence.databinding.ActivityUpgradeBinding
import com.rensadex.intelligence.jectpack.viewmodel.DeviceViewModel
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ui.FlashActivity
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
import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.BoardInfoBean
import com.rensadex.module.device.function.upgrade.StandardBleUpgrade
import com.rensadex.module.device.interfaces.FileDownloadListener
import com.rensadex.module.device.interfaces.FirmwareUpgradeListener
import com.rensadex.module.device.technology.long_.A60
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class BleUpgradeActivity : HBaseNfcActivity(), View.OnTouchListener, FirmwareUpgradeListener,
    FileDownloadListener {

    /**
     * Rows shown by the adapter, one appended per remote version answer in the mBoardInfo
     * observer; item clicks and mSelectedBoardIndex index into this list.
     */
    internal val datas: MutableList<BoardInfoBean> = ArrayList()
    /**
     * Board keys already sent for a remote version lookup. A key already present is skipped on
     * later map emissions, so each board is queried once per activity instance.
     */
    private val tempMap: MutableMap<String, BoardInfoBean> = LinkedHashMap()
    /**
     * The adapter wraps this same list instance, so changes to datas followed by
     * notifyDataSetChanged are what refresh the rows.
     */
    private var mAdapter: UpgradeAdapter? = UpgradeAdapter(datas)
    private val viewModel: DeviceViewModel by viewModel()
    /**
     * Position in datas of the board being upgraded, -1 until startUpgrade records one; onFinish
     * uses it to mark that row as current.
     */
    private var mSelectedBoardIndex = -1
    /**
     * While true, onBackPressed ignores back presses; set in startUpgrade and cleared in onFinish
     * and onError.
     */
    private var isDisabledBack = false

    /**
     * The first access inflates activity_upgrade and sets it as the content view, so the first
     * binding use in initView is what attaches the layout.
     */
    internal val binding: ActivityUpgradeBinding by lazy {
        DataBindingUtil.setContentView<ActivityUpgradeBinding>(this, R.layout.activity_upgrade)
            .apply {
                lifecycleOwner = this@BleUpgradeActivity
            }
    }

    init {
        setFullScreen(true)
    }

    override fun initData() {
        // Only devices that report upgrade support query local versions. The title "A60Pro" casts
        // the upgrade object to StandardBleUpgrade and uses its firmware-check variant; other
        // devices use a safe call, so a null upgrade object does nothing.
        if (Single.get().connectDevice.isUpgradeSupported) {
            if (Single.get().connectDevice.title == "A60Pro") {
                (Single.get().connectDevice.upgrade as StandardBleUpgrade).checkFirmwareAndGetLocalVersion()
            } else {
                Single.get().connectDevice.upgrade?.getLocalVersion()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null saved state means Android is recreating the activity; it then restarts at
        // FlashActivity in a fresh task and returns before the status bar colour is set.
        if (savedInstanceState != null) {
            val intent = Intent(this, FlashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            return
        }
        StatusBarUtil.setStatusBarColor(this, R.color.white)
    }

    override fun initView() {
        try {
            binding.include.navTitle.textStyleMedium()
            binding.headView.apply {
                // Pushes the header below the status bar by its measured height, because the
                // screen is set to full screen during construction.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = StatusBarUtil.getStatusBarHeight(context)
                }
            }
            // Both progress views use this activity as touch listener, and onTouch consumes every
            // event, so the progress overlay swallows taps while it is visible.
            binding.progress.setOnTouchListener(this)
            binding.progressView.setOnTouchListener(this)
            binding.p.textStyleMedium()
            binding.t.textStyleMedium()
            binding.progressTitle.textStyleSemiBold()
            binding.includeBean = IncludeBean(
                title = "固件升级",
                action = {
                    finish()
                }
            )
            binding.rcUpgrade.apply {
                // Only rows flagged isNeedUpgrade react. Without both storage permissions, a top
                // dialog stays up while XXPermissions asks. Granting dismisses it and upgrades the
                // tapped row. Denying opens PermissionDialog, whose second action opens this app's
                // system settings page.
                mAdapter?.setOnItemClickListener { _, _, i ->
                    if (datas[i].isNeedUpgrade) {
                        if (!XXPermissions.isGranted(
                                this@BleUpgradeActivity, listOf(
                                    Permission.WRITE_EXTERNAL_STORAGE,
                                    Permission.READ_EXTERNAL_STORAGE
                                )
                            )
                        ) {
                            val permissionTopDialog =
                                PermissionTopDialog(3, this@BleUpgradeActivity)
                            permissionTopDialog.show()
                            XXPermissions.with(this@BleUpgradeActivity)
                                .permission(
                                    listOf(
                                        Permission.WRITE_EXTERNAL_STORAGE,
                                        Permission.READ_EXTERNAL_STORAGE
                                    )
                                )
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(
                                        permissions: MutableList<String>,
                                        all: Boolean
                                    ) {
                                        permissionTopDialog.dismiss()
                                        startUpgrade(i, datas[i])
                                    }

                                    override fun onDenied(
                                        permissions: MutableList<String>,
                                        never: Boolean
                                    ) {
                                        PermissionDialog(
                                            this@BleUpgradeActivity,
                                            resources.getString(R.string.permission_storage), {
                                                permissionTopDialog.dismiss()
                                            }, {
                                                permissionTopDialog.dismiss()
                                                val intent = Intent()
                                                intent.action =
                                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                                intent.data =
                                                    Uri.parse("package:" + application.packageName)
                                                startActivity(intent)
                                            }
                                        ).show()
                                    }
                                })
                            // Returns so the upgrade starts only from onGranted, after the
                            // permission result arrives.
                            return@setOnItemClickListener
                        }
                        startUpgrade(i, datas[i])
                    }
                }
                adapter = mAdapter
            }
            binding.settingClose.setOnClickListener {
                // The close button sends property ChairSwitch with value 0 to the connected
                // device.
                Single.get().connectDevice.sendByProperty(
                    "ChairSwitch", 0
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun startObserve() {
        try {
            ChairInfo.get().mSubBoardMap.observe(this) {
                // Emissions are ignored unless the BLE connect value is 2, and also when the map
                // is empty.
                if (DeviceConnectManagerUtil.getBleConnectValue() != 2) {
                    return@observe
                }
                if (it.isEmpty()) return@observe
                logv("查询的结果：" + JSON.toJSONString(it), "嘻嘻嘻")
                // Builds the product name for the lookup: "RT7708S Plus" becomes "RT7708S_Plus",
                // and "_GD" is added when the main board entry is a GD board, giving for example
                // "RT7708S_Plus_GD".
                var pm =
                    if (Single.get().connectDevice.title == "RT7708S Plus") "RT7708S_Plus" else Single.get().connectDevice.title
                it[ChairConstant.FIRMWARE_MAIN]?.let { main -> if (main.isGD) pm += "_GD" }
                logv("mSubBoardMap pm: $pm", "嘻嘻嘻")
                // The RT_Main board's local version goes with every board's lookup, or an empty
                // string when there is no RT_Main entry.
                val localVer = it["RT_Main"]?.local_ver ?: ""
                for (str in it.keys) {
                    if (!tempMap.containsKey(str)) {
                        tempMap[str] = it[str]!!
                        viewModel.getRemoteBoardVersion(
                            pm,
                            str,
                            it[str]!!.device_id,
                            it[str]!!.check_code,
                            localVer
                        )
                    }
                }
            }
            // Each non-null remote answer hides and empties the loading view and appends one row;
            // null emissions are skipped.
            viewModel.mBoardInfo.observe(this) { data ->
                data?.let {
                    logv("mBoardInfo: " + JSON.toJSONString(data), "嘻嘻嘻")
                    binding.loadingView.removeAllViews()
                    binding.loadingView.visibility = View.GONE
                    datas.add(it)
                    mAdapter?.notifyDataSetChanged()
                }
            }
            // Connect state 3 or 0 finishes the activities above MainActivity, so this screen
            // closes on those states.
            ChairState.get().connectState.observe(this) {
                if (it == 3 || it == 0) {
                    ActivityUtils.finishToActivity(MainActivity::class.java, false, true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Consumes every touch on the views it is attached to.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return true
    }

    override fun onFinish(board: BoardInfoBean) {
        try {
            // The same isSendLooper(true) call is made in onError, so it runs whether the upgrade
            // succeeds or fails.
            Single.get().connectDevice.isSendLooper(true)
            lifecycleScope.launch(Dispatchers.Main) {
                // Marks the upgraded row as current by copying its remote ver into local_ver and
                // clearing isNeedUpgrade; this is skipped when no row was selected.
                if (mSelectedBoardIndex != -1) {
                    datas[mSelectedBoardIndex].isNeedUpgrade = false
                    datas[mSelectedBoardIndex].local_ver = datas[mSelectedBoardIndex].ver
                    mAdapter!!.notifyDataSetChanged()
                }
                // After 50 ms on the main looper, hides and zeroes the progress overlay, restores
                // its texts and the white status bar, shows the completion toast and allows back
                // again.
                Handler(Looper.myLooper()!!).postDelayed({
                    binding.progressView.visibility = View.GONE
                    binding.pS.visibility = View.GONE
                    binding.progress.progress = 0
                    binding.progressTitle.text = "下载速度"
                    binding.progressPer.text = "0%"
                    binding.p.text = ""
                    binding.t.text = ""
                    StatusBarUtil.setStatusBarColor(this@BleUpgradeActivity, R.color.white)
                    "更新完成!".toastInBottom(this@BleUpgradeActivity)
                    isDisabledBack = false
                }, 50)
            }
            // Devices whose showTitle differs from a new A60's reload their local versions; keys
            // already in tempMap are not looked up again when the map re-emits.
            if (Single.get().connectDevice.showTitle != A60().showTitle) {
                Single.get().connectDevice.upgrade?.getLocalVersion()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Logs the current sub-board map together with the failure.
            logd(
                "处理失败：" + ChairInfo.get().mSubBoardMap.value.toString() + "，在finish中但exception了",
                "固件升级"
            )
        }
    }

    /**
     * Checks the network first; when it is down, only a toast is shown and no state changes.
     */
    fun startUpgrade(position: Int, board: BoardInfoBean) {
        if (!NetworkUtils.isConnected()) {
            "网络异常，请检查设备网络连接".toastInBottom(this)
            return
        }

        try {
            // Rows that do not need an upgrade are ignored entirely.
            if (board.isNeedUpgrade) {
                isDisabledBack = true
                mSelectedBoardIndex = position
                // For A60 devices, a core board upgrade is refused with a toast when the main
                // board is GD and isNeedUpgrade(local_ver, "3.05") returns true. If several
                // main-board rows exist, the loop keeps the last one.
                if (Single.get().connectDevice.title == A60::class.simpleName && datas[position].nwm_model == ChairConstant.FIRMWARE_UP_CORE) {
                    var localMainBean: BoardInfoBean? = null
                    for (bean in datas) {
                        if (bean.nwm_model == ChairConstant.FIRMWARE_MAIN) {
                            localMainBean = bean
                        }
                    }
                    if (localMainBean != null && localMainBean.isGD && viewModel.isNeedUpgrade(
                            localMainBean.local_ver!!, "3.05"
                        )
                    ) {
                        "请优先升级主板".toastInBottom(this)
                        return
                    }
                }
                //下载文件
                val bean = datas[position]
                // Only the board's first file is downloaded, and its size becomes the progress bar
                // maximum. A null or empty files list throws, and the catch below logs it.
                val file = bean.files!![0]
                //调用下载文件的函数
                binding.progressView.visibility = View.VISIBLE
                binding.progress.max = file.size
                StatusBarUtil.setStatusBarColor(this, R.color.TRANSPARENT)
                logv("startUpgrade", "嘻嘻嘻")
                // The download goes to the app-specific external "bin" directory. This activity
                // receives the download callbacks, and onDownloadSuccess chains into the flash
                // step.
                Single.get().connectDevice.upgrade?.downRemoteItem(
                    bean, getExternalFilesDir("bin")!!.absolutePath, this
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logd("异常：" + e.message, "固件升级")
        }
    }

    override fun onProgress(progress: Long, max: Long, hint: String?) {
        lifecycleScope.launch(Dispatchers.Main) {
            // When both values are zero, only the hint text changes; this case never reaches the
            // division.
            if (max == 0L && progress == 0L) {
                //未知状态
                binding.upgradeHint.text = hint
                logd("onProgress：$hint", "固件升级")
            } else {
                // The percent is progress*100/max, kept to two decimals rounded down and then
                // truncated to an int. For example, progress 1234 and max 5000 give
                // 123400.0/5000.0 = 24.68, shown as 24%.
                val per = BigDecimal((progress * 100.0).toString())
                    .divide(
                        BigDecimal(
                            max.times(1.0).toString()
                        ), 2, BigDecimal.ROUND_FLOOR
                    ).toInt()
                binding.progressPer.text = "$per%"
                // The bar maximum is reset from every callback, replacing the file size set in
                // startUpgrade.
                binding.progress.max = max.toInt()
                binding.progress.progress = progress.toInt()
                binding.upgradeHint.text = hint
                // The raw progress and total counters appear only when max is positive.
                if (max > 0) {
                    binding.p.text = progress.toString()
                    binding.t.text = max.toString()
                    binding.pS.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Resets the overlay, restores the white status bar, allows back again and shows the failure
     * toast on the main thread.
     */
    override fun onError(board: BoardInfoBean, text: String?) {
        Single.get().connectDevice.isSendLooper(true)
        lifecycleScope.launch(Dispatchers.Main) {
            StatusBarUtil.setStatusBarColor(this@BleUpgradeActivity, R.color.white)
            binding.p.text = ""
            binding.t.text = ""
            binding.pS.visibility = View.GONE
            binding.progressView.visibility = View.GONE
            binding.progress.progress = 0
            binding.progressTitle.text = "下载速度"
            binding.progressPer.text = ""
            isDisabledBack = false
            "更新失败!".toastInBottom(this@BleUpgradeActivity)
        }
        // For showTitle "A52", a failure also disconnects the device and returns to MainActivity.
        // This runs right away rather than inside the coroutine.
        if (Single.get().connectDevice.showTitle == "A52") {
            Single.get().connectDevice.disconnectDevice()
            ActivityUtils.finishToActivity(MainActivity::class.java, false, true)
        }
    }

    override fun onBackPressed() {
        // Back is swallowed while a download or flash is running.
        if (isDisabledBack) return
        super.onBackPressed()
    }

    override fun onDownloadProgress(progress: Int, max: Int, percent: String) {
        // Shows the percent text supplied by the caller as is; the bar maximum is the file size
        // set in startUpgrade.
        binding.progressPer.text = percent
        binding.progress.progress = progress
    }

    override fun onDownloadFail(board: BoardInfoBean) {
        // Hides the overlay and zeroes the bar maximum so the next attempt starts from a fresh
        // size.
        binding.progressView.visibility = View.GONE
        binding.progress.max = 0
        "文件下载失败".toastInBottom(this)
    }

    override fun onDownloadSuccess(board: BoardInfoBean) {
        logv("onDownloadSuccess", "嘻嘻嘻")
        // Switches the overlay to the flash phase, then starts upgradeItem with this activity as
        // FirmwareUpgradeListener.
        binding.progressTitle.text = "升级进度"
        binding.upgradeHint.visibility = View.VISIBLE
        binding.progress.progress = 0
        binding.progressPer.text = "0%"
        Single.get().connectDevice.upgrade?.upgradeItem(board, this)
    }

    override fun onDestroy() {
        // Empties the shared sub-board map in place. Because this does not assign a new value,
        // observers receive no new emission.
        ChairInfo.get().mSubBoardMap.value?.clear()
        try {
            // The callback is removed only when the connect device is initialized, and
            // super.onDestroy runs in finally even if removal throws.
            if (Single.get().isConnectDeviceInitialized()) {
                Single.get().connectDevice.upgrade!!.removeCallback()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            super.onDestroy()
        }
    }
}
