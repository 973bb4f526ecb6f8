/*
 * Implements the network producer by logging each request and returning an empty frame, whatever
 * the property, value or mode.
 */
package com.rensadex.module.device.function.order.produce

import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.function.transmit.send.NetSender

class NormalNetOrderProducer(override var sender: NetSender) : NetOrderProducer {

    override fun produce(property: String, value: Int, mode: String): List<Int> {
        logv("生成指令","WIFI设备操作")
        return listOf()
    }
}
