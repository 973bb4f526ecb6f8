/*
 * Configures the A68Max chair as a StandardChair. It sets strength, auto-program and shared
 * open/close command flags, footRollerType 3, four switches with atmosphere volume, ECG detection
 * and four upgradable boards. initDevice keeps one sleep function, and there is no music switch
 * override.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

class A68Max : StandardChair() {
    init {
        showTitle = "A68Max"
        title = "A68Max"
        deviceName = ""
        bleName = "A68Max"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        massageDurationType = 1
        isHaveCollect = true
        isLongAirAdjust = true
        isStrengthHideClose = true
        isManualFirstThanAutoPro = true
        isExistAirAutoProgress = true
        // Set together with isExistAirAutoProgress and isManualFirstThanAutoPro; A68Max is the
        // only model here that sets these three flags together.
        isAllowExistAutoProgressClose = true
        isOpenOrCloseSameCmd = true
        isStrengthModeIntensity = true
        isPausedDialog = 1
        isSpeedHideTitle = true
        isHaveShopProgram = false
        is4DStrength = true
        // The only model here with footRollerType 3; A52Max uses 1.
        footRollerType = 3
        isUpgradeSupported = true

        /** 增加音乐开关 */
        isShowMusicBleSwitch = true
        isShowVoiceSpeechSwitch = true
        isShowVoiceControlSwitch = true
        isShowChildLockSwitch = true
        atmosphereShowVolume = true

        /*** 心电检测 */
        isHaveEcgDetect = true
        // Main, upper core, lower core and leg boards.
        mCanUpgradeBoards = listOf("RT_Main", "RT_UpCore", "RT_DownCore", "RT_Leg")

    }

    override fun initDevice() {
        super.initDevice()
        // Set after super.initDevice(), so this single entry is the final value.
        functionArray =
                arrayOf(FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1))
    }


}
