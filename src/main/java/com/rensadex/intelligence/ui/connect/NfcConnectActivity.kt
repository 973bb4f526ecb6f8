/*
 * Finds and connects to a nearby Bluetooth LE device, then opens MainActivity. The flow is
 * scanBefore, then requestPermission, then startScan, which needs location permission and GPS; if
 * GPS is off, the tip dialog sends the user to location settings and the result callback calls
 * scanBefore again. Scan callbacks write viewModel.searchState and the result list. Observers on
 * searchState, bleList and ChairState.connectState update the button text, the spinner, the list
 * and a touch mask. DeviceConnectManagerUtil's connect value is set to 1 while connecting; at 1 it
 * blocks rescans, item taps and the back key. Single.get().connectDevice supplies the scan names
 * and protocol flags, and receives the device's name and MAC once connected.
 */
package com.rensadex.intelligence.ui.connect

import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityBleConnectBinding
import com.rensadex.intelligence.jectpack.viewmodel.BleConnectViewModel
import com.rensadex.intelligence.ktx.getMSMacByBleBroadcast
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.dialog.bottom.PermissionDialog
import com.rensadex.intelligence.ui.dialog.middle.ConnectFailDialog
import com.rensadex.intelligence.ui.dialog.middle.SearchFailDialog
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_ble.Ble
import com.rensadex.lib_ble.bean.ScanResultBean
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.BleDevice
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class NfcConnectActivity : HBaseNfcActivity() {

    private var mSearchFailDialog: SearchFailDialog? = null
    /**
     * Registered once in initData; tip() launches it, so tip must not run before initData has
     * assigned it.
     */
    private lateinit var registerForActivityResult: ActivityResultLauncher<Intent>
    /**
     * The first access calls setContentView, so the layout is inflated when binding is first used.
     * Setting lifecycleOwner lets LiveData bound in the layout refresh itself.
     */
    private val binding: ActivityBleConnectBinding by lazy {
        val binding = DataBindingUtil.setContentView<ActivityBleConnectBinding>(
            this,
            R.layout.activity_ble_connect
        )
        binding.lifecycleOwner = this
        binding
    }
    private lateinit var adapter: NFCBleConnectAdapter
    /**
     * NONE skips locking because the ViewModel is only read from the activity's UI callbacks.
     */
    private val viewModel: BleConnectViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    init {
        setFullScreen(false)
    }

    override fun initData() {
        registerForActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                scanBefore()
            }
    }

    override fun initView() {
        scanBefore()
        binding.include2.navTitle.textStyleMedium()
        // The title bar's action leaves for MainActivity and finishes this screen.
        binding.includeBean = IncludeBean(
            "正在连接设备"
        ) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        binding.bleScan.setOnClickListener {

            // searchState is 0 when idle or finished, 1 while scanning and -1 after a failure; a
            // null value matches no branch, so the tap does nothing.
            when (viewModel.searchState.value) {
                //搜索 开始搜索
                0 -> {
                    // With isManual false, a scan that ends with no devices shows the search-fail
                    // dialog; stopping by hand sets it true so that dialog is skipped.
                    viewModel.isManual.value = false
                    // A new search is refused while the connect value is 1, meaning a connection
                    // is in progress.
                    if (DeviceConnectManagerUtil.getBleConnectValue() != 1) {
                        viewModel.clearScanResult()
                        scanBefore()
                    } else {
                        "其它设备正在连接".toastInMiddle(this)
                    }

                }
                // 停止搜索
                1 -> {
                    viewModel.isManual.value = true
                    Ble.get().stopScan()
                }
                //搜索失败后，再次搜索
                -1 -> {
                    scanBefore()
                }
            }
        }
        // The adapter starts from the ViewModel's list, so bleList must already hold a non-null
        // value here.
        val bleConnectAdapter = NFCBleConnectAdapter(viewModel.bleList.value!!)
        binding.rcBleScan.adapter = bleConnectAdapter
        // Taps are ignored while a connection is in progress (connect value 1).
        bleConnectAdapter.setOnItemClickListener { adapter, view, position ->
            if (DeviceConnectManagerUtil.getBleConnectValue() != 1) {
                startConn(position)
            }
        }
        adapter = bleConnectAdapter
        // Retry simulates a tap on the scan button, so it goes through the same searchState
        // branches as a real tap.
        mSearchFailDialog = SearchFailDialog {
            //重新搜索
            binding.bleScan.performClick()
        }
        // Swallows every touch; it is only visible while connectState is 1, which blocks the
        // screen during a connection.
        binding.opMask.setOnTouchListener { _, _ ->
            true
        }
    }

    override fun startObserve() {
        // distinctUntilChanged keeps a repeated state from showing the fail dialog twice.
        viewModel.searchState.distinctUntilChanged()
            .observe(this) {
                logv("搜索状态：$it", "蓝牙连接")
                logv(
                    "连接状态状态：${DeviceConnectManagerUtil.getBleConnectValue()}",
                    "蓝牙连接"
                )
                when (it) {
                    // 搜索结束
                    0 -> {
                        binding.bleScan.text = "搜索"
                        // The spinner keeps turning if a connection has started (value not 0) when
                        // the scan ends.
                        if (DeviceConnectManagerUtil.getBleConnectValue() == 0) binding.bleConnectView.stopRotate()
                        // For example, an automatic scan that ends with 0 devices shows the
                        // dialog, but a manual stop with 0 devices shows nothing.
                        if (!viewModel.isManual.value!!) {
                            if (viewModel.bleList.value!!.size == 0) {
                                mSearchFailDialog!!.show(supportFragmentManager, "searchFail")
                            }
                        }
                    }
                    //搜索中
                    1 -> {
                        binding.bleScan.text = "停止"
                        binding.bleConnectView.startRotate()
                    }
                    //搜索失败
                    -1 -> {
                        binding.bleScan.text = "搜索"
                        binding.bleConnectView.stopRotate()
                    }
                }

            }
        // startConn assigns the list to itself, which triggers this observer so the adapter
        // redraws each item's connecting flag.
        viewModel.bleList.observe(this) {
            if (it != null) {
                adapter.setList(it)
            }
        }
        ChairState.get().connectState.distinctUntilChanged()
            .observe(this) {
                logv("连接状态:$it", "蓝牙连接")
                binding.opMask.visibility = when (it) {
                    1 -> View.VISIBLE
                    else -> View.INVISIBLE
                }
                when (it) {
                    //断开连接
                    0 -> binding.bleScan.visibility = View.VISIBLE
                    //连接中
                    1 -> {
                        lifecycleScope.launch(Dispatchers.Main) {
                        }
                        binding.bleScan.visibility = View.GONE
                    }
                    //连接成功
                    2 -> {
                        lifecycleScope.launch(Dispatchers.Main) {
                            binding.bleScan.visibility = View.GONE
                        }
                    }
                    //验证完成
                    3 -> {
                        binding.bleScan.visibility = View.GONE
                    }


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
     * Connects to the list item at position. The three callbacks handle connecting, failure and
     * success. On failure they reset the state and offer a dialog that calls this method again
     * with the same position.
     */
    private fun startConn(position: Int) {
        try {
            // 连接 指定的设备
            val bluetoothItem = viewModel.bleList.value!![position]
            Ble.get().connect(
                bluetoothItem,
                {
                    //连接中
                    viewModel.bleList.value!![position].connecting = true
                    // Assigning the same list again makes LiveData emit, so the list observer
                    // refreshes.
                    viewModel.bleList.value = viewModel.bleList.value
                    DeviceConnectManagerUtil.setBleConnectValue(1)
                }, {
                    loge("连接失败异常日志: $it", "BleException")
                    binding.bleConnectView.stopRotate()
                    viewModel.bleList.value!![position].connecting = false
                    viewModel.bleList.value = viewModel.bleList.value
                    // Resetting to 0 allows scans, item taps and the back key again.
                    DeviceConnectManagerUtil.setBleConnectValue(0)
                    //连接失败
                    val connectFailDialog = ConnectFailDialog {
                        startConn(position)
                    }
                    connectFailDialog.show(supportFragmentManager, "connectFail")

                }, {
                    //连接成功
                    binding.bleConnectView.stopRotate()
                    //延时
                    val handler = Looper.myLooper()?.let { Handler(it) }
                    // Waits 1000 ms, on a Handler tied to the current thread's looper, before
                    // storing the device's identity and leaving.
                    handler!!.postDelayed({
                        Single.get().connectDevice.deviceName =
                            bluetoothItem.bleDevice.name
                        // BED_MS devices take bleMac from their scan record broadcast; all other
                        // tags store the device's own mac.
                        if (Single.get().connectDevice.deviceTag != DeviceTag.BED_MS) {
                            Single.get().connectDevice.mac =
                                bluetoothItem.bleDevice.mac
                        } else {
                            Single.get().connectDevice.bleMac =
                                bluetoothItem.bleDevice.scanRecord.getMSMacByBleBroadcast()

                        }
                        // initDevice runs only after the name and address are set. Then the
                        // connect value becomes 2 and the screen moves to MainActivity.
                        Single.get().connectDevice.initDevice()

                        DeviceConnectManagerUtil.setBleConnectValue(2)
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    }, 1000)

                },
                Single.get().connectDevice.protocolType != ProtocolType.NORMAL
                        && Single.get().connectDevice.protocolType != ProtocolType.SMALL,
                Single.get().connectDevice as BleDevice
            )

        } catch (e: Exception) {
            // Catches exceptions raised while setting up the call, such as an index out of range
            // or a failed BleDevice cast; these are only logged, and no UI state is reset.
            e.printStackTrace()
            logv("连接异常", "示例应用")
        }

    }

    /**
     * 位置服务是否开启
     */

    private fun isLocServiceEnable(): Boolean {
        // 位置管理器
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // 判断卫星定位是否打开
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * 权限申请引导
     */
    private fun tip() {
        // The dialog cannot be cancelled. "Return" closes the activity, while "enable location"
        // opens location settings through the launcher, whose callback starts the check again.
        val materialAlertDialogBuilder =
            MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)

        materialAlertDialogBuilder
            .setTitle("定位权限使用说明")
            .setMessage("「示例应用」想要使用您的蓝牙，用于帮助您进行后续的按摩设备进行蓝牙连接和通信，考虑到 LE 信标通常与位置相关联，您需要先开启定位才能开启蓝牙。")
            .setNeutralButton("返回") { dialog, which ->
                finish()
            }
            .setPositiveButton("开启定位") { dialog, which ->
                registerForActivityResult.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setCancelable(false)
            .show()
    }


    /**
     * 搜索之前的操作
     */
    private fun scanBefore() {
        // Currently only requests permissions; the scan starts from the grant callback.
        requestPermission()
    }

    private fun requestPermission() {

        // Both coarse and fine location are requested together.
        XXPermissions.with(this).permission(mutableListOf(
            Permission.ACCESS_COARSE_LOCATION,
            Permission.ACCESS_FINE_LOCATION,
        )).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // A partial grant (all false) does nothing: no scan and no dialog.
                if (all) {
                    // With both permissions granted, the scan starts only if the GPS provider is
                    // enabled; otherwise the user is guided to turn it on.
                    if (isLocServiceEnable()) {
                        startScan()
                    } else {
                        tip()
                    }
                }
            }

            // The dialog's confirm action opens this app's details page with startActivity, not
            // the launcher, so returning from it does not restart the scan.
            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                super.onDenied(permissions, never)
                logv("是否点击不在询问：$never", "权限申请")
                val permissionName = resources.getString(R.string.permission_location)
                PermissionDialog(this@NfcConnectActivity,
                    permissionName,
                    {
                    }) {
                    // 跳转应用权限申请界面
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.parse("package:${application.packageName}")
                    }
                    startActivity(intent)
                }.show()
            }
        })
    }

    private fun startScan() {
        // Clears old results first, so the empty-list check when the scan ends only counts this
        // scan.
        viewModel.clearScanResult()
        // The first callback maps its flag to searchState (true to 1, false to 0), the second adds
        // each result, and the third marks the end with 0. Results are filtered by
        // connectDevice.bleName.
        Ble.get().scan(ScanResultBean({
            viewModel.searchState.value = if (it) 1 else 0

        }, {
            viewModel.addScanResult(it)
        }, {
            // 搜索结束
            viewModel.searchState.value = 0
        }, names = Single.get().connectDevice.bleName))

    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the Ble operation every time the activity is destroyed.
        Ble.get().operateOver()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed here; it finishes the screen only when no connection is in
        // progress, so while connecting it does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //连接中处于不可点击状态
            if (DeviceConnectManagerUtil.getBleConnectValue() != 1) finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
