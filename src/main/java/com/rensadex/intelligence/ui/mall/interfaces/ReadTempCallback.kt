/*
 * Handles chair replies to the temp read command: when cmd matches CMD_CUSTOM_READ_TEMP and data
 * is non-empty, it logs ChairInfo's current tmpMsgId.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.ChairInfo

/**
 * 获取临时手法callback
 */
class ReadTempCallback : SendResponseCallBack {
    override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
        if (data.isNotEmpty() && cmd.contentEquals(ChairConstant.CMD_CUSTOM_READ_TEMP)) {
            logd("解析手法id:" + ChairInfo.get().tmpMsgId.value, "trace")
        }
    }
}
