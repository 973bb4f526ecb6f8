/*
 * Immutable data holder grouping device details, massage settings and a nested BedInfo value.
 */
package com.rensadex.intelligence.ui.mine.bean

data class MassageTimeBean(
    val model: String,
    val default_img: String,
    val device_type: Int,
    val duration: Int,
    val mass_reminder:Int,
    val flag: Int,
    val massage_state: Int,
    val bed_info:BedInfo,
    val mac: String
)
