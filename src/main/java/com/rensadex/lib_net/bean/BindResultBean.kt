/*
 * Immutable record of one device binding: owner and record ids, MAC, product details, nickname,
 * primary flag and raw string timestamps.
 */
package com.rensadex.lib_net.bean

data class BindResultBean(
    val created_at: String,
    val deleted_at: Any,
    val device_name: String,
    val id: Int,
    val mac: String,
    val nickname: String,
    val primary: Boolean,
    val product_key: String,
    val product_model: String,
    val updated_at: String,
    val user_id: Int
)
