/*
 * Describes the A39, which has the same protocol, flags, upgrade boards and single Sleep entry as
 * A38; only the display, title and Bluetooth names differ.
 */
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
     * Runs during construction after the parent constructors, so these values override defaults
     * set there.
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
        isHaveCollect = false
        isLongAirAdjust = true
        isStrengthHideClose = true
        isSpeedHideTitle = true
        isExistAirAutoProgress = true
        isPausedDialog = 1
        is4DStrength = false
        isWheelAlwaysCanAdjust = true
        isUpgradeSupported = true
        isLinUserInterface = false
        isShowMusicBleSwitch = true
        isKneadSpecial = true
        mCanUpgradeBoards = listOf("RT_Main", "RT_UpCore", "RT_UserInterface")
    }

    override fun initDevice() {
        // Called before the assignment below, so StandardChair's setup cannot replace this
        // one-entry array.
        super.initDevice()
        functionArray = arrayOf(
                FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1),
        )
    }

}
