/*
 * Sends ChairSwitch 0 to the connected device when the mall exit button is pressed, but only if
 * the chair is on and its status is 1.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single

/**
 * 商城退出按键
 */
fun handleClickExit() {
    if (ChairState.get().isChairOn.value == true){
        val chairStatus = ChairState.get().chairStatus.value
        if (chairStatus!=null&&chairStatus==1){
            Single.get().connectDevice.sendByProperty("ChairSwitch", 0)
        }
    }
}
