/*
 * Reads the connected device's "AutoIntensity" function configs once, at construction, or an empty
 * list when that key is missing.
 */
package com.rensadex.intelligence.bean

import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

/**
 * 强度
 */
data class IntensityBean(val name: String?) {
    val dataList: List<FunctionConfig> = Single.get().connectDevice.mFunctionConfigMap["AutoIntensity"] ?: arrayListOf()
}
