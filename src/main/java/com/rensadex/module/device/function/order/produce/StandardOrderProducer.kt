/*
 * Builds frames as lists of Int from ChairConstant's header and local address. Each frame is the
 * header, target, local address, a reserved zero, two command bytes, a two-byte little-endian
 * payload length, then the payload. produce looks up a two-entry code by property and value in a
 * table that the constructor loads from the command/Standard.json asset. produceByCmd wraps
 * caller-supplied data instead. If loading fails, the table stays empty or partial, and produce
 * throws for anything missing.
 */
package com.rensadex.module.device.function.order.produce

import com.blankj.utilcode.util.GsonUtils
import com.rensadex.lib_base.base.BaseApplication
import com.rensadex.lib_base.ext.loge
import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.CommandList
import com.rensadex.module.device.function.transmit.send.BleSender
import com.rensadex.module.device.technology.StandardConstant
import java.io.FileNotFoundException
import java.io.InputStreamReader

/**
 *   desc   : 指令生产者
 */
class StandardOrderProducer(override var sender: BleSender) : BleOrderProducer {
    /**
     * Maps each property to a map from value to command code. It is filled once by initCommandBean
     * and only read afterwards.
     */
    private val propertyList: MutableMap<String, MutableMap<Int, List<Int>>> = LinkedHashMap()
    override fun produce(property: String, value: Int, mode: String): List<Int> {
        val list = getLongHex(property, value)
        return list
    }

    override fun produceByCmd(target: Int, cmd: ByteArray, datas: List<Int>): List<Int> {
        return getSendDataByCmd(target, cmd, datas)
    }

    /**
     * Layout: header, target, local address, 0, cmd[1], cmd[0], length low byte, length high byte,
     * data. For 3 data bytes the length bytes are 3, 0. For 300 bytes they are 44, 1. Sizes above
     * 65535 lose their upper bits.
     */
    private fun getSendDataByCmd(
        target: Int,
        CMD: ByteArray,
        data: List<Int>
    ): List<Int> {
        val dataLength = data.size
        val sendDatas = mutableListOf<Int>()
        sendDatas.addAll(ChairConstant.HEADER)
        sendDatas.add(target)
        sendDatas.add(ChairConstant.LOCAL_ADDRESS)
        sendDatas.add(0)
        sendDatas.add(CMD[1].toInt())
        sendDatas.add(CMD[0].toInt())
        sendDatas.add(dataLength and 0xff)
        sendDatas.add(dataLength shr 8 and 0xff)


        sendDatas.addAll(data)
        return sendDatas
    }

    /**
     * Uses the same layout as getSendDataByCmd, with target fixed at 1, StandardConstant.cmd as
     * the command and a two-byte payload taken from the table.
     */
    private fun getLongHex(property: String, value: Int): List<Int> {
        // Throws NullPointerException when the property or value is absent, including after a
        // failed load. produce does not catch it, so it reaches the caller.
        val order = propertyList[property]?.get(value)!!
        val sendDatas = mutableListOf<Int>()
        sendDatas.addAll(ChairConstant.HEADER)
        sendDatas.add(1)
        sendDatas.add(ChairConstant.LOCAL_ADDRESS)
        sendDatas.add(0)
        sendDatas.add(StandardConstant.cmd[1].toInt())
        sendDatas.add(StandardConstant.cmd[0].toInt())
        // dataLength
        sendDatas.addAll(listOf(2, 0))
        // The stored code is written swapped, so [a, b] goes out as b, a. A code with fewer than
        // two entries throws.
        sendDatas.add(order[1])
        sendDatas.add(order[0])
        return sendDatas
    }


    /**
     * Kotlin runs initialisers and init blocks in declaration order, so propertyList already
     * exists when the table loads.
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
                        .open("command/Standard.json")
                ), CommandList::class.java
            )
            lists.forEach {
                // A property seen for the first time gets an empty inner map. A repeated
                // property/value pair overwrites the earlier code.
                if (!propertyList.containsKey(it.property)) {
                    propertyList[it.property] = LinkedHashMap()
                }
                if (it.device == null) {
                    propertyList[it.property]?.put(it.value, it.parseCommand())
                } else {
                    // An entry with a device field is kept only if its comma-separated list
                    // contains the title of Single.get().connectDevice at construction time. This
                    // fixes the table to that device.
                    if (it.device?.split(",")
                            ?.contains(Single.get().connectDevice.title) == true
                    ) {
                        propertyList[it.property]?.put(it.value, it.parseCommand())
                    }
                }
            }

        } catch (exception: FileNotFoundException) {
            // Errors are only logged, and later lookups for missing entries throw in getLongHex.
            loge("文件没找到异常，Command文件没有找到", "DemoBrand")
        } catch (e: Exception) {
            loge("解析控制指令错误 ${e.message}", "DemoBrand")
        }
    }

}
