/*
 * Immutable record of one saved device; real_title, image paths and timestamps may be null, every
 * other field may not.
 */
package com.rensadex.intelligence.bean

data class SaveDevice(
    val id: Int,
    val user_id: Int,
    val mac: String,
    val show_title: String,
    val title: String,
    val real_title: String?,

    val ble_name:String,

    val connect_way: Int,
    val card_image: String?,
    val icon_image: String?,
    val created_at: String?,
    val updated_at: String?,
    val is_default: Int,
    val ble_mac: String
)
