/*
 * Configures the A70Plus chair by assigning StandardChair fields in an init block that runs after
 * the base constructor. initDevice is overridden to run the base setup and then set functionArray
 * to a single sleep entry.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

//a70plus
class A70Plus : StandardChair() {

    override fun initDevice() {
        super.initDevice()
        this.functionArray = arrayOf(
            FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1),
        )
    }

    init {
        showTitle = "A70Plus"
        title = "A70Plus"
        deviceName = ""
        bleName = "A70Plus"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        // This is the only chair in this group that sets isCanCheckoutUser. Its board list names a
        // single RT_Leg instead of the left and right leg boards that A70Max lists.
        isCanCheckoutUser = true
        isPausedDialog = 1
        isLongAirAdjust = true
        isWheelAlwaysCanAdjust = true
        isStrengthModeIntensity = true
        isUpgradeSupported = true
        mCanUpgradeBoards = listOf(
            "RT_Main",
            "RT_UpCore",
            "RT_DownCore",
            "RT_Leg",
            "RT_UserInterface"
        )
    }
}
