/*
 * Configures the A68 chair as a StandardChair with the special knead flag and the longest board
 * list in the group, six boards. initDevice leaves one sleep function, and the music switch logic
 * is inherited.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

class A68 : StandardChair() {

    init {
        showTitle = "A68"
        title = "A68"
        deviceName = ""
        bleName = "A68"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        isHaveCollect = true
        isLongAirAdjust = true
        isExistAirAutoProgress = true
        isPausedDialog = 1
        isWheelAlwaysCanAdjust = true
        isUpgradeSupported = true
        isKneadSpecial = true
        // The same six-board list that A68Pro uses.
        mCanUpgradeBoards = listOf(
            "RT_Main",
            "RT_UpCore",
            "RT_DownCore",
            "RT_ECG_C4",
            "RT_ArmKey",
            "RT_UserInterface"
        )

    }

    override fun initDevice() {
        super.initDevice()
        // Assigned after super.initDevice(), so the single sleep entry is what functionArray holds
        // afterwards.
        functionArray = arrayOf(FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1))
    }

}
