/*
 * Holds command byte pairs and board addresses for another chair protocol, and converts between
 * firmware model names, board addresses and display names. getBoardAddr and getBoardModelByAddr
 * invert each other over the seven models listed, with 0 and the empty string meaning no match.
 * getBoardNameByAddr also names DEVICE_ADDR_LEG, which has no model.
 */
package com.rensadex.module.device.technology

import com.rensadex.module.device.ChairConstant

class StandardConstant {
    companion object {
        val cmd = byteArrayOf(0x20, 0x01)

        //获取版本信息
        val GET_VERSION_INFO_CMD = byteArrayOf(0x51, 0x06)

        val ALL_VERSION_CMD = byteArrayOf(0x20, 0x03)

        /**
         * Only a subset of the addresses from here down is used by the lookup functions below.
         */
        const val DEVICE_ADDR_CTRL = 0x40// 上位机控制命令
        const val DEVICE_ADDR_BLE = 0x03// 	蓝牙模块
        const val DEVICE_ADDR_WIFI = 0x04

        const val DEVICE_ADDR_DOWN_DRIVER = 0x13 //下机芯助力电机地址
        const val DEVICE_ADDR_LEG = 0xA0 //下小腿
        const val DEVICE_ADDR_CORE = 0xA4 //上机芯
        const val DEVICE_ADDR_LEG_UP = 0xA2 //小腿
        const val DEVICE_ADDR_CORE_DN = 0xA6//下机芯
        const val DEVICE_ADDR_QK = 0xAF//球控按键板
        const val DEVICE_ADDR_UI = 0x0F//用户界面
        const val DEVICE_ADDR_TEMP = 0xFE//测温模块
        const val DEVICE_ADDR_BC = 0xFF//广播
        const val DEVICE_ADDR_UPDATA_TOOL = 0xFD// 升级工具
        const val DEVICE_ADDR_HARD_TEST = 0xFC//硬件测试
        const val DEVICE_ADDR_FUNC_TEST = 0xFB// 功能测试
        const val DEVICE_ADDR_HEAT = 0xC0//加热电阻
        const val DEVICE_ADDR_WINDHOT = 0xC1//吹热风
        const val DEVICE_ADDR_O2 = 0xC2//血氧仪
        const val DEVICE_ADDR_COUNT = 0xC3//关节计数
        const val DEVICE_ADDR_ECG = 0xC4// 心电检测（DSP板）
        const val DEVICE_ADDR_HRAIL_LEFT = 0xA8// 左扶手板
        const val DEVICE_ADDR_HRAIL_RIGHT = 0xA9// 右扶手板


        /**
         * The main board uses the bare address 1. FIRMWARE_UP_CORE maps to DEVICE_ADDR_CORE, so an
         * upper core lookup returns 0xA4, and getBoardModelByAddr(0xA4) gives the model back.
         * Unlisted models yield 0.
         */
        fun getBoardAddr(model: String): Int {
            return when (model) {
                ChairConstant.FIRMWARE_MAIN -> 1
                ChairConstant.FIRMWARE_ECG -> DEVICE_ADDR_ECG
                ChairConstant.FIRMWARE_DN_CORE -> DEVICE_ADDR_CORE_DN
                ChairConstant.FIRMWARE_LEG -> DEVICE_ADDR_LEG_UP
                ChairConstant.FIRMWARE_UP_CORE -> DEVICE_ADDR_CORE
                ChairConstant.FIRMWARE_ARM -> DEVICE_ADDR_QK
                ChairConstant.FIRMWARE_NORMAL_INTERFACE -> DEVICE_ADDR_UI
                else -> 0
            }
        }

        /**
         * Returns Chinese display labels; addresses such as broadcast or the test addresses have
         * no label and return an empty string.
         */
        fun getBoardNameByAddr(model: Int): String {
            return when (model) {
                1 -> "主板"
                DEVICE_ADDR_LEG -> "下小腿"
                DEVICE_ADDR_LEG_UP -> "小腿"
                DEVICE_ADDR_CORE -> "上机芯"
                DEVICE_ADDR_CORE_DN -> "下机芯"
                DEVICE_ADDR_QK -> "扶手按键板"
                DEVICE_ADDR_UI -> "用户接口板"
                DEVICE_ADDR_ECG -> "心电检测板"
                else -> ""
            }
        }

        /**
         * Covers every address that getBoardAddr can return except 0, which keeps the round trip
         * intact.
         */
        fun getBoardModelByAddr(model: Int): String {
            return when (model) {
                1 -> ChairConstant.FIRMWARE_MAIN
                DEVICE_ADDR_CORE_DN -> ChairConstant.FIRMWARE_DN_CORE
                DEVICE_ADDR_LEG_UP -> ChairConstant.FIRMWARE_LEG
                DEVICE_ADDR_CORE -> ChairConstant.FIRMWARE_UP_CORE
                DEVICE_ADDR_QK -> ChairConstant.FIRMWARE_ARM
                DEVICE_ADDR_UI -> ChairConstant.FIRMWARE_NORMAL_INTERFACE
                DEVICE_ADDR_ECG -> ChairConstant.FIRMWARE_ECG
                else -> ""
            }
        }

    }
}
