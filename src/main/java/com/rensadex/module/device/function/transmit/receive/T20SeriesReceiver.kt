/*
 * Forwards each non-empty notification straight to the consumer as a list of ints, with no
 * buffering between calls. A 0xFE head byte is prepended when missing. parseBean uses the
 * interface default.
 */
package com.rensadex.module.device.function.transmit.receive

import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.toHexString
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.module.device.function.order.consume.T20SeriesOrderConsumer

/**
 *  T20系列接收命令后的解析
 */
class T20SeriesReceiver constructor(
    var consumer: T20SeriesOrderConsumer,
) : BleReceiver {

    override fun parseOriginData(data: ByteArray) {
        if (data.isEmpty()) {
            return
        }
        //如果没有包头，则补上包头
        if (data[0] != (-0x02).toByte()) {
            val addHead = byteArrayOf(-0x02) + data
            logv("data: ${addHead.toHexString()}", "接收数据")
            consumer.parse(ByteUtil.bytesToList(addHead))
        } else {
            logv("data: ${data.toHexString()}", "接收数据")
            consumer.parse(ByteUtil.bytesToList(data))
        }

    }

    override fun parseBean(result: List<Int>) {
        super.parseBean(result)
    }
}
