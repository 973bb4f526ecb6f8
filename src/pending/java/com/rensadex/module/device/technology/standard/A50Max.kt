package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

/**
 * 功能描述：A50Max 蓝牙按摩椅
 */
class A50Max : StandardChair() {

    /**
     * Capability flags for this Bluetooth chair with the STANDARD protocol. It is the only model
     * here that sets footRollerType.
     */
    init {
        showTitle = "A50Max"
        title = "A50Max"
        deviceName = ""
        bleName = "A50Max"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        massageDurationType = 1
        haveCollect = true
        longAirAdjust = true
        strengthHideClose = true
        speedHideTitle = true
        existAirAutoProgress = true
        pausedDialog = 1
        haveShopProgram = false
        // Backticks are needed because a Kotlin identifier cannot start with a digit.
        `4DStrength` = true
        footRollerType = 2
        wheelAlwaysCanAdjust = true
        upgradeSupported = true
        showMusicBleSwitch = true
        showVoiceControlSwitch = true
        newVoiceSpeechAnalysis = true
        showVoiceSpeechSwitch = true
        showChildLockSwitch = true
        atmosphereShowVolume = true
        // Four board names are listed for upgrade, including RT_Leg, which no other model here
        // lists.
        mCanUpgradeBoards = listOf("RT_Main", "RT_UserInterface", "RT_UpCore", "RT_Leg")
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
