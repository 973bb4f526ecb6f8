/*
 * Pairs a default display name with the connected device's temporary massage time settings.
 */
package com.rensadex.intelligence.bean

import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

data class MsgTempTimeBean(
    val name: String? = "临时按摩时长"
) {
    /**
     * Looked up once, at construction, from the current connection; a missing key yields an empty
     * list.
     */
    val tempDateJson: List<FunctionConfig> = Single.get().connectDevice.mFunctionConfigMap["SettingTempMassageTime"]?:ArrayList<FunctionConfig>()
}
