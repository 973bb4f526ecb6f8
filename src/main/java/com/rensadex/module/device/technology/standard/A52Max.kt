/*
 * Configures the A52Max chair as a StandardChair through its init block. The settings include
 * three upgradable boards (main, upper core, leg) and footRollerType 1. initDevice replaces the
 * function list with one sleep entry. It overrides no music-switch logic, so that behaviour comes
 * from StandardChair.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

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
        isHaveCollect = true
        isLongAirAdjust = true
        footRollerType = 1
        isStrengthHideClose = true
        isSpeedHideTitle = true
        isExistAirAutoProgress = true
        isPausedDialog = 1
        is4DStrength = true
        isUpgradeSupported = true
        isLinUserInterface = false
        // The only model in this group whose board list adds "RT_Leg" to the main and upper core
        // boards.
        mCanUpgradeBoards = listOf("RT_Main", "RT_UpCore", "RT_Leg")
    }

    override fun initDevice() {
        super.initDevice()
        // Set after super.initDevice(), so this single entry is the final value.
        functionArray = arrayOf(FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1))
    }

}
