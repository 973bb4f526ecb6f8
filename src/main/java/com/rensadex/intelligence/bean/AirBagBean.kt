/*
 * Captures the connected device's "AirBag" function configs once, at construction, or an empty
 * list when that key is missing.
 */
package com.rensadex.intelligence.bean

import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

/**
 * 气囊
 */
data class AirBagBean(val name: String?) {
    val dataList: List<FunctionConfig> = Single.get().connectDevice.mFunctionConfigMap["AirBag"] ?: arrayListOf()
}
