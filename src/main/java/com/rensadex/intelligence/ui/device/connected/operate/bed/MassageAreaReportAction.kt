/*
 * Asks the fragment's view model to push the report dialog for the connected device's MAC address.
 */
package com.rensadex.intelligence.ui.device.connected.operate.bed

import com.rensadex.module.device.Single

/**
 * 按摩区域报告对话框动作
 */
class MassageAreaReportAction(private val fragment: BedOperateFragment) : () -> Unit {
    override fun invoke() { fragment.viewModel.pushDialogReport(Single.get().connectDevice.mac) }
}
