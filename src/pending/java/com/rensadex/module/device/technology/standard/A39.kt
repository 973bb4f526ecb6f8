package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

/**
 * 功能描述：标准蓝牙按摩椅
 */
class A39 : StandardChair() {

    /**
     * Capability flags for this Bluetooth chair with the STANDARD protocol. The set matches A38
     * apart from names.
     */
    init {
        showTitle = "A39"
        title = "A39"
        deviceName = ""
        bleName = "A39"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        haveCollect = false
        longAirAdjust = true
        strengthHideClose = true
        speedHideTitle = true
        existAirAutoProgress = true
        pausedDialog = 1
        // Backticks are needed because a Kotlin identifier cannot start with a digit.
        `4DStrength` = false
        wheelAlwaysCanAdjust = true
        upgradeSupported = true
        linUserInterface = false
        showMusicBleSwitch = true
        kneadSpecial = true
        // Three board names are listed for upgrade.
        mCanUpgradeBoards = listOf("RT_Main", "RT_UpCore", "RT_UserInterface")
    }

    /**
     * super runs first. The function list is then replaced by a single sleep-mode entry.
     */
    override fun initDevice() {
        super.initDevice()
        functionArray = arrayOf(
                FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1),
        )
    }

}
