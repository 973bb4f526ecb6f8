package com.rensadex.lib_ble.callbacks

interface SendResponseCallBack {
    /**
     *
     * @param target 为硬件类别
     * @param cmd 为硬件命令
     * @param data 为硬件返回值
     */
    @Throws(InterruptedException::class)
    fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>)

}
