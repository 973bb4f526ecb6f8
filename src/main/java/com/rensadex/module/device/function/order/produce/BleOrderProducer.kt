/*
 * Bluetooth producers hold a sender and turn a property setting or raw command into a list of
 * frame integers.
 */
package com.rensadex.module.device.function.order.produce

import com.rensadex.module.device.function.transmit.send.BleSender

interface BleOrderProducer : OrderProducer {
    var sender: BleSender
    fun produce(property: String,value:Int,mode:String):List<Int>
    fun produceByCmd(target:Int,cmd:ByteArray,datas:List<Int>):List<Int>
}
