/*
 * Network producers hold a NetSender and turn a property setting into frame integers.
 */
package com.rensadex.module.device.function.order.produce

import com.rensadex.module.device.function.transmit.send.NetSender

interface NetOrderProducer : OrderProducer {
    var sender: NetSender
    fun produce(property: String,value:Int,mode:String):List<Int>
}
