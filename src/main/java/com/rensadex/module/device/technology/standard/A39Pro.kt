/*
 * Describes the A39Pro, a Bluetooth, STANDARD-protocol chair without Wi-Fi setup. Beyond the A39
 * flags, it sets massageDurationType to 1, hides shop programs, and shows the voice control, voice
 * speech and child lock switches as well as the atmosphere volume. Collect is left unassigned.
 * initDevice gives the chair one Sleep function entry.
 */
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

    init {
        showTitle = "A39Pro"
        title = "A39Pro"
        deviceName = ""
        bleName = "A39Pro"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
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
        massageDurationType = 1
        isUpgradeSupported = true
        isShowMusicBleSwitch = true
        isShowVoiceControlSwitch = true
        isShowVoiceSpeechSwitch = true
        isShowChildLockSwitch = true
        // Three boards, in the same order as A38 and A39.
        mCanUpgradeBoards = listOf("RT_Main", "RT_UpCore", "RT_UserInterface")
        atmosphereShowVolume = true
    }

    override fun initDevice() {
        // Parent setup comes first, so the array below is the one that stays.
        super.initDevice()
        functionArray = arrayOf(
                FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1),
        )
    }

}
