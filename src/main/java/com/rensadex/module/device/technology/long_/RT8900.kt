/*
 * Declares the RT8900 chair, which keeps LongChair's channels but replaces its function list with
 * a single sleep-mode entry.
 */
package com.rensadex.module.device.technology.long_

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

/**   RT8900
 */
class RT8900: LongChair() {
    init {
        showTitle = "RT8900"
        title = "RT8900"
        deviceName = ""
        bleName = "RT8900"
        deviceTag = DeviceTag.CHAIR_8
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.LONG
        isStrengthModeIntensity = true
        // With this false, LongChair.initDevice skips the power-on and local version steps.
        isUpgradeSupported = false
        mCanUpgradeBoards = listOf("RT_Main")
    }

    override fun initDevice() {
        super.initDevice()
        // Assigned after super.initDevice(), so it replaces any array the base setup left; the one
        // entry carries the key Sleep and the number 1.
        functionArray = arrayOf(
            FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1)
        )
    }

}
