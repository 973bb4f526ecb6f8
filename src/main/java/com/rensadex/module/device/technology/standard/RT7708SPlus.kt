/*
 * Configures the RT7708S Plus chair as a StandardChair. The init block overrides inherited fields
 * after the base constructor runs, and initDevice runs the base setup and then sets a one-entry
 * sleep functionArray.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

//RT7708S_Plus
class RT7708SPlus : StandardChair() {

    override fun initDevice() {
        super.initDevice()
        this.functionArray = arrayOf(
            FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1),
        )
    }

    init {
        showTitle = "RT7708S_Plus"
        title = "RT7708S Plus"
        deviceName = ""
        // bleName packs two spellings into one string, with and without the space, separated by a
        // comma. title keeps the spaced form, and showTitle uses an underscore.
        bleName = "RT7708S Plus,RT7708SPlus"
        deviceTag = DeviceTag.CHAIR_7
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        isPausedDialog = 1
        isLongAirAdjust = true
        isStrengthModeIntensity = true
        isUpgradeSupported = true
        isLinUserInterface = false
        mCanUpgradeBoards = listOf(
            "RT_Main",
            "RT_UpCore",
            "RT_DownCore"
        )
    }
}
