/*
 * Data holder wrapping a single integer state in one value.
 */
package com.rensadex.intelligence.ui.mine.bean

data class NoticeStateBean(
    val state: Int
)
