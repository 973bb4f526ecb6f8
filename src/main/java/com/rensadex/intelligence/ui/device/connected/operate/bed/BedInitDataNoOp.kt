/*
 * A do-nothing action for callers that require an init-data function.
 */
package com.rensadex.intelligence.ui.device.connected.operate.bed

/**
 * 无任何操作动作
 */
class BedInitDataNoOp : () -> Unit {
    override fun invoke() {}
}
