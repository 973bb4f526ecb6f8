/*
 * Pairs a property and expected reply value with the command text, and turns that text into bytes
 * for sending.
 */
package com.rensadex.module.device.bean

import com.rensadex.lib_base.util.ByteUtil

data class CommandBean(
    val property:String,
    val value:Int,          //取命令的值: 正常下位机需要返回的命令值，异常下位机需要返回的命令值
    val command:String,     //转换成10进制对比并添加命令  这个就是该设备的命令值，用于下发
    val device:String? = null
){
    fun parseCommand():List<Int>
    {
        val mArrayList: MutableList<Int> = ArrayList()
        val hexStringToBytes: ByteArray = ByteUtil.hexStringToBytes(command)
        for (byte in hexStringToBytes)
        {
            // Byte.toInt sign-extends, so a byte 0xFF becomes -1, not 255.
            mArrayList.add(byte.toInt())
        }
        return mArrayList
    }
    fun parseNormalCommand():Int{
        return ByteUtil.hexStringToByte(command).toInt()
    }
}
