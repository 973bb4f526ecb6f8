/*
 * Defines the device protocol constants in a companion object so they are read statically: a frame
 * header, device addresses, two-byte command codes, firmware module names, image base paths,
 * upgrade codes and local ids. checkCmd accepts a command that matches an expected code either
 * exactly or in its reply form, where the first byte has its top bit set.
 */
package com.rensadex.module.device

open class BedConstant {
    companion object {

        /**
         * Held as Ints, not Bytes, so 0xaa keeps its unsigned value 170 until a caller converts
         * it.
         */
        val HEADER = listOf(0x55, 0xaa)

        /*目标设备地址和本地设备地址*/
        val LOCAL_ADDRESS = 3
        /*设备类型*/
        const val DEVICE_CONTROLLER = 0x40
        /*主控地址: 1*/
        const val DEVICE_ADDR_MAIN = 1
        /*WIFI 目标地址: 5*/
        val TAGET_ADDRESS_BED_WIFI = 5
        /*BLE 目标地址: 15*/
        val TAGET_ADDRESS_BED_BLE = 15
        /*上核板地址*/
        const val DEVICE_UP_CORE = 164
        /**
         * 上层蓝牙数据命令
         */
        //试用模式
        val CMD_TRY_PRO = byteArrayOf(0x02, 0x43)
        //数据清除
        val CMD_CLEAN_PRO = byteArrayOf(0x02, 0x41)
        //数据写入
        val CMD_WRITE_PRO = byteArrayOf(0x02, 0x42)
        //数据列表
        val CMD_QUERY_LOCAL_PRO = byteArrayOf(0x02, 0x47)
        //自定义存在的模式
        val CMD_CUSTOM_READ_TEMP = byteArrayOf(0x02, 0x4C)
        //获取当前用户信息
        val CMD_GET_CRT_USER_INFO = byteArrayOf(0x02, 0x53)
        //获取用户信息
        val CMD_GET_USER_INFO = byteArrayOf(0x02, 0x51)
        //返回用户信息
        val CMD_USER_INFO = byteArrayOf(0x35, 0x00)
        //============内部模块
        val FIRMWARE_MAIN: String = "RT_Main"
        val FIRMWARE_ARM: String = "RT_ArmKey"
        val FIRMWARE_ECG: String = "RT_ECG_C4"
        val FIRMWARE_LEG: String = "RT_Leg"
        val FIRMWARE_DN_DRIVER: String = "RT_DownDriver"
        val FIRMWARE_UP_CORE: String = "RT_UpCore"
        val FIRMWARE_DN_CORE: String = "RT_DownCore"
        val FIRMWARE_INTERFACE: String = "RT_UserInterface"
        val FIRMWARE_NORMAL_INTERFACE: String = "RT_AI_ESP_UI_0F_B000"

        /**
         * OSS地址
         */
        const val OSS_ALI_DEVICE_CARD_IMAGE_URL =
            "https://oss.vendor.example/app/v1.0/device/card_image/"
        const val OSS_ALI_DEVICE_ICON_IMAGE_URL =
            "https://oss.vendor.example/app/v1.0/device/icon_image/"
        const val OSS_ALI_PRO_STATE =
            "https://oss.vendor.example/app/v1.0/state/"
        const val OSS_ALI_PRO_SELECTED =
            "https://oss.vendor.example/app/v1.0/selected/"
        const val OSS_ALI_PRO_NORMAL =
            "https://oss.vendor.example/app/v1.0/normal/"
        /**
         * 升级命令
         */
        val CMD_UPGRADE_START = byteArrayOf(0x60, 0x08)
        val CMD_UPGRADE_STOP = byteArrayOf(0x60, 0x09)
        val CMD_UPGRADE_PROGRESS_1 = byteArrayOf(0x60, 0x00)
        val CMD_UPGRADE_PROGRESS_2 = byteArrayOf(0x60, 0x01)
        val CMD_UPGRADE_PROGRESS_3 = byteArrayOf(0x60, 0x02)
        val CMD_UPGRADE_PROGRESS_4 = byteArrayOf(0x60, 0x03)
        val CMD_UPGRADE_PROGRESS_5 = byteArrayOf(0x60, 0x04)
        val CMD_UPGRADE_PROGRESS_6 = byteArrayOf(0x60, 0x06)
        val CMD_UPGRADE_PROGRESS_7 = byteArrayOf(0x60, 0x07)
        /**
         * LOCAL_ID
         */
        val LOCAL_ID_LIST = arrayListOf(240, 241, 242, 243, 244)

        /**
         * Builds the reply form of a command: a full copy with 0x80 OR-ed into the first byte, so
         * the shared constant is left unchanged. For 0x02,0x43 the result is 0x82,0x43. An empty
         * array throws because index 0 is written.
         */
        private fun receivedCMD(cmd: ByteArray): ByteArray {
            val recCMD = cmd.copyOf(cmd.size)
            recCMD[0] = (cmd[0].toInt() or 0x80).toByte()
            return recCMD
        }

        /**
         * A null cmd never matches, because contentEquals on a null receiver is true only when
         * both sides are null. With cmd2 = 0x02,0x42, an incoming 0x82,0x42 passes the first test,
         * 0x02,0x42 passes the second, and 0x82,0x41 fails both. Lengths must also be equal.
         */
        fun checkCmd(cmd: ByteArray?, cmd2: ByteArray): Boolean {
            if (cmd.contentEquals(receivedCMD(cmd2))) {//应答指令：首字节最高位置1
                return true
            }
            // Falls back to the plain code, so a command without the reply bit also matches.
            if (cmd.contentEquals(cmd2)) {
                return true
            }
            return false
        }
    }
}
