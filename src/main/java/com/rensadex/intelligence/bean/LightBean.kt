package com.rensadex.intelligence.bean

import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

/**
 * Settings are read from the connected device once, at construction, and are not part of equals or
 * copy.
 */
data class LightBean(
    val name: String? = "灯光调节"
) {
    // Falls back to an empty list when the device has no RGB settings
    val dataList: List<FunctionConfig> = Single.get().connectDevice.mFunctionConfigMap["SettingRgb"]?:ArrayList<FunctionConfig>()
}
