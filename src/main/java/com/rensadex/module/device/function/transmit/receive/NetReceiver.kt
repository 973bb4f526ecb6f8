package com.rensadex.module.device.function.transmit.receive

/**
 * @description 网络接收器
 */
interface NetReceiver : Receiver {}
