/*
 * Builds frames from BedConstant's header and addresses in the same layout as the standard
 * producer: header, target, local address, reserved zero, two command bytes, little-endian length,
 * payload. produce sends a four-entry code, looked up in the command/BedMS.json table, to the
 * fixed target BedConstant.TAGET_ADDRESS_BED_BLE. produceByCmd wraps caller data for any target.
 * Every table entry is loaded, with no per-device filtering.
 */
package com.rensadex.module.device.function.order.produce.msproduce

import com.blankj.utilcode.util.GsonUtils
import com.rensadex.lib_base.base.BaseApplication
import com.rensadex.lib_base.ext.loge
import com.rensadex.module.device.BedConstant
import com.rensadex.module.device.bean.CommandList
import com.rensadex.module.device.bed.BedMSConstant
import com.rensadex.module.device.function.order.produce.BleOrderProducer
import com.rensadex.module.device.function.transmit.send.BleSender
import java.io.FileNotFoundException
import java.io.InputStreamReader

class BedMSOrderProducer(override var sender: BleSender) : BleOrderProducer {
    /**
     * Maps each property to a map from value to a four-entry code, filled once in initCommandBean.
     */
    private val propertyList: MutableMap<String, MutableMap<Int, List<Int>>> = LinkedHashMap()
    override fun produce(property: String, value: Int, mode: String): List<Int> {
        return getLongHex(property, value)
    }

    override fun produceByCmd(target: Int, cmd: ByteArray, datas: List<Int>): List<Int> {
        return getSendDataByCmd(target, cmd, datas)
    }

    /**
     * Length bytes go low then high: 2 data bytes give 2, 0, and 513 give 1, 2.
     */
    private fun getSendDataByCmd(
        target: Int,
        CMD: ByteArray,
        data: List<Int>
    ): List<Int> {
        val dataLength = data.size
        val sendDatas = mutableListOf<Int>()
        sendDatas.addAll(BedConstant.HEADER)
        sendDatas.add(target)
        sendDatas.add(BedConstant.LOCAL_ADDRESS)
        sendDatas.add(0)
        // The command bytes go in reverse array order, cmd[1] first.
        sendDatas.add(CMD[1].toInt())
        sendDatas.add(CMD[0].toInt())
        sendDatas.add(dataLength and 0xff)
        sendDatas.add(dataLength shr 8 and 0xff)


        sendDatas.addAll(data)
        return sendDatas
    }

    private fun getLongHex(property: String, value: Int): List<Int> {
        // An unknown property or value, or a failed load, throws NullPointerException to the
        // caller of produce.
        val order = propertyList[property]?.get(value)!!
        val sendDatas = mutableListOf<Int>()
        sendDatas.addAll(BedConstant.HEADER)
        sendDatas.add(BedConstant.TAGET_ADDRESS_BED_BLE)
        sendDatas.add(BedConstant.LOCAL_ADDRESS)
        // 预留位
        sendDatas.add(0)
        sendDatas.add(BedMSConstant.cmd[1].toInt())
        sendDatas.add(BedMSConstant.cmd[0].toInt())
        // dataLength
        sendDatas.addAll(listOf(4, 0))
        // The code is written in reverse, so [a, b, c, d] goes out as d, c, b, a. A code with
        // fewer than four entries throws.
        sendDatas.add(order[3])
        sendDatas.add(order[2])
        sendDatas.add(order[1])
        sendDatas.add(order[0])
        return sendDatas
    }

    /**
     * This runs after propertyList is initialised, because initialisers run in declaration order.
     */
    init {
        initCommandBean()
    }

    /**
     * 初始化指令集
     */
    private fun initCommandBean() {
        try {
            val lists = GsonUtils.fromJson(
                InputStreamReader(
                    BaseApplication.CONTEXT.assets
                        .open("command/BedMS.json")
                ), CommandList::class.java
            )
            lists.forEach {
                if (!propertyList.containsKey(it.property)) {
                    propertyList[it.property] = LinkedHashMap()
                }
                propertyList[it.property]?.put(it.value, it.parseCommand())
            }

        } catch (exception: FileNotFoundException) {
            // Failures are logged only, which leaves the table empty or partial.
            loge("文件没找到异常，Command文件没有找到", "DemoBrand")
        } catch (e: Exception) {
            loge("解析控制指令错误 ${e.message}", "DemoBrand")
        }
    }
}
