/*
 * Builds seven-integer Bluetooth frames for property settings by looking up a command integer in a
 * table loaded from the Small.json asset. The constructor fills the table once. produce then reads
 * it and wraps the command with two header entries, a mode integer and fixed bytes, returning an
 * empty list on any failure. produceByCmd is not supported and returns an empty list.
 */
package com.rensadex.module.device.function.order.produce

import com.blankj.utilcode.util.GsonUtils
import com.rensadex.lib_base.base.BaseApplication
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.module.device.bean.SmallCommandList
import com.rensadex.module.device.function.transmit.send.BleSender
import com.rensadex.module.device.small.SmallConstant
import java.io.FileNotFoundException
import java.io.InputStreamReader

class K10SeriesOrderProducer(override var sender: BleSender) : BleOrderProducer {
    /**
     * Maps property name, then value, to a command integer. It is filled only in initCommandBean
     * and stays empty if loading fails, so every produce call then returns an empty list.
     */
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
            // Null when the property or value is absent from Small.json. The !! below then throws,
            // and the catch logs it and returns no frame.
            val command = propertyList[property]?.get(value)
            val modeByte = ByteUtil.hexStringToByte(mode)
            // Header entries are added in reversed order, index 1 then index 0, so the frame is
            // header[1], header[0], mode, 0x03, command, 0x00, 0x00.
            data.add(SmallConstant.header[1])
            data.add(SmallConstant.header[0])
            data.add(modeByte)
            data.add(0x03)
            data.add(command!!)
            data.add(0x00)
            data.add(0x00)
            logv("property：$property,value：$value，mode：$mode，\n 数据包：$data","发送参数")
        } catch (e: Exception) {
            data.clear()
            loge("property：$property,value：$value，mode：$mode，生成指令失败：${e.message}", "示例科技")
        }

        return data
    }

    override fun produceByCmd(target: Int, cmd: ByteArray, datas: List<Int>)= listOf<Int>()

    private fun initCommandBean() {
        try {
            val reader = InputStreamReader(BaseApplication.CONTEXT.assets.open("command/Small.json"))
            val commands = GsonUtils.fromJson(reader, SmallCommandList::class.java)
            for (index in commands) {
                if (!propertyList.containsKey(index.property)) {
                    propertyList[index.property] = mutableMapOf()
                }
                // A later entry with the same property and value overwrites the earlier command.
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
