package com.rensadex.intelligence.ui.mine.bean

/**
 *  维修进度
 * @property title String
 * @property content String
 */
data class RepairProgress(
    val title: String,
    val content: String
)
