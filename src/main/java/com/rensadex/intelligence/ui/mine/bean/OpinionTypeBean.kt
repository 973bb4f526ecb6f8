/*
 * Pairs a title and description with a mutable selection flag, initially false.
 */
package com.rensadex.intelligence.ui.mine.bean

data class OpinionTypeBean(
    val title:String,
    val detailDesc:String,
    var isSelected:Boolean = false
)
