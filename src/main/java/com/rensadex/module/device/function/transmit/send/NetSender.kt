/*
 * Contract for network senders that set a named property to an integer value.
 */
package com.rensadex.module.device.function.transmit.send

import com.rensadex.lib_ble.callbacks.IoTSendCallback

interface NetSender : Sender {
    fun sendCommand( property: String, value: Int, callback: IoTSendCallback?)
    fun onFinish()
}
