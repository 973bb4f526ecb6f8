/*
 * Runs Wi-Fi provisioning for a device and then binds it by MAC. initData picks a linker from the
 * intent flags: 2 is the access-point linker and 3 is the multicast SmartLink linker. It also
 * fills connectingWifiInfo from the phone's current connection and pushes it into
 * viewModel.mConnectingWifiInfo. The observer in startObserve copies that value to the layout and
 * gates the connect button, and wifiConfig reads the SSID and password back from it. Linker
 * callbacks store dMac, then save the password and call viewModel.bindDevice. The isBound observer
 * configures the connected device and closes the screen.
 */
package com.rensadex.intelligence.ui.connect

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.WifiInfo
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.hiflying.smartlink.ISmartLinker
import com.hiflying.smartlink.OnSmartLinkListener
import com.hiflying.smartlink.SmartLinkedModule
import com.hiflying.smartlink.v7.MulticastSmartLinker
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.ConnectingWifiInfo
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.config.LinkedModule
import com.rensadex.intelligence.config.LinkingError
import com.rensadex.intelligence.config.LinkingProgress
import com.rensadex.intelligence.config.OnLinkListener
import com.rensadex.intelligence.config.v1.AESCrypt
import com.rensadex.intelligence.config.v1.ApLinker
import com.rensadex.intelligence.databinding.ActivityWlanConnectBinding
import com.rensadex.intelligence.jectpack.viewmodel.DeviceViewModel
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.dialog.middle.WifiConnectFailDialog
import com.rensadex.lib_base.ext.isVisible
import com.rensadex.lib_base.ext.locationManager
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.sharedpreferences.getSpValue
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.module.device.Single
import com.rensadex.module.device.net.NetChair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import luyao.util.ktx.ext.wifiManager
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Receives both linkers' callbacks; the log tags tell them apart: "Ap配网" marks access-point events
 * and "SmartLink配网" marks multicast events.
 */
class WlanConnectActivity : HBaseNfcActivity(), OnLinkListener, OnSmartLinkListener {

    private val viewModel: DeviceViewModel by viewModel()
    //配网流程 AP or SmartLink
    private var configType = 0
    /**
     * Written by whichever onLinked overload fires and read by bindDevice and the isBound
     * observer, so it must be set before onCompleted or onFinished runs.
     */
    private lateinit var dMac: String
    /**
     * Only the linker matching configType is created, which is why onDestroy checks isInitialized
     * on both.
     */
    private lateinit var mSmartLinker: ISmartLinker
    private lateinit var mApLinker: ApLinker
    /**
     * Reset to false before each access-point attempt and set to true when the access-point
     * onLinked arrives.
     */
    private var isApLinked: Boolean = false
    private lateinit var localPermission: ActivityResultLauncher<String>
    private lateinit var apSettings: ActivityResultLauncher<Intent>
    private lateinit var locationSettings: ActivityResultLauncher<Intent>
    /**
     * Location settings never return this value, so it is not compared against their result
     * code.
     */
    private val _gps = 1315
    /**
     * A single shared instance: it is assigned to binding.wifi and re-posted to the LiveData after
     * every text change, so the observer re-checks the button against its current fields.
     */
    private var connectingWifiInfo = ConnectingWifiInfo("", "", -1)
    val binding: ActivityWlanConnectBinding by binding(R.layout.activity_wlan_connect)
    private var mWifiConnectResDialog: WifiConnectFailDialog? = null

    init {
        setFullScreen(false)
    }

    override fun initData() {
        // The caller passes the configuration type through the intent flags; for any value other
        // than 2 or 3 no linker is created and wifiConfig starts nothing.
        configType = intent.flags
        when (configType) {
            2 -> {
                mApLinker = ApLinker.getInstance(RensadexApplication.CONTEXT)
                mApLinker.init()
                mApLinker.setOnLinkListener(this)
                // the 16-character key comes from the setting "rensadex.aplink.key"
                AESCrypt.setAESKey(System.getProperty("rensadex.aplink.key") ?: "<AP_LINK_AES_KEY>")
                // Tells the linker which access-point name to use when it connects to the device.
                mApLinker.setApSsid("RENSADEX")
            }
            3 -> {
                mSmartLinker = MulticastSmartLinker.getInstance()
                (mSmartLinker as MulticastSmartLinker).setMixType(1)
                mSmartLinker.setOnSmartLinkListener(this)
            }
        }


        // 注册一个请求权限的回调
        localPermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                if (isGranted) { //已授予权限
                    // Android reports "<unknown ssid>" when the name is hidden from the app, and
                    // that case is stored as empty; otherwise the surrounding quotes are stripped,
                    // so "\"HomeNet\"" becomes HomeNet.
                    val wifiInfo = wifiManager!!.connectionInfo
                    if (wifiInfo.ssid.contains("unknown ssid")) {
                        connectingWifiInfo.ssid = ""
                    } else {
                        connectingWifiInfo.ssid = wifiInfo.ssid.replace("\"", "")
                    }
                    connectingWifiInfo.lip = wifiInfo.ipAddress
                    // Setting the value triggers the observer, which refreshes the form and the
                    // button state.
                    viewModel.mConnectingWifiInfo.value = connectingWifiInfo
                }
            }
        locationSettings =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
                    val wifiInfo = wifiManager!!.connectionInfo
                    if (wifiInfo.ssid.contains("unknown ssid")) {
                        connectingWifiInfo.ssid = ""
                    } else {
                        connectingWifiInfo.ssid = wifiInfo.ssid.replace("\"", "")
                    }
                    connectingWifiInfo.lip = wifiInfo.ipAddress
                    viewModel.mConnectingWifiInfo.value = connectingWifiInfo
                }
            }
        //判断GPS是否打开
        connectingWifiInfo.psw = getSpValue("", "")
        // With GPS on, the fine-location permission is requested; with GPS off, the location
        // settings open first and their callback reads the network.
        if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
            localPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            locationSettings.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }

        // Launched from onProgress when the access-point flow reaches CONNECT_AP, so the user can
        // join the device's hotspot in the system Wi-Fi screen.
        apSettings = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            wifiManager!!.connectionInfo
        }

    }

    override fun initView() {
        mWifiConnectResDialog = WifiConnectFailDialog(this)
        binding.wifi = connectingWifiInfo

        // Title bar whose back action closes the screen.
        binding.includeBean = IncludeBean("连接设备") { finish() }

        binding.editSsid.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // Re-posts the same shared object so that observers re-run.
                viewModel.mConnectingWifiInfo.value = connectingWifiInfo
                logv(
                    viewModel.mConnectingWifiInfo.value.toString(),
                    "wifi逻辑"
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.editPsw.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                viewModel.mConnectingWifiInfo.value = connectingWifiInfo
                logv(
                    viewModel.mConnectingWifiInfo.value.toString(),
                    "wifi逻辑"
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })


        // Consumes every touch so the form underneath cannot be used while the overlay is visible.
        binding.loading.setOnTouchListener { _, _ -> true }
        binding.wifiConnectBtn.setOnClickListener {
            wifiConfig(configType)
        }
    }

    /**
     * Shows the blocking overlay, then starts the linker for the given type; the overlay is hidden
     * again only by a timeout, an error or a bind result.
     */
    private fun wifiConfig(method: Int) {
        try {
            binding.loading.visibility = View.VISIBLE

            /***
             * 配网逻辑
             * AP模式配网2 SmartLink配网3
             */

            when (method) {
                2 -> {
                    try {
                        /**
                         * WLAN ap模式配网
                         */
                        mApLinker.ssid = viewModel.mConnectingWifiInfo.value!!.ssid
                        mApLinker.password = viewModel.mConnectingWifiInfo.value!!.psw
                        isApLinked = false
                        // Stops any previous run, then starts again after 1000 ms on the calling
                        // thread's looper.
                        mApLinker.stop()
                        Handler(Looper.myLooper()!!).postDelayed({
                            mApLinker.start()
                        }, 1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        logd(e.message ?: e.toString(), "Ap配网异常")
                    }
                }
                3 -> {
                    try {
                        logd(
                            viewModel.mConnectingWifiInfo.value!!.ssid,
                            "配置信息"
                        )
                        // The password is passed before the SSID in this call.
                        mSmartLinker.start(
                            RensadexApplication.CONTEXT, viewModel.mConnectingWifiInfo.value!!.psw,
                            viewModel.mConnectingWifiInfo.value!!.ssid
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        logd(e.message ?: e.toString(), "SmartLink配网")
                    }
                }
                else -> {

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onLinked(slModule: SmartLinkedModule?) {
        logd("onLinked $slModule", "SmartLink配网")
        // Keeps the MAC reported by the device for binding after onCompleted.
        dMac = slModule!!.mac
    }

    override fun onCompleted() {
        logd("onCompleted", "SmartLink配网")
        //连接密码的持久化 连接设备时从此处获取
        putSpValue("", viewModel.mConnectingWifiInfo.value?.psw)
        logv(
            "psw length: ${viewModel.mConnectingWifiInfo.value!!.psw.length}", "wifi逻辑"
        )
        bindDevice(dMac)
    }

    override fun onLinked(module: LinkedModule?) {
        logd("onLinked", "Ap配网")
        // Marks that the device answered during the access-point flow and records its MAC.
        isApLinked = true
        logd(module.toString(), "Ap配网")
        dMac = module!!.mac

    }

    /**
     * The access-point counterpart of onCompleted: it saves the password and binds using the MAC
     * from onLinked.
     */
    override fun onFinished() {
        putSpValue("", viewModel.mConnectingWifiInfo.value!!.psw)
        bindDevice(dMac)
        logd("onFinished", "Ap配网")
    }

    override fun onTimeOut() {
        logd("onTimeOut", "Ap配网")
        binding.loading.visibility = View.GONE
        // The failure dialog is skipped when the activity is already finishing.
        if (!isFinishing) {
            mWifiConnectResDialog?.show()
        }
    }

    override fun onError(error: LinkingError?) {
        logd("onError", "Ap配网")
        binding.loading.visibility = View.GONE
        if (!isFinishing) {
            mWifiConnectResDialog?.show()
        }
    }

    override fun onProgress(progress: LinkingProgress?) {
        logd("onProgress：$progress", "Ap配网")
        // CONNECT_AP opens the Wi-Fi settings only in access-point mode; CONFIG_AP arms the
        // linker's timeout, which ends in onTimeOut if configuration does not finish.
        if (progress == LinkingProgress.CONNECT_AP) {
            if (configType == 2) {
                apSettings.launch(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        } else if (progress == LinkingProgress.CONFIG_AP) {
            mApLinker.startTimeout()
        }
    }

    override fun onWifiConnectivityChangedBeforeLink(
        connected: Boolean,
        ssid: String?,
        wifiInfo: WifiInfo?
    ) {

    }

    private fun bindDevice(mac: String) {
        viewModel.bindDevice(mac)
    }

    /**
     * Releases only the linkers that were created, and stops SmartLink only while it is still
     * running.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::mApLinker.isInitialized) {
            mApLinker.stop()
            mApLinker.destroy()
        }
        if (::mSmartLinker.isInitialized) {
            if (mSmartLinker.isSmartLinking) {
                mSmartLinker.stop()
            }
        }
        mWifiConnectResDialog = null
    }

    override fun startObserve() {
        viewModel.apply {
            mConnectingWifiInfo.observe(this@WlanConnectActivity, {
                binding.wifi = it
                // Needs a non-empty SSID and a password of at least 8 characters: "abc12345"
                // enables the button, while "abc1234" (7 characters) leaves it disabled.
                binding.wifiConnectBtn.isEnabled = it.ssid.isNotEmpty() && it.psw.isNotEmpty() && it.psw.length >= 8
            })

            isBound.observe(this@WlanConnectActivity, {
                // On a successful bind, the connected device gets the new MAC and is initialised
                // with it. It is then sent ChairSwitch = 1, and the screen closes on the main
                // thread.
                if (it) {
                    val connectDevice = Single.get().connectDevice
                    connectDevice.mac = dMac
                    (connectDevice as NetChair).initIoTDevice(connectDevice.mac)

                    Single.get().connectDevice.sendByProperty("ChairSwitch", 1)

                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.loading.visibility = View.GONE
                        finish()
                    }
                } else {
                    // On a failed bind, only the overlay is hidden, so the user can try again from
                    // the same screen.
                    if (binding.loading.isVisible()) {
                        binding.loading.visibility = View.GONE
                    }
                }
            })

        }
    }
}
