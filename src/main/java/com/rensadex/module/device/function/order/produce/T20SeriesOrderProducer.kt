/*
 * Builds four-value frames: 0xFE, the mode converted by ByteUtil.hexStringToByte, 0x01, then one
 * code looked up by property and value. The lookup table is read from the command/Small.json asset
 * in the constructor and maps each property to value-to-code pairs. Any exception in produce
 * yields an empty list rather than propagating, and produceByCmd builds nothing.
 */
package com.rensadex.module.device.function.order.produce

import com.blankj.utilcode.util.GsonUtils
import com.rensadex.lib_base.base.BaseApplication
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.module.device.bean.SmallCommandList
import com.rensadex.module.device.function.transmit.send.BleSender
import java.io.FileNotFoundException
import java.io.InputStreamReader

class T20SeriesOrderProducer(override var sender: BleSender) : BleOrderProducer {
    /**
     * Each value here maps to a single Int code, not a list.
     */
    private val propertyList: MutableMap<String, MutableMap<Int, Int>> = LinkedHashMap()

    override fun produce(property: String, value: Int, mode: String): List<Int> {
        val bytes: MutableList<Int> = ArrayList()
        try {
            val i = propertyList[property]?.get(value)
            val tmpMode = ByteUtil.hexStringToByte(mode)
            bytes.add(0xFE)
            bytes.add(tmpMode)
            bytes.add(0x01)
            // A missing mapping throws here, so the catch returns no frame.
            bytes.add(i!!)
            logv("property：$property,value：$value，mode：$mode，\n 数据包：$bytes", "发送参数")
            logv(
                "tmpMode：$tmpMode,value：$i，mode：$i，" +
                        "\n 数据包：$bytes", "发送参数"

            )
        } catch (e: Exception) {
            // This catch also covers a failing mode conversion. The partly built frame is
            // discarded, so callers must treat an empty list as failure.
            e.printStackTrace()
            bytes.clear()
            return bytes
        }

        return bytes
    }

    override fun produceByCmd(target: Int, cmd: ByteArray, datas: List<Int>): List<Int> {
        // Always empty: this producer builds no frames from raw command bytes.
        return emptyList()
    }


    /**
     * propertyList is declared above this block, so it is initialised before the table loads.
     */
    init {
        initCommandBean()
    }

    private fun initCommandBean() {
        try {
            val lists = GsonUtils.fromJson(
                InputStreamReader(
                    BaseApplication.CONTEXT.assets
                        .open("command/Small.json")
                ), SmallCommandList::class.java
            )
            lists.forEach {
                if (!propertyList.containsKey(it.property)) {
                    propertyList[it.property] = LinkedHashMap()
                }
                // parseCommand receives the entry's command field and yields one code. A duplicate
                // property/value pair replaces the earlier one.
                propertyList[it.property]?.put(it.value,it.parseCommand(it.command))
            }

        } catch (exception: FileNotFoundException) {
            // Errors are only logged, and missing entries later make produce return an empty list.
            loge("文件没找到异常，Command文件没有找到", "DemoBrand")
        } catch (e: Exception) {
            loge("解析控制指令错：${e.message}", "DemoBrand")
        }
    }
}
