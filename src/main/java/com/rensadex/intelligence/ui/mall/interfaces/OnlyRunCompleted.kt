/*
 * Sends program 247, loop mode and the stored massage time, then requests a custom temp read that
 * ReadTempResponseCallBack answers. Last, it has the JS interface check whether 247 is running
 * under this name.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single

/**
 * 仅运行结束，处理方法
 */
suspend fun onlyRunCompleted(jsInterface: MallJsInterface,name:String){
    Single.get().connectDevice
        .sendByProperty("ProgramAuto", 247)
    // 设置循环模式
    Single.get().connectDevice
        .sendByProperty("KEY_MSG_MODE_LOOP", 1)
    // The !! throws if settingMassageTime is unset, and by then the first two commands have
    // already gone out.
    Single.get().connectDevice
        .sendByProperty("SettingMassageTime", ChairState.get().settingMassageTime.value!!)
    // 读取是否是手法
    Single.get().connectDevice
        .sendByCmd(1, ChairConstant.CMD_CUSTOM_READ_TEMP,
            listOf(),
            ReadTempResponseCallBack()
        )
    jsInterface.justifyIsRunSuccess(
        247,
        name
    )
}
