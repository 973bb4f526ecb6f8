/*
 * Pairs a default display name with the connected device's massage time settings.
 */
package com.rensadex.intelligence.bean

import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

data class MsgTimeBean(
    val name: String? = "按摩时长"
) {
    /**
     * Read once when the bean is built; an absent "SettingMassageTime" entry gives an empty list.
     */
    val dateJson: List<FunctionConfig> = Single.get().connectDevice.mFunctionConfigMap["SettingMassageTime"]?:ArrayList<FunctionConfig>()
}
