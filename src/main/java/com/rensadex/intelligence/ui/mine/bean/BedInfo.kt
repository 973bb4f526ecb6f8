/*
 * Groups one date's sleep figures for the left and right bed sides.
 */
package com.rensadex.intelligence.ui.mine.bean

data class BedInfo(
    val date: String,
    val left: BedSideSleepInfo,
    val right: BedSideSleepInfo
)
