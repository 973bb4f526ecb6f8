package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

/**
 * 功能描述：A39Pro 蓝牙按摩椅
 */
class A39Pro : StandardChair() {

    /**
     * Capability flags for this Bluetooth chair with the STANDARD protocol. haveCollect is not set
     * here and keeps its inherited value.
     */
    init {
        showTitle = "A39Pro"
        title = "A39Pro"
        deviceName = ""
        bleName = "A39Pro"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        longAirAdjust = true
        strengthHideClose = true
        speedHideTitle = true
        existAirAutoProgress = true
        pausedDialog = 1
        // Backticks are needed because a Kotlin identifier cannot start with a digit.
        `4DStrength` = false
        wheelAlwaysCanAdjust = true
        linUserInterface = false
        showMusicBleSwitch = true
        kneadSpecial = true
        haveShopProgram = false
        massageDurationType = 1
        upgradeSupported = true
        // This repeats the earlier assignment with the same value.
        showMusicBleSwitch = true
        showVoiceControlSwitch = true
        showVoiceSpeechSwitch = true
        showChildLockSwitch = true
        mCanUpgradeBoards = listOf("RT_Main", "RT_UpCore", "RT_UserInterface")
        atmosphereShowVolume = true
    }

    /**
     * super runs first. The function list is then replaced by a single sleep-mode entry.
     */
    override fun initDevice() {
        super.initDevice()
        functionArray = arrayOf(
                FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1),
        )
    }

}
