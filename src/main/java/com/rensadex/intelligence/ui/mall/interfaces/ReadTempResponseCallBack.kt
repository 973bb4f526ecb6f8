/*
 * Handles the reply to the custom temp read by logging the tmpMsgId that ChairInfo already holds.
 * The reply data itself is not read.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.ChairInfo

class ReadTempResponseCallBack:SendResponseCallBack {
    override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
        // Empty data, or a reply to any other command, is ignored.
        if (data.isNotEmpty()&& cmd.contentEquals(ChairConstant.CMD_CUSTOM_READ_TEMP)) {
            logd("解析手法id:" + ChairInfo.get().tmpMsgId.value,"lumen")
         }
    }
}
