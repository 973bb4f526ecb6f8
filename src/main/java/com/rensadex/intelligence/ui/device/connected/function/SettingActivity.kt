/*
 * Builds the settings screen for a connected chair: a list of setting rows chosen by the connected
 * device's capability flags, an AIM body-modeling entry, a disconnect button and a touch-blocking
 * mask. Chair state live data drives navigation: when aimTest or demandAdjust becomes 1,
 * AimBodyModelingActivity is launched through resultLauncher. If that activity asks for an update,
 * updatingAIMData turns on and fresh user info is requested from the device. While updatingAIMData
 * is true the mask is shown, AIM taps are ignored and back is swallowed. The music row appears
 * only after the device sets isDisplayMusicSwitch, which rebuilds the list.
 */
package com.rensadex.intelligence.ui.device.connected.function

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.databinding.ActivitySettingBinding
import com.rensadex.intelligence.jectpack.viewmodel.AimViewModel
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.intelligence.ui.alone.H5Activity
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.device.connected.function.adapter.SettingAdapter
import com.rensadex.intelligence.ui.device.connected.function.aim.AimBodyModelingActivity
import com.rensadex.intelligence.ui.dialog.bottom.BottomCancelSureDialog
import com.rensadex.intelligence.ui.dialog.bottom.BottomCommDialog
import com.rensadex.intelligence.ui.dialog.middle.CommonAtaiTipsDialog
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleRegular
import com.rensadex.lib_ble.Ble
import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.bean.FunctionConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingActivity : HBaseNfcActivity() {
    /**
     * Assigned in initData; the aimTest and demandAdjust observers launch through it, so it must
     * be set before either of them fires.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Only pop touches this instance: it removes it and shows clSet again.
     */
    private val firmwareUpgradeFragment = FirmwareUpgradeFragment.newInstance()

    init {
        // Non-full-screen is set here and again on every onResume.
        setFullScreen(false)
    }


    private val viewModel by viewModel<AimViewModel>()
    /**
     * True from a save-request result until the view model reports a message or the user data
     * can't be forwarded; it gates the mask, back handling and the AIM entry.
     */
    private val updatingAIMData = MutableLiveData(false)

    private val datas = mutableListOf<SettingItem>()

    /**
     * Options for the default massage duration, read in initData and handed to SettingAdapter.
     */
    private var dateJson: List<FunctionConfig> = ArrayList()

    /**
     * Label for the duration row; initData replaces it with the title of the option whose value
     * equals settingMassageTime and leaves it unchanged when none match.
     */
    var content = "30分钟"

    /**
     * 默认按摩时长
     */
    private val settingMassageTime = ChairState.get().settingMassageTime.value

    /**
     * 判断是否展示应用音乐开关
     */
    private var isDisplayMusicSwitch: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * The first access inflates the layout and sets it as content; the lifecycle owner lets bound
     * LiveData update the views.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivitySettingBinding>(this, R.layout.activity_setting)
            .apply { lifecycleOwner = this@SettingActivity }
    }

    override fun onResume() {
        super.onResume()
        setFullScreen(false)

        if (Single.get().isDeviceInitialized()) {
            lifecycleScope.launch(Dispatchers.Main) {
                // Waits one second before asking the device; the coroutine is tied to
                // lifecycleScope, so it is cancelled if the activity is destroyed first.
                delay(1000)
                Single.get().connectDevice.isDisplayMusicSwitch(isDisplayMusicSwitch)
            }
        }

    }

    override fun startObserve() {

        // distinctUntilChanged keeps equal values from rebuilding the list, though the initial
        // false is still delivered once.
        isDisplayMusicSwitch
            .distinctUntilChanged()
            .observe(this) {
                initList(it)
            }

        // Both this observer and the demandAdjust one open the same activity, with type extras 2
        // and 1 respectively, and its result returns to resultLauncher.
        ChairState.get().aimTest.observe(this) {
            if (it != null && it == 1) {
                loge("设置页 跳转检测页", "aim test")
                val intent = Intent(this, AimBodyModelingActivity::class.java)
                intent.putExtra("type", 2)
                resultLauncher.launch(intent)
            }
        }

        ChairState.get().demandAdjust.observe(this) {
            if (it != null && it == 1) {
                loge("设置页 跳转结果页", "aim test")
                val intent = Intent(this, AimBodyModelingActivity::class.java)
                intent.putExtra("type", 1)
                resultLauncher.launch(intent)
            }
        }


        // During an update, a list such as [3, 5] is sent as "3,5" only if chairStatus is 2 and
        // the list is not empty; otherwise the update ends and the mask hides.
        ChairState.get().AIMUserData.observe(this) {
            if (updatingAIMData.value == true) {
                val chairStatus = ChairState.get().chairStatus.value
                if (chairStatus != null && chairStatus == 2 && it.isNotEmpty()) {
                    viewModel.setUserAIMInfo(it.joinToString(","))
                } else {
                    updatingAIMData.value = false
                }
            }
        }

        // A connection state of 3 or 0 finishes every activity above MainActivity, this one
        // included, keeping MainActivity.
        DeviceConnectManagerUtil.bleConnectLiveData.observe(this) {
            if ((it != null && it == 3) || (it != null && it == 0)) {
                ActivityUtils.finishToActivity(MainActivity::class.java, false, true)
            }
        }


        // Any non-empty message is shown in the middle of the screen and ends the update.
        viewModel.toastShowAIMFinishFlag.observe(this) {
            if (it.isNotEmpty()) {
                toastInMiddle(it, RensadexApplication.CONTEXT)
                updatingAIMData.value = false
            }
        }

        updatingAIMData.observe(this) {
            // The !! holds because the value starts as false and only booleans are ever set.
            changeVisible(binding.vMask, updatingAIMData.value!!)
        }

    }

    override fun initData() {
        // The unchecked cast falls back to an empty list when the key is missing or holds another
        // type, leaving content at its initial text.
        dateJson = Single.get().connectDevice.mFunctionConfigMap["SettingMassageTime"] as? List<FunctionConfig> ?: ArrayList()
        dateJson.forEach {
            if (settingMassageTime == it.value) {
                content = it.title
            }
        }
        // Only NEED_SAVE_AIM_INFO_CODE with need_update true starts an update; postValue raises
        // the flag before updateAIMInfo requests the data.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == AimBodyModelingActivity.NEED_SAVE_AIM_INFO_CODE) {
                val isNeedUpdate = it?.data?.getBooleanExtra("need_update", false) ?: false
                if (isNeedUpdate) {
                    updatingAIMData.postValue(true)
                    updateAIMInfo()
                }
            }
        }
        // A true isStartAIM extra starts modeling at once, without the dialog checks made on tap.
        this.intent?.extras?.getBoolean("isStartAIM")?.let {
            if (it) {
                startAim()
            }
        }
    }

    override fun initView() {

        // True only when the device offers none of upgrade, time adjustment, setting entries or
        // AIM; the layout reads it as a binding variable.
        binding.setVariable(
            12,
            !Single.get().connectDevice.isUpgradeSupported && !Single.get().connectDevice.isCanAdjustTime && Single.get().connectDevice.settingArray.isEmpty() && !Single.get().connectDevice.isHaveAim
        )
        // First build; the music row is left out until isDisplayMusicSwitch turns true.
        initList()

        binding.includeBean = IncludeBean("设置") {
            finish()
        }
        binding.include.navTitle.textStyleMedium()
        if (Single.get().connectDevice.isHaveAim) {
            binding.clAim.visibility = View.VISIBLE
            binding.tvAimTitle.textStyleRegular()
            binding.tvAimDesc.textStyleRegular()
            binding.clAim.setOnClickListener {
                // Taps within 3000 ms of the last accepted one, keyed by this string, are dropped.
                if (!DebouncingUtils.isValid(
                        "CMD_SET_CRT_USER_INFO",
                        3000
                    )
                ) return@setOnClickListener

                if (updatingAIMData.value == true) return@setOnClickListener

                ReportUtil.commonEventReport("AIM_Enter")

                // If a program, heat, air or wheel is on, or zero gravity or rocking is above
                // zero, the user must confirm in a dialog before modeling starts; the two !!
                // expect those values to be set.
                if (ChairState.get().isProgramAutoOpen.value == true
                    || ChairState.get().isManualProgramOpen.value == true
                    || ChairState.get().isHeat.value == true
                    || ChairState.get().isAirOn.value == true
                    || ChairState.get().isWheelOn.value == true
                    || ChairState.get().settingZeroGravity.value!!
                        .toInt() > 0 || ChairState.get().mRockingChair.value!!.toInt() > 0
                ) {
                    val aimAlterDialog =
                        CommonAtaiTipsDialog(R.mipmap.ic_aim_model_start_title, R.string.start_aim_modeling_tips_content, R.string.start_modeling, R.string.text_cancel, {
                            startAim()
                            //开始建模弹窗-开始建模
                            ReportUtil.commonEventReport("AIMSet_Pop-up_Begin")
                        }, {
                            //开始建模弹窗-取消
                            ReportUtil.commonEventReport("AIMSet_Pop-up_Cancel")
                        })
                    aimAlterDialog.show(supportFragmentManager, "startAim")
                } else {
                    startAim()
                }
            }
        }
        binding.settingDisconnect.run {
            isEnabled = true
            setOnClickListener {
                // Confirming disconnects, sets showCheckoutUserFlag and closes the screen; the
                // event is reported on tap whether or not the user confirms.
                BottomCancelSureDialog("确认要断开吗？", "断开后需重新连接设备，才能操作按摩功能。", sureAction = {
                    Single.get().connectDevice.disconnectDevice()
                    TempInfo.get().showCheckoutUserFlag = true
                    finish()
                }).show(supportFragmentManager, "disconnect")
                //设置-断开连接
                ReportUtil.commonEventReport("Disconnect_device")
            }
        }
        // Returning true consumes every touch, so the views under the mask get none while it is
        // visible.
        binding.vMask.setOnTouchListener { _, _ -> true }
    }

    /**
     * When userMode is not 9, the user mode is set to 9 before SettingAIMCMD 1 is sent; when it
     * already is 9, only SettingAIMCMD 8 is sent.
     */
    private fun startAim() {
        if (ChairState.get().userMode.value == null || ChairState.get().userMode.value != 9) {
            loge("设置页 userMode != 9", "aim test")
            Single.get().connectDevice.sendByProperty("SettingKeyUser", 9)
            Single.get().connectDevice.sendByProperty("SettingAIMCMD", 1)
        } else {
            loge("设置页 userMode == 9", "aim test")
            Single.get().connectDevice.sendByProperty("SettingAIMCMD", 8)
        }
    }

    /**
     * Clears and refills the shared list on each call and sets a new adapter; rows come in the
     * order upgrade, music, voice speech, voice control, child lock, duration, demo.
     */
    private fun initList(isDisplayMusicSwitch: Boolean = false) {
        datas.clear()
        if (Single.get().connectDevice.isUpgradeSupported) {
            datas.add(SettingItem(type = 0, title = "固件升级", action = {
                when (Single.get().connectDevice.connectType) {
                    ConnectType.BLUE -> {
                        startActivity(
                            Intent(
                                this@SettingActivity,
                                BleUpgradeActivity::class.java
                            )
                        )
                    }
                    ConnectType.WIFI -> {
                        startActivity(
                            Intent(
                                this@SettingActivity,
                                WifiUpgradeActivity::class.java
                            )
                        )
                    }
                    else -> {

                    }
                }
                //setting-升级
                ReportUtil.commonEventReport("UPGRADE")
            }))
        }

        if (isDisplayMusicSwitch){
            val titles = getString(R.string.music_ble)
            val desc = getString(R.string.music_ble_desc)
            val detailDesc = getString(R.string.music_ble_detail_desc)
            // One device title always sends 2; other devices send 0 when checked and 1 when
            // unchecked, the reverse of the 1/0 used by the voice and child lock switches.
            datas.add(SettingItem(type = 1, title = titles, onChecked = {isChecked, _ ->
                val value = when {
                    Single.get().connectDevice.title == "A52"-> 2
                    else -> if (isChecked) 0 else 1
                }
                Single.get().connectDevice.sendByProperty("MusicBleSwitch", value)
                ReportUtil.commonEventReport(if (isChecked) "MusicBluetooth_up" else "MusicBluetooth_off")
            }, viewType = 2, description = desc, detailDescription = detailDesc, detailAction = {
                val bundle = Bundle()
                bundle.putString("Url", "https://web.app.example/intelligent-base-web/#/pages/virtual_goods_details/operation_guide_ble")
                startActivity(Intent(this, H5Activity::class.java).apply {
                    putExtras(bundle)
                })
                ReportUtil.commonEventReport("OperationGuide")
            }))
        }

        if (Single.get().connectDevice.isShowVoiceSpeechSwitch) {
            val titles = getString(R.string.voice_speech)
            val desc = getString(R.string.voice_speech_description)
            datas.add(SettingItem(type = 1, title = titles, onChecked = {isChecked, _ ->
                if (Single.get().connectDevice.title == "A58Max"){
                    Single.get().connectDevice.sendByProperty("VoiceSpeechSwitch", if (isChecked) 2 else 3)
                } else {
                    Single.get().connectDevice.sendByProperty("VoiceSpeechSwitch", if (isChecked) 1 else 0)
                }
            }, viewType = 2, description = desc))
        }


        if (Single.get().connectDevice.isShowVoiceControlSwitch) {
            val titles = getString(R.string.voice_control)
            val desc = getString(R.string.voice_control_description)
            datas.add(SettingItem(type = 1, title = titles, onChecked = {isChecked, _ ->
                Single.get().connectDevice.sendByProperty("VoiceControlSwitch", if (isChecked) 1 else 0)
            }, viewType = 2, description = desc))
        }
        if (Single.get().connectDevice.isShowChildLockSwitch) {
            val titles = getString(R.string.child_lock)
            val desc = getString(R.string.child_lock_description)
            datas.add(SettingItem(type = 1, title = titles, onChecked = {isChecked, _ ->
                Single.get().connectDevice.sendByProperty("ChildLockSwitch", if (isChecked) 1 else 0)
                ReportUtil.commonEventReport(if (isChecked) "childlock_on" else "childlock_off")
            }, viewType = 2, description = desc))
        }

        if(Single.get().connectDevice.isCanAdjustTime) {
            // The row holds content as it is at build time; a later change appears only after the
            // list is rebuilt.
            datas.add(SettingItem(type = 2, title = "默认按摩时长",  content = content, action = {
                BottomCommDialog.newInstance().show(supportFragmentManager,"按摩时长-Setting")
            }))
        }

        if (Single.get().connectDevice.isHaveDemoProgram) {
            (Single.get().connectDevice.mFunctionConfigMap["DemoProgramAuto"] as List<FunctionConfig>)[0].run {
                datas.add(SettingItem(type = 0, title = this.title, action = {
                    Single.get().connectDevice.sendByProperty("ProgramAuto", this.value)
                    finish()
                }, viewType = 2, description = this.description))
            }
        }

        binding.rcSetting.adapter = SettingAdapter(datas, this, dateJson)
    }

    /**
     * Every field has a default, so each row sets only what its kind uses; the rows are displayed
     * by SettingAdapter.
     */
    data class SettingItem(
        val type: Int = 0,
        val title: String = "",
        val property: String = "",
        val content: String? = "",
        val action: () -> Unit = {},
        val onChecked: (Boolean, String) -> Unit = {_, _ ->},
        val viewType: Int = 1,
        val description: String = "",
        val detailDescription: String = "",
        val detailAction: () -> Unit = {}
    )

    fun pop() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.remove(firmwareUpgradeFragment)
        // Committed now, even after state saving, so clSet can be shown in the same call.
        beginTransaction.commitNowAllowingStateLoss()
        binding.clSet.visibility = View.VISIBLE
    }

    private fun updateAIMInfo() {
        lifecycleScope.launch {
            // After one second, requests the current user info with the argument 255; while
            // updatingAIMData is true, the AIMUserData observer forwards the user data or ends the
            // update.
            delay(1000)
            Single.get().connectDevice.sendByCmd(1, ChairConstant.CMD_GET_CRT_USER_INFO, listOf(255), null) //设置后重新获取用户信息用于刷新
            Ble.get().setOnResponseCallback(null)
        }
    }

    override fun onBackPressed() {
        // Back does nothing during an update, so the screen can't be left before the update ends.
        if (updatingAIMData.value == true) {
            return
        }
        super.onBackPressed()
    }

}
