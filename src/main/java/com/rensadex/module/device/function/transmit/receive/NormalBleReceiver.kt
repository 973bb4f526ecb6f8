/*
 * Accepts a notification only when it starts with 0xF0, ends with 0xF1 and its next-to-last byte
 * equals CrcUtil.getNormalCheckSum of the frame. The whole frame, including header and trailer,
 * then goes as a list to the normal order consumer.
 */
package com.rensadex.module.device.function.transmit.receive

import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.lib_base.util.CrcUtil
import com.rensadex.module.device.function.order.consume.NormalBleOrderConsumer

class NormalBleReceiver(var consumer: NormalBleOrderConsumer) : BleReceiver {

    override fun parseOriginData(result: ByteArray) {
        result.size.toString().logv("蓝牙返回数据")
        // A notification shorter than two bytes is ignored.
        if(result.size<2)return
        val header = result[0]
        val sign = result[result.size - 1]
        val checkSum = result[result.size - 2]
        if (header == 0xF0.toByte() && sign == 0xF1.toByte() && CrcUtil.getNormalCheckSum(result) == checkSum) {
            val data = ByteUtil.bytesToList(result)
            parseBean(data)
        }
    }

    /**
     * A failure inside the consumer is logged with its message, or with its text when there is no
     * message, and is not rethrown.
     */
    override fun parseBean(result: List<Int>) {
        try {
            consumer.parse(result)
        }catch (e:Exception){
            (e.message ?: e.toString()).logv("数据解析异常")
        }
    }

}
