package com.rensadex.module.device.bean

/**
 * Because reserve and reserve2 are ByteArray, the generated equals and hashCode compare them by
 * reference, not by content.
 */
data class BootloaderInfo(
    var type: String? = null,
    val deviceId: Int,//设备ID
    val majorVer: Byte,//主要版本号
    val minorVer: Byte,//次要版本号
    val reserve: ByteArray,//Reserved
    val btAddrStart: Int,//Bootloader程序开始存储地址
    val btAddrEnd: Int, //Bootloader程序结束存储地址
    val btCrcAddr: Int,//Bootloader程序的CRC32校验码存储地址
    var appAddrStart: Int,//App程序开始存储地址
    val appAddrEnd: Int,//App程序结束存储地址
    val appCrcAddr: Int,//App程序的CRC32校验码存储地址
    val maxDataPktLen: Int,//数据包的大小
    val reserve2: ByteArray//Reserved
)
