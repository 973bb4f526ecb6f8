/*
 * Builds five-integer framed commands for property settings from the Normal.json asset. The
 * constructor parses each entry two ways into two tables. produce reads only propertyValueList and
 * frames its single command integer as 0xF0, 0x83, command, checksum, 0xF1. Failures are logged
 * and return an empty list, and produceByCmd always returns an empty list.
 */
package com.rensadex.module.device.function.order.produce

import com.blankj.utilcode.util.GsonUtils
import com.rensadex.lib_base.base.BaseApplication
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.bean.CommandList
import com.rensadex.module.device.function.transmit.send.BleSender
import java.io.FileNotFoundException
import java.io.InputStreamReader

class NormalOrderProducer(override var sender: BleSender) : BleOrderProducer {
    /**
     * Holds each entry's parseCommand list, keyed by property and then value.
     */
    private val propertyList = mutableMapOf<String, MutableMap<Int, List<Int>>>()

    /**
     * Holds each entry's single parseNormalCommand integer, which is the value produce sends.
     */
    private val propertyValueList = mutableMapOf<String, MutableMap<Int, Int>>()

    init {
        this.initCommandBean()
    }

    private fun initCommandBean() {
        try {
            val reader = InputStreamReader(BaseApplication.CONTEXT.assets.open("command/Normal.json"))
            val commands = GsonUtils.fromJson(reader, CommandList::class.java)
            for (index in commands) {
                if (!propertyValueList.containsKey(index.property)) {
                    propertyValueList[index.property] = mutableMapOf()
                }
                propertyValueList[index.property]?.set(index.value, index.parseNormalCommand())

                if (!propertyList.containsKey(index.property)) {
                    propertyList[index.property] = mutableMapOf()
                }
                propertyList[index.property]?.set(index.value, index.parseCommand())
            }
        } catch (e: FileNotFoundException) {
            loge("文件没找到异常，Command文件没有找到", "示例科技")
        } catch (e: Exception) {
            loge("解析控制指令错误", "示例科技")
        }
    }

    override fun produce(
        property: String,
        value: Int,
        mode: String
    ): List<Int> {
        return try {
            // This is null for an unknown property or value. The !! below then throws, and the
            // catch returns an empty list.
            val command = propertyValueList[property]?.get(value)
            mutableListOf<Int>().apply {
                add(0xf0)
                add(0x83)
                add(command!!)
                // checksum over the second and third bytes
                add((this[1].toByte().plus(this[2].toByte()).inv() and 0x7F))
                add(0xf1)
            }
        } catch (e: Exception) {
            logv("发送属性异常：${e.message}", "设备通讯")
            mutableListOf()
        }
    }

    override fun produceByCmd(target: Int, cmd: ByteArray, datas: List<Int>): List<Int> {
        return mutableListOf()
    }
}
