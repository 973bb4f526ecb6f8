/*
 * Pairs a property and integer value with a command string.
 */
package com.rensadex.module.device.bean

import com.rensadex.lib_base.util.ByteUtil

data class SmallCommandBean(val property:String, val value:Int, val command:String) {
    /**
     * Uses none of the instance fields: it passes the hex string to ByteUtil.hexStringToByte and
     * returns that result as an Int.
     */
    fun parseCommand(src:String):Int{
        val src = ByteUtil.hexStringToByte(src)
        return src
    }
}
