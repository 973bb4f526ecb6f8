/*
 * Immutable holder of three required strings, compared by all of them.
 */
package com.rensadex.intelligence.ui.mine.bean

data class WarrantyItem(
    val title: String,
    val sn: String,
    val res: String
)
