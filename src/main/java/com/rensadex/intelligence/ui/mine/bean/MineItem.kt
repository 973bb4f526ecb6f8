/*
 * Data holder for one entry; equals compares its action lambda by reference.
 */
package com.rensadex.intelligence.ui.mine.bean

data class MineItem(
    val title: String,
    val img: Int,
    val haveRedPoint: Int,
    val rightTip: String = "",
    val action: () -> Unit
)
