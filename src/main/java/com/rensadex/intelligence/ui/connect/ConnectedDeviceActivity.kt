/*
 * Shows the user's saved devices from the Room database in a swipeable list and reconnects to the
 * one tapped, either by Bluetooth scan-and-connect or by a WiFi online check followed by a bind.
 * mConnectedList is the list instance handed to the adapter, and mSelectedPosition records the
 * tapped row, which the permission callback, result launcher, dialogs and LiveData observers all
 * read back later. A WiFi attempt runs connectNetChair, then the isDeviceOnline observer, then the
 * isBound observer, and opens MainActivity four seconds after a successful bind; a BLUE_AND_WIFI
 * row that fails either WiFi step falls back to connectBlueChair. Swipe-to-delete asks for
 * confirmation and deletes through the view model, and the list reloads when dataBaseOperateDone
 * turns true.
 */
package com.rensadex.intelligence.ui.connect

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clj.fastble.BleManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityConnectedDeviceBinding
import com.rensadex.intelligence.jectpack.room.database.AppDataBase
import com.rensadex.intelligence.jectpack.room.entity.ConnectedDevice
import com.rensadex.intelligence.jectpack.viewmodel.DeviceViewModel
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ui.FlashActivity
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.dialog.middle.CommonTipsDialog
import com.rensadex.intelligence.ui.dialog.middle.ConnectFailDialog
import com.rensadex.intelligence.ui.dialog.middle.WifiConnectFailDialog
import com.rensadex.intelligence.ui.dialog.middle.WlanConfigFailDialog
import com.rensadex.intelligence.ui.dialog.top.PermissionTopDialog
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.util.NetworkUtils
import com.rensadex.lib_base.util.ScreenUtils
import com.rensadex.lib_ble.Ble
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.SupportDevice
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.bed.ms.BedMSDevice
import com.rensadex.module.device.net.NetChair
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Connection state lives in three places kept in step by hand: the adapter's tracked row (0 not
 * connected, 1 connecting, 2 connected), the BLE and WiFi values in DeviceConnectManagerUtil, and
 * the mask driven by ChairState.
 */
class ConnectedDeviceActivity : HBaseNfcActivity() {
    val binding: ActivityConnectedDeviceBinding by binding(R.layout.activity_connected_device)
    val viewModel: DeviceViewModel by viewModel()
    /**
     * Relaunches the Bluetooth connect for the selected row whenever the location settings screen
     * returns, whatever its result code.
     */
    private lateinit var registerForActivityResult: ActivityResultLauncher<Intent>
    /**
     * The adapter is built on this same instance, so getData refills it in place with clear and
     * addAll instead of replacing it.
     */
    var mConnectedList: MutableList<ConnectedDevice> = ArrayList()
    /**
     * Retry dialog shown after a failed Bluetooth scan-and-connect; its callback reads
     * mSelectedPosition when it runs, not when it was built.
     */
    private lateinit var mFailDialog: ConnectFailDialog

    init {
        setFullScreen(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //被系统回收后重建时，从启动页重新进入
        if (savedInstanceState != null) {
            // Both flags clear the whole task, so this recreated instance is closed along with
            // everything else in it.
            val intent = Intent(this, FlashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    override fun initData() {
        registerForActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            connectBlueChair(mConnectedList[mSelectedPosition], mSelectedPosition)
        }
        getData()
    }

    private fun getData() {
        // The query runs on the IO dispatcher, and only the list swap and notify move to the main
        // thread, because the adapter reads this list while laying out rows.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(100)
            AppDataBase.get(RensadexApplication.CONTEXT).connectedDevice().queryOnce()
                .apply {
                    try {
                        withContext(Dispatchers.Main) {
                            mConnectedList.clear()
                            mConnectedList.addAll(this@apply)
                            mAdapter.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        }
    }

    lateinit var mAdapter: ConnectedDeviceAdapter
    /**
     * -1 means no row has been tapped yet; both connection observers return early while it is
     * negative.
     */
    var mSelectedPosition = -1

    override fun initView() {
        binding.apply {
            include.navTitle.textStyleMedium()
            // The header's back action opens MainActivity rather than finishing this screen.
            includeBean = IncludeBean("设备列表") {
                val intent = Intent(this@ConnectedDeviceActivity, MainActivity::class.java)
                startActivity(intent)
            }
            title.textStyleMedium()
            // Retry path: a BLUE row goes back through the full BleConnectActivity flow with the
            // device matched by title, and a WIFI row reruns the online check.
            mFailDialog = ConnectFailDialog {
                if (mSelectedPosition != -1) {
                    when (mConnectedList[mSelectedPosition].type) {
                        ConnectType.BLUE -> {
                            Single.get().connectDevice =
                                SupportDevice.support.find { it.title == mConnectedList[mSelectedPosition].title }!!
                            val intent1 =
                                Intent(this@ConnectedDeviceActivity, BleConnectActivity::class.java)
                            startActivity(intent1)
                        }

                        ConnectType.WIFI -> {
                            connectNetChair(mConnectedList[mSelectedPosition], mSelectedPosition)
                        }

                        else -> {}
                    }
                }
            }
            mWifiFailDialog = WifiConnectFailDialog(this@ConnectedDeviceActivity)

            // Shown when Bluetooth is off for a BLUE_AND_WIFI device; its action sends the user to
            // BleConnectActivity for the selected row's device.
            mBedConnectFailDialog = WlanConfigFailDialog {
                Single.get().connectDevice =
                    SupportDevice.support.find { it.title == mConnectedList[mSelectedPosition].title }!!
                val intent1 =
                    Intent(this@ConnectedDeviceActivity, BleConnectActivity::class.java)
                startActivity(intent1)
            }

            //添加分割线
            rvDevice.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Leaves a 10 dp gap under every row, including the last one.
                    outRect.bottom = 10.getDp().toInt()
                }
            })
            // Returning true consumes every touch, so while the mask is visible the list beneath
            // cannot be tapped or swiped.
            mask.setOnTouchListener { view, motionEvent -> true }
            val mSwipeMenuCreator = SwipeMenuCreator { leftMenu, rightMenu, viewType ->
                val width = 46.getDp().toInt()
                val item = SwipeMenuItem(this@ConnectedDeviceActivity)
                item.setImage(resources.getDrawable(R.mipmap.equipment_ic_delete, null))
                item.setBackground(resources.getDrawable(R.drawable.shape_yellow_l_radius, null))
                item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                item.setWidth(width)
                rightMenu.menuItems.add(item)
            }
            rvDevice.setOnItemClickListener { _, position ->
                if (!DebouncingUtils.isValid("connect", 3000)) {
                    return@setOnItemClickListener
                }
                if (mAdapter.connecting == 1) return@setOnItemClickListener
                mSelectedPosition = position
                // Both lastConnectDevice and connectDevice are resolved by matching the saved
                // title against SupportDevice.support.
                Single.get().lastConnectDevice =
                    SupportDevice.support.find { it.title == mConnectedList[position].title }!!
                try {
                    when (mConnectedList[position].type) {
                        ConnectType.BLUE -> {
                            Single.get().connectDevice =
                                SupportDevice.support.find { it.title == mConnectedList[mSelectedPosition].title }!!
                            // An empty saved mac means there is no address to reconnect to, so the
                            // full connect flow starts instead of the permission check.
                            if (mConnectedList[mSelectedPosition].mac.isEmpty()) {
                                val intent1 =
                                    Intent(this@ConnectedDeviceActivity, BleConnectActivity::class.java)
                                startActivity(intent1)
                            } else {
                                requestPermission()
                            }
                        }

                        ConnectType.WIFI -> {
                            connectNetChair(mConnectedList[position], mSelectedPosition)
                        }

                        // BLUE_AND_WIFI goes straight to the Bluetooth path through the location
                        // permission check, with no WiFi check first.
                        ConnectType.BLUE_AND_WIFI -> {
                            requestPermission()
                        }

                        else -> {}
                    }
                    ReportUtil.commonEventReport("Devices_Add_Over")
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }

            rvDevice.setOnItemMenuClickListener { menuBridge, adapterPosition ->
                try {
                    val device = mConnectedList[adapterPosition]
                    // The row is captured before the dialog opens, so confirming deletes that
                    // device even if the list reloads in the meantime.
                    CommonTipsDialog(
                        getString(R.string.delete_device_title),
                        getString(R.string.delete_device_content),
                        {
                            menuBridge.closeMenu()
                            ReportUtil.commonEventReport("Devices_no")
                        },
                        {
                            menuBridge.closeMenu()
                            viewModel.deleteDevice(device)
                        }).show(supportFragmentManager, "DeleteDevice")
                    ReportUtil.commonEventReport("Devices_Delete")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            //添加侧滑删除菜单
            rvDevice.setSwipeMenuCreator(mSwipeMenuCreator)
            mAdapter = ConnectedDeviceAdapter(mConnectedList)
            val empty =
                layoutInflater.inflate(R.layout.devices_empty_view, null)
            val addEmpty = empty.findViewById<AppCompatButton>(R.id.add)
            addEmpty.textStyleMedium()
            addEmpty.setOnClickListener {
                val intent = Intent(this@ConnectedDeviceActivity, DeviceSelectActivity::class.java)
                intent.flags = 0
                startActivity(intent)
                finish()
            }
            // The empty view's height is the screen height minus 400 dp, for example a 2400 px
            // screen at density 3 gives 2400 - 1200 = 1200 px.
            empty.layoutParams = FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeight() - 400.getDp().toInt()
            ).apply { gravity = Gravity.CENTER_HORIZONTAL }
            mAdapter.setEmptyView(empty)
            val view =
                layoutInflater.inflate(R.layout.devices_footer_view, null)
            val addFooter = view.findViewById<AppCompatButton>(R.id.add)
            addFooter.textStyleMedium()
            addFooter.setOnClickListener {
                val intent = Intent(this@ConnectedDeviceActivity, DeviceSelectActivity::class.java)
                intent.flags = 0
                startActivity(intent)
                finish()
                ReportUtil.commonEventReport("Devices_Add")
            }
            view.layoutParams = FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                // Negative 10 dp side margins make the footer 20 dp wider than its parent's
                // content area.
                setMargins(-10.getDp().toInt(), 0, -10.getDp().toInt(), 0)
            }
            mAdapter.setFooterView(view)
            rvDevice.setAdapter(mAdapter)
        }

    }

    /**
     * Three outcomes: Bluetooth off returns after requesting enable, a null address returns with
     * no state change, and otherwise the row moves to 1 and then to 2 or 0 depending on the scan
     * callback.
     */
    fun connectBlueChair(item: ConnectedDevice, adapterPosition: Int) {
        if (!BleManager.getInstance().isBlueEnable) {
            BleManager.getInstance().enableBluetooth()
            // This branch tests the connect type of the global connectDevice, not item.type; only
            // BLUE_AND_WIFI resets the row and shows the bed failure dialog.
            if(Single.get().connectDevice.connectType == ConnectType.BLUE_AND_WIFI) {
                mAdapter.updateConnectingState(adapterPosition, 0)
                mBedConnectFailDialog?.show(supportFragmentManager, "connectFail")
            }
            return
        }
        //连蓝牙
        val macAddress =
            if (item.type == ConnectType.BLUE_AND_WIFI) {
                item.ble_mac
            }else{
               item.mac
        }
        if (macAddress == null) return
        mAdapter.updateConnectingState(adapterPosition, 1)
        DeviceConnectManagerUtil.setBleConnectValue(1)
        // The BLE value goes 1 when scanning starts, then 2 on success or 4 on failure, in step
        // with the adapter's row state.
        Ble.get()
            .scanAndConnectTargetDevice(macAddress, item.bleName) { success ->
                if (success != null) {
                    mAdapter.updateConnectingState(adapterPosition, 2)
                    DeviceConnectManagerUtil.setBleConnectValue(2)
                    startActivity(Intent(this, MainActivity::class.java))
                } else {
                    mAdapter.updateConnectingState(adapterPosition, 0)
                    DeviceConnectManagerUtil.setBleConnectValue(4)
                    mFailDialog.show(supportFragmentManager, "connectFail")
                }
            }
    }

    /**
     * Marks the row as connecting before the check, so a network failure caught below leaves the
     * row untouched.
     */
    fun connectNetChair(target: ConnectedDevice, position: Int) {
        if (!NetworkUtils.isConnected()) {
            "网络异常，请检查设备网络连接".toastInBottom(this)
            return
        }
        mAdapter.updateConnectingState(position, 1)
        // Every supported entry whose title matches sets connectDevice and posts its own check, so
        // duplicate titles post one check each.
        SupportDevice.support.forEach {
            if (it.title == target.title) {
                Single.get().connectDevice = it
                // checkDeviceStatus runs one second later on this thread's looper; its answer
                // arrives through the isDeviceOnline observer.
                Handler(Looper.myLooper()!!).postDelayed({
                    viewModel.checkDeviceStatus(target.mac)
                }, 1000)
            }
        }
    }

    override fun startObserve() {
        //观察设备在线状态
        val deviceOnline = viewModel.isDeviceOnline
        deviceOnline.observe(this) {
            // The observer re-reads the row at mSelectedPosition on each emission, so it acts on
            // whichever row was tapped most recently.
            if (mSelectedPosition < 0) return@observe
            val device = mConnectedList[mSelectedPosition]
            if (device.type == ConnectType.WIFI || device.type == ConnectType.BLUE_AND_WIFI) {
                if (it) {
                    // Online is only the first step; the connection counts as made only when
                    // isBound then reports true.
                    viewModel.bindDevice(device.mac)
                }else{
                    DeviceConnectManagerUtil.setWiFiConnectValue(4)
                    // When the device is offline, a BLUE_AND_WIFI device falls back to Bluetooth
                    // using its ble_mac, while a WIFI-only device shows the WiFi failure dialog
                    // and resets every row.
                    if (device.type == ConnectType.BLUE_AND_WIFI) {
                        connectBlueChair(mConnectedList[mSelectedPosition], mSelectedPosition)
                    }else{
                        mWifiFailDialog!!.show()
                        mAdapter.updateConnectingState(-1, 0)
                    }
                }
            }
        }
        //观察设备绑定状态
        viewModel.isBound.observe(this) {
            if (mSelectedPosition < 0) return@observe
            val device = mConnectedList[mSelectedPosition]
            if (device.type == ConnectType.WIFI || device.type == ConnectType.BLUE_AND_WIFI) {
                if (it) {
                    // A null ble_mac is stored as an empty string so that bleMac is always set.
                    Single.get().connectDevice.mac = device.mac
                    Single.get().connectDevice.bleMac = device.ble_mac ?: ""
                    // The device object is cast by tag: BED_MS is set up as a BedMSDevice WiFi
                    // device, and every other tag as a NetChair.
                    if (Single.get().connectDevice.deviceTag == DeviceTag.BED_MS) {
                        (Single.get().connectDevice as BedMSDevice).initWiFiDevice(device.mac)
                    } else {
                        (Single.get().connectDevice as NetChair).initIoTDevice(device.mac)
                    }
                    // After 4000 ms the row at mSelectedPosition as of that moment is marked
                    // connected, the WiFi value is set to 2, and MainActivity opens.
                    Handler(Looper.myLooper()!!).postDelayed({
                        mAdapter.updateConnectingState(mSelectedPosition, 2)
                        DeviceConnectManagerUtil.setWiFiConnectValue(2)
                        val intent1 =
                            Intent(this@ConnectedDeviceActivity, MainActivity::class.java)
                        startActivity(intent1)
                    }, 4000)
                } else {
                    // A failed bind on a WIFI-only device shows the WiFi failure dialog and
                    // returns every row to 未连接.
                    if (device.type == ConnectType.BLUE_AND_WIFI) {
                        DeviceConnectManagerUtil.setWiFiConnectValue(4)
                        connectBlueChair(mConnectedList[mSelectedPosition], mSelectedPosition)
                    } else {
                        DeviceConnectManagerUtil.setWiFiConnectValue(4)
                        mWifiFailDialog!!.show()
                        mAdapter.updateConnectingState(-1, 0)
                    }
                }
            }
        }

        //观察设备列表更新状态
        viewModel.dataBaseOperateDone.observe(this) {
            if (it) {
                getData()
                // Setting the value back to false re-triggers this observer with false, which does
                // nothing, so each true triggers exactly one reload.
                viewModel.dataBaseOperateDone.value = false
            }
        }

        // distinctUntilChanged skips repeated values, so the mask changes only when the state
        // changes; 1 shows it and anything else hides it.
        ChairState.get().connectState.distinctUntilChanged()
            .observe(this) {
                binding.mask.visibility = if (it == 1) View.VISIBLE else View.INVISIBLE
            }
    }

    /**
     * Both coarse and fine location must be granted before a Bluetooth connect is attempted from a
     * tap.
     */
    private fun requestPermission() {
        val permission: MutableList<String> = mutableListOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val dialog = PermissionTopDialog(1, this)
        // The explanation dialog appears only when some permission is still missing; both
        // callbacks dismiss it, and dismissing one that was never shown is harmless.
        if (!XXPermissions.isGranted(this, permission)) dialog.show()
        XXPermissions.with(this)
            .permission(permission)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    dialog.dismiss()
                    // A partial grant (all false) does nothing, leaving the row in its current
                    // state with no retry.
                    if (all) {
                        // Permission alone is not enough: with the GPS provider off, tip explains
                        // why and offers the location settings screen.
                        if (isLocServiceEnable) {
                            connectBlueChair(mConnectedList[mSelectedPosition], mSelectedPosition)
                        } else {
                            tip()
                        }
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    dialog.dismiss()
                }
            })
    }


    /**
     * Reports only whether the GPS provider is enabled; other location providers are not checked.
     */
    val isLocServiceEnable: Boolean
        get() {
            val locationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // getting GPS status
            return locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

    /**
     * The dialog cannot be cancelled, so the user either leaves this screen with 返回 or opens
     * location settings, and returning from there retries the connect through the launcher.
     */
    fun tip() {
        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setTitle("定位权限使用说明")
            .setMessage("「悦享生活」想要使用您的蓝牙，用于帮助您进行后续的按摩设备进行蓝牙连接和通信，考虑到 LE 信标通常与位置相关联，您需要先开启定位才能开启蓝牙。")
            .setNeutralButton("返回") { _, _ ->
                finish()
            }
            .setPositiveButton("开启定位") { _, _ ->
                val locationPermission = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                registerForActivityResult.launch(locationPermission)
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Rows are drawn from the list passed in, which is the activity's mConnectedList, and only the
     * single tracked row shows a state other than 未连接.
     */
    class ConnectedDeviceAdapter(data: MutableList<ConnectedDevice>?) :
        BaseQuickAdapter<ConnectedDevice, BaseViewHolder>(
            R.layout.rc_item_connected_device,
            data
        ) {
        /**
         * Mirrors whether the tracked row is in state 1; the item click listener reads it to block
         * new taps while connecting.
         */
        var connecting = 0
        private var mConnectedState = 0
        private var mConnectedIndex = -1

        /**
         * A single index and state are kept, so updating one row drops the state of the row
         * tracked before it, and notifyDataSetChanged redraws all rows.
         */
        fun updateConnectingState(position: Int, state: Int) {
            mConnectedIndex = position
            mConnectedState = state
            // States 0 and 2 both clear connecting, so taps are accepted again after either a
            // failure or a success.
            connecting = if (state == 1) 1 else 0
            notifyDataSetChanged()
        }

        override fun convert(helper: BaseViewHolder, item: ConnectedDevice) {
            val bg = helper.getView<ConstraintLayout>(R.id.p)
            val name = helper.getView<TextView>(com.rensadex.intelligence.R.id.title)
            name.text = item.title
            name.textStyleMedium()
            val img = helper.getView<ImageView>(com.rensadex.intelligence.R.id.device_img)
            // A null icon_image is loaded as an empty string instead of being passed to Glide as
            // null.
            Glide.with(img).load(item.icon_image ?: "").into(img)
            val connectingView = helper.getView<LinearLayout>(R.id.connecting_view)
            val state = helper.getView<TextView>(R.id.state)
            // Rows are matched by name against the tracked row, so rows sharing a name all show
            // the same state. A tracked index outside data is treated as no tracked row.
            if (mConnectedIndex >= 0 && mConnectedIndex < this.data.size && this.data[mConnectedIndex].name == item.name) {
                when (mConnectedState) {
                    0 -> {
                        connectingView.visibility = View.GONE
                        state.visibility = View.VISIBLE
                        state.text = "未连接"
                    }

                    // In state 1 the progress view replaces the text; the text is still set so it
                    // reads 未连接 if it is shown again without a rebind.
                    1 -> {
                        connectingView.visibility = View.VISIBLE
                        state.visibility = View.GONE
                        state.text = "未连接"
                    }

                    2 -> {
                        connectingView.visibility = View.GONE
                        state.visibility = View.VISIBLE
                        state.text = "已连接"
                    }
                }
            }else {
                connectingView.visibility = View.GONE
                state.visibility = View.VISIBLE
                state.text = "未连接"
            }
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the screen only when the BLE value is not 1, which is the value set
            // while a Bluetooth scan-and-connect is running; the key is consumed either way.
            if (DeviceConnectManagerUtil.getBleConnectValue() != 1) finish()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Created in initView and shown from connectBlueChair when Bluetooth is off for a
     * BLUE_AND_WIFI device.
     */
    var mBedConnectFailDialog: WlanConfigFailDialog? = null

    /**
     * Shown by both connection observers when a WIFI-only device is offline or fails to bind.
     */
    private var mWifiFailDialog: WifiConnectFailDialog? = null

}
