/*
 * Builds four-integer Bluetooth frames for property settings from the same Small.json command
 * table that the K10 producer loads. The table is filled once in the constructor, and produce
 * frames the looked-up command as 0xFE, mode, 0x01, command. Any failure, including a property or
 * value missing from the table, prints the stack trace and returns an empty list. produceByCmd
 * always returns an empty list.
 */
package com.rensadex.module.device.function.order.produce

import com.blankj.utilcode.util.GsonUtils
import com.rensadex.lib_base.base.BaseApplication
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.module.device.bean.SmallCommandList
import com.rensadex.module.device.function.transmit.send.BleSender
import java.io.FileNotFoundException
import java.io.InputStreamReader

class K20SeriesOrderProducer(override var sender: BleSender) : BleOrderProducer {
    private val propertyList = mutableMapOf<String, MutableMap<Int, Int>>()

    init {
        this.initCommandBean()
    }

    override fun produce(
        property: String,
        value: Int,
        mode: String
    ): List<Int> {
        val data = mutableListOf<Int>()
        try {
            // This is null for an unknown property or value. The !! below then throws into the
            // catch, which yields an empty frame.
            val command = propertyList[property]?.get(value)
            val modeByte = ByteUtil.hexStringToByte(mode)
            data.add(0xFE)
            data.add(modeByte)
            data.add(0x01)
            data.add(command!!)
            logv("property：$property,value：$value，mode：$mode，\n 数据包：$data","发送参数")
        } catch (e: Exception) {
            e.printStackTrace()
            data.clear()
        }

        return data
    }

    override fun produceByCmd(target: Int, cmd: ByteArray, datas: List<Int>) = listOf<Int>()

    private fun initCommandBean() {
        try {
            val reader = InputStreamReader(BaseApplication.CONTEXT.assets.open("command/Small.json"))
            val commands = GsonUtils.fromJson(reader, SmallCommandList::class.java)
            for (index in commands) {
                if (!propertyList.containsKey(index.property)) {
                    propertyList[index.property] = mutableMapOf()
                }
                // A later entry with the same property and value replaces the earlier command.
                propertyList[index.property]?.set(
                    index.value,
                    index.parseCommand(src = index.command)
                )
            }
        } catch (e: FileNotFoundException) {
            loge("文件没找到异常，Command文件没有找到", "示例科技")
        } catch (e: Exception) {
            loge("解析控制指令错：${e.message}", "示例科技")
        }
    }
}
