/*
 * Reads the connected device's "SettingSpeedWheel" and "SettingStaWheel" function configs once, at
 * construction. Each list falls back to empty when its key is absent, and the name has a fixed
 * default label.
 */
package com.rensadex.intelligence.bean

import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

data class FootRollerBean(val name: String? = "脚底滚轮速度") {
    val SettingSpeedWheelList: List<FunctionConfig> = Single.get().connectDevice.mFunctionConfigMap["SettingSpeedWheel"] ?: arrayListOf()
    val SettingStaWheelList: List<FunctionConfig> = Single.get().connectDevice.mFunctionConfigMap["SettingStaWheel"] ?: arrayListOf()
}
