/*
 * Holds command byte pairs and board addresses for one chair protocol, and converts between
 * firmware model names, board addresses and display names. getBoardAddr and getBoardModelByAddr
 * invert each other over the five models they list, with 0 and the empty string meaning no match.
 * getDevAddrByDeviceId derives an address from the middle byte of a device id.
 */
package com.rensadex.module.device.technology

import com.rensadex.module.device.ChairConstant

class LongConstant {
    companion object {

        val cmd = byteArrayOf(0x02, 0x24)

        //获取版本信息
        val GET_VERSION_INFO_CMD = byteArrayOf(0x02, 0x22)

        //获取基础信息
        val GET_BASE_INFO_CMD = byteArrayOf(0x51, 0x06)


        //内部硬件地址定义
        const val DEVICE_ADDR_LEG_DN = 0x00    //下小腿
        const val DEVICE_ADDR_LEG_UP = 0x04    //小腿
        const val DEVICE_ADDR_CORE_DN = 0x06   //下机芯
        const val DEVICE_ADDR_CORE_UP = 0x07   //上机芯
        const val DEVICE_ADDR_UI = 0x0F        //按键板
        const val DEVICE_ADDR_DN_DRIVER = 0x13 //助力马达

        //===========================================上报信息============================================
        //按键信息
        val CMD_HEX5020 = byteArrayOf(0x50, 0x20)
        //基础信息
        val CMD_HEX022B = byteArrayOf(0x02, 0x2B)
        //余额信息
        val CMD_HEX5130 = byteArrayOf(0x51, 0x30)

        /**
         * The main board has no named constant and uses address 1; any model that is not listed
         * yields 0.
         */
        fun getBoardAddr(model: String): Int {
            return when (model) {
                ChairConstant.FIRMWARE_MAIN -> 1
                ChairConstant.FIRMWARE_DN_CORE -> DEVICE_ADDR_CORE_DN
                ChairConstant.FIRMWARE_LEG -> DEVICE_ADDR_LEG_UP
                ChairConstant.FIRMWARE_UP_CORE -> DEVICE_ADDR_CORE_UP
                ChairConstant.FIRMWARE_INTERFACE -> DEVICE_ADDR_UI
                else -> 0
            }
        }

        fun getBoardModelByAddr(model: Int): String {
            return when (model) {
                1 -> ChairConstant.FIRMWARE_MAIN
                DEVICE_ADDR_LEG_UP -> ChairConstant.FIRMWARE_LEG
                DEVICE_ADDR_CORE_DN -> ChairConstant.FIRMWARE_DN_CORE
                DEVICE_ADDR_CORE_UP -> ChairConstant.FIRMWARE_UP_CORE
                DEVICE_ADDR_UI -> ChairConstant.FIRMWARE_INTERFACE
                else -> ""
            }
        }

        /**
         * Unlike getBoardModelByAddr, this function gives address 0 a name: the lower calf label,
         * which matches DEVICE_ADDR_LEG_DN.
         */
        fun getBoardNameByAddr(model: Int): String {
            return when (model) {
                0 -> "下小腿"
                1 -> "主板"
                DEVICE_ADDR_LEG_UP -> "小腿"
                DEVICE_ADDR_CORE_DN -> "下机芯"
                DEVICE_ADDR_CORE_UP -> "上机芯"
                DEVICE_ADDR_UI -> "用户接口板"
                else -> ""
            }
        }

        //AABBCC的BB获取设备地址
        fun getDevAddrByDeviceId(did: Int): Int {
            // For did 0x0A0512, shifting right by 8 gives 0x0A05, and the mask keeps 0x05, which
            // maps to 0x06; unlisted types give 0x00.
            val type = did shr 8 and 0xFF
            return when (type) {
                1 -> 0x0D//自动按摩垫
                2 -> 0x04//腿枕
                3 -> 0x02//小腿按摩
                4 -> 0x0A//足底按摩
                5 -> 0x06//下机芯规范
                6 -> 0x01//主板控制
                7 -> 0x05//上机芯规范
                8 -> 0x07//上机芯地址
                16 -> 0x0E//按键板
                17 -> 0x09//收腿
                18 -> 0x03//靠腿
                else -> 0x00
            }
        }
    }

}
