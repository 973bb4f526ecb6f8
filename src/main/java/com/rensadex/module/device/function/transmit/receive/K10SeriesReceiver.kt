/*
 * Checks a raw K10 notification for the two SmallConstant header bytes and a trailing checksum
 * byte. Each frame that passes is handed to the K10 order consumer with the checksum removed.
 */
package com.rensadex.module.device.function.transmit.receive

import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.module.device.function.order.consume.K10SeriesOrderConsumer
import com.rensadex.module.device.small.SmallConstant
import kotlin.experimental.inv

class K10SeriesReceiver(var consumer: K10SeriesOrderConsumer) : BleReceiver {

    override fun parseBean(result: List<Int>) {

    }

    override fun parseOriginData(data: ByteArray) {
        val value = ByteUtil.bytesToList(data)
        val bytes = ByteArray(value.size)
        value.forEachIndexed { index, i ->
            bytes[index] = i.toByte()
        }
        var len = 0
        if (value[0] == SmallConstant.header[0].toInt()) {
            if (value[1] == SmallConstant.header[1].toInt()) {
                // Sums every byte but the last, and only the low byte is used. For example, a sum
                // of 0x1F3 keeps 0xF3, which inverts to 0x0C, and adding one gives 0x0D.
                value.subList(0, value.size - 1).forEach {
                    len += it
                }
                // 校验位为前面所有字节之和的补码
                if ((len.toByte().inv() + 1 and 0xFF) == value[value.size - 1]) {
                    // The header bytes stay in the list the consumer receives.
                    consumer.parse(value.subList(0, value.size - 1))
                }
            }
        }
    }


}
