/*
 * Runs a board upgrade through BedMsNetUpgradeRunnable on a background IO coroutine and keeps the
 * launched Job so that removeCallback can cancel it.
 */
package com.rensadex.module.device.function.upgrade.msupgrade

import com.rensadex.module.device.bean.BoardInfoBean
import com.rensadex.module.device.function.upgrade.BedMsNetUpgradeRunnable
import com.rensadex.module.device.function.upgrade.NetUpgrade
import com.rensadex.module.device.interfaces.FileDownloadListener
import com.rensadex.module.device.interfaces.FirmwareUpgradeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 床垫版本更新逻辑
 */
class BedMsNetUpgrade : NetUpgrade {

    override fun getLocalVersion() {
    }

    override fun checkFirmware() {
    }

    override fun downRemoteItem(board: BoardInfoBean, path: String, listener: FileDownloadListener) {
    }

    /**
     * Only the latest upgradeItem job is kept; each call replaces it, so removeCallback cancels
     * just that one.
     */
    private var upgradeJob: Job? = null

    override fun upgradeItem(board: BoardInfoBean, listener: FirmwareUpgradeListener) {
        // A new IO-dispatcher scope keeps the runnable off the calling thread.
        upgradeJob = CoroutineScope(Dispatchers.IO).launch {
            BedMsNetUpgradeRunnable(board, listener).run()
        }
    }

    override fun stopUpgradeItem(board: BoardInfoBean) {
    }

    override fun removeCallback() {
        // Does nothing if no upgrade was started.
        upgradeJob?.cancel()
    }
}
