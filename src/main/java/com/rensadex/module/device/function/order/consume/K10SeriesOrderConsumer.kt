/*
 * Decodes one received Bluetooth frame into the shared ChairState. Bytes 2 to 6 give switch, mode,
 * pulse strength, heat and tone. Bytes 7 and 8 give the remaining time. Each field is written only
 * when it differs from the current value, and each is logged.
 */
package com.rensadex.module.device.function.order.consume

import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.ChairState

class K10SeriesOrderConsumer : BleOrderConsumer {
    override fun parse(data: List<Int>) {
        val tempData = ByteArray(data.size)
        data.forEachIndexed { index, i ->
            tempData[index] = i.toByte()
        }
        // An empty frame leaves the state untouched; the copy above has already run over zero
        // elements.
        if (data.isEmpty()) {
            return
        }
        val mChairState = ChairState.get()
        // Values are read as signed bytes, so an entry above 127 becomes negative after toInt.
        var it: Byte = tempData[2]
        if (mChairState.chairSwitch.value != (it.toInt())) mChairState.chairSwitch.value = (it.toInt())
        // The device counts modes from zero; adding one turns raw 0 into mode 1, and Byte plus Int
        // gives an Int.
        val mode = tempData[3] + 1
        logv(mode.toString(), "功能模式")
        if (mChairState.pulseMode.value != mode) mChairState.pulseMode.value = mode
        it = tempData[4]
        if (mChairState.pulseStrength.value != (it.toInt())) mChairState.pulseStrength.value = (it.toInt())
        logv(it.toString(), "脉冲强度")
        it = tempData[5]
        if (mChairState.smallHeat.value != (it.toInt())) mChairState.smallHeat.value = (it.toInt())
        logv(it.toString(), "加热")
        it = tempData[6]
        if (mChairState.smallVoice.value != (it.toInt())) mChairState.smallVoice.value = (it.toInt())
        logv(it.toString(), "音调")
        // Remaining time: high byte in data[7], low byte in data[8]
        val tmpTime = (data[7] shl 8) or data[8]
        if (mChairState.remainTime.value != tmpTime) {
            mChairState.remainTime.value = tmpTime
        }
        logv(tmpTime.toString(), "剩余时间")

        // The switch from byte 2 is checked again after the other fields and logged here.
        it = tempData[2]
        if (mChairState.chairSwitch.value != (it.toInt())) mChairState.chairSwitch.value = (it.toInt())
        logv(it.toString(), "开关")
    }
}
