/*
 * Describes the A50 2.0, a Bluetooth, STANDARD-protocol chair without Wi-Fi setup. Its flags,
 * three upgrade boards and single Sleep entry match the A39Pro, except that it sets collect to
 * false and does not assign atmosphereShowVolume.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

/**
 * 功能描述：A50 2.0
 */
class A50_2_0 : StandardChair() {

    init {
        // The shown name and the Bluetooth name use a space and a dot, which the class name spells
        // with underscores.
        showTitle = "A50 2.0"
        title = "A50 2.0"
        deviceName = ""
        bleName = "A50 2.0"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        massageDurationType = 1
        isHaveCollect = false
        isLongAirAdjust = true
        isStrengthHideClose = true
        isSpeedHideTitle = true
        isExistAirAutoProgress = true
        isPausedDialog = 1
        is4DStrength = false
        isWheelAlwaysCanAdjust = true
        isLinUserInterface = false
        isShowMusicBleSwitch = true
        isKneadSpecial = true
        isHaveShopProgram = false
        isUpgradeSupported = true
        isUpgradeSupported = true
        isShowMusicBleSwitch = true
        isShowVoiceControlSwitch = true
        isShowVoiceSpeechSwitch = true
        isShowChildLockSwitch = true
        mCanUpgradeBoards = listOf("RT_Main", "RT_UpCore", "RT_UserInterface")
    }

    override fun initDevice() {
        // Runs before the assignment, so the one-entry array set below is what the chair keeps.
        super.initDevice()
        functionArray = arrayOf(
                FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1),
        )
    }

}
