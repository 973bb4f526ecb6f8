/*
 * Base class for K20 series devices that installs the K20 sender, receiver and order producer,
 * then routes commands through them. initDevice must run first, because every other method casts
 * the shared sender or producer field to a K20 type.
 */
package com.rensadex.module.device.small.k20

import com.rensadex.module.device.base.BleDevice
import com.rensadex.module.device.function.order.consume.K20SeriesOrderConsumer
import com.rensadex.module.device.function.order.produce.K20SeriesOrderProducer
import com.rensadex.module.device.function.transmit.receive.K20SeriesReceiver
import com.rensadex.module.device.function.transmit.send.K20SeriesSender

abstract class K20SeriesDevice : BleDevice() {

    /**
     * Uses the sender's sendData for a ready-made list and skips the producer that sendByProperty
     * goes through.
     */
    fun sendWholeCmd(datas: List<Int>) {
        (sender as K20SeriesSender).sendData(datas)
    }

    override fun initDevice() {
        super.initDevice()
        sender = K20SeriesSender()
        receiver = K20SeriesReceiver(K20SeriesOrderConsumer())
        // The producer is built around the sender assigned above, so this line must follow it.
        producer = K20SeriesOrderProducer(sender as K20SeriesSender)
    }

    override fun sendByProperty(property: String, value: Int, mode: String) {
        (sender as K20SeriesSender).sendCommand(
            (producer as K20SeriesOrderProducer).produce(property, value, mode)
        )
    }

    override fun disconnectDevice() {
        super.disconnectDevice()
        (sender as K20SeriesSender).onFinish()
    }
}
