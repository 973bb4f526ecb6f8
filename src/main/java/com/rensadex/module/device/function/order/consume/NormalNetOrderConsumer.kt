/*
 * Turns a list of identifier and value entries from the network into updates on the object that
 * ChairState.get() returns, which T20SeriesOrderConsumer also writes. parse handles the entries in
 * list order. Each known identifier sets its own field. Most of these only write when the value
 * has changed, and unknown identifiers are ignored. ChairStatus and SettingMassageTime go through
 * the private helpers, which remap or expand the value. After each non-null entry, parse rebuilds
 * airPorts and the on/auto/manual/heat/air/wheel flags from the current state, then logs a
 * snapshot.
 */
package com.rensadex.module.device.function.order.consume

import com.alibaba.fastjson.JSON
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_net.bean.StatusInfo
import com.rensadex.module.device.ChairState

import kotlin.collections.mutableListOf

class NormalNetOrderConsumer : NetOrderConsumer {

    /**
     * The derived flags are recomputed inside the loop after every non-null entry, so they always
     * reflect every entry handled so far. They read chairStatus, the five air modes, the heat
     * fields (including settingHeatFoot, which no entry here sets) and settingSpeedWheel with !!,
     * so those fields must already hold values before parse runs. Numeric values go through
     * String.toInt(), which throws on non-numeric text. If an identifier appears twice, its later
     * entry wins.
     */
    override fun parse(data: List<StatusInfo>) {
        // Fetched once per call; every write below goes to this one object.
        val state = ChairState.get()
        logv(data.toString(), "NormalNetOrderConsumer")
        for (datum in data) {
            // A null value skips only this entry; later entries are still parsed and the derived
            // flags below are not recomputed for it.
            if (datum.value == null) {
                continue
            }
            when (datum.identifier) {
                "SettingMassageSkill" -> {
                    // Assigns only when the parsed number differs from the stored one, so
                    // repeating an unchanged status leaves the field untouched; the same pattern
                    // recurs for most identifiers.
                    if (datum.value?.toInt() != state.manualMode.value) {
                        state.manualMode.value = datum.value?.toInt()
                    }
                }
                "ChairStatus" -> {
                    // Stored through a remapping rather than as received; see parseChairStatus.
                    parseChairStatus(state, datum.value!!.toInt())
                }
                "ChairPause" -> {
                    if (datum.value?.toInt() != state.chairPause.value) {
                        state.chairPause.value = datum.value?.toInt()
                    }
                }
                "ChairSwitch" -> {
                    if (datum.value?.toInt() != state.chairSwitch.value) {
                        state.chairSwitch.value = datum.value?.toInt()
                    }
                }
                "SettingMassageTime" -> {
                    // Also resets remainTime from the new setting; see parseMassageTime.
                    parseMassageTime(state, datum.value!!.toInt())
                }
                "SettingStrengthAirBag" -> {
                    if (datum.value?.toInt() != state.airLevel.value) {
                        state.airLevel.value = datum.value?.toInt()
                    }
                }
                "SettingSpeedWheel" -> {
                    if (datum.value?.toInt() != state.settingSpeedWheel.value) {
                        state.settingSpeedWheel.value = datum.value?.toInt()
                        //转速大于0时滚轮状态置1，否则置0
                        state.settingStaWheel.value = if (datum.value!!.toInt() > 0) {
                            1
                        } else {
                            0
                        }
                    }
                }
                "SettingMotorPosition" -> {
                    if (datum.value?.toInt() != state.settingMotorPosition.value) {
                        state.settingMotorPosition.value = datum.value?.toInt()
                    }
                }
                "SettingSpeedMotor" -> {
                    if (datum.value?.toInt() != state.settingSpeedMotor.value) {
                        state.settingSpeedMotor.value = datum.value?.toInt()
                    }
                }
                "SettingHeatAll" -> {
                    if (datum.value?.toInt() != state.settingHeatAll.value) {
                        state.settingHeatAll.value = datum.value?.toInt()
                    }
                }
                "SettingHeatBack" -> {
                    if (datum.value?.toInt() != state.settingHeatBack.value) {
                        state.settingHeatBack.value = datum.value?.toInt()
                    }
                }
                "SettingHeatShank" -> {
                    if (datum.value?.toInt() != state.settingHeatShank.value) {
                        state.settingHeatShank.value = datum.value?.toInt()
                    }
                }
                "SettingZeroGravity" -> {
                    if (datum.value?.toInt() != state.settingZeroGravity.value) {
                        state.settingZeroGravity.value = datum.value?.toInt()
                    }
                }
                "SettingStrength3D" -> {
                    if (datum.value?.toInt() != state.settingStrength3D.value) {
                        state.settingStrength3D.value = datum.value?.toInt()
                    }
                }
                "ShouldIsCheck" -> {
                    // Written on every entry, even when unchanged.
                    state.shoulderCheckingRes.value = datum.value?.toInt()
                }
                "ShouldIsAdjust" -> {
                    // Stored one above the received value, so a received 0 becomes 1 and a
                    // received 2 becomes 3; written even when unchanged.
                    state.shoulderCheckState.value = datum.value?.toInt()?.plus(1)
                }
                "ModuleVersion" -> {
                    // The value is a JSON string; the target type is inferred from
                    // liveDataModuleVersion through the reified parseObject.
                    state.liveDataModuleVersion.value = parseObject(datum.value!!)
                }
                "ProgramAuto" -> {
                    if (datum.value?.toInt() != state.programAuto.value) {
                        state.programAuto.value = datum.value?.toInt()
                    }
                }
                "SettingAllAirBag" -> {
                    if (datum.value?.toInt() != state.airModeFull.value) {
                        state.airModeFull.value = datum.value?.toInt()
                    }
                }
                "SettingShoulderAirBag" -> {
                    if (datum.value?.toInt() != state.airModeShd.value) {
                        state.airModeShd.value = datum.value?.toInt()
                    }
                }
                "SettingWaistAirBag" -> {
                    if (datum.value?.toInt() != state.airModeWaist.value) {
                        state.airModeWaist.value = datum.value?.toInt()
                    }
                }
                "SettingHipAirBag" -> {
                    if (datum.value?.toInt() != state.airModeHip.value) {
                        state.airModeHip.value = datum.value?.toInt()
                    }
                }
                "SettingShankAirBag" -> {
                    if (datum.value?.toInt() != state.airModeLeg.value) {
                        state.airModeLeg.value = datum.value?.toInt()
                    }
                }
            }

            //计算气囊状态
            state.airPorts.value = mutableListOf(
                state.airModeFull.value == 1,
                state.airModeShd.value == 1,
                state.airModeWaist.value == 1,
                state.airModeHip.value == 1,
                state.airModeLeg.value == 1
            )

            //计算设备开关状态
            state.isChairOn.value = state.chairStatus.value!! > 0
            //是否开启自动程序
            state.isAutoOpen.value =
                state.isChairOn.value!! && state.programAuto.value != 0 && state.programAuto.value!! < 254
            //是否开启手动模式
            state.isManualOpen.value =
                state.isChairOn.value!! && !state.isAutoOpen.value!! && state.manualMode.value != 0
            //是否开启热敷
            state.isHeat.value =
                state.settingHeatBack.value!! > 0 || state.settingHeatShank.value!! > 0 || state.settingHeatAll.value!! > 0 || state.settingHeatFoot.value!! > 0
            //是否开启气囊
            state.isAirOn.value = (state.airModeFull.value!! == 1 || state.airModeShd.value!! == 1
                    || state.airModeWaist.value!! == 1 || state.airModeHip.value!! == 1 || state.airModeLeg.value!! == 1)
            //是否开启滚轮工作
            state.isWheelOn.value = (state.settingStaWheel.value == 1 || state.settingSpeedWheel.value!! > 0)
            //记录当前自动程序
            state.programAutoEnd.value = state.programAuto.value

            // Prints each input of isHeat next to the flag, including settingHeatFoot.
            logv("isHeat: ${state.isHeat.value.toString()}; settingHeatBack: ${state.settingHeatBack.value.toString()}; settingHeatShank: ${state.settingHeatShank.value.toString()}; settingHeatAll: ${state.settingHeatAll.value.toString()}; settingHeatFoot: ${state.settingHeatFoot.value.toString()}", "7709S")
            logv("开关：${state.chairSwitch.value.toString()}", "WIFI设备运行参数")
            logv("暂停：${state.chairPause.value.toString()}", "WIFI设备运行参数")
            logv("运行状态：${state.chairStatus.value.toString()}", "WIFI设备运行参数")
            logv("剩余时间：${state.remainTime.value.toString()}", "WIFI设备运行参数")
            logv("按摩时间：${state.settingMassageTime.value.toString()}", "WIFI设备运行参数")
            logv("自动程序：${state.programAuto.value.toString()}", "WIFI设备运行参数")
            logv("手动程序：${state.manualMode.value.toString()}", "WIFI设备运行参数")
            logv("气囊部位：${state.airPorts.value.toString()}", "WIFI设备运行参数")
            logv("按摩速度：${state.settingSpeedMotor.value.toString()}", "WIFI设备运行参数")
            logv("按摩部位：${state.settingMotorPosition.value.toString()}", "WIFI设备运行参数")
        }
    }

    // 解析字符串转换为对象
    private inline fun <reified T> parseObject(json: String): T {
        // Uses fastjson with the reified class, so callers need no Class argument.
        return JSON.parseObject(json, T::class.java)
    }

    /**
     * Translates the received code into the stored code, which isChairOn later compares against 0.
     */
    private fun parseChairStatus(state: ChairState, value: Int) {
        val takeState = value
        val currentState = state.chairStatus.value
        logv("takeState: $takeState, currentState: ${currentState.toString()}", "复位日志")
        // Received 0 stays 0, 1 becomes 3, 2 stays 2 and 3 becomes 1. For example, receiving 1
        // stores 3, so isChairOn is true. Any other value leaves chairStatus as it was.
        when (takeState) {
            0 -> {
                state.chairStatus.value = 0
            }
            1 -> {
                state.chairStatus.value = 3
            }
            2 -> {
                state.chairStatus.value = 2
            }
            3 -> {
                state.chairStatus.value = 1
            }
            else -> {
            }
        }
    }

    /**
     * Stores the received setting and derives remainTime from it.
     */
    private fun parseMassageTime(state: ChairState, value: Int) {
        val massageTime = value
        state.settingMassageTime.value = massageTime
        // remainTime is the setting multiplied by 600; for example, a setting of 2 gives 1200.
        state.remainTime.value = massageTime * 10 * 60
    }
}
