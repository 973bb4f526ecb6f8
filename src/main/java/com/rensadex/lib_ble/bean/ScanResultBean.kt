/*
 * Bundles the start, per-item and finish scan callbacks with optional filters: a MAC, service
 * UUIDs, a names string and a fuzzy-match flag.
 */
package com.rensadex.lib_ble.bean

import com.rensadex.lib_ble.BluetoothItem
import java.util.UUID

data class ScanResultBean(
    /**
     * 扫描开始
     */
    val onStart: (showBar: Boolean) -> Unit,
    val resultItem: (BluetoothItem) -> Unit,
    /**
     * 扫描结束
     */
    val onFinished: () -> Unit,
    val mac: String? = null,
    val serviceUuids: Array<UUID>? = null,
    val names: String = "",
    /** 是否模糊匹配 */
    val fuzzyMatching: Boolean = false,
)
