package com.rensadex.module.device.function.order.consume

/**
 * Declares an order consumer that parses one received frame given as integers.
 */
interface BleOrderConsumer: OrderConsumer {
    fun parse(data: List<Int>)
}
