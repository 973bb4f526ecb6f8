/*
 * Describes the A50Plus L, whose flags, boards and Sleep function entry are identical to A50Plus.
 * Only the names differ, each written with a space before the L.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

/**
 * 功能描述：A50PlusL
 */
class A50PlusL : StandardChair() {

    /**
     * Runs after the parent constructors, so the values below override any set there.
     */
    init {
        showTitle = "A50Plus L"
        title = "A50Plus L"
        deviceName = ""
        // The Bluetooth name keeps the space; the class name, as a Kotlin identifier, cannot
        // contain one.
        bleName = "A50Plus L"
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
        isHaveChildManualSkill = true
        isOnlyShowMainManualName = true
        isWheelAlwaysCanAdjust = true
        isUpgradeSupported = true
        isShowMusicBleSwitch = true
        isShowVoiceControlSwitch = true
        isNewVoiceSpeechAnalysis = true
        isShowVoiceSpeechSwitch = true
        isShowChildLockSwitch = true
        atmosphereShowVolume = true
        mCanUpgradeBoards = listOf("RT_Main", "RT_UserInterface", "RT_UpCore")
    }

    override fun initDevice() {
        // Must come before the assignment, so StandardChair's own setup does not replace the
        // array.
        super.initDevice()
        functionArray = arrayOf(
                FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1),
        )
    }

}
