/*
 * Converts each command to bytes and writes it straight to the Bluetooth layer, with no queue,
 * checksum or loop; the callback is ignored, and pause and finish do nothing.
 */
package com.rensadex.module.device.function.transmit.send

import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.lib_ble.Ble
import com.rensadex.lib_ble.callbacks.SendResponseCallBack

class NormalBleSender : BleSender {
    override fun sendCommand(datas: List<Int>, callback: SendResponseCallBack?) {
        Ble.get().setData(ByteUtil.intsToBytes(datas.toMutableList().toIntArray()))
    }

    override fun pauseLooper(enable: Boolean) {}

    override fun onFinish() {}
}
