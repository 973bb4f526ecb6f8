/*
 * Pairs a name with the strength configs of the connected device.
 */
package com.rensadex.intelligence.bean

import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

data class StrengthBean(
    val name: String?
) {
    /**
     * Read once when the object is built, with an empty list if the key is missing.
     */
    val dataList: List<FunctionConfig> = (Single.get().connectDevice.mFunctionConfigMap["SettingStrength3D"]
        ?: mutableListOf<FunctionConfig>())
}
