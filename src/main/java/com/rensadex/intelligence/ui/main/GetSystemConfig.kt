/*
 * Suspend lambda that resolves the lazily supplied device repository and requests system config
 * with argument 9. A success is stored in TempInfo's xiMaLaYaSystemConfig. Error and other
 * outcomes are only logged verbosely, leaving the stored config unchanged.
 */
package com.rensadex.intelligence.ui.main

import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.jectpack.repository.DeviceRepository
import com.rensadex.intelligence.ui.mine.bean.SystemConfig
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_net.bean.RensadexResult

/**
 * @description 获取系统配置信息
 */
internal val getSystemConfig: suspend (Lazy<DeviceRepository>) -> Unit = { deviceRepository ->
    val repository by deviceRepository
    when (val result = repository.getSystemConfig(9)) {
        is RensadexResult.Success -> {
            // A success whose data is not a SystemConfig makes this cast throw ClassCastException
            // into the calling coroutine.
            TempInfo.get().xiMaLaYaSystemConfig = result.data as SystemConfig
        }

        is RensadexResult.Error -> {
            logv("xiMaLaYa getSystemConfig error", "deviceRepository")
        }

        else -> {
            logv("xiMaLaYa getSystemConfig else", "deviceRepository")
        }
    }
}
