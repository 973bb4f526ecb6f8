/*
 * Implements NetOrderProducer with a produce that only logs and always returns an empty list, so
 * no frame is generated for its NetSender.
 */
package com.rensadex.module.device.function.order.produce.msproduce

import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.function.order.produce.NetOrderProducer
import com.rensadex.module.device.function.transmit.send.NetSender

class BedMsNetOrderProducer(override var sender: NetSender) : NetOrderProducer {
    override fun produce(property: String, value: Int, mode: String): List<Int> {
        logv("生成指令", "WIFI设备操作")
        return emptyList()
    }

}
