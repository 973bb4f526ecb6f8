/*
 * Reports the outcome of a send as an integer code plus a message.
 */
package com.rensadex.lib_ble.callbacks

interface IoTSendCallback {
    fun onResponse(code: Int, message: String)
}
