/*
 * Applies network status entries, each an identifier with a string value, to the shared BedState
 * singleton. While getBleConnectValue() returns 2, only the ModuleVersion entry is read. Otherwise
 * the entries are applied in list order, and some values are multiplied by fixed factors. Program
 * and manual-mode changes refresh the running flags and the manual run title, and
 * handleRunningMode here also derives manualSwitch from the program code.
 */
package com.rensadex.module.device.function.order.consume.msconsume

import com.alibaba.fastjson.JSON
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_net.bean.StatusInfo
import com.rensadex.module.device.BedState
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.function.order.consume.NetOrderConsumer

/**
 * @des BedStatus状态 网络指令解析
 */
class BedMsNetOrderConsumer : NetOrderConsumer {
    override fun parse(data: List<StatusInfo>) {
        val state = BedState.get()

        logv(data.toString(), "BedMsNetOrderConsumer")

        var log = StringBuilder()

        //BLE连接时只处理模块信息
        if (DeviceConnectManagerUtil.getBleConnectValue() == 2) {
            //获取模块信息
            data.find { it.identifier == "ModuleVersion" }?.run {
                // In this branch only ModuleVersion is applied. Its value is a JSON object parsed
                // into a string map, and a null value throws.
                state.liveDataModuleVersion.value = parseObject<Map<String, String>>(
                    value!!
                )
            }
            return
        }

        data.forEach {
            when (it.identifier) {
                //电源开关
                "BedSwitch" -> {
                    // A null value clears the switch, "1" means on, and any other string means
                    // off.
                    state.powerSwitch.value = it.value?.let{s ->s == "1"}
                    // This reads programValue as already stored. A ProgramMode entry later in the
                    // same list refreshes the flags again.
                    handleRunningMode()
                }
                //运行程序
                "ProgramMode" -> {
                    // toInt throws NumberFormatException on a non-numeric value, which stops the
                    // remaining entries from being applied.
                    state.programValue.value = it.value?.toInt()
                    handleRunningMode()
                }
                //音乐蓝牙开关
                "BtSwitch" -> {
                    state.musicBleSwitch.value = it.value?.let{s ->s == "1"}
                }
                //音乐/按摩音量
                "VolSet" -> {
                    state.volumeLevel.value = it.value?.toInt()
                }
                //按摩区域
                "LrState" -> {
                    state.massageArea.value = it.value?.toInt()
                }
                //按摩力度
                "MassageLevel" -> {
                    state.massageLevel.value = it.value?.toInt()
                }
                //运行时间
                "RunTime" -> {
                    // The count is multiplied by 300, so 2 becomes 600, and null is treated as 0.
                    // Elapsed run time is reset to 0 at the same time.
                    state.targetTime.value = (it.value?.toInt() ?: 0) * 300

                    state.runTime.value = 0

                }
                //遥控器配对状态
                "RemoteState"->{

                    // The remote pairing state is only collected for the log written after the
                    // loop and is not stored.
                    log.append("遥控器配对状态：" + it.value + "   ")
                }
                //关机倒计时
                "StbyCnt" -> {
                    // Scaled by 60, so a value of 5 stores 300.
                    state.stbyCnt.value = (it.value?.toInt() ?: 0) * 60
                }
                //加热时间
                "TempRunTime" -> {
                    state.tempTime.value = (it.value?.toInt() ?: 0) * 300
                }
                //智能按摩部位
                "PartArea" -> {
                    state.intelligentPart.value = it.value?.toInt()
                }
                //暂停/运行状态
                "WorkPause" -> {
                    state.pauseFlag.value = it.value?.let{s -> s  == "1"}
                }
                //手动模式
                "MassageMode" -> {
                    state.manualMode.value = it.value?.toInt()
                    handleManualRunTitle()

                }
                //模块版本信息
                "ModuleVersion" -> {
                    state.liveDataModuleVersion.value =
                        parseObject<Map<String, String>>(it.value!!)

                }

            }
        }
        logv(log.toString(), "复位日志")
    }

    /**
     * The reified type parameter lets callers name the target type, and fastjson maps the JSON
     * text onto that class.
     */
    private inline fun <reified T> parseObject(json: String): T =
        JSON.parseObject(json, T::class.java)


    /**
     * 处理设备的运行状态
     */
    private fun handleRunningMode() {
        val mCode = BedState.get().programValue.value
        // These are the same ranges as the BLE parser's hex ranges: 10 to 39 marks intelligence
        // and 160 to 169 music enjoy.
        BedState.get().isRunningIntelligence.value =
            mCode != null && (mCode in 10..39)
        BedState.get().isRunningMusicEnjoy.value = mCode != null && (mCode in 160..169)
        // The manual switch is on only for program codes 257, 258, 260 and 263. Any other code, or
        // null, turns it off.
        BedState.get().manualSwitch.value =
            listOf(263, 257, 258, 260).contains(mCode)
        // The title is rebuilt only while the manual switch is on.
        if (BedState.get().manualSwitch.value == true) {
            handleManualRunTitle()
        }
    }

    /**
     *  处理手动模式的运行标题
     */
    private fun handleManualRunTitle() {
        //手动区域
        val manualMainParts =
            Single.get().connectDevice.mFunctionConfigMap["ManualVibratePart"]!!
        val manualMainPart =
            manualMainParts.firstOrNull { BedState.get().programValue.value != null && it.value == BedState.get().programValue.value }?.title
                ?: ""
        //手动运行模式
        val manualMains = Single.get().connectDevice.mFunctionConfigMap["ManualVibrateMode"]!!

        val manualMain =
            manualMains.firstOrNull { BedState.get().manualMode.value != null && it.value == BedState.get().manualMode.value }?.title
                ?: ""

        // When both lookups miss, the earlier title stays. Otherwise the bullet separates part and
        // mode, and either side may be blank.
        if (manualMain == "" && manualMainPart == "") return
        BedState.get().manualRunTitle.value = "$manualMainPart \u2022 $manualMain"

    }
}
