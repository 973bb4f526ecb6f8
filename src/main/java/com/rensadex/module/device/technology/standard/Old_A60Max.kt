/*
 * Configures the older A60Max chair by setting StandardChair fields in an init block that runs
 * after the base constructor. initDevice is overridden to run the base setup and then install a
 * one-entry sleep functionArray. Unlike most chairs in this package, it assigns no
 * mCanUpgradeBoards, so that field keeps whatever StandardChair gives it.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

//old_a60max
class Old_A60Max : StandardChair() {

    override fun initDevice() {
        super.initDevice()
        this.functionArray = arrayOf(
            FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1),
        )
    }

    init {
        showTitle = "Old_A60Max"
        title = "Old_A60Max"
        deviceName = ""
        bleName = "Old_A60Max"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        isHaveCollect = true
        isHaveCollectOperate = true
        isLongAirAdjust = true
        // footRollerType is an Int code, set to 1 here, while S56Max sets it to 2.
        footRollerType = 1
        isStrengthHideClose = true
        isSpeedHideTitle = true
        isExistAirAutoProgress = true
        isPausedDialog = 1//播放
        is4DStrength = true
        isUpgradeSupported = true
        // isLinUserInterface is set to false explicitly, as in RT7708SPlus.
        isLinUserInterface = false
        atmosphereShowVolume = true
        //播放
        isShowMusicBleSwitch = true
        isShowVoiceSpeechSwitch = true
        isShowVoiceControlSwitch = true
        isShowChildLockSwitch = true

    }
}
