/*
 * Configures the RT8900AI chair: the init block overrides inherited StandardChair fields after the
 * base constructor runs. initDevice runs the base setup and then sets functionArray to two
 * entries, a perfume switch followed by sleep. This is the only function array in this package
 * with more than one entry.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

//RT8900AI
class RT8900AI : StandardChair() {

    override fun initDevice() {
        super.initDevice()
        // Entries keep the array order, so the perfume entry sits at index 0 and sleep at index 1.
        this.functionArray = arrayOf(
            FunctionBean("香氛开关", R.mipmap.operation_ic_aromatherapy, "Perfume", 1),
            FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1),
        )
    }

    init {
        showTitle = "RT8900AI"
        title = "RT8900AI"
        deviceName = ""
        bleName = "RT8900AI"
        deviceTag = DeviceTag.CHAIR_8
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        isWheelAlwaysCanAdjust = true

        isStrengthHideClose = true

        // Along with S80, this is one of two chairs here that set isUpgradeSupported to false.
        isUpgradeSupported = false
        mCanUpgradeBoards = listOf(
            "RT_Main",
            "RT_ECG_C4",
            "RT_Leg",
            "RT_DownCore",
            "RT_Leg",
            "RT_UpCore",
            "RT_ArmKey",
            "RT_AI_ESP_UI_0F_B000"
        )
    }
}
