/*
 * Describes the A36Smart, a Bluetooth chair on the STANDARD protocol with no Wi-Fi setup. The init
 * block turns on collect, 4D strength, combination programs and foot air, turns off long air
 * adjust and manual programs, and lists two boards for upgrade. initDevice then gives the chair
 * one Sleep function entry.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

/**
 * 功能描述：A36 蓝牙按摩椅
 */
class A36Smart : StandardChair() {

    init {
        showTitle = "A36Smart"
        title = "A36Smart"
        deviceName = ""
        bleName = "A36Smart"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        isHaveCollect = true
        isLongAirAdjust = false
        isStrengthHideClose = true
        isSpeedHideTitle = true
        isExistAirAutoProgress = true
        isPausedDialog = 1
        is4DStrength = true
        isUpgradeSupported = true
        isLinUserInterface = false
        mCanUpgradeBoards = listOf("RT_Main", "RT_UserInterface")
        isWheelAlwaysCanAdjust = true
        isHaveManualProgram = false
        isHaveCombinationPro = true
        isFootAir = true
    }

    override fun initDevice() {
        // Parent setup runs first, so the array assigned next replaces any functionArray that
        // StandardChair set.
        super.initDevice()
        functionArray = arrayOf(
                FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1),
        )
    }

}
