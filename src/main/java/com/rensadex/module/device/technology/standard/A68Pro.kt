/*
 * Configures the A68Pro chair as a StandardChair with special knead, 4D strength and the same six
 * upgradable boards as A68. initDevice replaces the function list with one sleep entry, and the
 * music switch behaviour comes from StandardChair.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

class A68Pro : StandardChair() {

    init {
        showTitle = "A68Pro"
        title = "A68Pro"
        deviceName = ""
        // Two spellings of the name, joined by a comma.
        bleName = "A68Pro,A68PRO"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        isHaveCollect = true
        isLongAirAdjust = true
        isExistAirAutoProgress = true
        isPausedDialog = 1
        isStrengthHideClose = true
        isWheelAlwaysCanAdjust = true
        isUpgradeSupported = true
        isKneadSpecial = true
        // Matches the A68 list entry for entry.
        mCanUpgradeBoards = listOf(
            "RT_Main",
            "RT_UpCore",
            "RT_DownCore",
            "RT_ECG_C4",
            "RT_ArmKey",
            "RT_UserInterface"
        )
        is4DStrength = true

    }

    override fun initDevice() {
        super.initDevice()
        // Assigned after super.initDevice(), so this array is what remains.
        functionArray = arrayOf(FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1))
    }

}
