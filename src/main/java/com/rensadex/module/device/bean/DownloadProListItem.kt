/*
 * Holds one entry's ids, text and image strings; only localId can change.
 */
package com.rensadex.module.device.bean

data class DownloadProListItem(
    val id: Int,
    var localId: Int,
    val image: String,
    val keyword: String,
    val program_id: Int,
    val store_name: String,
    val store_info: String,
    val app_run_image: String
)
