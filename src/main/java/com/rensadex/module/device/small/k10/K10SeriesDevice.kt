/*
 * Base class for K10 series devices that installs the K10 sender, receiver and order producer,
 * then routes outgoing commands through them. initDevice must run before the other methods,
 * because each of them casts the shared sender or producer field to a K10 type.
 */
package com.rensadex.module.device.small.k10

import com.rensadex.module.device.base.BleDevice
import com.rensadex.module.device.function.order.consume.K10SeriesOrderConsumer
import com.rensadex.module.device.function.order.produce.K10SeriesOrderProducer
import com.rensadex.module.device.function.transmit.receive.K10SeriesReceiver
import com.rensadex.module.device.function.transmit.send.K10SeriesSender

abstract class K10SeriesDevice : BleDevice() {

    override fun initDevice() {
        super.initDevice()
        sender = K10SeriesSender()
        receiver = K10SeriesReceiver(K10SeriesOrderConsumer())
        // The producer wraps the sender created two lines above, so this assignment must come
        // after it.
        producer = K10SeriesOrderProducer(sender as K10SeriesSender)
    }

    /**
     * Passes an already complete command list straight to the sender, without the producer that
     * sendByProperty uses.
     */
    fun sendWholeCmd(datas: List<Int>) {
        (sender as K10SeriesSender).sendCommand(datas, null)
    }

    override fun sendByProperty(property: String, value: Int, mode: String) {
        (sender as K10SeriesSender).sendCommand(
            (producer as K10SeriesOrderProducer).produce(property, value, mode)
        )
    }

    override fun disconnectDevice() {
        super.disconnectDevice()
        (sender as K10SeriesSender).onFinish()
    }
}
