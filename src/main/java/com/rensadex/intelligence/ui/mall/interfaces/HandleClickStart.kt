package com.rensadex.intelligence.ui.mall.interfaces

import com.rensadex.module.device.Single

/**
 * 商城运行按键
 */
fun handleClickStart(type:Int){
    //0启动，1--暂停
    Single.get().connectDevice.sendByProperty("ChairPause", type)
}
