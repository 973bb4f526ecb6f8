/*
 * Configures the RT8800Max chair by assigning StandardChair fields in an init block that runs
 * after the base constructor. initDevice is overridden to run the base setup and then put a single
 * sleep entry in functionArray.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

//RT8800Max
class RT8800Max : StandardChair() {

    override fun initDevice() {
        super.initDevice()
        this.functionArray = arrayOf(
            FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1),
        )
    }

    init {
        showTitle = "RT8800Max"
        title = "RT8800Max"
        deviceName = ""
        // One string carries two names, RT8800Max and RT8802, separated by a comma.
        bleName = "RT8800Max,RT8802"
        deviceTag = DeviceTag.CHAIR_8
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        isPausedDialog = 1
        isLongAirAdjust = true
        isWheelAlwaysCanAdjust = true
        isStrengthModeIntensity = true
        isUpgradeSupported = true
        mCanUpgradeBoards = listOf(
            "RT_Main",
            "RT_DownCore",
            "RT_UpCore",
            "RT_ArmKey",
            "RT_LeftLeg",
            "RT_RightLeg",
            "RT_UserInterface"
        )
        // This is the only chair in this group that sets isHaveDemoProgram; it is assigned after
        // the seven-board upgrade list.
        isHaveDemoProgram = true
    }
}
