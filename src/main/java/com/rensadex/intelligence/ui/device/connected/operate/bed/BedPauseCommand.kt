/*
 * An action that sends the Pause property with value 10 to the currently connected device.
 */
package com.rensadex.intelligence.ui.device.connected.operate.bed

import com.rensadex.module.device.Single

/**
 * 暂停指令动作
 */
class BedPauseCommand : () -> Unit {
    override fun invoke() {
        Single.get().connectDevice.sendByProperty("Pause", 10)
    }
}
