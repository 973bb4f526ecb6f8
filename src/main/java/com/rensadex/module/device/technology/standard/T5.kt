/*
 * Describes the T5 chair model. Its init block fixes names, the connection and protocol type, and
 * UI and feature flags. Its initDevice adds the model's single function entry after the standard
 * chair setup.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

class T5 : StandardChair() {
    init {
        showTitle = "T5"
        title = "T5"
        deviceName = ""
        bleName = "Momoda-T5"
        deviceTag = DeviceTag.CHAIR_T
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        isHaveCollect = true
        isOpenOrCloseSameCmd = true
        isLongAirAdjust = true
        footRollerType = 1
        isStrengthHideClose = true
        isSpeedHideTitle = true
        isExistAirAutoProgress = true
        isPausedDialog = 1
        is4DStrength = true
        isHaveShopProgram = false
        // With this set to true, StandardChair.initDevice takes its power-on and firmware-check
        // branch.
        isUpgradeSupported = true
        isLinUserInterface = false
        isShowMusicBleSwitch = true
        // These are the five board names listed as upgradable for this model.
        mCanUpgradeBoards = listOf("RT_Main", "RT_UpCore", "RT_DownCore", "RT_UserInterface","RT_Leg")
    }

    override fun initDevice() {
        // Super runs first so the transmit and upgrade objects exist. The assignment below then
        // replaces any functionArray it set.
        super.initDevice()
        functionArray = arrayOf(
            FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1)
        )
    }
}
