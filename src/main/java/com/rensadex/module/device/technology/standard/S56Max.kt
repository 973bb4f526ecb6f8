/*
 * Configures the S56Max chair as a StandardChair: the init block overrides inherited fields after
 * the base constructor runs, and initDevice runs the base setup before replacing functionArray
 * with one sleep entry. Apart from its names, its settings match S56Plus and S56Pro. It differs
 * only in also setting footRollerType to 2 and adding RT_Leg as a fourth upgradable board.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

//s56max
class S56Max : StandardChair() {

    override fun initDevice() {
        super.initDevice()
        this.functionArray = arrayOf(
            FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1),
        )
    }

    init {
        showTitle = "S56Max"
        title = "S56Max"
        deviceName = ""
        bleName = "S56Max"
        deviceTag = DeviceTag.CHAIR_S
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        massageDurationType = 1
        isHaveCollect = true
        isLongAirAdjust = true
        isStrengthHideClose = true
        isExistAirAutoProgress = true//自动气囊
        // isPausedDialog takes an Int, 1 here, rather than a Boolean.
        isPausedDialog = 1  //播放
        isSpeedHideTitle = true
        isHaveShopProgram = false
        is4DStrength = true//4DUI
        isHaveChildManualSkill = true
        isOnlyShowMainManualName = true
        // footRollerType is an Int code; Old_A60Max sets it to 1 instead.
        footRollerType = 2
        isWheelAlwaysCanAdjust = true

        isUpgradeSupported = true
        //播放
        isShowMusicBleSwitch = true
        isNewVoiceSpeechAnalysis = true
        isShowVoiceControlSwitch = true
        isShowVoiceSpeechSwitch = true
        isShowChildLockSwitch = true
        atmosphereShowVolume = true
        mCanUpgradeBoards = listOf(
            "RT_Main", "RT_UserInterface", "RT_UpCore",
            "RT_Leg"
        )
    }
}
