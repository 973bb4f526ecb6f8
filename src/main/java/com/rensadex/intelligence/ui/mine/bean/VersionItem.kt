/*
 * One version record; all six fields, including created_at, are plain strings.
 */
package com.rensadex.intelligence.ui.mine.bean

data class VersionItem(
    val channel_code: String,
    val created_at: String,
    val description: String,
    val product_model: String,
    val type: String,
    val ver: String
)
