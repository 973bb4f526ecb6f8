package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

/**
 * A60Max profile. It is the only chair here with pausedDialog 4, and it upgrades the left and
 * right leg boards separately.
 */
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
        longAirAdjust = true
        strengthHideClose = true
        speedHideTitle = true
        wheelAlwaysCanAdjust = true
        haveChildManualSkill = true
        pausedDialog = 4
        massageDurationType = 1
        set4DStrength(true)
        upgradeSupported = true
        linUserInterface = false
        atmosphereShowVolume = true
        showMusicBleSwitch = true
        showChildLockSwitch = true
        mCanUpgradeBoards = listOf("RT_Main", "RT_UpCore", "RT_LeftLeg", "RT_RightLeg")

    }

    override fun initDevice() {
        super.initDevice()
        // Uses the label "按摩结束" with value 3, unlike the "睡眠模式" entry with 1 on the other chairs.
        // It is assigned after super.initDevice() so it replaces the base array.
        functionArray =
                arrayOf(FunctionBean("按摩结束", R.mipmap.operation_ic_sleep, "Sleep", 3))
    }

}
