/*
 * Lets the user send a Wi‑Fi SSID and password to a bed device over the existing Bluetooth link,
 * then polls the device until it reports it has joined. The SSID field is filled from the phone's
 * current Wi‑Fi connection and refreshed whenever the user comes back from the system Wi‑Fi
 * settings. On connect, configWiFi packs both strings into fixed-length byte fields, sends them,
 * stores the product key, device name and Wi‑Fi MAC from the reply in BedState, and then calls
 * searchWiFiStatus. Two LiveData flags drive the UI: configFinishFlag false shows a touch-blocking
 * loading overlay, and wifiConfigFail true shows the failure dialog.
 */
package com.rensadex.intelligence.ui.connect

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.ConnectingWifiInfo
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityWlanConfigBinding
import com.rensadex.intelligence.jectpack.viewmodel.DeviceViewModel
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.dialog.middle.WlanConfigFailDialog
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.BedConstant
import com.rensadex.module.device.BedState
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.bed.BedMSConstant
import com.rensadex.module.device.bed.ms.BedMSDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import luyao.util.ktx.ext.wifiManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

class WlanConfigActivity : HBaseNfcActivity() {
    /**
     * Inflating the layout happens on the first access of binding, through setContentView. Setting
     * the lifecycle owner lets LiveData-backed layout expressions update.
     */
    private val binding: ActivityWlanConfigBinding by lazy {
        DataBindingUtil.setContentView<ActivityWlanConfigBinding>(
            this,
            R.layout.activity_wlan_config
        ).apply {
            lifecycleOwner = this@WlanConfigActivity
        }
    }
    /**
     * A one-shot trigger: the observer shows the dialog and resets the value to false, so each
     * later true shows the dialog again.
     */
    private val wifiConfigFail = MutableLiveData<Boolean>(false)
    private lateinit var apSettings: ActivityResultLauncher<Intent>
    private val viewModel: DeviceViewModel by viewModel<DeviceViewModel>()
    /**
     * Holds the SSID, IP address and password given to the layout through binding.wifi. It stays
     * empty with -1 until initWifiInfo fills it.
     */
    private var connectingWifiInfo = ConnectingWifiInfo("", "", -1)
    /**
     * Read from the "config_type" extra. Value 1 disconnects the device when leaving the screen,
     * and value 2 saves the device through the view model on success.
     */
    var type = 1
    /**
     * True while no configuration is running. It is set to false in configWiFi and back to true on
     * success or through setWlanConfigFlag.
     */
    val configFinishFlag = MutableLiveData(true)
    override fun startObserve() {
        wifiConfigFail.observe(this) {
            if (it) {
                WlanConfigFailDialog(true).show(this.supportFragmentManager, "WlanConfigFail")
                wifiConfigFail.value = false
            }
        }

        configFinishFlag.observe(this) {
            binding.loading.changeVisible(!it)

        }
        DeviceConnectManagerUtil.bleConnectLiveData.observe(this) {
            // A Bluetooth state change to any value other than 2 while a configuration is running
            // ends it with the failure dialog.
            if (it == 2) return@observe
            if (configFinishFlag.value == false) {
                setWlanConfigFlag()
            }
        }
    }

    override fun initData() {
        // The callback ignores the result and only rereads the current Wi‑Fi connection after the
        // user returns from settings.
        apSettings =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                initWifiInfo()
            }
        intent?.extras?.let {
            // If extras exist but lack the key, getInt gives 0. Type 0 skips the disconnect on
            // exit and takes the non-save branch on success.
            type = it.getInt("config_type")
        }

    }

    /**
     * The shared failure path: it hides the loading overlay and shows the failure dialog.
     */
    fun setWlanConfigFlag() {
        configFinishFlag.value = true
        wifiConfigFail.value = true
    }

    private fun initWifiInfo() {
        // Android wraps UTF-8 SSIDs in quotes, so "\"Home\"" becomes Home. The "<unknown ssid>"
        // placeholder becomes an empty SSID.
        val info = wifiManager!!.connectionInfo
        if (info.ssid.contains("unknown ssid")) {
            connectingWifiInfo.ssid = ""
        } else connectingWifiInfo.ssid = info.ssid.replace("\"", "")
        connectingWifiInfo.lip = info.ipAddress
        connectingWifiInfo.psw = ""
        binding.wifi = connectingWifiInfo
    }

    override fun initView() {
        binding.also {
            it.includeBean =
                IncludeBean(getString(R.string.choose_wifi), 0, {
                    if (type == 1) {
                        DeviceConnectManagerUtil.bleConnectValue = 0
                        Single.get().connectDevice.disconnectDevice()
                    }
                    finish()

                })
            it.include.navTitle.textStyleMedium()

            it.vHotOperateGuide.setOnClickListener {

            }
            // The password starts masked. ivPwdBrowseStatus.isSelected records whether it is
            // currently revealed.
            it.editPwd.transformationMethod = PasswordTransformationMethod()
            it.ivPwdBrowseStatus.setOnClickListener { _ ->
                if (it.ivPwdBrowseStatus.isSelected) {
                    it.editPwd.transformationMethod =
                        PasswordTransformationMethod()
                } else {
                    it.editPwd.transformationMethod =
                        HideReturnsTransformationMethod()
                }
                // This is evaluated before the flip. When revealing, it shows tvPwd and hides
                // editPwd. When masking, it shows editPwd and hides tvPwd.
                setPwdVisible(!it.ivPwdBrowseStatus.isSelected, it.ivPwdBrowseStatus.isSelected)
                it.ivPwdBrowseStatus.isSelected = !it.ivPwdBrowseStatus.isSelected
            }
            it.tvChooseWifi.setOnClickListener { _ ->
                apSettings.launch(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
            }
            it.tvConnect.setOnClickListener { _ ->
                if (it.editSsid.text.toString().isEmpty()){
                    return@setOnClickListener
                }
                if (it.editPwd.text.toString().isEmpty()){
                    toastInMiddle(getString(R.string.toast_no_password), this,)
                    return@setOnClickListener
                }
                // The configuration is sent only when bleConnectValue equals 2. Any other value
                // goes straight to the failure dialog.
                if (DeviceConnectManagerUtil.bleConnectValue != 2) {
                    wifiConfigFail.value = true
                } else {
                    //配网
                    configWiFi()
                }
            }

            // Both watchers recompute the connect button state after every edit of either field.
            it.editSsid.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    setConnectBtnEnableByEditContent()
                }

            })
            it.editPwd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    setConnectBtnEnableByEditContent()
                }

            })
            // Returning true for an Enter key-down consumes it. All other keys pass through.
            it.editPwd.setOnKeyListener { v, keyCode, event ->
                //过滤 ENTER 和 换行键
                keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            }
            // 显示密码时：失去焦点显示 tvPwd，获得焦点显示 editPwd
            it.editPwd.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // Posting defers the cursor move to the end of the text until focus handling
                    // is done. A revealed password switches back to the editable view.
                    it.editPwd.post {
                        it.editPwd.setSelection(it.editPwd.text.toString().length)
                        if (it.ivPwdBrowseStatus.isSelected) {
                            setPwdVisible(false, true)
                        }
                    }
                } else {
                    // Copying the text on focus loss keeps tvPwd in step with the field it
                    // replaces when the password is revealed.
                    it.tvPwd.text = it.editPwd.text.toString()
                    if (it.ivPwdBrowseStatus.isSelected) {
                        setPwdVisible(true, false)
                    }
                }
            }
            it.tvPwd.setOnClickListener { _ ->
                setPwdVisible(false, true)
                it.editPwd.requestFocus()
                // After 100 ms, the keyboard is shown only if the field still has focus.
                it.editPwd.postDelayed({
                    if (it.editPwd.isFocused) {
                        it.editPwd.setSelection(it.editPwd.text.toString().length)
                        val imm =
                            it.editPwd.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(it.editPwd, InputMethodManager.SHOW_IMPLICIT)
                    }
                }, 100)

            }

            // A touch-down anywhere clears the password focus, which triggers the focus listener
            // above, and hides the keyboard. Returning false lets the touch continue normally.
            it.root.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (it.editPwd.isFocused) {
                        it.editPwd.clearFocus()
                        val imm =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm?.hideSoftInputFromWindow(it.editPwd.windowToken, 0)
                    }
                }
                false
            }
            // Consuming every touch keeps the screen behind the loading overlay inert.
            it.loading.setOnTouchListener { v, event ->
                true
            }
            initWifiInfo()
        }

    }

    private fun setPwdVisible(tvVisible: Boolean, etVisible: Boolean) {
        binding.tvPwd.changeVisible(tvVisible, false)
        binding.editPwd.changeVisible(etVisible, false)
    }

    private fun setConnectBtnEnableByEditContent() {
        binding.tvConnect.apply {
            // The button is enabled only when both fields are non-empty, and its background
            // drawable follows the enabled state.
            isEnabled = !binding.editPwd.text.isNullOrEmpty() && !binding.editSsid.text.isNullOrEmpty()
            setBackgroundResource(if (binding.tvConnect.isEnabled)
                R.drawable.shape_033ea9_corner_12
            else
                R.drawable.shape_979bae_corner_12)
        }
    }

    private fun configWiFi() {
        configFinishFlag.value = false
        // The payload has 160 entries: 64 for the SSID, then 96 for the password. Each field is
        // padded with zeros, and longer input is cut off. For example, SSID "Home" gives 72, 111,
        // 109, 101 followed by 60 zeros.
        val parameters = ArrayList<Int>()
        val ssidByte = binding.editSsid.text?.toString()?.toByteArray() ?: ByteArray(0)
        for (i in 0 until 64) {
            if (i < ssidByte.size) {
                // Masking with 0xFF turns signed bytes into 0..255, so a UTF-8 byte read as -61 is
                // sent as 195.
                parameters.add(ssidByte[i].toInt() and 0xFF)
            } else {
                parameters.add(0)
            }
        }
        val pswByte = binding.editPwd.text?.toString()?.toByteArray() ?: ByteArray(0)
        for (i in 0 until 96) {
            if (i < pswByte.size) {
                parameters.add(pswByte[i].toInt() and 0xFF)
            } else {
                parameters.add(0)
            }
        }
        Single.get().connectDevice.sendByCmd(
            BedConstant.TAGET_ADDRESS_BED_WIFI,
            BedMSConstant.CMD_WIFI_CONFIGURATION,
            parameters,
            object : SendResponseCallBack {
                // The reply layout is indices 0..63 for the product key, 64..126 for the device
                // name (127 is skipped) and 128..142 for the Wi‑Fi MAC. A reply shorter than 143
                // entries throws, which the catch turns into a failure.
                override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
                    try {
                        val productKey = StringBuilder()
                        for (i in 0 until 64) {
                            productKey.append(data[i].toChar())
                        }
                        val deviceName = StringBuilder()
                        for (i in 64 until 127) {
                            deviceName.append(data[i].toChar())
                        }
                        val wifiMac = StringBuilder()
                        for (i in 128 until 143) {
                            wifiMac.append(data[i].toChar())
                        }
                        // The values are posted because this callback may run off the main thread.
                        // NUL padding is stripped from each string.
                        BedState.get().productKey.postValue(
                            productKey.toString().replace("\u0000", "")
                        )
                        BedState.get().deviceName.postValue(
                            deviceName.toString().replace("\u0000", "")
                        )
                        BedState.get().wifiMac.postValue(wifiMac.toString().replace("\u0000", ""))
                        "productKey: ${productKey.toString().replace("\u0000", "")} deviceName: ${
                            deviceName.toString().replace(
                                "\u0000",
                                ""
                            )
                        }  wifiMac: ${wifiMac.toString().replace("\u0000", "")}".logv("配网")
                        //查询配网状态
                        searchWiFiStatus()
                    } catch (e: Exception) {
                        setWlanConfigFlag()
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Runs on the IO dispatcher and sends six status queries spaced 3 s apart, at about 3 s
     * through 18 s. A send does not wait for the previous reply, and each callback keeps its own
     * loop index i.
     */
    fun searchWiFiStatus() {
        lifecycleScope.launch(Dispatchers.IO) {
            for (i in 0 until 6) {
                delay(3000)
                Single.get().connectDevice.sendByCmd(
                    BedConstant.TAGET_ADDRESS_BED_WIFI,
                    BedMSConstant.CMD_SEARCH_WIFI_STATUS,
                    listOf(),
                    object : SendResponseCallBack {
                        override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
                            try {
                                // A reply with data[1] == 1 counts as success on any poll. A non-1
                                // reply counts as failure only on the sixth poll (i == 5); earlier
                                // ones are ignored.
                                if (i == 5 && data[1] != 1) {
                                    setWlanConfigFlag()
                                }
                                if (data[1] == 1) {
                                    configFinishFlag.postValue(true)
                                    // 配网成功
                                    DeviceConnectManagerUtil.setWiFiConnectValue(2)
                                    // If wifiMac has no value, this throws, and the catch shows
                                    // the failure dialog.
                                    Single.get().connectDevice.mac = BedState.get().wifiMac.value!!
                                    // Type 2 saves through the view model. Any other type casts
                                    // the device to BedMSDevice, and a failed cast also lands in
                                    // the catch.
                                    if (type == 2) {
                                        viewModel.saveDevice()
                                    } else (Single.get().connectDevice as BedMSDevice).initWiFiDevice(
                                        BedState.get().wifiMac.value!!
                                    )
                                    Thread.sleep(500)
                                    // Waits 500 ms, then closes every activity above MainActivity
                                    // and leaves MainActivity open.
                                    ActivityUtils.finishToActivity(MainActivity::class.java, false, true)
                                }
                            } catch (e: Exception) {
                                setWlanConfigFlag()
                                e.printStackTrace()
                            }
                        }
                    })

            }
        }
    }

    override fun onBackPressed() {
        // This matches the title-bar back action, so both exits release a type-1 Bluetooth
        // connection.
        if (type == 1) {
            DeviceConnectManagerUtil.bleConnectValue = 0
            Single.get().connectDevice.disconnectDevice()
        }
        super.onBackPressed()
    }

}
