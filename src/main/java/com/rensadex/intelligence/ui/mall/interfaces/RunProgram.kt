/*
 * Starts a stored chair program by id, then has MallJsInterface check that it is running.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.BaseDevice

/**
 * 启动程式
 * localId 程式编号
 */
suspend fun runProgramSteps(localId: Int, mji: MallJsInterface) {
    val chairStatus = ChairState.get().chairStatus.value

    // 椅子状态为3时，先关闭椅子
    if (chairStatus is Int) {
        if (chairStatus == 3) {
            Single.get().connectDevice.sendByProperty("ChairSwitch", 0)
            // Thread.sleep blocks the calling thread despite suspend, so up to three seconds pass
            // before ProgramAuto is sent.
            Thread.sleep(2000)
        }
    }

    Thread.sleep(1000)
    Single.get().connectDevice.sendByProperty("ProgramAuto", localId)

    mji.justifyIsRunSuccess(localId)
}
