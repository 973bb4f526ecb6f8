/*
 * Receives disconnect notices, with active/passive and BLE-exception flags, and raw incoming
 * bytes.
 */
package com.rensadex.lib_ble.callbacks

interface DataListener {
    /**
     * 设备断开连接
     * isActive 主动->true/被动->false连接断开
     */
    fun onDisconnect(isActive: Boolean, isBleException: Boolean = false)
    fun refresh(data: ByteArray)
}
