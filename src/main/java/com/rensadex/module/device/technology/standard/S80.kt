/*
 * Configures the S80 chair: the init block overwrites inherited StandardChair fields after the
 * base constructor runs. initDevice runs the base setup and then sets functionArray to one sleep
 * entry.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

//s80
class S80 : StandardChair() {

    override fun initDevice() {
        super.initDevice()
        this.functionArray = arrayOf(
            FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1),
        )
    }

    init {
        showTitle = "S80"
        title = "S80"
        deviceName = ""
        bleName = "S80"
        // This is the only chair here that also assigns mac in its init block.
        mac = ""
        deviceTag = DeviceTag.CHAIR_S
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        isWheelAlwaysCanAdjust = true
        // Only S80 sets isCanAdjustTime. It also assigns no board list, so mCanUpgradeBoards keeps
        // its inherited value.
        isCanAdjustTime = true
        isStrengthHideClose = true

        isUpgradeSupported = false

        isHaveChildManualSkill = true
        massageDurationType = 1
        // Only S80 sets atmosphereShowFragrance; the volume and light switches beside it are also
        // set by A70Max.
        atmosphereShowFragrance = true
        atmosphereShowVolume = true
        atmosphereShowLight = true
    }
}
