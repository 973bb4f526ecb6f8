/*
 * Shared constants: a two-value header, the control board address and a command pair.
 */
package com.rensadex.module.device.small

class SmallConstant {
    companion object {
        val header = listOf(0x55, 0xAA)
        val localAddress = 0x03//中控板地址
        val cmd = listOf<Int>(0x24, 0x02)
    }
}
