/*
 * Decodes one raw status frame from the chair, given as a list of byte values, into the shared
 * ChairState observable fields. parse reads fixed byte offsets and masks out bit fields. Many
 * fields are written only when they differ from the stored value, while others are overwritten on
 * every frame. After the raw fields it derives combined flags from the values just stored, so
 * those writes must stay after the raw ones. Frames longer than 32 entries carry extra bytes for
 * foot-plate limits and calf massage, and getMotorPosition turns the limit bytes into steps 1–13.
 */
package com.rensadex.module.device.function.order.consume

import androidx.lifecycle.MutableLiveData

import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single

class LongBleOrderConsumer : BleOrderConsumer {
    /**
     * Breakpoints of the raw foot-plate scale used by getMotorPosition: 250–130, 129–50 and below
     * 50 each map to their own band of steps.
     */
    private val neck = 130
    private val waist = 50
    private val max = 250
    /**
     * Only an empty list returns early. A shorter but non-empty list throws at the first missing
     * index, and the catch below stops parsing, so fields written before that point keep their new
     * values.
     */
    override fun parse(result: List<Int>) {
        try {
            if (result.isEmpty()) return

            val state = ChairState.get()
            // Bits 2–5 of byte 0, e.g. 0x2C gives 0x0B, which is 11.
            var manualMode = ((result[0] shr 2) and 0x0F)
            state.manualMode.value = manualMode
            //判断踢脚 1常开 0常关
            val setKneadPos = (result[1].and(0x03)) - 1
            if (state.setKneadPos.value == null || state.setKneadPos.value != setKneadPos) {
                state.setKneadPos.value = setKneadPos
            }
            //判断脚押 0关闭 1右 2左 3一起开
            val settingSpeedMotor = ((result[1] shr 2) and 0x7)
            if (state.settingSpeedMotor.value == null || state.settingSpeedMotor.value != settingSpeedMotor) {
                state.settingSpeedMotor.value = settingSpeedMotor
            }
            //判断腿摇 1开 0关
            val settingStaWheel = (result[1] shr 5) and 0x01
            if (state.settingStaWheel.value == null || state.settingStaWheel.value != settingStaWheel) {
                state.settingStaWheel.value = settingStaWheel
            }
            //判断腿摇 0关 1小 2中 3大
            val settingSpeedWheel = (result[5] shr 5) and 0x03
            if (state.settingSpeedWheel.value == null || state.settingSpeedWheel.value != settingSpeedWheel) {
                state.settingSpeedWheel.value = settingSpeedWheel
            }
            //气囊档位
            val airLevel = result[2].and(0x07)
            if (state.airLevel.value == null || state.airLevel.value != airLevel)
                state.airLevel.value = airLevel
            //背部加热
            val settingHeatBack = (result[2] shr 3) and 0x07
            if (state.settingHeatBack.value == null || settingHeatBack != state.settingHeatBack.value)
                state.settingHeatBack.value = settingHeatBack
            //整体加热，与背部加热取同一位段
            val settingHeatAll = (result[2] shr 3) and 0x07
            if (state.settingHeatAll.value == null || settingHeatAll != state.settingHeatAll.value)
                state.settingHeatAll.value = settingHeatAll
            //足盘高度
            val settingMotorPosition = (result[3] shr 5) and 0x03
            if (state.settingMotorPosition.value == null || state.settingMotorPosition.value != settingMotorPosition)
                state.settingMotorPosition.value = settingMotorPosition
            //剩余时间
            state.remainTime.value = (result[3] and 0x1F) * 256 + (result[4] and 0xFF)
            //气囊开闭
            state.airPorts.value = mutableListOf(
                ((result[11] shr 6) and 0x01) == 1,
                ((result[11] shr 4) and 0x01) == 1,
                ((result[11] shr 3) and 0x01) == 1,
                ((result[11] shr 5) and 0x01) == 1,
                ((result[11] shr 2) and 0x01) == 1
            )
            // Bit 6 of byte 11, the same bit as the first airPorts entry. The heatPorts list that
            // follows always has false first, then byte 2 and byte 7 heat bits 3–5.
            val airModeFull=(result[11] shr 6) and 0x01
            if (state.airModeFull.value == null || state.airModeFull.value != airModeFull)
                state.airModeFull.value = airModeFull
            //加热开闭
            state.heatPorts.value = mutableListOf(
                false,
                ((result[2] shr 3) and 0x07) > 0,
                ((result[7] shr 3) and 0x07) > 0
            )
            //运行状态
            val runningState = (result[6] and 0xF)
            // chairStatus is remapped only when runningState changes: 0→0, 1→3, 2→2, 3→1. Values
            // 4–15 leave chairStatus as it was.
            if (state.runningState.value ==null || runningState != state.runningState.value){
                state.runningState.value = runningState
                when(state.runningState.value){
                    0->{     //关机中
                        state.chairStatus.value = 0
                    }
                    1->{    //开关中
                        state.chairStatus.value = 3
                    }
                    2->{     //开机中
                        state.chairStatus.value = 2
                    }
                    3->{    //待机中
                        state.chairStatus.value = 1
                    }
                }
            }
            // The mask is applied to the difference, not to the byte, e.g. a byte of 3 gives
            // 13-3=10.
            state.motorPosition.value = (13 - result[7]) and 0x01F //足盘位置
            //加热
            val heatShank=(result[7] shr 5) and 0x07
            if (state.settingHeatShank.value == null || state.settingHeatShank.value != heatShank)
                state.settingHeatShank.value = heatShank
            // The low nibble is halved by integer division and subtracted from 7, e.g. 0x06 gives
            // 7-3=4, so nibbles 0–15 map to 7 down to 0.
            val shoulderRange = 7 - (result[8] and 0xF) / 2//肩宽档位
            if (state.shoulderRange.value == null || state.shoulderRange.value != shoulderRange)
                state.shoulderRange.value = shoulderRange
            val shoulderCheckingRes=(result[8] shr 6) and 0x01//肩宽检查状态
            if (state.shoulderCheckingRes.value == null || state.shoulderCheckingRes.value != shoulderCheckingRes)
                state.shoulderCheckingRes.value = shoulderCheckingRes
            //肩宽状态
            val shoulderCheckState=((result[8] shr 5) and 0x01)+1//肩宽检查状态 1 表示肩宽变窄 2表示肩宽变宽
            state.shoulderCheckState.value = shoulderCheckState
            //按摩时间
            state.settingMassageTime.value = result[11] and 0x03

            //当前自动项
            val programAuto=result[12]
            if (state.programAuto.value==null || programAuto != state.programAuto.value)
                state.programAuto.value =programAuto
            //暂停状态
            val chairPause=(result[14] and 0x01)
            if (state.chairPause.value==null || chairPause != state.chairPause.value)
                state.chairPause.value =chairPause

            state.settingStrength3D.value = result[16] and 0x7
            val settingZeroGravity=(result[20] and 0x03)

            if (state.settingZeroGravity.value==null || state.settingZeroGravity.value!=settingZeroGravity)
                state.settingZeroGravity.value = settingZeroGravity

            state.settingStrength4D.value = (result[28] shr 5) and 0x07
            val sleepMode = (result[31] shr 7) and 0x01
            if (state.liveDataSleepMode.value == null || state.liveDataSleepMode.value != sleepMode)
                state.liveDataSleepMode.value = sleepMode

            // These defaults are written on every frame and are replaced only when the frame is
            // longer than 32 entries.
            state.motorUpPosition.value = 1
            state.motorDownPosition.value = 13
            // The block reads up to index 35. A frame of 33–35 entries stores the motor limits,
            // then throws and ends parsing in the catch.
            if (result.size > 32) {
                //32 33 底部
                val motorUpPosition = (result[32]) and 0xff   //足盘位置
                val motorDownPosition = (result[33]) and 0xff
                state.motorUpPosition.value = getMotorPosition(motorUpPosition)//足盘位置
                state.motorDownPosition.value = getMotorPosition(motorDownPosition)

                state.calfKneadSpeed.value = (result[35]) and 0x03  //小腿按摩速度
                state.calfKneadStatus.value = (result[35] shr 2) and 0x01  //小腿按摩状态
                state.autoIntensity.value = (result[35] shr 3) and 0x03  //小腿按摩自动按摩档位
            }

            // True for chairStatus 1, 2 and 3.
            state.isChairOn.value = state.chairStatus.value!! > 0
            // For this model, auto means programAuto is not 0 or 28 and is below 0xFE. Manual mode
            // requires programAuto to be exactly 0xFE.
            if (Single.get().connectDevice.title == "YN8010") {
                state.isAutoOpen.value = state.isChairOn.value!! &&
                        state.programAuto.value != 0 &&    //自动未打开
                        state.programAuto.value != 28 &&   //防夹状态
                        state.programAuto.value!! < 0xFE    //非自动检测变式
                state.isManualOpen.value = state.isChairOn.value!!
                        &&!state.isAutoOpen.value!! &&    //非自动
                        state.manualMode.value != 0 &&
                        state.programAuto.value == 0xFE   //自动检测变式
            } else {
                // Trial mode is recognised only by programAuto 0xF5. In this branch chairStatus 3
                // counts as off for both the auto and manual flags.
                state.isOnTryProgram.value = state.chairStatus.value != 0 &&
                        state.programAuto.value != 0 &&
                        state.programAuto.value == 0xF5
                state.isAutoOpen.value =
                    state.chairStatus.value != 3 &&
                            state.chairStatus.value != 0 &&  //非休眠
                            state.programAuto.value != 0 &&    //自动未打开
                            state.programAuto.value!! < 0xFE &&
                            state.isOnTryProgram.value?.not() == true
                state.isManualOpen.value =
                    state.chairStatus.value != 3 &&
                            state.chairStatus.value != 0 &&  //非休眠
                            !state.isAutoOpen.value!! &&    //非自动
                            !state.isOnTryProgram.value!! &&   //不是试用状态
                            state.manualMode.value != 0
            }

            logv("isOnTryProgram: ${state.isOnTryProgram.value}", "LongBleOrderConsumer")
            // The same five bits that fill airPorts.
            state.isAirOn.value = ((result[11] shr 6) and 0x01) == 1 ||
                    ((result[11] shr 4) and 0x01) == 1 ||
                    ((result[11] shr 3) and 0x01) == 1 ||
                    ((result[11] shr 5) and 0x01) == 1 ||
                    ((result[11] shr 2) and 0x01) == 1
            // The !! operators rely on the three heat fields having been assigned earlier in this
            // same parse call.
            state.isHeat.value = state.settingHeatBack.value!! > 0 ||
                    state.settingHeatShank.value!! > 0 ||
                    state.settingHeatAll.value!! > 0
            // The wheel counts as on when the static flag is 1 or the wheel speed is non-zero.
            state.isWheelOn.value = if (state.settingStaWheel.value == 1)
                true else state.settingSpeedWheel.value!! > 0
            // Copies the final programAuto so it can be read as the last value seen in this frame.
            state.programAutoEnd.value = state.programAuto.value
        } catch (e: Exception) {
            // The exception is only printed and not rethrown, so a bad frame leaves ChairState
            // partly updated.
            e.printStackTrace()
        }
    }

    //将原始位置值换算为1~13的档位
    private fun getMotorPosition(x: Int): Int {
        return try {
            // Three linear bands: x=250 gives 1 and x=130 gives 3; x=129 gives 4 and x=50 gives 8;
            // x=49 gives 13-245/51=9 and x=0 gives 13.
            if (x >= neck) (max - neck - (x - neck)) * 3 / (max - neck + 1) + 1 else
                if (x >= waist) (neck - waist - (x - waist)) * 5 / (neck - waist + 1) + 3 + 1 else
                    13 - x * 5 / (waist + 1)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}
