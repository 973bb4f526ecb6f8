/*
 * Configures the A60Max chair as a StandardChair with four upgradable boards, including separate
 * left and right leg boards. It turns on music and child lock switches and atmosphere volume.
 * initDevice sets a single function entry that differs from the other models' sleep entry.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

class A60Max : StandardChair() {

    init {
        showTitle = "A60Max"
        title = "A60Max"
        deviceName = ""
        bleName = "A60Max"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        isLongAirAdjust = true
        isStrengthHideClose = true
        isSpeedHideTitle = true
        isWheelAlwaysCanAdjust = true
        isHaveChildManualSkill = true
        // The only model here that sets this field to 4.
        isPausedDialog = 4
        massageDurationType = 1
        is4DStrength = true
        isUpgradeSupported = true
        isLinUserInterface = false
        atmosphereShowVolume = true
        isShowMusicBleSwitch = true
        isShowChildLockSwitch = true
        // Splits the leg into "RT_LeftLeg" and "RT_RightLeg" rather than the single "RT_Leg" used
        // by A52Max and A68Max.
        mCanUpgradeBoards = listOf("RT_Main", "RT_UpCore", "RT_LeftLeg", "RT_RightLeg")

    }

    override fun initDevice() {
        super.initDevice()
        // Keeps the sleep icon and "Sleep" key but uses a different label and 3 as the last
        // argument, where the other models use 1.
        functionArray =
                arrayOf(FunctionBean("按摩结束", R.mipmap.operation_ic_sleep, "Sleep", 3))
    }

}
