/*
 * Receives firmware upgrade progress with an optional hint, plus per-board error or finish events.
 */
package com.rensadex.module.device.interfaces

import com.rensadex.module.device.bean.BoardInfoBean

interface FirmwareUpgradeListener {
    fun onProgress(progress: Long, max: Long, hint: String?)

    fun onError(board: BoardInfoBean, message: String?)

    fun onFinish(board: BoardInfoBean)
}
