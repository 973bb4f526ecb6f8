/*
 * Decodes one status frame from the chair, received as a list of integer fields, into the shared
 * ChairState LiveData fields. Most values are fixed bit ranges at fixed positions in the frame and
 * are written only when they differ from the stored value. Summary flags are then worked out from
 * values set earlier in the same call, so the order of steps matters. The connected device's
 * title, read through Single, changes how the program number and the 3D strength are stored and
 * which flag rules apply.
 */
package com.rensadex.module.device.function.order.consume

import androidx.lifecycle.MutableLiveData
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single

/**
 * Stateless parser: every result goes into the ChairState singleton rather than into this object.
 */
class NormalBleOrderConsumer : BleOrderConsumer {


    /**
     * Fields up to index 14 are read, so a non-empty frame needs at least 15 entries.
     */
    override fun parse(result: List<Int>) {

        // An empty frame returns at once and leaves every state field unchanged.
        if (result.isEmpty())
            return

        val state = ChairState.get()

        // A program number of 7 takes the manual mode from result[1]. Any other number takes the
        // 3D technique value 1, 2 or 3 and maps it to a mode code of 100, 101 or 102.
        when((result[13] shr 2) and 0b1111){
            7 -> {
                if (((result[1] shr 3) and 0b111) != state.manualMode.value){//0 -> 手动模式  else -> 预设模式
                    state.manualMode.value = ((result[1] shr 3) and 0b111).apply {
                    }
                }
            }
            else -> {
                when((result[14] shr 3) and 0b111){//3d按摩-
                    1 -> {
                        if(state.manualMode.value != 1) state.manualMode.value = 100
                    }
                    2 -> {
                        if(state.manualMode.value != 2) state.manualMode.value = 101
                    }
                    3 -> {
                        if(state.manualMode.value != 3) state.manualMode.value = 102
                    }
                }
            }
        }

        if (((result[2] shr 5) and 0b1) != state.settingStaWheel.value){
            state.settingStaWheel.value = ((result[2] shr 5) and 0b1).apply {
            }
        }

        if (((result[2] shr 2) and 0b111) != state.settingSpeedMotor.value){
            state.settingSpeedMotor.value = ((result[2] shr 2) and 0b111).apply {
            }
        }

        // Stored as the low two bits minus one, so a raw 0 becomes -1 and a raw 2 becomes 1.
        if (((result[2] and 0b11) - 1) != state.setKneadPos.value){
            state.setKneadPos.value = ((result[2] and 0b11) - 1).apply {//揉捏还是敲击
            }
        }

        if ((result[3] and 0b111) != state.airLevel.value){
            state.airLevel.value = (result[3] and 0b111).apply {//加减压
            }
        }

        if (((result[2] shr 3) and 0b111) != state.settingHeatBack.value){
            state.settingHeatBack.value = ((result[2] shr 3) and 0b111).apply {//靠背加热
            }
        }
        if (((result[2] shr 6) and 0b1) != state.settingHeatAll.value){
            state.settingHeatAll.value = ((result[2] shr 6) and 0b1).apply {//全身加热
            }
        }
        if (((result[4] shr 5) and 0b11) != state.settingMotorPosition.value){
            state.settingMotorPosition.value = ((result[4] shr 5) and 0b11).apply {//按摩电机  前中后
            }
        }
        if ((result[12] and 0b11) != state.settingMassageTime.value){
            state.settingMassageTime.value = (result[12] and 0b11).apply {//按摩时长
            }
        }

        // Five bits from result[4] are the high part and seven bits from result[5] are the low
        // part. For example, 3 and 20 give 3*128+20 = 404. This value is written on every frame,
        // even when it has not changed.
        state.remainTime.value = ((result[4] and 0b11111) * 128 + (result[5] and 0b1111111)).apply {//时间
        }

        if (((result[6] shr 5) and 0b11) != state.settingSpeedWheel.value){
            state.settingSpeedWheel.value = ((result[6] shr 5) and 0b11).apply {//按摩轮强度
            }
        }

        if (((result[10] shr 6) and 0b1) != state.settingZeroGravity.value){
            state.settingZeroGravity.value = ((result[10] shr 6) and 0b1).apply {//交流 ---- 零重力
            }
        }

        if (((result[7] shr 5) and 0b111) != state.settingHeatShank.value){
            state.settingHeatShank.value = ((result[7] shr 5) and 0b111).apply {//交流 ---- 小腿加热
            }
        }

        if ((result[7] and 0b1111) != state.runningState.value){
            state.runningState.value = (result[7] and 0b1111).apply {//运作状态：0 正常 1：疲劳 2：远离 3：挤压
            }

            // chairStatus is recomputed only when runningState changes. Running states 1 and 3 map
            // to 3 and 1, state 2 stays 2, and any value above 3 leaves chairStatus as it was.
            when(state.runningState.value) {
                0 -> state.chairStatus.value = 0
                1 -> state.chairStatus.value = 3
                2 -> state.chairStatus.value = 2
                3 -> state.chairStatus.value = 1
            }
        }

        if (((result[9] shr 6) and 0b1) != state.shoulderCheckingRes.value){
            state.shoulderCheckingRes.value = ((result[9] shr 6) and 0b1).apply {//自主检测肩型结果
            }
        }

        (((result[9] shr 5) and 0b1) + 1).apply {//设备扫描状态
            // Bit 5 plus one, so this is always 1 or 2, and it is assigned on every frame.
            state.shoulderCheckState.value = this
        }

        // Only one-hot values select an airbag. For example, 4 sets the second of the five flags.
        // Zero clears all five, and mixed values such as 3 keep the previous list.
        when((result[12] shr 2) and 0b11111) {//气囊组件状态 对应表格右上角 1
            0 -> state.airPorts.value = mutableListOf(false, false, false, false, false)
            1 -> state.airPorts.value = mutableListOf(false, false, false, false, true)
            2 -> state.airPorts.value = mutableListOf(false, false, true, false, false)
            4 -> state.airPorts.value = mutableListOf(false, true, false, false, false)
            8 -> state.airPorts.value = mutableListOf(false, false, false, true, false)
            16 -> state.airPorts.value = mutableListOf(true, false, false, false, false)
        }

        if(((result[14] shr 3) and 0b111) != state.setting3DMassageSkill.value ) {
            state.setting3DMassageSkill.value = ((result[14] shr 3) and 0b111).apply {//3D按摩
            }
        }

        ((result[13] shr 2) and 0b1111).apply {//力道程序号
            // On RT8600S, a program number is accepted only while no 3D technique is active.
            // Otherwise programAuto is forced to 7 further down.
            if (Single.get().connectDevice.title == "RT8600S") {
                if (state.setting3DMassageSkill.value == 0) {
                    if (state.programAuto.value != this) {
                        state.programAuto.value = this
                    }
                }
            } else {
                if (state.programAuto.value != this) {
                    state.programAuto.value = this
                }
            }
        }

        ((result[14] and 0b111)).apply {//3D力度
            logv("$this", "8600S力度")
            logv("manualMode: ${state.manualMode.value}", "8600S力度")
            if (this != state.settingStrength3D.value) {
                // On RT8600S the stored strength is one less than the raw value, so a raw 3 is
                // stored as 2.
                if (Single.get().connectDevice.title == "RT8600S") {
                    state.settingStrength3D.value = this - 1
                } else {
                    state.settingStrength3D.value = this
                }
            }
        }

        // Relies on chairStatus already holding a value. Any running state from 1 to 3 counts as
        // on.
        state.isChairOn.value = state.chairStatus.value!! > 0
        if (Single.get().connectDevice.title == "RT6039S") {
            // On RT6039S the open flags depend only on the ranges of the program and mode numbers,
            // not on whether the chair is on.
            state.isAutoOpen.value = state.programAuto.value in 1..6
            state.isManualOpen.value = state.manualMode.value in 1..7
        } else {
            if (Single.get().connectDevice.title == "RT8600S") {
                if (state.setting3DMassageSkill.value!! > 0) {//手动模式下 3d按摩模式
                    state.programAuto.value = 7
                }
            }
            // Auto mode needs the chair to be on and a program that is not 0 or 7 and is below
            // 254. For example, program 3 with the chair on gives true.
            state.isAutoOpen.value = state.isChairOn.value!! && state.programAuto.value != 0 && state.programAuto.value != 7 && state.programAuto.value!! < 254
            // Manual mode needs the chair to be on, either program 7 or an active 3D technique,
            // and a manual mode above 0.
            state.isManualOpen.value =state.isChairOn.value!! && (state.programAuto.value==7||state.setting3DMassageSkill.value!!>0) && state.manualMode.value!!>0
        }

        logv("isAutoOpen: ${state.isAutoOpen.value}, isManualOpen: ${state.isManualOpen.value}, isChairOn: ${state.isChairOn.value}, programAuto: ${state.programAuto.value}, setting3DMassageSkill: ${state.setting3DMassageSkill.value}, manualMode: ${state.manualMode.value}", "6039S")

        ((result[12] shr 2) and 0b11111 > 0).apply {//气囊组件状态 是否正在充气
            // True whenever any of the airbag bits is set, including mixed values that the list
            // above ignores.
            state.isAirOn.value = this
        }
        state.isHeat.value = state.settingHeatShank.value!! > 0 || state.settingHeatAll.value!! > 0 //小腿 全身加热

        // The wheel counts as on if its switch bit is 1 or its speed is above 0.
        state.isWheelOn.value = state.settingStaWheel.value == 1 || state.settingSpeedWheel.value!! > 0

        logv("isHeat: ${state.isHeat.value}; settingHeatBack: ${state.settingHeatBack.value}; settingHeatShank: ${state.settingHeatShank.value}; settingHeatAll: ${state.settingHeatAll.value}; settingHeatFoot: ${state.settingHeatFoot.value}", "RT5860")
        logv("isWheelOn: ${state.isWheelOn.value}; settingStaWheel: ${state.settingStaWheel.value}; settingSpeedWheel: ${state.settingSpeedWheel.value}", "RT5860")
        // Copies the final program number after the RT8600S override to 7.
        state.programAutoEnd.value = state.programAuto.value
        logd(" ${ChairState.get().programAuto.value.toString()}","自动程序")
        logd(" ${ChairState.get().settingStrength3D.value.toString()}","3D力度")
        logd(" ${ChairState.get().manualMode.value.toString()}","手动程序")
        logd(" ${ChairState.get().setting3DMassageSkill.value.toString()}","3D程序")

    }
}
