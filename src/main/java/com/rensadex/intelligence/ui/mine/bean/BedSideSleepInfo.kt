/*
 * Sleep figures for one bed side, all held as strings, not numbers.
 */
package com.rensadex.intelligence.ui.mine.bean

data class BedSideSleepInfo(
    val night_sleep: String,
    val on_bed_dur: String,
    val sleep_score: String
)
