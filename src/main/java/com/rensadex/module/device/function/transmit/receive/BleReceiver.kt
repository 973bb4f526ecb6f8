/*
 * Receiver contract for BLE: raw bytes in, with a parsed-frame hook that does nothing by default.
 */
package com.rensadex.module.device.function.transmit.receive

/**
 * @description 蓝牙接收器
 */
interface BleReceiver : Receiver {

    fun parseOriginData(result: ByteArray)

    fun parseBean(result: List<Int>) {}

}
