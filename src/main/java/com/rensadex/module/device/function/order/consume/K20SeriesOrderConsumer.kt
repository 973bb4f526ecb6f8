/*
 * Decodes one received Bluetooth frame into the shared ChairState using bytes 0 to 5. Mode, pulse
 * strength, heat and tone are written only when they change. Remaining time and the switch are
 * written on every frame. The raw frame is logged in hex before decoding.
 */
package com.rensadex.module.device.function.order.consume

import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.module.device.ChairState

class K20SeriesOrderConsumer : BleOrderConsumer {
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

        logv("接收的数据 " + ByteUtil.toHex(tempData),"示例科技")
        var it = tempData[0]
        // Raw mode is shifted by two, so byte 0 equal to 1 gives mode 3.
        val mode = it + 2
        logv(mode.toString(), "功能模式")
        if (mChairState.pulseMode.value != mode) mChairState.pulseMode.value = mode

        it = tempData[1]
        if (mChairState.pulseStrength.value != (it.toInt())) mChairState.pulseStrength.value =
            (it.toInt())
        logv(it.toString(), "脉冲强度")

        it = tempData[2]
        if (mChairState.smallHeat.value != (it.toInt())) mChairState.smallHeat.value = (it.toInt())
        logv(it.toString(), "加热")

        it = tempData[3]
        if (mChairState.smallVoice.value != (it.toInt())) mChairState.smallVoice.value = (it.toInt())
        logv("tmpSmallVoice: " + it.toInt(),"smallVoice")
        logv("smallVoice: " + mChairState.smallVoice.value.toString(),"smallVoice")
        logv(it.toString(), "音调")

        // Remaining time: minutes in byte 4, seconds in byte 5
        val remainTimeH = tempData[4].toInt()
        val remainTimeL = tempData[5].toInt()
        // Minutes times 60 plus seconds gives seconds, so bytes 2 and 30 give 150; this is written
        // even when unchanged.
        mChairState.remainTime.value = remainTimeH * 60 + remainTimeL
        logv(mChairState.remainTime.value.toString(),"剩余时间")

        // Any decoded frame marks the chair as switched on.
        mChairState.chairSwitch.value = 1
    }
}
