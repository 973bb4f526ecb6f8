/*
 * Shows one previously recorded device and, when its connect button is tapped, reconnects it over
 * Bluetooth, over the network, or over the network with Bluetooth as a fallback. initData reads
 * the device from the arguments and registers a settings launcher. initView fills the card and
 * wires the button, and startObserve reacts to the view model's online-check and bind results.
 * Every path first sets the shared Single.get().connectDevice, then updates the binding's
 * isConnecting flag and the status values in DeviceConnectManagerUtil. The device field is
 * lateinit, so initData must set it before initView or startObserve read it.
 */
package com.rensadex.intelligence.ui.device.unconnected

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.clj.fastble.BleManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.databinding.FragmentHaveRecordBinding
import com.rensadex.intelligence.jectpack.room.entity.ConnectedDevice
import com.rensadex.intelligence.jectpack.viewmodel.DeviceViewModel
import com.rensadex.intelligence.ktx.getMSMacByBleBroadcast
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ui.connect.BleConnectActivity
import com.rensadex.intelligence.ui.dialog.bottom.PermissionDialog
import com.rensadex.intelligence.ui.dialog.middle.ConnectFailDialog
import com.rensadex.intelligence.ui.dialog.middle.WifiConnectFailDialog
import com.rensadex.intelligence.ui.dialog.middle.WlanConfigFailDialog
import com.rensadex.intelligence.ui.dialog.top.PermissionTopDialog
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.util.NetworkUtils
import com.rensadex.lib_ble.Ble
import com.rensadex.lib_ble.BluetoothItem
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.SupportDevice
import com.rensadex.module.device.base.BaseDevice
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.bed.ms.BedMSDevice
import com.rensadex.module.device.net.NetChair
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The device's type picks the path: BLUE goes through permissions to Bluetooth, WIFI goes straight
 * to the network check, and BLUE_AND_WIFI tries the network first and falls back to Bluetooth.
 */
class HaveRecordFragment : BaseVMFragment<FragmentHaveRecordBinding>(R.layout.fragment_have_record) {

    /**
     * Filled from the "device" argument in initData; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var device: ConnectedDevice

    /**
     * The two retry dialogs are created in initView, and their callbacks both call reSearch.
     */
    var mFailDialog: ConnectFailDialog? = null
    var mBedConnectFailDialog:WlanConfigFailDialog? = null
    private var mWifiFailDialog: WifiConnectFailDialog? = null
    private val viewModel: DeviceViewModel by viewModel()
    /**
     * After the user returns from the location settings screen, the callback retries
     * connectBlueChair whatever the result code is.
     */
    private lateinit var registerForActivityResult: ActivityResultLauncher<Intent>
    override fun initView() {
        binding.chairTypeSn.text = device.title
        textStyleMedium(binding.chairTypeSn)
        textStyleMedium(binding.tvConnecting)
        textStyleMedium(binding.deviceConnect)
        // A null card_image is replaced with an empty string, so Glide gets a non-null model.
        Glide.with(this).load(device.card_image?: "").into(binding.deviceImg)
        binding.isConnecting = false
        mFailDialog = ConnectFailDialog {
            reSearch()
        }
        //初始化蓝牙连接失败弹窗
        mBedConnectFailDialog = WlanConfigFailDialog{
            reSearch()
        }
        mWifiFailDialog = WifiConnectFailDialog(requireActivity())
        binding.deviceConnect.setOnClickListener {
            // The !! throws NullPointerException if no supported device has the same title as the
            // record.
            Single.get().lastConnectDevice = SupportDevice.support.find { it.title == device.title }!!
            when(device.type){
                ConnectType.BLUE-> {
                    Single.get().connectDevice = SupportDevice.support.find { it.title == device.title }!!
                    // An empty mac means there is no stored address to scan for, so the user is
                    // sent to the scan screen instead.
                    if (device.mac.isEmpty()) activity?.let { startActivity(Intent(it, BleConnectActivity::class.java)) } else
                        requestPermission()
                }
                ConnectType.WIFI-> connectNetChair(device)
                // requestPermission chooses between network and Bluetooth for this type once
                // location is available.
                ConnectType.BLUE_AND_WIFI-> requestPermission()
            }
            ReportUtil.commonEventReport("Device_Connect")
        }
    }

    override fun initData() {
        // AndroidX requires the launcher to be registered before the fragment reaches STARTED,
        // which is why this happens here and not in the click handler.
        registerForActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                connectBlueChair(device)
            }
        // Uses a hard cast, so missing arguments or a missing "device" entry throw instead of
        // leaving the field unset.
        device = arguments?.getSerializable("device") as ConnectedDevice
        if (!BleManager.getInstance().isBlueEnable) {
            Ble.get().openBle()
        }
    }

    /**
     * Scans for the stored address and connects on a match, showing the dialog that fits the
     * device type on any failure. The status value is set to 1 when the scan starts, 0 on a missed
     * scan or uninitialized device, 4 on a failed connect, and 2 four seconds after a successful
     * connect.
     */
    fun connectBlueChair(device: ConnectedDevice) {
        // If Bluetooth is off, the method asks to enable it and returns without scanning. The user
        // must tap again, except for BLUE_AND_WIFI, which gets a fail dialog right away because it
        // arrives here as a fallback.
        if (!BleManager.getInstance().isBlueEnable) {
            BleManager.getInstance().enableBluetooth()
            if (Single.get().connectDevice.connectType == ConnectType.BLUE_AND_WIFI){
                binding.isConnecting = false
                mBedConnectFailDialog?.show(childFragmentManager,"connectFail")
            }
            return
        }
        // BLUE_AND_WIFI keeps its Bluetooth address in ble_mac, because its mac is the network id
        // passed to checkDeviceStatus and bindDevice. A null address returns silently and leaves
        // isConnecting unchanged.
        val targetMac : String?= if(device.type == ConnectType.BLUE_AND_WIFI) device.ble_mac else device.mac
        targetMac?: return
        binding.isConnecting = true
        DeviceConnectManagerUtil.setBleConnectValue(1)
        Ble.get().scanAndConnectTargetDevice(targetMac, device.bleName) {
            // A null result means the scan did not find the target.
            if (it == null) {
                ReportUtil.commonEventReport("Bluetooth_connection_failed2",
                    reportMassageDevice = true)
                // The isAdded and isFinishing checks keep a dialog from being shown through the
                // childFragmentManager of a detached fragment.
                if (isAdded){
                    if (!activity?.isFinishing!!) {
                        if (device.type == ConnectType.BLUE_AND_WIFI){
                            mBedConnectFailDialog?.show(childFragmentManager,"connectFail")
                        }else{
                            mFailDialog?.show(childFragmentManager, "connectFail")
                        }
                    }

                }
                binding.isConnecting = false
                DeviceConnectManagerUtil.setBleConnectValue(0)
                return@scanAndConnectTargetDevice
            }
            // Re-selects the shared device by title; if several entries share a title, the last
            // match wins.
            SupportDevice.support.forEach {bean->
                if (bean.title == device.title) Single.get().connectDevice = bean
            }
            //当设备初始化成功时
            if (Single.get().isDeviceInitialized()) {
                logv("HaveRecordFragment0" + " deviceName:" + it.name, "HaveRecordFragment")
                // The first lambda marks the connect as started, the second reports failure, and
                // the third configures the device. The boolean is true for every protocol type
                // except NORMAL and SMALL.
                Ble.get().connect(
                    BluetoothItem(
                        Ble.get().getDeviceType(it.device),
                        it,
                        true
                    ), {
                        DeviceConnectManagerUtil.setBleConnectValue(1)
                        binding.isConnecting = true
                    },
                    {
                        ReportUtil.commonEventReport("Bluetooth_connection_failed2",
                            reportMassageDevice = true)
                        if (device.type == ConnectType.BLUE_AND_WIFI){
                            mBedConnectFailDialog?.show(childFragmentManager,"connectFail")
                        }else{
                            mFailDialog?.show(childFragmentManager, "connectFail")
                        }
                        binding.isConnecting = false
                        DeviceConnectManagerUtil.setBleConnectValue(4)
                    },
                    {
                        // Copies the name and mac from the record onto the shared device. For
                        // BED_MS, bleMac is read from the scan broadcast instead.
                        Single.get().connectDevice.let { bleDevice ->
                            bleDevice.deviceName = device.name
                            logv("HaveRecordFragment" + " deviceName:" + bleDevice.deviceName,
                                "BaseOperateFragment")
                            bleDevice.mac = device.mac
                            if(bleDevice.deviceTag == DeviceTag.BED_MS){
                                bleDevice.bleMac = it.scanRecord.getMSMacByBleBroadcast()
                            }
                            bleDevice.initDevice()
                            // Looper.myLooper()!! requires the callback to run on a looper thread.
                            // The 4000 ms delay keeps the connecting state visible before status 2
                            // is set.
                            Handler(
                                Looper.myLooper()!!
                            ).postDelayed({
                                binding.isConnecting =
                                    false
                                DeviceConnectManagerUtil.setBleConnectValue(2)
                            }, 4000)
                        }
                    },
                    device.protocolType != ProtocolType.NORMAL && device.protocolType != ProtocolType.SMALL,
                    Single.get().connectDevice as com.rensadex.module.device.base.BleDevice
                )
            } else {
                logv(
                    "connectDevice未初始化成功", "HaveRecordFragment"
                )
                if (device.type == ConnectType.BLUE_AND_WIFI){
                    mBedConnectFailDialog?.show(childFragmentManager,"connectFail")
                }else{
                    mFailDialog?.show(childFragmentManager, "connectFail")
                }
                binding.isConnecting = false
                DeviceConnectManagerUtil.setBleConnectValue(0)
            }
        }
    }

    /**
     * Retry path from both fail dialogs: it re-selects the shared device by title and opens the
     * scan screen.
     */
    private fun reSearch(){
        Single.get().connectDevice =
            SupportDevice.support.find { it.title == device.title }!!
        activity?.let { startActivity(Intent(it, BleConnectActivity::class.java)) }
    }

    /**
     * Returns with a toast when there is no network. Otherwise, for each supported device with a
     * matching title, it sets the shared device and schedules checkDeviceStatus 1000 ms later. The
     * answer arrives through isDeviceOnline in startObserve.
     */
    fun connectNetChair(target: ConnectedDevice) {
        if (!NetworkUtils.isConnected()) {
            "网络异常，请检查设备网络连接".toastInBottom(requireActivity())
            return
        }
        binding.isConnecting = true
        SupportDevice.support.forEach { device ->
            if (device.title == target.title) {
                Single.get().connectDevice = device
                DeviceConnectManagerUtil.setWiFiConnectValue(1)
                 Handler(Looper.myLooper()!!).postDelayed({ viewModel.checkDeviceStatus(target.mac) }, 1000)
            }
        }
    }

    /**
     * Registers observers only for WIFI and BLUE_AND_WIFI. The try block wraps only the
     * registration, so exceptions thrown later inside the callbacks, such as a failed cast, are
     * not caught by it.
     */
    override fun startObserve() {
        try {
            if (device.type == ConnectType.WIFI || device.type == ConnectType.BLUE_AND_WIFI) {
                viewModel.isDeviceOnline.observe(this) {
                    // An online device is bound next, and the outcome comes back through isBound.
                    if (it) {
                        viewModel.bindDevice(device.mac)
                    } else if (binding.isConnecting == true){
                        DeviceConnectManagerUtil.setWiFiConnectValue(4)
                        if (device.type == ConnectType.BLUE_AND_WIFI){
                            connectBlueChair(device)
                        }else{
                            mWifiFailDialog?.show()
                            binding.isConnecting = false
                        }

                    }
                }

                // On a successful bind, the shared device is initialized by tag, as BedMSDevice
                // for BED_MS and as NetChair otherwise. The cast throws ClassCastException if the
                // shared device is not of that class.
                viewModel.isBound.observe(this)
                {
                    if (it) {
                        DeviceConnectManagerUtil.setWiFiConnectValue(2)
                        val netDevice = Single.get().connectDevice
                        netDevice.mac = device.mac
                        netDevice.bleMac = device.ble_mac?:""
                        if (Single.get().connectDevice.deviceTag == DeviceTag.BED_MS) {
                            (netDevice as BedMSDevice).initWiFiDevice(device.mac)
                        }else{
                            (netDevice as NetChair).initIoTDevice(device.mac)
                        }

                        binding.isConnecting = false
                    } else if (device.type == ConnectType.BLUE_AND_WIFI && binding.isConnecting == true) {
                        DeviceConnectManagerUtil.setWiFiConnectValue(4)
                        connectBlueChair(device)
                    }
                }
            }
        }catch (e:Exception){e.printStackTrace()}

    }
    /**
     * 申请定位权限
     */
    private fun requestPermission() {
        // Location permission is requested because the tip text ties Bluetooth LE scanning to
        // location.
        val permissionArray: MutableList<String> = mutableListOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        // The explanation dialog shows only while permission is missing; both callbacks dismiss
        // it.
        val dialog = PermissionTopDialog(1, requireActivity())
        if(!XXPermissions.isGranted(requireContext(),permissionArray)) {
            dialog.show()
        }
        XXPermissions.with(this)
            .permission(permissionArray)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    dialog.dismiss()
                    // Continues only when every permission is granted, so a partial grant does
                    // nothing further.
                    if (all) {
                        // A granted permission is not enough when the GPS provider is off, so tip
                        // sends the user to settings.
                        if (!isLocServiceEnable()) {
                            tip()
                        } else {
                            if(device.type == ConnectType.BLUE){
                                connectBlueChair(device)
                            }else if (!NetworkUtils.isConnected()){
                                "网络异常，请检查设备网络连接".toastInBottom(requireActivity())
                                connectBlueChair(device)
                            }else{connectNetChair(device)}
                        }
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    logv("是否点击不在询问：$never", "权限申请")
                    context?.let {
                        // The first button only closes the dialog. The second opens this app's
                        // details page, where the permission can be granted by hand.
                        PermissionDialog(it, resources.getString(R.string.permission_location), {
                            dialog.dismiss()
                        }, {
                            dialog.dismiss()
                            //跳转应用详情页
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = Uri.parse("package:" + it.packageName)
                            intent.data = uri
                            startActivity(intent)
                        }).show()
                    }

                }
            })

    }

    /**
     * Reports only whether the GPS provider is enabled. When the fragment has no context, the cast
     * of null throws before the !! is reached.
     */
    fun isLocServiceEnable(): Boolean {
        val locationManager: LocationManager? =
            context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)

        return gps!!
    }

    /**
     * The dialog cannot be cancelled: the neutral button finishes the activity, and the positive
     * button opens location settings through the launcher, whose callback retries
     * connectBlueChair.
     */
    fun tip() {
        activity?.let {
            MaterialAlertDialogBuilder(it, R.style.AlertDialogTheme).setTitle("定位权限使用说明").setMessage(
                "「示例应用」想要使用您的蓝牙，用于帮助您进行后续的按摩设备进行蓝牙连接和通信，考虑到 LE 信标通常与位置相关联，您需要先开启定位才能开启蓝牙。"
            ).setNeutralButton("返回") { dialog, id ->
                it.finish()
            }.setPositiveButton("开启定位") { _, _ ->
                registerForActivityResult.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
                .setCancelable(false)
                .show()

        }

    }

    companion object {
        /**
         * Stores the device under the "device" key that initData reads back; ConnectedDevice must
         * be Serializable for this to work.
         */
        fun instance(device: ConnectedDevice): HaveRecordFragment {
            val bundle = Bundle()
            bundle.putSerializable("device", device)
            val instance = HaveRecordFragment()
            instance.arguments = bundle
            return instance
        }
    }
}
