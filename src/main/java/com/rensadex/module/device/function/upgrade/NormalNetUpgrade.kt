/*
 * Runs a board's firmware upgrade in the background: upgradeItem passes the board and listener to
 * NetUpgradeRunnable and runs it inside a coroutine, returning at once.
 */
package com.rensadex.module.device.function.upgrade

import com.rensadex.module.device.bean.BoardInfoBean
import com.rensadex.module.device.interfaces.FileDownloadListener
import com.rensadex.module.device.interfaces.FirmwareUpgradeListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NormalNetUpgrade : NetUpgrade {


    override fun upgradeItem(board: BoardInfoBean, listener: FirmwareUpgradeListener) {
        // Each call makes a fresh IO-dispatcher scope and keeps no handle to it or its job, so
        // nothing here can cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            NetUpgradeRunnable(board, listener).run()
        }
    }

    override fun downRemoteItem(board: BoardInfoBean, path: String, listener: FileDownloadListener) {

    }

    override fun stopUpgradeItem(board: BoardInfoBean) {

    }

    override fun getLocalVersion() {

    }

    override fun checkFirmware() {

    }

    override fun removeCallback() {

    }
}
