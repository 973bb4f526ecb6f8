/*
 * Describes the A50Max, a Bluetooth, STANDARD-protocol chair without Wi-Fi setup. Compared with
 * the A39Pro, it turns on collect, 4D strength and the newer voice speech analysis, sets
 * footRollerType to 2, and adds RT_Leg as a fourth upgrade board. It does not set the
 * knead-special flag. initDevice gives the chair one Sleep function entry.
 */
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
        isHaveCollect = true
        isLongAirAdjust = true
        isStrengthHideClose = true
        isSpeedHideTitle = true
        isExistAirAutoProgress = true
        isPausedDialog = 1
        isHaveShopProgram = false
        is4DStrength = true
        footRollerType = 2
        isWheelAlwaysCanAdjust = true
        isUpgradeSupported = true
        isShowMusicBleSwitch = true
        isShowVoiceControlSwitch = true
        isNewVoiceSpeechAnalysis = true
        isShowVoiceSpeechSwitch = true
        isShowChildLockSwitch = true
        atmosphereShowVolume = true
        // Four boards. RT_Leg is the only one that the A50Plus models do not list.
        mCanUpgradeBoards = listOf("RT_Main", "RT_UserInterface", "RT_UpCore", "RT_Leg")
    }

    override fun initDevice() {
        // Runs before the assignment, so StandardChair's setup cannot replace the array.
        super.initDevice()
        functionArray = arrayOf(
                FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1),
        )
    }

}
