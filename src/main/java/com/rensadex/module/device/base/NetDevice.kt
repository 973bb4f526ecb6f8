/*
 * Base for network devices. The looper, program-check, property and command hooks are empty here,
 * so calls through them do nothing unless a subclass overrides them.
 */
package com.rensadex.module.device.base

import com.rensadex.lib_ble.callbacks.SendResponseCallBack

abstract class NetDevice : BaseDevice() {
    override fun checkLocalProgram() {}
    override fun isSendLooper(enable: Boolean) {}
    override fun sendByProperty(property: String, value: Int, mode: String) {

    }

    override fun sendByCmd(
        target: Int,
        cmd: ByteArray,
        datas: List<Int>,
        callback: SendResponseCallBack?
    ) {
    }
}
