/*
 * Configures the A60S chair as a StandardChair with 4D strength, child manual skill and the music
 * switch flag, plus three upgradable boards. initDevice replaces the function list with one sleep
 * entry.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

class A60S : StandardChair() {

    init {
        showTitle = "A60S"
        title = "A60S"
        deviceName = ""
        bleName = "A60S"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        isPausedDialog = 2
        isStrengthHideClose = true
        isLongAirAdjust = true
        isUpgradeSupported = true
        is4DStrength = true
        isHaveChildManualSkill = true
        isShowMusicBleSwitch = true
        // Adds the arm key board to the main and upper core boards.
        mCanUpgradeBoards = listOf("RT_Main", "RT_UpCore", "RT_ArmKey")
    }

    override fun initDevice() {
        super.initDevice()
        // Assigned after super.initDevice(), so this value wins.
        functionArray = arrayOf(FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1))
    }


}
