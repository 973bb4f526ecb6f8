/*
 * Builds Bluetooth frames either from the Long.json command table or from caller-supplied command
 * bytes and payload. Both paths share one layout: ChairConstant.HEADER, a target address,
 * ChairConstant.LOCAL_ADDRESS, 0x00, two command bytes, a two-byte little-endian length, then the
 * data. The table is loaded once in the constructor and read by produce, which ignores mode.
 */
package com.rensadex.module.device.function.order.produce

import com.blankj.utilcode.util.GsonUtils
import com.rensadex.lib_base.base.BaseApplication
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.loge
import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.bean.CommandList
import com.rensadex.module.device.function.transmit.send.BleSender
import com.rensadex.module.device.technology.LongConstant
import java.io.FileNotFoundException
import java.io.InputStreamReader

class LongOrderProducer(
    override var sender: BleSender
) : BleOrderProducer {
    /**
     * Maps property name, then value, to the command list from parseCommand. produce reads its
     * first two entries.
     */
    private val propertyList = mutableMapOf<String, MutableMap<Int, List<Int>>>()

    init {
        this.initCommandBean()
    }

    override fun produce(
        property: String,
        value: Int,
        mode: String
    ) = getSendDataByProperty(property, value)

    override fun produceByCmd(target: Int, cmd: ByteArray, datas: List<Int>) = getSendDataByCmd(target, cmd, datas)

    private fun getSendDataByCmd(target: Int, cmd: ByteArray, datas: List<Int>): List<Int> {
        val dataLength = datas.size
        return mutableListOf<Int>().also {
            it.addAll(ChairConstant.HEADER)
            it.add(target)
            it.add(ChairConstant.LOCAL_ADDRESS)
            it.add(0x00)
            it.add(cmd[1].toInt())
            it.add(cmd[0].toInt())
            // The length is written low byte first, so a 300-integer payload gives 0x2C and then
            // 0x01.
            it.add(dataLength and 0xFF)
            it.add((dataLength shr 8) and 0xFF)
            it.addAll(datas)
        }
    }

    private fun getSendDataByProperty(property: String, value: Int): List<Int> {
        // Unlike the other producers, nothing here is caught. An unknown property or value makes
        // the !! below throw NullPointerException to the caller.
        val command: List<Int>? = propertyList[property]?.get(value)
        logd("发送了用户想要的控制指令：$command", "示例科技")
        return mutableListOf<Int>().also {
            it.addAll(ChairConstant.HEADER)
            it.add(0x01)
            it.add(ChairConstant.LOCAL_ADDRESS)
            it.add(0x00)
            it.add(LongConstant.cmd[1].toInt())
            it.add(LongConstant.cmd[0].toInt())
            // The length is fixed at 2 for the two command integers, which are added below in
            // reversed order, index 1 then index 0.
            it.addAll(listOf(0x02, 0x00))
            it.add(command!![1])
            it.add(command[0])
        }
    }

    private fun initCommandBean() {
        try {
            val reader = InputStreamReader(BaseApplication.CONTEXT.assets.open("command/Long.json"))
            val commands = GsonUtils.fromJson(reader, CommandList::class.java)
            for (index in commands) {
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
}
