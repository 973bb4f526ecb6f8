/*
 * Builds the settings screen for a connected bed as a list of BedSettingItem rows, each carrying
 * its own title, texts and click or switch callbacks, and shows that list through
 * BedSettingAdapter. initData fills the list and initView binds it to the RecyclerView, wires the
 * navigation bar and the disconnect dialog. The Bluetooth row runs connectBlueChair, which records
 * progress in DeviceConnectManagerUtil.bleConnectValue, and several other members read that shared
 * value. startObserve closes the screen when the device connection drops and shows a
 * touch-blocking mask while the Bluetooth state is 1.
 */
package com.rensadex.intelligence.ui.device.connected.function

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ActivityUtils
import com.clj.fastble.BleManager
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityBedSettingBinding
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.intelligence.ui.alone.H5Activity
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.connect.MassageAreaActivity
import com.rensadex.intelligence.ui.device.connected.function.adapter.BedSettingAdapter
import com.rensadex.intelligence.ui.dialog.bottom.BottomCancelSureDialog
import com.rensadex.intelligence.ui.dialog.middle.CommonTipsDialog
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_ble.Ble
import com.rensadex.lib_ble.BluetoothItem
import com.rensadex.lib_ble.callbacks.DataListener
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single

class BedSettingActivity : HBaseNfcActivity() {
    /**
     * The content view is set the first time binding is read, so whichever lifecycle hook touches
     * binding first inflates the layout.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityBedSettingBinding>(
            this, com.rensadex.intelligence.R.layout.activity_bed_setting
        ).apply {
            lifecycleOwner = this@BedSettingActivity
        }
    }
    /**
     * The adapter is given this same list instance in initView, so the rows it shows are whatever
     * initData has added to it.
     */
    private val datas: MutableList<BedSettingItem> = mutableListOf()

    override fun startObserve() {
        // Every LiveData in the collection gets its own observer, and each emission checks the
        // shared connectState flag rather than the emitted value.
        DeviceConnectManagerUtil.connectLiveData.forEach{
            it.observe(this) {
                if (!DeviceConnectManagerUtil.connectState) {
                    // Finishes every activity above MainActivity while keeping MainActivity
                    // itself, returning the user there once the device is no longer connected.
                    ActivityUtils.finishToActivity(MainActivity::class.java, false, true)
                }
            }
        }
        // The mask is only visible while the state equals 1; for any other value it is hidden but
        // keeps its layout space.
        DeviceConnectManagerUtil.bleConnectLiveData.observe(this) { state ->
            binding.mask.visibility = if(state == 1) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Adds five rows in a fixed order: massage area, device upgrade, Bluetooth connection, music
     * Bluetooth switch and handset pairing.
     */
    override fun initData() {
        // 按摩区域
        datas.add(
            BedSettingItem(
                type = 2,
                title = getString(com.rensadex.intelligence.R.string.item_massage_area_title),
                action = {
                    startActivity(
                        Intent(
                            this@BedSettingActivity,
                            MassageAreaActivity::class.java
                        )
                    )
                })
        )


        // 设备升级
        datas.add(
            BedSettingItem(
                title = getString(com.rensadex.intelligence.R.string.item_hardware_grade_title),
                action = {
                    startActivity(
                        Intent(
                            this@BedSettingActivity,
                            BedUpgradeActivity::class.java
                        )
                    )
                })
        )


        // 蓝牙连接
        datas.add(
            BedSettingItem(
                type = 2,
                title = getString(com.rensadex.intelligence.R.string.item_device_ble_title),
                action = {
                    if (DeviceConnectManagerUtil.bleConnectValue !in 1..2) connectBlueChair()
                },
                viewType = 2,
                description = getString(com.rensadex.intelligence.R.string.item_bed_device_ble_desc),
                strBtnStatus = listOf(
                    getString(com.rensadex.intelligence.R.string.status_connect),
                    getString(com.rensadex.intelligence.R.string.status_connecting),
                    getString(com.rensadex.intelligence.R.string.status_connected)
                )
            )
        )


        // 主机音乐蓝牙
        datas.add(
            BedSettingItem(
                type = 1,
                title = getString(com.rensadex.intelligence.R.string.music_ble),
                onChecked = {e, _ ->
                    Single.get().connectDevice
                        .sendByProperty("MusicBleSwitch", if (e) 1 else 0)
                },
                viewType = 2,
                description = getString(com.rensadex.intelligence.R.string.item_bed_music_ble_desc),
                detailDescription = getString(com.rensadex.intelligence.R.string.music_ble_detail_desc),
                detailAction ={
                    val bundle = Bundle()
                    bundle.putString(
                        "Url", "https://web.example/intelligent-base-web/#/pages/virtual_goods_details/operation_guide_ble"
                    )
                    val intent = Intent(this@BedSettingActivity, H5Activity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                )
        )

        // 手柄配对
        datas.add(
            BedSettingItem(
                type = 2,
                title = getString(com.rensadex.intelligence.R.string.item_handset_title),
                action = {
                    CommonTipsDialog(
                        getString(com.rensadex.intelligence.R.string.pair_tip_title),
                        getString(com.rensadex.intelligence.R.string.pair_tip_content),
                        {},
                        {
                            // Sends the "Pair" property with value 0 through the current device.
                            Single
                                .get()
                                .connectDevice
                                .sendByProperty("Pair", 0)
                        },
                        getString(com.rensadex.intelligence.R.string.text_cancel),
                        getString(com.rensadex.intelligence.R.string.status_handset_pair),
                        com.rensadex.intelligence.R.mipmap.store_img_msg2,
                        getDp(32).toInt()
                    ).show(supportFragmentManager, "handsetPair")
                },
                viewType = 2,
                description = getString(com.rensadex.intelligence.R.string.item_bed_handset_desc),
                strBtnStatus = listOf(
                    getString(com.rensadex.intelligence.R.string.status_handset_pair),
                    getString(com.rensadex.intelligence.R.string.status_handset_paired)
                )
            )
        )


    }
    /**
     * Moves bleConnectValue from 1 while searching to 0 if the target is not found, 4 if
     * connecting fails, or 2 once connected.
     */
    private fun connectBlueChair() {
        // If Bluetooth is off, this only asks for it to be enabled and returns, so the user has to
        // tap the row again to connect.
        if (!BleManager.getInstance().isBlueEnable) {
            BleManager.getInstance().enableBluetooth()
            return
        }
        // Without a stored MAC address nothing happens and bleConnectValue is left unchanged.
        if (Single.get().connectDevice.bleMac.isNullOrEmpty()) {
            return
        }
        // Setting 1 before the scan makes the row's 1..2 check ignore further taps and blocks the
        // back key until the attempt ends.
        DeviceConnectManagerUtil.bleConnectValue = 1
        Ble.get().scanAndConnectTargetDevice(
            Single.get().connectDevice.bleMac,
            Single.get().connectDevice.bleName,
            {
                // A null scan result means the target device was not found; resetting to 0 lets
                // the row start a new attempt.
                if (it == null) {
                    "蓝牙连接失败，请将手机尽量靠近设备".toastInMiddle(this@BedSettingActivity)
                    DeviceConnectManagerUtil.bleConnectValue = 0
                    logv("按摩床运行页-蓝牙连接  没搜索到", "BedSettingActivity")
                } else {
                    // The scan result is wrapped together with the device type that Ble derives
                    // from it, and the connected device object is passed as the data listener.
                    Ble.get().connect(
                        BluetoothItem(Ble.get().getDeviceType(it.device), it, true),
                        onStart = {
                            DeviceConnectManagerUtil.bleConnectValue = 1
                            logv("按摩床运行页-蓝牙连接  开始连接", "BedSettingActivity")
                        },
                        onFail = {
                            logv("按摩床运行页-蓝牙连接  连接失败", "BedSettingActivity")
                            "蓝牙连接失败，请将手机尽量靠近设备".toastInMiddle(this@BedSettingActivity)
                            DeviceConnectManagerUtil.bleConnectValue = 4
                        },
                        onSuccess = {
                            logv("按摩床运行页-蓝牙连接  连接成功", "BedSettingActivity")
                            Single.get().connectDevice.initDevice()
                            Handler(Looper.getMainLooper()).postDelayed({
                                // The connected state 2 is published 100 ms after initDevice is
                                // called, on the main looper.
                                DeviceConnectManagerUtil.bleConnectValue = 2
                            }, 100)
                        },
                        isSetMtu = true, dataListener = Single.get().connectDevice  as DataListener
                    )
                }
            })
    }

    /**
     * Sets the navigation bar title and back action, styles the text and attaches the adapter to
     * the list of rows.
     */
    override fun initView() {
        binding.includeBean = IncludeBean(getString(com.rensadex.intelligence.R.string.set)) {
            finish()
        }
        binding.include.navTitle.textStyleMedium()
        binding.tvSettingDisconnect.textStyleMedium()
        binding.rvBedSetting.adapter = BedSettingAdapter(datas, this)
        // Opens a confirm dialog; on confirm the state is reset to 0 before the device is
        // disconnected and this screen is closed.
        binding.tvSettingDisconnect.setOnClickListener {
            BottomCancelSureDialog(
                getString(com.rensadex.intelligence.R.string.confirm_disconnect_device),
                getString(com.rensadex.intelligence.R.string.bed_disconnect_content),
                sureAction = {
                    DeviceConnectManagerUtil.bleConnectValue = 0
                        Single.get().connectDevice.disconnectDevice()
                        finish()
                }).show(supportFragmentManager, "disconnectDevice")
        }

        // Swallow touches while the mask is shown
        binding.mask.setOnTouchListener { v, event -> true }
    }

    /**
     * Back is always consumed, so the default handling never runs for it, and the screen only
     * closes when no connection attempt (state 1) is in progress.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (KeyEvent.KEYCODE_BACK == keyCode)
        {
            if(DeviceConnectManagerUtil.bleConnectValue != 1){
                finish()
            }
            true
        }
        else super.onKeyDown(keyCode, event)
    }
    init {
        // Runs at construction, before any lifecycle callback of the base class.
        isFullScreen=false
    }

    /**
     * Describes one row; properties a row does not set fall back to the defaults here, for example
     * viewType 1 and two empty status labels, and property and content are not set by any row
     * built in initData.
     */
    data class BedSettingItem(
        val type: Int = 0,
        val title: String = "",
        val property: String = "",
        val content: String? = "",
        val action: () -> Unit = {},
        val onChecked: (Boolean,String) -> Unit = {_,_ ->},
        val viewType: Int = 1,
        val description: String = "",
        val detailDescription: String = "",
        val detailAction:()->Unit = {},
        val strBtnStatus: List<String> = listOf("", "")
    )
}
