/*
 * Flat record whose timestamps and steps stay raw strings; nothing here parses them.
 */
package com.rensadex.intelligence.ui.mall.bean

data class BurnedProgramBean(
    val id: Int,
    val product_key: String,
    val device_name: String,
    val mac: String,
    val service_id: Int,
    val local_id: Int,
    val created_at: String,
    val updated_at: String,
    val steps: String
)
