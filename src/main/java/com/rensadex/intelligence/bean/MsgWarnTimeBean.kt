package com.rensadex.intelligence.bean

data class MsgWarnTimeBean(
    val name: String? = "提醒时间",
) {
    // Two-digit, zero-padded hour and minute labels
    val dateHour = (0..23).map { if (it < 10) "0$it" else "$it" }

    /**
     * Padded like the hours, so 5 becomes "05" and 59 stays "59".
     */
    val dataMinutes = (0..59).map { if (it < 10) "0$it" else "$it" }
}
