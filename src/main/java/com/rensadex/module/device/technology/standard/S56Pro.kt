/*
 * Configures the S56Pro chair by assigning StandardChair fields in an init block that runs after
 * the base constructor. initDevice is overridden to run the base setup and then set functionArray
 * to one sleep entry. Its flags and three-board upgrade list are the same as S56Plus. It differs
 * from S56Max only in lacking footRollerType and RT_Leg.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

//s56pro
class S56Pro : StandardChair() {

    override fun initDevice() {
        super.initDevice()
        this.functionArray = arrayOf(
            FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1),
        )
    }

    init {
        showTitle = "S56Pro"
        title = "S56Pro"
        deviceName = ""
        bleName = "S56Pro"
        deviceTag = DeviceTag.CHAIR_S
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        massageDurationType = 1
        isHaveCollect = true
        isLongAirAdjust = true
        isStrengthHideClose = true
        isExistAirAutoProgress = true//自动气囊
        isPausedDialog = 1  //播放
        isSpeedHideTitle = true
        // isHaveShopProgram is set to false explicitly, so after construction it is false whatever
        // StandardChair set in its constructor.
        isHaveShopProgram = false
        is4DStrength = true//4DUI
        isHaveChildManualSkill = true
        isOnlyShowMainManualName = true
        isWheelAlwaysCanAdjust = true

        isUpgradeSupported = true
        //播放
        isShowMusicBleSwitch = true
        // Only the three S56 chairs in this package set isNewVoiceSpeechAnalysis.
        isNewVoiceSpeechAnalysis = true
        isShowVoiceControlSwitch = true
        isShowVoiceSpeechSwitch = true
        isShowChildLockSwitch = true
        atmosphereShowVolume = true
        mCanUpgradeBoards = listOf(
            "RT_Main", "RT_UserInterface", "RT_UpCore"
        )
    }
}
