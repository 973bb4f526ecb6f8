/*
 * Scans for Bluetooth devices whose names match the current device in Single.get().connectDevice,
 * lists them, and connects to the one the user taps. initView calls scanBefore, which asks for
 * location permission and checks GPS before startScan runs. The scan feeds the view model's
 * searchState and bleList, and startObserve turns those into button text, the rotating view and
 * list updates. startConn writes DeviceConnectManagerUtil.bleConnectValue: 1 while connecting, 0
 * on failure and 2 on success. After success it waits 4 seconds and then opens WlanConfigActivity
 * for BED_MS devices or MainActivity for the rest; a return through the result launcher restarts
 * the permission-and-scan path.
 */
package com.rensadex.intelligence.ui.connect

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.DebouncingUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.databinding.ActivityBleConnectBinding
import com.rensadex.intelligence.jectpack.viewmodel.BleConnectViewModel
import com.rensadex.intelligence.ktx.getMSMacByBleBroadcast
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.intelligence.ui.FlashActivity
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.dialog.bottom.PermissionDialog
import com.rensadex.intelligence.ui.dialog.middle.ConnectFailDialog
import com.rensadex.intelligence.ui.dialog.middle.SearchFailDialog
import com.rensadex.intelligence.ui.dialog.top.PermissionTopDialog
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_ble.Ble
import com.rensadex.lib_ble.bean.ScanResultBean
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.BleDevice
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Description: 设备连接
 */
class BleConnectActivity : HBaseNfcActivity() {
    /**
     * Lazy, so the layout is inflated and set as the content view the first time binding is read.
     * Setting lifecycleOwner lets LiveData bound in the layout update the views.
     */
    private val binding: ActivityBleConnectBinding by lazy {
        DataBindingUtil.setContentView<ActivityBleConnectBinding>(
            this,
            R.layout.activity_ble_connect
        ).apply {
            lifecycleOwner = this@BleConnectActivity
        }
    }

    private val viewModel: BleConnectViewModel by viewModel()
    private lateinit var adapter: BleConnectAdapter
    /**
     * Tips cycled in tsHint every 4 seconds for protocols other than MS; the index arithmetic in
     * initView depends on this list's size.
     */
    private val list =
        arrayListOf(
            "请保持设备通电且开机",
            "确保他人或平板已断开蓝牙连接!",
            "请检查设备型号是否一致",
            "请关闭平板的低功耗模式(如有)",
            "请关闭手控器的节能模式(如有)",
            "如仍无法解决，建议拔掉插头重启按摩设备"
        )
    /**
     * Holds the tip-rotation timer so that onDestroy can dispose it.
     */
    private var disposable: Disposable? = null
    private var mSearchFailDialog: SearchFailDialog? = null

    init {
        setFullScreen(isHiddenStatusBar = false)
    }

    /**
     * A single launcher serves both the location settings screen and WlanConfigActivity. It is
     * lateinit and assigned in initData, so launching before initData has run throws.
     */
    private lateinit var registerForActivityResult: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 被系统回收后重建时，回到启动页重新开始
        if (savedInstanceState != null) {
            startActivity(Intent(this, FlashActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
    }

    override fun initData() {
        registerForActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The result is ignored. Any return, including a cancel, runs the permission and
                // GPS checks again; for example, coming back from location settings re-tests GPS.
                scanBefore()
            }
    }

    override fun initView() {
        scanBefore()
        binding.include2.navTitle.textStyleMedium()
        binding.includeBean = IncludeBean("连接设备") {
            finish()

        }
        if (Single.get().isDeviceInitialized() && Single.get().connectDevice.protocolType == ProtocolType.SMALL) {
            binding.tsHint.visibility = View.INVISIBLE
        }
        // The button acts on searchState. With 1 (scanning), it stops the scan and marks the stop
        // as manual so the empty-result dialog is not shown. With 0 (idle), it clears results and
        // scans again, unless a connection is in progress (bleConnectValue 1). With -1, it only
        // rescans.
        binding.bleScan.setOnClickListener {
            //点击防抖
            if (!DebouncingUtils.isValid("search", 1500)) return@setOnClickListener
            when (viewModel.searchState.value) {
                1 -> {
                    viewModel.isManual.value = true
                    Ble.get().stopScan()
                }

                0 -> {
                    viewModel.isManual.value = false
                    if (DeviceConnectManagerUtil.bleConnectValue != 1) {
                        viewModel.clearScanResult()
                        scanBefore()
                    } else {
                        toastInMiddle("其它设备正在连接", this)
                    }
                }

                -1 -> {
                    scanBefore()
                }
            }
        }
        // The adapter gets the view model's current list, so bleList must already hold a non-null
        // value here, or the !! throws.
        adapter = BleConnectAdapter(viewModel.bleList.value!!)
        binding.rcBleScan.adapter = adapter
        // Taps are ignored while bleConnectValue is 1, so only one connection runs at a time.
        adapter.setOnItemClickListener { _, _, position ->
            ReportUtil.commonEventReport("Bluetooth_connection")
            if (DeviceConnectManagerUtil.bleConnectValue != 1) {
                startConn(position)
            }
        }
        binding.tsHint.changeVisible(
            Single.get().connectDevice.protocolType != ProtocolType.MS,
            false
        )
        binding.tvHint.changeVisible(
            Single.get().connectDevice.protocolType == ProtocolType.MS,
            false
        )
        if (Single.get().connectDevice.protocolType != ProtocolType.MS) {
            binding.tsHint.apply {
                setFactory {
                    TextView(this@BleConnectActivity).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        gravity = Gravity.CENTER
                        setTextSize(12f)
                        setTextColor(this@BleConnectActivity.getColor(R.color.app_color_696f8a))
                    }
                }
                setText(list[0])
                setInAnimation(this@BleConnectActivity, R.anim.text_switch_show)
                setOutAnimation(this@BleConnectActivity, R.anim.text_switch_hide)
                // interval emits 0, 1, 2… with the first value after 4 s. The +1 starts at index 1
                // because list[0] is already shown. For example, emission 5 becomes 6, and 6 % 6 =
                // 0, which wraps back to the first tip.
                disposable = Observable.interval(4, 4, TimeUnit.SECONDS)
                    .map { it + 1 }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        binding.tsHint.setText(list[(it % list.size).toInt()])
                    }
            }
        }
        // Retry goes through performClick, so it passes the same debounce and searchState branch
        // as a real tap.
        mSearchFailDialog = SearchFailDialog {
            //重新搜索
            binding.bleScan.performClick()
        }
        //蓝牙连接中，点击后不响应
        binding.opMask.setOnTouchListener { _, _ ->
            true
        }
    }

    override fun startObserve() {
        // distinctUntilChanged stops a repeated identical state from redoing the UI or showing the
        // fail dialog again.
        viewModel.searchState.distinctUntilChanged().observe(this) {
            logv("搜索状态：$it", "蓝牙连接")
            logv(
                "连接状态状态：${DeviceConnectManagerUtil.bleConnectValue}",
                "蓝牙连接"
            )
            when (it) {
                0 -> {
                    binding.bleScan.text = "搜索"
                    // The rotation keeps running when a connection is not idle, because the
                    // connecting view still uses it after the scan ends.
                    if (DeviceConnectManagerUtil.bleConnectValue == 0) {
                        binding.bleConnectView.stopRotate()
                    }
                    // The fallback dialog appears only when the scan ended by itself (not through
                    // the stop button) and found nothing.
                    if (!viewModel.isManual.value!!) {
                        if (viewModel.bleList.value!!.size == 0) {
                            //弹出兜底弹窗
                            mSearchFailDialog!!.show(
                                supportFragmentManager,
                                "searchFail"
                            )
                        }
                    }
                }

                1 -> {
                    binding.bleScan.text = "停止"
                    binding.bleConnectView.startRotate()
                }

                -1 -> {
                    binding.bleScan.text = "搜索"
                    binding.bleConnectView.stopRotate()
                }
            }
        }
        viewModel.bleList.observe(this) {
            it?.let { adapter.setList(it) }
        }
        // Any non-zero value hides the scan button, and only 1 shows opMask, which swallows every
        // touch (set up in initView).
        DeviceConnectManagerUtil.bleConnectLiveData.distinctUntilChanged().observe(this) {
            logv("连接状态:$it", "蓝牙连接")
            binding.opMask.visibility = if (it == 1) View.VISIBLE else View.INVISIBLE
            when (it) {
                0 -> binding.bleScan.visibility = View.VISIBLE
                1 -> {
                    lifecycleScope.launch(Dispatchers.Main) {
                    }
                    binding.bleScan.visibility = View.GONE
                }

                2 -> {
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.bleScan.visibility = View.GONE
                    }
                }

                3 -> binding.bleScan.visibility = View.GONE
                4 -> {
                    binding.bleScan.visibility = View.GONE
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.bleConnectView.stopRotate()
                    }
                }
            }
        }
    }

    /**
     * Ble.connect gets three callbacks in this order: connect start, failure and success. Next
     * comes a flag that is true for every protocol other than NORMAL and SMALL, then connectDevice
     * cast to BleDevice. A bad position or a failed cast throws, and the outer catch only logs it.
     */
    fun startConn(position: Int) {
        try {
            val deviceModule = viewModel.bleList.value!![position]
            Ble.get().connect(deviceModule, {
                viewModel.bleList.value!!.let { list ->
                    list[position].connecting = true
                    viewModel.bleList.value = list
                }
                // Value 1 shows the mask, hides the scan button, blocks item taps and makes the
                // back key do nothing.
                DeviceConnectManagerUtil.bleConnectValue = 1
            }, {
                ReportUtil.commonEventReport("Bluetooth_connection_failed3")
                try {
                    loge("连接失败异常日志: $it", "BleException")
                    // Failure undoes the start callback: it stops rotation, clears the row's
                    // connecting flag and resets the value to 0. It then offers a dialog whose
                    // retry calls startConn with the same position, which assumes the list has not
                    // changed.
                    binding.bleConnectView.stopRotate()
                    val list = viewModel.bleList.value
                    list?.get(position)?.connecting = false
                    viewModel.bleList.value = list
                    DeviceConnectManagerUtil.bleConnectValue = 0
                    val mConnectFailDialog = ConnectFailDialog {
                        //重新连接
                        startConn(position)
                    }
                    mConnectFailDialog.show(supportFragmentManager, "connectFail")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }, {
                binding.bleConnectView.stopRotate()
                // Looper.myLooper()!! requires the calling thread to have a looper. The 4000 ms
                // delay runs before any device state is written.
                Handler(Looper.myLooper()!!).postDelayed({
                    Single.get().connectDevice.deviceName = deviceModule.bleDevice.name ?: ""
                    logv(
                        "BleConnectActivity deviceName:${Single.get().connectDevice.deviceName}",
                        "BaseOperateFragment"
                    )
                    // BED_MS devices store an address parsed from the scan record into bleMac;
                    // every other device stores the Bluetooth mac.
                    if (Single.get().connectDevice.deviceTag != DeviceTag.BED_MS) {
                        Single.get().connectDevice.mac = deviceModule.bleDevice.mac
                    } else {
                        Single.get().connectDevice.bleMac =
                            deviceModule.bleDevice.scanRecord.getMSMacByBleBroadcast()
                    }
                    // Called only after the name and address above are set, then bleConnectValue
                    // becomes 2.
                    Single.get().connectDevice.initDevice()

                    DeviceConnectManagerUtil.bleConnectValue = 2
                    // BED_MS continues to WLAN setup with config_type 1 and keeps this activity;
                    // its return re-runs scanBefore. Other devices set the main page to 1, open
                    // MainActivity and finish this activity.
                    if (Single.get().connectDevice.deviceTag == DeviceTag.BED_MS) {
                        registerForActivityResult.launch(Intent(
                            this,
                            WlanConfigActivity::class.java
                        ).apply {
                            val bundle = Bundle()
                            bundle.putInt("config_type", 1)
                            putExtras(bundle)
                        })
                    } else {
                        TempInfo.get().mainPageShowFragment.value = 1
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    }
                }, 4000)

            }, Single.get().connectDevice.protocolType != ProtocolType.NORMAL
                    && Single.get().connectDevice.protocolType != ProtocolType.SMALL,
                Single.get().connectDevice as BleDevice)

        } catch (e: Exception) {
            e.printStackTrace()
            logv("连接异常", "悦享健康")
        }
    }

    /**
     * 是否开启位置
     */
    fun isLocServiceEnable(): Boolean {
        // Only the GPS provider is checked, so a device with network-only location counts as
        // disabled and gets the tip dialog.
        val manager: LocationManager =
            getSystemService(LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun tip() {
        // The dialog cannot be dismissed without a choice. The neutral button finishes the
        // activity, and the positive button opens location settings through the launcher, so the
        // check repeats on return.
        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setTitle("定位权限使用说明")
            .setMessage("「悦享健康」想要使用您的蓝牙，用于帮助您进行后续的按摩设备进行蓝牙连接和通信，考虑到 LE 信标通常与位置相关联，您需要先开启定位才能开启蓝牙。")
            .setNeutralButton("返回") { _, _ ->
                finish()
            }
            .setPositiveButton("开启定位") { _, _ ->
                registerForActivityResult.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setCancelable(false)
            .show()
    }

    /**
     * 先请求权限
     */
    private fun scanBefore() {
        requestPermission()
    }

    private fun requestPermission() {
        // Coarse and fine location are requested together. The top dialog appears only if they are
        // not yet granted, and both callbacks dismiss it.
        val permission = mutableListOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val dialog = PermissionTopDialog(1, this@BleConnectActivity)
        if (!XXPermissions.isGranted(this@BleConnectActivity, permission)) {
            dialog.show()
        }
        XXPermissions.with(this@BleConnectActivity)
            .permission(permission)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    dialog.dismiss()
                    // A partial grant stops here with no scan and no message.
                    if (!allGranted) {
                        //部分权限未正常授予
                        return
                    }
                    if (isLocServiceEnable()) {
                        startScan()
                    } else {
                        tip()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    logv("是否点击不在询问：$doNotAskAgain", "权限申请")
                    // Going to app settings uses plain startActivity, not the launcher, so
                    // returning from there does not restart the scan by itself.
                    PermissionDialog(
                        this@BleConnectActivity,
                        resources.getString(R.string.permission_location),
                        {
                            //取消
                            dialog.dismiss()
                        },
                        {
                            //前往设置
                            dialog.dismiss()
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.data = Uri.parse("package:" + application.packageName)
                            startActivity(intent)
                        }).show()
                }
            })
    }

    fun startScan() {
        // Old results are cleared before every scan. The scan callbacks map the boolean scanning
        // state to 1 or 0, append each result, and on completion set 0 and report a failure event
        // when the list is empty.
        viewModel.clearScanResult()
        ReportUtil.commonEventReport("Bluetooth_Search")
        Ble.get().scan(
            ScanResultBean(
                {
                    viewModel.searchState.value = if (it) 1 else 0
                },
                { result ->
                    viewModel.addScanResult(result)
                },
                {
                    viewModel.searchState.value = 0
                    viewModel.bleList.value?.let { list ->
                        if (list.isEmpty()) {
                            ReportUtil.commonEventReport("Bluetooth_Search_failed")
                        }
                    }
                },
                names = Single.get().connectDevice.bleName,
                fuzzyMatching = Single.get().connectDevice.protocolType == ProtocolType.SMALL
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the Ble operation, then stops the tip timer so it no longer writes to the destroyed
        // binding.
        Ble.get().operateOver()
        disposable?.dispose()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed. It finishes the activity only when no connection is in
        // progress, so back is ignored while bleConnectValue is 1.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (DeviceConnectManagerUtil.bleConnectValue != 1) {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
