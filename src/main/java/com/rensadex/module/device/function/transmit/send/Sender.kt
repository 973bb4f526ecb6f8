package com.rensadex.module.device.function.transmit.send

/**
 * @description 数据发送
 */
interface Sender {
}
