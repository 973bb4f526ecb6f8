package com.rensadex.module.device.function.order.consume

import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.ChairState

/**
 * 指令处理者，变量管理员
 * 收到T20系列数据解析
 */
class T20SeriesOrderConsumer  : BleOrderConsumer {

    override fun parse(data: List<Int>) {
        // Any list shorter than 10 entries is rejected, since data[9] and earlier indices are read
        // below.
        if (data.size < 10) {
            return
        }
        val cmd = ByteArray(data.size)
        data.forEachIndexed { index, value ->
            cmd[index] = value.toByte()
        }
        val rChairState: ChairState = ChairState.get()
        val engine = data[3]
        if (rChairState.pulseStrength.value != engine) {
            rChairState.pulseStrength.value = engine
        }
        logv("脉冲强度: $engine", "收到的数据")
        //震动强度
        val vib = data[4]
        if (rChairState.liveDataVibrationIntensity.value != vib) {
            rChairState.liveDataVibrationIntensity.value = vib
        }
        logv("震动强度: $vib", "收到的数据")
        //加热模式
        val heat = data[5]
        if (rChairState.smallHeat.value != heat) {
            rChairState.smallHeat.value = heat
        }
        logv("加热模式: $heat", "收到的数据")
        //语音模式
        val voice = data[6]
        if (rChairState.smallVoice.value != voice) {
            rChairState.smallVoice.value = voice
        }
        logv("语音模式: $voice", "收到的数据")
        // High byte in data[8], low byte in data[9]: 1 and 44 give 300. The result is written even
        // when unchanged, unlike the fields above.
        val pcbReservation = (data[8] shl 8) + data[9]
        rChairState.remainTime.value = pcbReservation
        logv("剩余时间: ${rChairState.remainTime.value.toString()}", "收到的数据")
    }
}
