/*
 * Contract for Bluetooth senders: send integer byte lists, pause or resume background polling, and
 * stop sending.
 */
package com.rensadex.module.device.function.transmit.send

import com.rensadex.lib_ble.callbacks.SendResponseCallBack

interface BleSender : Sender {
    fun sendCommand(datas: List<Int>, callback: SendResponseCallBack? = null)
    fun pauseLooper(enable: Boolean)
    fun onFinish()
}
