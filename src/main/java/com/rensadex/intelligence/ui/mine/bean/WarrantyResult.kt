/*
 * Immutable holder of seven required, non-null fields; the date fields stay plain strings and are
 * not parsed here.
 */
package com.rensadex.intelligence.ui.mine.bean

data class WarrantyResult(
    val device_code: String,
    val extra_warranty_year: String,
    val guarantee_start_date: String,
    val guarantee_end_date: String,
    val status: Int,
    val material_code: String,
    val ew_year: Int
)
