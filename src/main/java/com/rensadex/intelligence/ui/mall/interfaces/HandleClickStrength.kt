/*
 * Sends the mall strength value as AutoIntensity. The param string must parse as an integer, or
 * toInt throws NumberFormatException before anything is sent.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import com.rensadex.module.device.Single

/**
 * 商城力度按键
 */
fun handleClickStrength(param:String){
    val title = Single.get().connectDevice.title
    if (title != "RT8800Max" && title != "A70Plus") {
        Single.get().connectDevice.sendByProperty("AutoIntensity", param.toInt())
    }else{
        // For these two titles, 2 is sent as 3 and 3 is sent as 5. Any other value is sent
        // unchanged.
        if (param.toInt() == 2) {
            Single.get().connectDevice
                .sendByProperty("AutoIntensity", 3)
        } else if (param.toInt() == 3) {
            Single.get().connectDevice
                .sendByProperty("AutoIntensity", 5)
        } else {
            Single.get().connectDevice
                .sendByProperty("AutoIntensity", param.toInt())
        }
    }
}
