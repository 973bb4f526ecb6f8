/*
 * Extends OrderConsumer with a parse step that takes a list of network StatusInfo records.
 */
package com.rensadex.module.device.function.order.consume

import com.rensadex.lib_net.bean.StatusInfo

interface NetOrderConsumer : OrderConsumer {
    fun parse(data: List<StatusInfo>)
}
