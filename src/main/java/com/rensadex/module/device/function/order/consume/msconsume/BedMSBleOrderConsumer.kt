/*
 * Decodes one BLE status frame of at least 54 integer bytes into the shared BedState singleton.
 * Two-byte fields are little-endian, and several bytes pack flags and small areas into bit ranges.
 * Each field is written only when it differs from the stored value. A changed program value
 * recomputes the intelligence and music flags, and a changed manual part or manual mode rebuilds
 * the manual run title from the connected device's function config lists.
 */
package com.rensadex.module.device.function.order.consume.msconsume

import com.rensadex.lib_base.ext.loge
import com.rensadex.module.device.BedState
import com.rensadex.module.device.Single
import com.rensadex.module.device.function.order.consume.BleOrderConsumer

/**
 * @des BLE 指令解析
 */
class BedMSBleOrderConsumer : BleOrderConsumer {

    override fun parse(data: List<Int>) {

        // Index 53 is the highest byte read, so shorter frames are dropped without touching any
        // state.
        if (data == null || data.size < 54) return

        //运行程序
        val value = 0xffff and (data[1] and 0xFF shl 8 or (data[0] and 0xFF))

        // Example: data[0]=0x10 and data[1]=0x01 decode above to 0x0110 = 272. A null stored value
        // also counts as a change, so the first frame writes it.
        var mcode = BedState.get().programValue.value
        if (mcode == null || mcode != value) {
            BedState.get().programValue.value = value
            handleRunningMode()
        }

        //目标时间
        val targetTime = 0xffff and (data[3] and 0xFF shl 8 or (data[2] and 0xFF))
        mcode = BedState.get().targetTime.value
        if (mcode == null || mcode != targetTime) {
            BedState.get().targetTime.value = targetTime
        }

        //已运行时间
        val runTime = 0xffff and (data[5] and 0xFF shl 8 or (data[4] and 0xFF))
        mcode = BedState.get().runTime.value
        if (mcode == null || mcode != runTime) {
            BedState.get().runTime.value = runTime
        }

        //电源开关
        val power = data[6] and 0xFF
        // Bit 2 of byte 6 is power, and bits 0 and 1 of the same byte are the massage area read
        // further down; for example 0x05 gives power on and area 1.
        val powerOrder = power shr 2 and 0x01 == 1
        if (BedState.get().powerSwitch.value != powerOrder) {
            BedState.get().powerSwitch.value = powerOrder
        }

        //配对标志
        val pairFlag = data[7] and 0x07
        mcode = BedState.get().pairFlag.value
        if (mcode == null || mcode != pairFlag) {
            BedState.get().pairFlag.value = pairFlag
        }

        //手动开关
        val manual = data[8].toInt() and 0xff
        // Byte 8 packs three fields: bit 7 is the manual switch, bits 4 to 6 the manual part and
        // bits 0 to 2 the intelligent part; for example 0xA3 gives manual on, part 2 and
        // intelligent part 3.
        val isManual = (manual shr 7) and 0x01 == 1
        if (BedState.get().manualSwitch.value != isManual) {
            BedState.get().manualSwitch.value = isManual
        }
        //智能按摩区域
        val intelligent =  manual and 0x07
        mcode = BedState.get().intelligentPart.value
        if (mcode == null || mcode != intelligent) {
            BedState.get().intelligentPart.value = intelligent
        }
        //手动区域
        val manualPart = (manual shr 4) and 0x07
        mcode = BedState.get().manualPart.value
        if (mcode == null || mcode != manualPart) {
            BedState.get().manualPart.value = manualPart
            handleManualRunTitle()
        }

        //音乐音量
        val volume = data[12]
        mcode = BedState.get().volumeLevel.value
        if (mcode == null || mcode != volume) {
            BedState.get().volumeLevel.value = volume
        }

        //按摩力度
        val massage = data[16]
        mcode = BedState.get().massageLevel.value
        if (mcode == null || mcode != massage) {
            BedState.get().massageLevel.value = massage
        }
        //手动运行模式
        val manualMode = data[49]
        mcode = BedState.get().manualMode.value
        if (mcode == null || mcode != manualMode) {
            BedState.get().manualMode.value = manualMode
            handleManualRunTitle()
        }
        //按摩区域
        val area = data[6].toInt() and 0x03
        mcode = BedState.get().massageArea.value
        if (mcode == null || mcode != area) {
            BedState.get().massageArea.value = area
        }
        // 解析音乐蓝牙开关
        val musicBle = ((data[48] shr 2) and 1) == 1
        // Byte 48 holds bit 2 for the music Bluetooth switch and bit 3 for pause. A null stored
        // Boolean differs from either result, so the first frame sets both.
        if (BedState.get().musicBleSwitch.value != musicBle) {
            BedState.get().musicBleSwitch.value = musicBle
        }

        // 解析pauseFlag
        val pauseFlag = ((data[48] shr 3) and 1) == 1
        if (BedState.get().pauseFlag.value != pauseFlag) {
            BedState.get().pauseFlag.value = pauseFlag
        }

        //关机倒计时
        val stbyCnt = (data[50].toInt() and 0xFF) or (data[51].toInt() and 0xFF shl 8) and 0xffff

        // Bytes 50 and 51 form a count with the low byte first; for example 0x2C then 0x01 gives
        // 300.
        mcode = BedState.get().stbyCnt.value
        if (mcode == null || mcode != stbyCnt) {
            BedState.get().stbyCnt.value = stbyCnt
        }

        //加热机剩余时间
        val tempTime = (data[52].toInt() and 0xFF) or (data[53].toInt() and 0xFF shl 8) and 0xffff
        mcode = BedState.get().tempTime.value
        if (mcode == null || mcode != tempTime) {
            BedState.get().tempTime.value = tempTime
        }


        loge("运行程序 value$value  关机倒计时---stbyCnt: $stbyCnt  pauseFlag--$pauseFlag","荣泰智能")
    }


    /**
     *  处理手动模式的运行标题
     */
    private fun handleManualRunTitle() {
        //手动区域
        val manualMainParts =
            Single.get().connectDevice.mFunctionConfigMap["ManualVibratePart"]!!
        // Both config keys must exist in mFunctionConfigMap, or the non-null assertions throw. The
        // part title is picked by matching item values against programValue, and no match yields
        // an empty string.
        val manualMainPart =
            manualMainParts.firstOrNull { BedState.get().programValue.value != null && it.value == BedState.get().programValue.value }?.title
                ?: ""
        //手动运行模式
        val manualMains = Single.get().connectDevice.mFunctionConfigMap["ManualVibrateMode"]!!

        val manualMain =
            manualMains.firstOrNull { BedState.get().manualMode.value != null && it.value == BedState.get().manualMode.value }?.title
                ?: ""

        // When neither lookup matches, the previous title is kept. When only one matches, the
        // other side of the bullet is blank.
        if (manualMain == "" && manualMainPart == "") return
        BedState.get().manualRunTitle.value = "$manualMainPart \u2022 $manualMain"

    }

    private fun handleRunningMode() {
        val mCode = BedState.get().programValue.value
        // 0x0A..0x27 is 10 to 39 and 0xA0..0xA9 is 160 to 169. For example, program 21 sets
        // intelligence true and music enjoy false, and a null program clears both.
        BedState.get().isRunningIntelligence.value =
            mCode != null && (mCode in 0x0A..0x27)
        BedState.get().isRunningMusicEnjoy.value = mCode != null && (mCode in 0xa0..0xa9)
    }


}
