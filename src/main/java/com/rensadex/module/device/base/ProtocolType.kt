package com.rensadex.module.device.base

enum class ProtocolType {
    SMALL,//小物件
    NORMAL,
    LONG,
    STANDARD,
    IOT,//物联网设备
    MS//床具系列
}
