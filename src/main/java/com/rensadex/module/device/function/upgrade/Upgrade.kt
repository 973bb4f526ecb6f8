/*
 * Declares what an upgrade backend provides; per-board calls take a BoardInfoBean, upgrade and
 * download report through listeners, and no method returns a value.
 */
package com.rensadex.module.device.function.upgrade

import com.rensadex.module.device.bean.BoardInfoBean
import com.rensadex.module.device.interfaces.FileDownloadListener
import com.rensadex.module.device.interfaces.FirmwareUpgradeListener

interface Upgrade {
    fun checkFirmware()

    fun upgradeItem(board: BoardInfoBean,listener: FirmwareUpgradeListener)

    fun downRemoteItem(board: BoardInfoBean, path: String, listener: FileDownloadListener)

    fun stopUpgradeItem(board: BoardInfoBean)

    fun getLocalVersion()

    fun removeCallback()
}
