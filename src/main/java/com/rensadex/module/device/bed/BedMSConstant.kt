/*
 * Holds two-byte command codes as companion-object constants. Each value is created once, so every
 * caller reads the same ByteArray instance.
 */
package com.rensadex.module.device.bed

class BedMSConstant  {
    companion object {
        /**
         * Unlike the others it has no doc comment. It shares its first byte, 0x23, with the WiFi
         * configuration and test mode commands.
         */
        val cmd = byteArrayOf(0x23,0x01)

        /**
         * WIFI配置
         */
        val CMD_WIFI_CONFIGURATION = byteArrayOf(0x23,0x31)

        /**
         *  查看WIFI配置状态
         */
        val CMD_SEARCH_WIFI_STATUS = byteArrayOf(0x02,0x04)

        /**
         * 获取阿里云配置三元组
         */
        val CMD_SEARCH_ALIYUN_TRIAD = byteArrayOf(0x02,0x0A)
        /**
         * 进入测试模式
         */
        val CMD_TEST_MODE = byteArrayOf(0x23,0x00)

    }
}
