package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

/**
 * A52Max profile. It doesn't override isDisplayMusicSwitch, and it adds RT_Leg to the upgradeable
 * boards.
 */
class A52Max : StandardChair() {
    init {
        showTitle = "A52Max"
        title = "A52Max"
        deviceName = ""
        bleName = "A52Max"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        haveCollect = true
        longAirAdjust = true
        footRollerType = 1
        strengthHideClose = true
        speedHideTitle = true
        existAirAutoProgress = true
        pausedDialog = 1
        set4DStrength(true)
        upgradeSupported = true
        linUserInterface = false
        mCanUpgradeBoards = listOf("RT_Main", "RT_UpCore", "RT_Leg")
    }

    override fun initDevice() {
        // Assigned after super.initDevice(), this sleep entry replaces the base functionArray.
        super.initDevice()
        functionArray = arrayOf(FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1))
    }

}
