/*
 * Base class for T20 series devices that installs the T20 sender, receiver and order producer,
 * then routes commands through them. initDevice must run first, because every other method casts
 * the shared sender or producer field to a T20 type.
 */
package com.rensadex.module.device.small.t20

import com.rensadex.module.device.base.BleDevice
import com.rensadex.module.device.function.order.consume.T20SeriesOrderConsumer
import com.rensadex.module.device.function.order.produce.T20SeriesOrderProducer
import com.rensadex.module.device.function.transmit.receive.T20SeriesReceiver
import com.rensadex.module.device.function.transmit.send.T20SeriesSender

abstract class T20SeriesDevice : BleDevice() {

    /**
     * Sends a complete list through sendData, bypassing the producer that sendByProperty uses.
     */
    fun sendWholeCmd(datas: List<Int>) {
        (sender as T20SeriesSender).sendData(datas)
    }

    override fun initDevice() {
        super.initDevice()
        sender = T20SeriesSender()
        receiver = T20SeriesReceiver(T20SeriesOrderConsumer())
        // The producer wraps the sender just assigned, so this order must be kept.
        producer = T20SeriesOrderProducer(sender as T20SeriesSender)
    }

    override fun sendByProperty(property: String, value: Int, mode: String) {
        (sender as T20SeriesSender).sendCommand(
            (producer as T20SeriesOrderProducer).produce(property, value, mode)
        )
    }

    override fun disconnectDevice() {
        super.disconnectDevice()
        (sender as T20SeriesSender).onFinish()
    }
}
