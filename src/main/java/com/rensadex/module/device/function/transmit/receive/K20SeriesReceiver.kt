/*
 * Accepts only 10-byte K20 notifications that start with 0xFE and logs each one. It checks the
 * last byte against the low byte of the sum of the other nine, then passes bytes 3 to 8 to the K20
 * order consumer.
 */
package com.rensadex.module.device.function.transmit.receive

import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.module.device.function.order.consume.K20SeriesOrderConsumer

class K20SeriesReceiver(var consumer: K20SeriesOrderConsumer) : BleReceiver {

    override fun parseBean(result: List<Int>) {}

    override fun parseOriginData(data: ByteArray) {
        ByteUtil.bytesToList(data)

        if(data.size!=10)return

        if(data[0]==0xfe.toByte()){
            val dataStartIndex = 3
            val sign = data[data.size -1]

            val validData = data.copyOfRange(0,data.size-1)

            val receiveData = ByteUtil.formatHexString(validData,true)

            "$receiveData".logv("接收数据")

            var sum = 0
            // Bytes add as signed values, but masking with 0xFF leaves the same low byte as an
            // unsigned sum: 0xFE (-2) plus 0x03 gives 1 either way.
            for (i in validData) sum+=i
            ("包中校验位"+sign.toInt()).logv("接收数据")
            var check = sum and 0xFF
            ("计算出的校验位"+check).logv("接收数据")
            // Compared as Byte so that a sign byte of 0x80 or above, which is negative, still
            // matches.
            if(check.toByte()==sign){
                val validCmd = data.copyOfRange(dataStartIndex,data.size-1)

                consumer.parse(ByteUtil.bytesToList(validCmd))
            }
        }

    }
}
