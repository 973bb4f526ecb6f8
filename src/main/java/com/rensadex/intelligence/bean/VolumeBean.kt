/*
 * Pairs a volume-setting label with its function configs.
 */
package com.rensadex.intelligence.bean

import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

data class VolumeBean(
    val name :String? = "音量调节"
){
    /**
     * Read once at construction from the connected device's "SettingVolume" entry, falling back to
     * an empty list; being outside the constructor, it is ignored by equals, hashCode and copy.
     */
    val dataList: List<FunctionConfig> = Single.get().connectDevice.mFunctionConfigMap["SettingVolume"] ?: mutableListOf()
}
