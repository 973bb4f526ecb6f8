/*
 * Configures the A58Max chair as a StandardChair with the widest set of switches in this group:
 * music, voice speech, voice control and child lock, plus atmosphere volume. It also sets
 * collect-list, strength, speed and child manual-skill flags and lists two upgradable boards.
 * initDevice keeps one sleep function, and the music switch logic is inherited.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

class A58Max : StandardChair() {
    init {
        showTitle = "A58Max"
        title = "A58Max"
        deviceName = ""
        bleName = "A58Max"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        massageDurationType = 1
        isHaveCollect = true
        isNewCollectList = true
        isStrengthHideClose = true
        isExistAirAutoProgress = true
        isWheelAlwaysCanAdjust = true
        isStrengthModeIntensity = true
        isPausedDialog = 1
        isSpeedHideTitle = true
        // Set to false explicitly, as A68Max also does.
        isHaveShopProgram = false
        isHaveChildManualSkill = true
        is4DStrength = true
        isUpgradeSupported = true
        isShowMusicBleSwitch = true
        isShowVoiceSpeechSwitch = true
        isShowVoiceControlSwitch = true
        isShowChildLockSwitch = true
        atmosphereShowVolume = true
        // Main board plus arm key board, with no upper core board, unlike most models here.
        mCanUpgradeBoards = listOf("RT_Main", "RT_ArmKey")
    }

    override fun initDevice() {
        super.initDevice()
        // Set after super.initDevice(), so this single entry is what remains.
        functionArray =
                arrayOf(FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1))
    }


}
